/*
 * Loads the logged-in user's search history from DataManager when a SearchView attaches and passes
 * it to the view.
 */
package com.sb.bzzmart.ui.product.presenter;

import android.content.Context;

import com.sb.bzzmart.base.mvp.BasePresenter;
import com.sb.bzzmart.data.UserManager;
import com.sb.bzzmart.data.entity.SearchLog;
import com.sb.bzzmart.injection.ActivityContext;
import com.sb.bzzmart.rx.handler.RxSubscriber;
import com.sb.bzzmart.ui.product.view.SearchView;
import com.sb.bzzmart.utils.DataManager;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchView> {

    private DataManager dataManager;

    private Context context;

    @Inject
    SearchPresenter(DataManager dataManager, @ActivityContext Context context) {
        this.dataManager = dataManager;
        this.context = context;
    }

    @Override
    public void onAttachView() {
        getSearchHistory();
    }

    @Override
    public void onDetachView() {

    }

    public void getSearchHistory(){
        // When no user is logged in the request is skipped entirely, so nothing reaches the view.
        if (!UserManager.isLogin())
            return;
        dataManager.getSearchLog().subscribe(new RxSubscriber<List<SearchLog>>(this) {
            @Override
            public void onNext(List<SearchLog> searchLogs) {
                // An empty result is not forwarded, so the view's history is replaced only when at
                // least one entry comes back; errors are dropped without feedback.
                if (!searchLogs.isEmpty()){
                    mMvpView.refreshHistory(searchLogs);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
