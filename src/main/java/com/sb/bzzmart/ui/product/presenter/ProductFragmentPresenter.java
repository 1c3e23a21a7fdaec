/*
 * Presenter built by injection from a DataManager and an activity Context; the class carries no
 * scope, so each factory get() yields a new instance.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;

import com.sb.bzzmart.base.mvp.BasePresenter;
import com.sb.bzzmart.injection.ActivityContext;
import com.sb.bzzmart.utils.DataManager;

import javax.inject.Inject;

public class ProductFragmentPresenter extends BasePresenter<Object> {

    @Inject
    ProductFragmentPresenter(DataManager dataManager, @ActivityContext Context context) {
    }

    @Override
    public void onAttachView() {

    }

    @Override
    public void onDetachView() {

    }
}
