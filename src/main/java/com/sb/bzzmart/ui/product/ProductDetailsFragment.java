/*
 * Shows the product description as a vertical RecyclerView whose adapter comes from its presenter.
 * The presenter learns which product to show by calling getProductId, which reads the id from the
 * host activity's intent.
 */
package com.sb.bzzmart.ui.product;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sb.bzzmart.App;
import com.sb.bzzmart.ui.product.presenter.ProductDetailsFragmentPresenter;
import com.sb.bzzmart.ui.product.presenter.ProductDetailsFragmentPresenter_Factory;
import com.sb.bzzmart.ui.product.view.ProductDetailsFragmentView;

public class ProductDetailsFragment extends Fragment implements ProductDetailsFragmentView {

    private ProductDetailsFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        presenter = ProductDetailsFragmentPresenter_Factory.create(((App) activity.getApplication())::getDataManager, () -> activity).get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(presenter.getAdapter());
        presenter.attachView(this);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        // Detaching here ties the presenter's requests to the view's lifetime, which ends before
        // the fragment's does.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public String getProductId() {
        // Reads the same productId extra the activity got, so the fragment needs no arguments of
        // its own.
        return getActivity().getIntent().getStringExtra("productId");
    }
}
