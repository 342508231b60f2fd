/*
 * Tracks started activities through App's active count and sets App's foreground flag when that
 * count reaches an edge. Each start moves the count up by one and each stop moves it down by one,
 * and the flag changes only when the call answers 0. All other lifecycle events are ignored.
 */
package app.base.core.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalteno.baselib.myapplication.App;

/**
 * Counts started activities: the app is in the foreground while the count is above 0.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public App app;

    public AppLifecycleCallbacks(App app) {
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Foreground turns on only when incrementActiveCount answers 0.
        if (App.incrementActiveCount(app) == 0) {
            App.setInForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is read, lowered by one and written back, and the flag clears when that write
        // answers 0. Stops must pair with starts, or the count drifts.
        if (App.setActiveCount(app, App.getActiveCount(app) - 1) == 0) {
            App.setInForeground(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
