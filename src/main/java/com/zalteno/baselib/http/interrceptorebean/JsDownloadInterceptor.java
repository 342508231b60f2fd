/*
 * OkHttp interceptor that lets each request proceed unchanged, then returns a copy of the response
 * whose body is a JsResponseBody wrapping the original body together with the listener given at
 * construction.
 */
package com.zalteno.baselib.http.interrceptorebean;

import com.zalteno.baselib.http.JsResponseBody;
import com.zalteno.baselib.http.listener.JsDownloadListener;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class JsDownloadInterceptor implements Interceptor {

    public JsDownloadListener listener;

    public JsDownloadInterceptor(JsDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // newBuilder keeps the status and headers, so only the body is swapped; the original body
        // is not read here.
        return originalResponse.newBuilder()
                .body(new JsResponseBody(originalResponse.body(), listener))
                .build();
    }

}
