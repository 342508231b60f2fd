/*
 * Builds one shared Retrofit service on App's base URL and falls back to the default server when
 * none is set, so init must run before getService answers non-null. toBody turns a string map into
 * a JSON request body. download builds a second service with a progress interceptor and streams a
 * file to disk.
 */
package com.zalteno.baselib.http;

import android.content.Context;

import com.google.gson.Gson;
import com.zalteno.baselib.http.interrceptorebean.JsDownloadInterceptor;
import com.zalteno.baselib.http.listener.JsDownloadListener;
import com.zalteno.baselib.myapplication.App;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the MovieService built on App's base URL.
 */
public class HttpMethod {

    public static MovieService service;

    public static void init(Context context) {
        if (App.getBaseUrl() == null) {
            App.setBaseUrl(HttpConstant.BASE_URL);
        }
        // The base URL is read at build time, so changing it later takes effect only after another
        // init.
        service = create(new OkHttpClient());
    }

    public static MovieService create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(App.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MovieService.class);
    }

    public static MovieService getService() {
        return service;
    }

    public static RequestBody toBody(Map<String, String> map) {
        // Example: a map of token and channel becomes a JSON object with those two string fields,
        // sent as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    // Writes url to file on an io thread, telling the listener the progress and the end.
    public static void download(String url, File file, JsDownloadListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new JsDownloadInterceptor(listener))
                .build();
        // onStartDownload fires on the caller's thread before the request is made. Progress,
        // finish and failure arrive on an io thread.
        listener.onStartDownload();
        create(client).streamDownload(url)
                .subscribeOn(Schedulers.io())
                .subscribe(body -> {
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        // Copies in 8 KB chunks until read returns -1. Try-with-resources closes
                        // both streams even when a write throws, and that exception goes to
                        // onFail.
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    listener.onFinishDownload();
                }, e -> listener.onFail(e.toString()));
    }
}
