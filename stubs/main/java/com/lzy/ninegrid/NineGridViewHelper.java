// Stand-in for the ninegrid library's NineGridViewHelper (no registry serves it): the preview is a dialog.
package com.lzy.ninegrid;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridViewHelper {

    public static void go2ImagePreview(Context context, List<ImageInfo> imageInfo, int index) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(imageInfo.get(index).getBigImageUrl()).into(imageView);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(imageView);
        dialog.show();
    }
}
