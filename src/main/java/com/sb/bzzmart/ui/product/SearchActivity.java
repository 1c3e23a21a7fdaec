/*
 * Search screen that attaches a presenter built from the app's DataManager and shows the history
 * it reports, one keyword per line.
 */
package com.sb.bzzmart.ui.product;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sb.bzzmart.App;
import com.sb.bzzmart.R;
import com.sb.bzzmart.data.entity.SearchLog;
import com.sb.bzzmart.ui.product.presenter.SearchPresenter;
import com.sb.bzzmart.ui.product.presenter.SearchPresenter_Factory;
import com.sb.bzzmart.ui.product.view.SearchView;

import java.util.List;

public class SearchActivity extends Activity implements SearchView {

    private SearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        presenter = SearchPresenter_Factory.create(((App) getApplication())::getDataManager, () -> this).get();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshHistory(List<SearchLog> list) {
        StringBuilder history = new StringBuilder();
        // Each keyword ends with a newline and trim drops the last one, so ["green tea", "rice
        // cooker"] shows as "green tea\nrice cooker", and an empty list shows nothing.
        for (SearchLog log : list)
            history.append(log.getKeyword()).append('\n');
        ((TextView) findViewById(R.id.history)).setText(history.toString().trim());
    }
}
