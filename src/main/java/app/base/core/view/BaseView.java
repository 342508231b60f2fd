/*
 * A view that accepts the Disposables handed to it.
 */
package app.base.core.view;

import io.reactivex.disposables.Disposable;

public interface BaseView {
    void addDisposable(Disposable d);
}
