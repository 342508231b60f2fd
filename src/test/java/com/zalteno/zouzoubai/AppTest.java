/*
 * Tests the application object. They check that startup initialises each SDK with the app context,
 * that meta-data comes from the manifest, and that foreground state follows activity callbacks.
 * They also check that screen broadcasts become AppState changes, that the startup task handles
 * the first launch, that a home launcher on top is detected, and that terminate unregisters the
 * receiver.
 */
package com.zalteno.zouzoubai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.base.core.startup.StartupTask;
import app.base.core.state.AppState;
import app.base.core.state.StateReceiver;

import cn.jpush.android.api.JPushInterface;

import com.bun.miitmdid.core.JLibrary;
import com.iBookStar.views.YmConfig;
import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zalteno.baselib.http.HttpConstant;
import com.zalteno.baselib.myapplication.App;

import java.util.Collections;

import org.junit.Test;

import stub.ad.AdManager;

public class AppTest extends AppHost {

    @Test
    public void startRunsEveryStep() {
        // Each startup step leaves a mark in a static field checked below, so a step that didn't
        // run fails its own line.
        assertSame(app, JLibrary.context);
        assertSame(app, JPushInterface.context);
        assertTrue(JPushInterface.debugMode);
        assertTrue(UMConfigure.processEvent);
        assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, MobclickAgent.pageMode);
        assertEquals("8430", YmConfig.appId);
        assertSame(app, AdManager.get().context);
        assertSame(app, HttpConstant.context);
        assertSame(LeakCanaryInternals.installedRefWatcher, app.getRefWatcher(app));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, App.getScreenWidth(), 0);
        // Usable width is 90% of the screen width; for example, 320 px gives 288, with a 0.01
        // tolerance.
        assertEquals(App.getScreenWidth() * 0.9, App.getUsableWidth(), 0.01);
    }

    @Test
    public void metaDataComesFromTheManifest() {
        assertEquals("official", App.umengChannel);
        assertEquals("welcome", App.myMsg);
        // A key that isn't present gives null, not an empty string.
        assertNull(app.getMetaDataValue(app, "NO_SUCH_KEY"));
    }

    @Test
    public void startedActivityPutsTheAppInFront() {
        start();
        assertTrue(App.isInForeground());
        // Pause and stop are enough to send the app to the background; the flag changes without
        // destroy.
        controller.pause().stop();
        assertFalse(App.isInForeground());
        controller.destroy();
        // Set to null so AppHost's teardown doesn't destroy the activity a second time.
        controller = null;
    }

    @Test
    public void screenBroadcastsSetTheStateAndRouseIsReportedInFront() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertEquals(AppState.STATE_SCREEN_OFF, AppState.deviceState.get());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(AppState.STATE_SCREEN_ON, AppState.deviceState.get());
        // In the background the unlock is not reported.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        // The state changes even with no activity; only the report depends on being in front.
        assertEquals(AppState.STATE_USER_PRESENT, AppState.deviceState.get());
        start();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // request() polls until the report arrives; its body carries the channel read from the
        // manifest meta-data.
        assertTrue(request("record/appRouseRecord").getBody().readUtf8().contains("\"channel\":\"official\""));
        // The pause gives any second report time to arrive, so the count proves exactly one was
        // sent and none came from the earlier unlock in the background.
        Thread.sleep(200);
        assertEquals(1, count("record/appRouseRecord"));
    }

    @Test
    public void startupTaskKnowsTheFirstLaunch() throws Exception {
        // The app has already been created before the test body runs, so these hold before the
        // task runs.
        assertTrue(App.isFirstLaunch);
        assertTrue(app.isLaunched());
        assertTrue(app.isReady());
        StartupTask.run(app);
        assertFalse(App.isFirstLaunch);
        // Checks only that the launch record reached the server; request() fails after its timeout
        // otherwise.
        request("record/appLightenRecord");
    }

    @Test
    public void launcherOnTopWhenTheTopTaskIsAHomeApp() {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.home";
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, home);
        // Packages that resolve ACTION_MAIN with CATEGORY_HOME count as home launchers.
        assertEquals(Collections.singletonList("com.home"), app.getHomeLauncherPackages());

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // No tasks are registered yet, so nothing is on top.
        assertFalse(app.isLauncherOnTop());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.home", "Home");
        shadowOf(am).setTasks(Collections.singletonList(task));
        assertTrue(app.isLauncherOnTop());
        // The same task object is changed in place, and the next check relies on the shadow still
        // holding that object.
        task.topActivity = new ComponentName(app, MainActivity.class);
        assertFalse(app.isLauncherOnTop());
    }

    @Test
    public void terminateUnregistersTheReceiver() {
        StateReceiver receiver = app.receiver;
        app.onTerminate();
        // onTerminate clears the receiver's callback as well, so a later broadcast leaves the
        // state that was set by hand.
        assertNull(receiver.callback);
        AppState.deviceState.set(AppState.STATE_USER_PRESENT);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertEquals(AppState.STATE_USER_PRESENT, AppState.deviceState.get());
        // Robolectric terminates the app once more after the test.
        app.receiver = null;
    }
}
