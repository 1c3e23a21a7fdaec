/*
 * Shows short toasts through a Context kept by init, which App calls at start; toastAddCart
 * instead takes its own context and duration.
 */
package com.sb.bzzmart.utils;

import android.content.Context;
import android.widget.Toast;

import com.sb.bzzmart.R;

public class ToastUtil {

    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context;
    }

    public static void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastAddCart(Context context, int duration) {
        Toast.makeText(context, R.string.added_to_cart, duration).show();
    }
}
