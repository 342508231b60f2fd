/*
 * Application subclass that sets up the process. attachBaseContext initializes JLibrary. onCreate
 * then starts AppMonitor with an AppRouseCallback, installs LeakCanary, initializes the HTTP,
 * push, analytics and novel SDKs, registers AppLifecycleCallbacks, records the screen size and
 * finally runs StartupTask. The class also holds process-wide state: static fields for screen
 * size, foreground flag, base URL and channel, reached through static accessors, and per-instance
 * AtomicBoolean flags for login, launch and readiness. Both callbacks are constructed with this
 * instance.
 */
package com.zalteno.baselib.myapplication;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import app.base.core.AppMonitor;
import app.base.core.callback.AppLifecycleCallbacks;
import app.base.core.callback.AppRouseCallback;
import app.base.core.setup.sdk.SdkSetup;
import app.base.core.startup.StartupTask;
import app.base.core.state.AppState;
import app.base.core.state.StateReceiver;
import app.base.core.utils.DeviceUtils;
import app.core.base.util.LogUtils;

import cn.jpush.android.api.JPushInterface;

import com.bun.miitmdid.core.JLibrary;
import com.iBookStar.views.YmConfig;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zalteno.baselib.http.HttpConstant;
import com.zalteno.baselib.http.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class App extends Application {
    /**
     * The static helpers below take the App explicitly and read or write this field.
     */
    public int activeCount = 0;
    public static boolean inForeground = false;
    public RefWatcher watcher;

    public static float screenHeight = 0;
    public static float screenWidth = 0;
    public static boolean isDebug = false;

    public StateReceiver receiver;

    public static String umengChannel;
    public static String myMsg = "";
    public static String baseUrl;

    public static String appFlag;

    public static Map<String, String> paramMap;

    public static boolean isFirstLaunch = false;

    public static long startTime;

    /**
     * AtomicBoolean lets these flags be read and set from any thread without locking; each starts
     * false.
     */
    public AtomicBoolean isLogin = new AtomicBoolean(false);
    public AtomicBoolean isLaunched = new AtomicBoolean(false);
    public AtomicBoolean isReady = new AtomicBoolean(false);
    /**
     * Static and starting true, unlike the instance flags, and nothing in this class changes it.
     */
    public static AtomicBoolean isFirst = new AtomicBoolean(true);

    /**
     * Built in the field initializer with this, before onCreate runs, then passed to AppMonitor in
     * onCreate.
     */
    public AppMonitor.setRouse callback = new AppRouseCallback(this);

    public void setReady(boolean isReady) {
        this.isReady.set(isReady);
    }


    public void setLaunched(boolean launched) {
        isLaunched.set(launched);
    }

    public void setLoggedIn(boolean isLog) {
        this.isLogin.set(isLog);
    }

    public boolean isReady() {
        return isReady.get();
    }

    public boolean isLaunched() {
        return isLaunched.get();
    }

    public boolean isLoggedIn() {
        return isLogin.get();
    }

    /**
     * Whether the top running task belongs to a home-screen (launcher) app.
     */
    @RequiresApi(api = 29)
    public boolean isLauncherOnTop() {
        // Asks for at most one task, the most recent; an empty result leaves nothing to compare
        // and yields false.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> lstRti = am.getRunningTasks(1);
        LogUtils.log("lstRti.size() " + lstRti.size());
        if (lstRti.size() == 0) {
            return false;
        }
        return getHomeLauncherPackages().contains(lstRti.get(0).topActivity.getPackageName());
    }

    // Packages of all activities that handle the HOME intent.
    public final List<String> getHomeLauncherPackages() {
        List<String> homeLauncherPackages = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Adds one entry per resolved activity, so a package with several home activities appears
        // more than once.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            homeLauncherPackages.add(resolveInfo.activityInfo.packageName);
        }
        return homeLauncherPackages;
    }

    public static boolean isInForeground() {
        return inForeground;
    }

    /**
     * Returns the value just stored, so callers can set and test in one expression.
     */
    public static boolean updateInForeground(boolean inForeground) {
        App.inForeground = inForeground;
        return inForeground;
    }

    public static void setInForeground(boolean inForeground) {
        App.inForeground = inForeground;
    }

    public static float getScreenWidth() {
        return screenWidth;
    }

    public static float getScreenHeight() {
        return screenHeight;
    }

    public static float getUsableWidth() {
        // Ninety percent of the screen width, so 1080 becomes 972; it returns 0 until onCreate has
        // stored the screen size.
        return (float) (screenWidth * 0.9);
    }

    /**
     * The context argument is unused; this returns the watcher made in onCreate, or null before
     * then.
     */
    public RefWatcher getRefWatcher(Context context) {
        return watcher;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String setBaseUrl(String baseUrl) {
        App.baseUrl = baseUrl;
        return baseUrl;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so JLibrary is set up ahead of every other initialization in this
        // class.
        JLibrary.InitEntry(this);
    }

    public static int getActiveCount(App app) {
        return app.activeCount;
    }

    // Returns the count before it is incremented.
    public static int incrementActiveCount(App app) {
        // Post-increment: with activeCount 2 this returns 2 and leaves 3.
        return app.activeCount++;
    }

    public static int setActiveCount(App app, int activeCount) {
        app.activeCount = activeCount;
        return activeCount;
    }

    @Override
    @RequiresApi(api = 26)
    public void onCreate() {
        super.onCreate();

        new AppMonitor(callback).start(this.getApplicationContext());

        watcher = createRefWatcher();

        HttpMethod.init(getApplicationContext());
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // Taken after the monitor, leak watcher, HTTP and push setup, so it marks a point partway
        // through onCreate, not process start.
        startTime = System.currentTimeMillis();
        HttpConstant.context = getApplicationContext();
        AppState.deviceState.set(DeviceUtils.getDeviceState(this));
        SdkSetup.init(this);

        UMConfigure.init(this, 1, null);
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        // Both values come from manifest meta-data; myMsg loses its empty-string default and
        // becomes null when its key is missing.
        umengChannel = getMetaDataValue(this, "UMENG_CHANNEL");
        myMsg = getMetaDataValue(this, "MYMSG");

        YmConfig.initNovel(this, "8430");

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        // Index 0 is stored as width and index 1 as height; until this line both statics are 0.
        float[] size_arr = DeviceUtils.getScreenSize(this);
        screenWidth = size_arr[0];
        screenHeight = size_arr[1];

        appFlag = "1";
        // Runs last, so it sees every field and SDK set up above.
        StartupTask.run(this);
    }

    // LeakCanary is disabled inside its own analyzer process.
    public final RefWatcher createRefWatcher() {
        return LeakCanary.isInAnalyzerProcess(this) ? RefWatcher.DISABLED : LeakCanary.install(this);
    }

    @Override
    public void onTerminate() {
        // The receiver is only released and unregistered when it was set. Android calls
        // onTerminate only in emulated processes, not on production devices, so this cleanup
        // normally does not run there.
        if (receiver != null) {
            receiver.release();
            getApplicationContext().unregisterReceiver(receiver);
        }
        super.onTerminate();

    }

    public String getMetaDataValue(Context context, String metaKey) {
        Bundle metaData = null;
        String value = null;
        // A null context or empty key returns null without touching PackageManager.
        if (context == null || TextUtils.isEmpty(metaKey)) {
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (null != ai) {
                    metaData = ai.metaData;
                }
                if (null != metaData) {
                    // Bundle.getString gives null when the key is missing or holds a non-String
                    // value, such as a numeric meta-data entry that the manifest parser stores as
                    // an integer.
                    value = metaData.getString(metaKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception path returns value while it is still null.
            e.printStackTrace();
            return value;
        }
        return value;
    }
}
