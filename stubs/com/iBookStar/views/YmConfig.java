package com.iBookStar.views;

import android.content.Context;

// Stand-in for the novel-reader SDK (not on Maven Central): keeps what it is given.
public class YmConfig {
    public static Context context;
    public static String appId;

    public static void initNovel(Context ctx, String id) {
        context = ctx;
        appId = id;
    }
}
