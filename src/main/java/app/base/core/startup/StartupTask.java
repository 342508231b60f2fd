/*
 * Runs at app start: it reads and clears the first-launch flag, marks the app launched, fires a
 * lighten record and then marks the app ready. report is the shared fire-and-forget post used by
 * both the lighten record and the rouse record, and it never blocks the caller.
 */
package app.base.core.startup;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.config.AppConfig;
import app.core.base.util.LogUtils;

import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.myapplication.App;
import com.zalteno.model.bean.AppLightorRestart;
import com.zalteno.model.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class StartupTask {

    public static void run(App app) {
        SharedPreferences sp = app.getSharedPreferences("app", Context.MODE_PRIVATE);
        // The stored flag defaults to true, so a fresh install reads true. It is written false
        // right after, so every later start reads false.
        App.isFirstLaunch = sp.getBoolean("first_launch", true);
        sp.edit().putBoolean("first_launch", false).apply();
        app.setLaunched(true);
        report(HttpMethod.getService()::reportLighten, "appLightenRecord");
        app.setReady(true);
    }

    // Posts the token and channel to a record endpoint, logging the answer.
    public static void report(Function<RequestBody, Observable<HttpResult<AppLightorRestart>>> endpoint, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppConfig.token);
        map.put("channel", App.umengChannel);
        // Subscribes on the io scheduler. The result and any error reach only the log, never the
        // caller.
        endpoint.apply(HttpMethod.toBody(map))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> LogUtils.log(name + ": " + result.code),
                        e -> LogUtils.log(name + " failed: " + e));
    }
}
