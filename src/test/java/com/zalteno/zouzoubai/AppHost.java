/*
 * Base for Robolectric tests. Before each test it starts a MockWebServer, points the app's base
 * URL and HTTP client at it, and resets the static user and token state. After each test it tears
 * down any started activity, drains the main looper and stops the server. The dispatcher records
 * every request and answers from a map keyed by path, so tests register answers with answer()
 * first, then check what was sent with request() or count(). waitUntil lets the paused main looper
 * keep up with network work that finishes later.
 */
package com.zalteno.zouzoubai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.base.config.AppConfig;

import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.model.MyUserInfoParams;
import com.zalteno.baselib.myapplication.App;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as Android creates it, pointed at a local server that answers by path and records
 * every request.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    public MockWebServer server = new MockWebServer();
    /**
     * Keys are paths without the leading slash, such as "user/getUser". The map is concurrent
     * because the server thread reads it while the test thread writes.
     */
    public Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    public List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    public App app;
    public ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // encodedPath leaves out the query and substring(1) drops the leading slash, so
                // "/sns/userinfo?access_token=A" looks up "sns/userinfo".
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath().substring(1));
                // Paths with no registered answer get a bare success body, so unrelated app calls
                // still get a reply.
                return answer != null ? answer : new MockResponse().setBody("{\"code\":200}");
            }
        });
        server.start();
        app = (App) RuntimeEnvironment.getApplication();
        App.setBaseUrl(server.url("/").toString());
        HttpMethod.init(app);
        // Process-wide state outlives a test.
        MyUserInfoParams.instance = new MyUserInfoParams();
        MyUserInfoParams.treasureB = "0";
        MyUserInfoParams.tixianNum = 0;
        MyUserInfoParams.iscan_exc = false;
        MyUserInfoParams.oppenId = "";
        AppConfig.token = null;
    }

    @After
    public void stopServer() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Runs the tasks the teardown posted to the main looper before the server stops.
        idle();
        server.shutdown();
        App.setBaseUrl(null);
        // This field is static, so without clearing it would carry into the next test, where
        // AppTest compares the app's watcher with it.
        LeakCanaryInternals.installedRefWatcher = null;
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    public void answer(String path, String json) {
        answers.put(path, new MockResponse().setBody(json));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main thread until the condition holds.
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a looper drain, so the timeout comes after
        // about five seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public RecordedRequest request(String path) throws InterruptedException {
        waitUntil(() -> count(path) > 0);
        // Matches on a path prefix that includes the query and returns the earliest match;
        // request("record") would also match "record/appRouseRecord".
        return requests.stream().filter(r -> r.getPath().startsWith("/" + path)).findFirst().get();
    }

    public long count(String path) {
        return requests.stream().filter(r -> r.getPath().startsWith("/" + path)).count();
    }
}
