/*
 * Callbacks through which the details presenter updates the screen and its loading dialog.
 */
package com.sb.bzzmart.ui.product.view;

public interface ProductDetailsActivityView {

    void addCartSuccess();

    void refreshLikeButton(boolean liked);

    void showDialog();

    void dismissDialog();

    void groupBuySuccess();
}
