/*
 * Observer base that ties each subscription to a presenter, so detaching cancels it, and turns any
 * error into one message string for subclasses.
 */
package com.sb.bzzmart.rx.handler;

import com.sb.bzzmart.base.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

public abstract class RxSubscriber<T> implements Observer<T> {

    private BasePresenter<?> presenter;

    public RxSubscriber(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        if (e instanceof HttpException) {
            try {
                // For an HTTP error, the body text of the server's reply replaces the exception
                // message; if reading it fails, the exception message stays.
                message = ((HttpException) e).response().errorBody().string();
            } catch (IOException ignored) {
            }
        }
        onError(message);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onError(String message);
}
