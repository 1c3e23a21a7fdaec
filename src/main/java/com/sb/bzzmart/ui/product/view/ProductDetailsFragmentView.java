/*
 * Lets the description presenter ask its view which product to show.
 */
package com.sb.bzzmart.ui.product.view;

public interface ProductDetailsFragmentView {

    String getProductId();
}
