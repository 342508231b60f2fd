/*
 * Holds one view from attachView until detachView, after which view is null.
 */
package app.base.core.presenter;

import app.base.core.view.BaseView;

public class BasePresenter<V extends BaseView> {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
