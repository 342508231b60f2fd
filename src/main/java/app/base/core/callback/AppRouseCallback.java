/*
 * On each unlock broadcast, posts a rouse record to the server. It does so only after startup has
 * marked the app launched and only while the app is in the foreground.
 */
package app.base.core.callback;

import app.base.core.AppMonitor;
import app.base.core.startup.StartupTask;

import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.myapplication.App;

/**
 * Reports to the server that the user unlocked the device while the app was in front.
 */
public class AppRouseCallback implements AppMonitor.setRouse {

    public App app;

    public AppRouseCallback(App app) {
        this.app = app;
    }

    @Override
    public void onRouse() {
        if (app.isLaunched() && App.isInForeground()) {
            StartupTask.report(HttpMethod.getService()::reportRouse, "appRouseRecord");
        }
    }
}
