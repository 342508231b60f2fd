/*
 * Abstract RxJava Observer that hands each subscription's Disposable to a BaseView. It forwards
 * onNext, onError and onComplete to the subclass's handleNext, handleError and handleComplete.
 */
package com.zalteno.baselib.http.myrxsubcribe;

import app.base.core.view.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MySubscriber<T> implements Observer<T> {

    public BaseView view;

    public MySubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Runs first on subscribe, so view must be non-null at construction or subscribing throws
        // a NullPointerException.
        view.addDisposable(d);
    }

    @Override
    public void onNext(T t) {
        handleNext(t);
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onComplete() {
        handleComplete();
    }

    public abstract void handleError(Throwable e);

    public abstract void handleComplete();

    public abstract void handleNext(T t);
}
