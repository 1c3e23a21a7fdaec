/*
 * Product details screen that wires the add-to-cart, like and group-buy buttons to its presenter
 * and hosts the description list fragment. The presenter reports results back through the view
 * methods, which set the status text, the like button and the loading dialog. The presenter is
 * built from the app's DataManager and this activity. It is attached after the views are found and
 * detached in onDestroy, which disposes the subscriptions it registered.
 */
package com.sb.bzzmart.ui.product;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sb.bzzmart.App;
import com.sb.bzzmart.R;
import com.sb.bzzmart.ui.product.presenter.ProductDetailsActivityPresenter;
import com.sb.bzzmart.ui.product.presenter.ProductDetailsActivityPresenter_Factory;
import com.sb.bzzmart.ui.product.view.ProductDetailsActivityView;

import java.util.HashMap;

public class ProductDetailsActivity extends Activity implements ProductDetailsActivityView {

    private ProductDetailsActivityPresenter presenter;

    private Button likeButton;

    private TextView status;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        String productId = getIntent().getStringExtra("productId");
        likeButton = findViewById(R.id.like);
        status = findViewById(R.id.status);
        presenter = ProductDetailsActivityPresenter_Factory.create(((App) getApplication())::getDataManager, () -> this).get();
        presenter.attachView(this);
        // Adds one unit with order type 0 and no extra form fields.
        findViewById(R.id.add_cart).setOnClickListener(v -> presenter.addCart(productId, 1, 0, new HashMap<>()));
        likeButton.setOnClickListener(v -> {
            // The button's selected state, set by refreshLikeButton, decides whether a tap likes
            // or unlikes.
            if (v.isSelected())
                presenter.removeLike(productId);
            else
                presenter.addLike(productId);
        });
        // Group buy sends "1" as the order type and a quantity of 1.
        findViewById(R.id.group_buy).setOnClickListener(v -> presenter.groupBuy("1", productId, 1, new HashMap<>()));
        // Only the first creation adds the fragment; after recreation the framework restores it,
        // so adding it again would stack a second copy.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.description, new ProductDetailsFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void addCartSuccess() {
        status.setText(R.string.added_to_cart);
    }

    @Override
    public void refreshLikeButton(boolean liked) {
        likeButton.setSelected(liked);
        likeButton.setText(liked ? R.string.liked : R.string.like);
    }

    @Override
    public void showDialog() {
        dialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void groupBuySuccess() {
        status.setText(R.string.group_buy_success);
    }
}
