/*
 * Holds a static context and the default server addresses.
 */
package com.zalteno.baselib.http;

import android.content.Context;

public class HttpConstant {
    public static Context context;

    // The default server; a run points the app elsewhere with App.setBaseUrl before HttpMethod.init.
    public static final String BASE_URL = "http://localhost:8080/";
    /**
     * Built from the constant, so it keeps the default server even after App's base URL is
     * changed.
     */
    public static final String H5_URL = BASE_URL + "h5/";
}
