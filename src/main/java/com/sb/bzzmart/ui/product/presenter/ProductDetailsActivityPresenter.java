/*
 * Presenter for a product details screen that forwards add-to-cart, like, unlike and group-buy
 * requests to DataManager and reports each outcome to the attached ProductDetailsActivityView or
 * as a toast. Every request is subscribed with an RxSubscriber bound to this presenter. Its onNext
 * drives the view callbacks, and its onError shows the message as a toast. The callbacks go
 * through mMvpView, so these methods are meant to be called while a view is attached.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;
import android.widget.Toast;

import com.sb.bzzmart.base.mvp.BasePresenter;
import com.sb.bzzmart.injection.ActivityContext;
import com.sb.bzzmart.rx.handler.RxSubscriber;
import com.sb.bzzmart.ui.product.view.ProductDetailsActivityView;
import com.sb.bzzmart.utils.DataManager;
import com.sb.bzzmart.utils.EventBusHelper;
import com.sb.bzzmart.utils.ToastUtil;

import io.reactivex.functions.Action;

import java.util.Map;

import javax.inject.Inject;

public class ProductDetailsActivityPresenter extends BasePresenter<ProductDetailsActivityView> {

    private DataManager dataManager;

    private Context context;

    @Inject
    ProductDetailsActivityPresenter(DataManager dataManager, @ActivityContext Context context) {
        this.dataManager = dataManager;
        this.context = context;
    }

    @Override
    public void onAttachView() {

    }

    @Override
    public void onDetachView() {

    }

    /**
     * On success three things happen in order: the view is told, an add-cart event goes out on the
     * event bus, and a short cart toast appears. On failure only the error message is toasted.
     */
    public void addCart(String productId,int productAmt,int orderType,Map<String,String> map){
        dataManager.addCart(productId,productAmt,orderType,map).subscribe(new RxSubscriber<Object>(this) {

            @Override
            public void onError(String message) {
                ToastUtil.toast(message);
            }

            @Override
            public void onNext(Object o) {
                mMvpView.addCartSuccess();
                EventBusHelper.sendAddCartEvent();
                ToastUtil.toastAddCart(context,Toast.LENGTH_SHORT);
            }
        });
    }

    public void addLike(String id){
        dataManager.addLike(id).subscribe(new RxSubscriber<Object>(this) {
            @Override
            public void onNext(Object object) {
                // Passing true puts the view into the liked state; removeLike passes false for the
                // opposite.
                mMvpView.refreshLikeButton(true);
                ToastUtil.toast("like success");
            }

            @Override
            public void onError(String message) {
                ToastUtil.toast(message);
            }
        });
    }

    public void removeLike(String id){
        dataManager.removeLike(id).subscribe(new RxSubscriber<Object>(this) {
            @Override
            public void onNext(Object object) {
                mMvpView.refreshLikeButton(false);
                ToastUtil.toast("unlike success");
            }

            @Override
            public void onError(String message) {
                ToastUtil.toast(message);
            }
        });
    }

    public void groupBuy(String orderType,String subProductId,int productAmt,Map<String,String> map){
        // The progress dialog opens before the request. It is closed in doAfterTerminate, which
        // runs after the request either completes or fails, so the dialog is dismissed on both
        // paths.
        mMvpView.showDialog();
        dataManager.addGroupBuy(orderType,subProductId,productAmt,map)
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mMvpView.dismissDialog();
                    }
                })
                .subscribe(new RxSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        mMvpView.groupBuySuccess();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.toast(message);
                    }
                });

    }
}
