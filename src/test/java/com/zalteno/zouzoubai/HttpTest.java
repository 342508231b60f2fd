/*
 * Tests the HTTP layer against AppHost's mock server. Service calls are checked for their method,
 * body and query, and for throwing on a bad status or a cut-off JSON body. Downloads are checked
 * for listener events, rising progress and the bytes written, and for failing on an HTTP error or
 * a target that can't be written. The last test shows that a presenter request stays in the
 * fragment's disposables until the view is destroyed.
 */
package com.zalteno.zouzoubai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalteno.baselib.http.HttpMethod;
import com.zalteno.baselib.http.MovieService;
import com.zalteno.baselib.http.listener.JsDownloadListener;
import com.zalteno.model.bean.HttpResult;
import com.zalteno.model.bean.WeServiceUserBean;
import com.zalteno.zouzoubai.ui.fragments.MyFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;

public class HttpTest extends AppHost {

    @Test
    public void callsGoOutAsDeclaredAndComeBackParsed() throws Exception {
        MovieService service = HttpMethod.getService();
        answer("user/getUser", "{\"code\":200,\"data\":{\"id\":7,\"lx\":2,\"money\":\"3.5\",\"tixianNum\":1,\"iscan_exc\":true}}");
        // toBody turns the map into the JSON request body, checked below as {"token":"t1"};
        // blockingFirst waits for the parsed response.
        HttpResult<WeServiceUserBean> user = service.getUser(HttpMethod.toBody(Collections.singletonMap("token", "t1"))).blockingFirst();
        assertEquals(200, user.code);
        assertEquals(7, user.data.id);
        assertEquals("3.5", user.data.money);
        assertTrue(user.data.iscan_exc);
        RecordedRequest request = request("user/getUser");
        assertEquals("POST", request.getMethod());
        assertEquals("{\"token\":\"t1\"}", request.getBody().readUtf8());

        answer("sns/oauth2/access_token", "{\"access_token\":\"A\",\"refresh_token\":\"R\",\"openid\":\"O\"}");
        assertEquals("R", service.getWxAccessToken("id", "secret", "c", "authorization_code").blockingFirst().refresh_token);
        // Query parameters keep the order in which they were declared: appid, secret, code,
        // grant_type.
        assertEquals("/sns/oauth2/access_token?appid=id&secret=secret&code=c&grant_type=authorization_code",
                request("sns/oauth2/access_token").getPath());

        answers.put("initImg", new MockResponse().setResponseCode(500));
        // A 500 status comes back as an exception from blockingFirst, not as a parsed result.
        assertThrows(RuntimeException.class, () -> service.getInitImage().blockingFirst());
        // A body cut off in the middle of an object fails to parse, and blockingFirst throws it.
        answer("user/getToken", "{\"code\":200,\"data\":");
        assertThrows(RuntimeException.class, () -> service.getToken(HttpMethod.toBody(Collections.emptyMap())).blockingFirst());
    }

    /**
     * Records listener calls as strings in the order they arrive. The list is thread-safe because
     * the callbacks may come from a thread other than the test's.
     */
    public static class Recorder implements JsDownloadListener {
        public List<String> events = new CopyOnWriteArrayList<>();

        public void onStartDownload() {
            events.add("start");
        }

        public void onProgress(int percent) {
            events.add(String.valueOf(percent));
        }

        public void onFinishDownload() {
            events.add("finish");
        }

        public void onFail(String errorInfo) {
            events.add("fail");
        }
    }

    @Test
    public void downloadReportsProgressAndWritesTheFile() throws Exception {
        byte[] bytes = new byte[100000];
        // The fixed seed gives the same 100000 bytes on every run.
        new java.util.Random(1).nextBytes(bytes);
        answers.put("app.apk", new MockResponse().setBody(new Buffer().write(bytes)));
        File file = new File(app.getCacheDir(), "app.apk");
        Recorder recorder = new Recorder();
        HttpMethod.download(server.url("/app.apk").toString(), file, recorder);
        waitUntil(() -> recorder.events.contains("finish"));
        List<String> events = recorder.events;
        assertEquals("start", events.get(0));
        // The last event is "finish", so the one before it must be 100 percent.
        assertEquals("100", events.get(events.size() - 2));
        // Starting at 2 compares each progress value with the one before; index 1 is the first
        // progress value, and the last index is "finish".
        for (int i = 2; i < events.size() - 1; i++) {
            assertTrue(Integer.parseInt(events.get(i)) >= Integer.parseInt(events.get(i - 1)));
        }
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void downloadFailsOnHttpErrorAndOnAFailedWrite() throws Exception {
        answers.put("missing.apk", new MockResponse().setResponseCode(404));
        Recorder recorder = new Recorder();
        HttpMethod.download(server.url("/missing.apk").toString(), new File(app.getCacheDir(), "m.apk"), recorder);
        waitUntil(() -> recorder.events.contains("fail"));

        Recorder writer = new Recorder();
        // A target inside a missing directory makes the write fail; "app.apk" has no answer in
        // this test, so the dispatcher returns its default body.
        HttpMethod.download(server.url("/app.apk").toString(), new File(app.getCacheDir(), "no/such/dir"), writer);
        waitUntil(() -> writer.events.contains("fail"));
        assertTrue(!writer.events.contains("finish"));
    }

    @Test
    public void subscriptionsAreDisposedWithTheView() throws Exception {
        // The one-second delay keeps the call in flight while the view is destroyed.
        answers.put("user/getUser", new MockResponse().setBody("{\"code\":200}").setBodyDelay(1, java.util.concurrent.TimeUnit.SECONDS));
        start();
        MyFragment fragment = (MyFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.presenter.requestUserInfo("t1", false);
        // The presenter passes its subscription to the fragment through addDisposable.
        assertEquals(1, fragment.disposables.size());
        controller.pause().stop().destroy();
        controller = null;
        // onDestroyView cleared the container, which disposed the pending call.
        assertEquals(0, fragment.disposables.size());
    }
}
