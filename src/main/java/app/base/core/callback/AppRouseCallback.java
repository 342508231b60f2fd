package app.base.core.callback;

import app.base.core.AppMonitor;
import app.core.base.config.AppConfig;
import app.core.base.util.LogUtils;

import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.myapplication.App;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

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
        if (!app.isLaunched() || !App.isInForeground()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", AppConfig.token);
        map.put("channel", App.umengChannel);
        HttpMethod.getService().reportRouse(HttpMethod.toBody(map))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> LogUtils.log("appRouseRecord: " + result.code),
                        e -> LogUtils.log("appRouseRecord failed: " + e));
    }
}
