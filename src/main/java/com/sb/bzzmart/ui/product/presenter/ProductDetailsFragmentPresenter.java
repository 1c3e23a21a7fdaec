/*
 * Loads a product's description images and shows them in a list under one header row, with
 * tap-to-preview. onAttachView asks DataManager for the product HTML by the view's product id. It
 * appends each description URL to the shared list, builds a matching ImageInfo list, and refreshes
 * ImageAdapter, which the view obtains through getAdapter. Index 0 of list is always the "header"
 * placeholder and image URLs follow, so image i in imageInfoList sits at adapter position i+1.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewHelper;
import com.sb.bzzmart.R;
import com.sb.bzzmart.base.mvp.BasePresenter;
import com.sb.bzzmart.data.entity.ProductHtml;
import com.sb.bzzmart.injection.ActivityContext;
import com.sb.bzzmart.rx.handler.RxSubscriber;
import com.sb.bzzmart.ui.product.view.ProductDetailsFragmentView;
import com.sb.bzzmart.utils.DataManager;
import com.sb.bzzmart.utils.ScreenUtils;
import com.sb.bzzmart.widget.pull.BaseListAdapter;
import com.sb.bzzmart.widget.pull.BaseViewHolder;
import com.sb.bzzmart.widget.pull.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsFragmentPresenter extends BasePresenter<ProductDetailsFragmentView> {

    private List<String> list;

    private List<ImageInfo> imageInfoList;

    private DataManager dataManager;

    private Context context;

    private ImageAdapter adapter;

    public ImageAdapter getAdapter() {
        return adapter;
    }

    @Inject
    ProductDetailsFragmentPresenter(DataManager dataManager, @ActivityContext Context context) {
        this.dataManager = dataManager;
        this.context = context;
        // The adapter is built here because its constructor creates list, and onAttachView later
        // appends to that list.
        adapter = new ImageAdapter();
    }

    @Override
    public void onAttachView() {
        dataManager.getProductHtml(mMvpView.getProductId())
                .subscribe(new RxSubscriber<ProductHtml>(this) {
                    @Override
                    public void onNext(ProductHtml html) {
                        List<String> descr = html.getDescr();
                        // A missing or empty description returns before touching the list, so the
                        // adapter keeps showing only the header.
                        if (descr == null || descr.isEmpty())
                            return;
                        list.addAll(descr);
                        // Thumbnail and full-size URLs are the same string, because the response
                        // gives one URL per image.
                        imageInfoList = new ArrayList<>();
                        for (String url : descr) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setBigImageUrl(url);
                            imageInfo.setThumbnailUrl(url);
                            imageInfoList.add(imageInfo);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    @Override
    public void onDetachView() {

    }

    public class ImageAdapter extends BaseListAdapter{

        ImageAdapter(){
            list = new ArrayList<>();
            list.add("header");
        }

        @Override
        protected int getDataCount() {
            return list.size();
        }

        @Override
        protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            // 61440 marks the header row at position 0
            if (viewType == 61440) {
                View v = LayoutInflater.from(context).inflate(R.layout.item_text_with_drawable, parent, false);
                return new EmptyViewHolder(v);
            } else {
                // Image rows use a bare ImageView created in code, which the binder later casts
                // itemView back to.
                ImageView imageView = new ImageView(context);
                return new ViewHolder(imageView);
            }
        }

        @Override
        protected int getDataViewType(int position) {
            if (position == 0)
                return 61440;
            // Every other position gets the base adapter's type, which onCreateNormalViewHolder
            // turns into an image row.
            return super.getDataViewType(position);
        }

        class ViewHolder extends BaseViewHolder {

            private SimpleTarget<Bitmap> target;

            ViewHolder(View view){
                super(view);
            }

            @Override
            public void onBindViewHolder(int position) {
                String url = list.get(position);
                // Clearing the previous target cancels any load still pending from the item this
                // recycled holder showed before, so that stale bitmap cannot land on the new row.
                Glide.with(context).clear(target);
                target = Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The bitmap is reloaded at full screen width with its aspect
                                // ratio kept. For example, a 1000x500 bitmap on a 1080-pixel
                                // screen gets height 500*1080/1000 = 540, with the multiplication
                                // done before the integer division.
                                Glide.with(context)
                                        .load(resource)
                                        .apply(new RequestOptions().override(ScreenUtils.getScreenWidth(context),(resource.getHeight() * ScreenUtils.getScreenWidth(context)/resource.getWidth())))
                                        .into((ImageView)itemView);
                            }
                        });
            }

            @Override
            public void onItemClick(View view, int position) {
                        // The position counts the header row, so subtracting one gives the image
                        // index: tapping adapter position 1 opens the preview at imageInfoList
                        // index 0.
                        NineGridViewHelper.go2ImagePreview(context,imageInfoList,position-1);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        }
    }
}
