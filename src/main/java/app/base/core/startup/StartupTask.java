package app.base.core.startup;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.config.AppConfig;
import app.core.base.util.LogUtils;

import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.myapplication.App;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class StartupTask {

    public static void run(App app) {
        SharedPreferences sp = app.getSharedPreferences("app", Context.MODE_PRIVATE);
        App.isFirstLaunch = sp.getBoolean("first_launch", true);
        sp.edit().putBoolean("first_launch", false).apply();
        app.setLaunched(true);

        Map<String, String> map = new HashMap<>();
        map.put("token", AppConfig.token);
        map.put("channel", App.umengChannel);
        HttpMethod.getService().reportLighten(HttpMethod.toBody(map))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> LogUtils.log("appLightenRecord: " + result.code),
                        e -> LogUtils.log("appLightenRecord failed: " + e));
        app.setReady(true);
    }
}
