/*
 * Base presenter that holds its view and gathers the Rx subscriptions it starts, disposing all of
 * them on detach.
 */
package com.sb.bzzmart.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V> {

    protected V mMvpView;

    private CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mMvpView = view;
        onAttachView();
    }

    public void detachView() {
        onDetachView();
        // clear(), unlike dispose(), leaves the container usable for a later attachView.
        disposables.clear();
        mMvpView = null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public abstract void onAttachView();

    public abstract void onDetachView();
}
