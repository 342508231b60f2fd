package cn.jpush.android.api;

import android.content.Context;

// Stand-in for the JPush SDK (not on Maven Central): keeps what it is given.
public class JPushInterface {
    public static boolean debugMode;
    public static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * This stub only keeps the context; the real JPush init also starts its push service.
     */
    public static void init(Context ctx) {
        context = ctx;
    }
}
