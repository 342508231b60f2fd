/*
 * Base for MVP screens. onCreateView inflates the subclass layout and can wrap it in a shared
 * title bar, then binds views, creates and attaches the presenter and registers with EventBus.
 * onDestroyView undoes each of those steps. initView runs once per created view: at creation, or
 * for lazy fragments on the first onResume. Subscriptions passed to addDisposable share one
 * CompositeDisposable, which is cleared when the view goes.
 */
package com.zalteno.zouzoubai.mvp.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.core.presenter.BasePresenter;
import app.base.core.view.BaseView;
import app.core.base.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalteno.zouzoubai.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment under a title bar, with its presenter, its views bound and its subscriptions
 * disposed with its view.
 */
public abstract class BaseTitleFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {

    public P presenter;
    public Unbinder unbinder;
    /**
     * onDestroyView clears this container rather than disposing it, so the same container can take
     * subscriptions again when the view is recreated.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null unless hasTitleBar() returned true; setTitle depends on it.
     */
    public TextView titleView;
    public String param;
    /**
     * True once initView has run for the current view; onCreateView sets it again for every new
     * view.
     */
    public boolean loaded;

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract boolean hasTitleBar();

    public abstract boolean isLazyLoad();

    public abstract boolean isFullScreen();

    public abstract boolean isCanRefresh();

    public abstract void initView();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (hasTitleBar()) {
            ViewGroup titleBar = (ViewGroup) inflater.inflate(R.layout.layout_title, container, false);
            titleView = titleBar.findViewById(R.id.title);
            // The content is added as the last child of the title bar layout, and the bar becomes
            // the fragment's root view.
            titleBar.addView(view);
            view = titleBar;
        }
        // Binding runs on the final root, so views in the title bar and in the content are both
        // found.
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        presenter.attachView((V) this);
        // EventBus rejects a subscriber that has no @Subscribe method, so every subclass must
        // declare one.
        EventBus.getDefault().register(this);
        // A lazy fragment waits for onFragmentVisible.
        loaded = !isLazyLoad();
        if (loaded) {
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume; the loaded flag limits initView to one call per view.
        onFragmentVisible();
    }

    public void onFragmentVisible() {
        if (!loaded) {
            loaded = true;
            initView();
        }
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void showTip(String tip) {
        ToastUtils.show(getContext(), tip, 2000, Gravity.CENTER);
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        disposables.clear();
        presenter.detachView();
    }
}
