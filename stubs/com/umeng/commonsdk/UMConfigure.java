package com.umeng.commonsdk;

import android.content.Context;

// Stand-in for the Umeng common SDK (not on Maven Central): keeps what it is given.
public class UMConfigure {
    public static Context context;
    public static int deviceType;
    public static String pushSecret;
    public static boolean logEnabled;
    public static boolean processEvent;

    /**
     * This stub only stores its arguments, while the real Umeng init also starts the SDK.
     */
    public static void init(Context ctx, int type, String secret) {
        context = ctx;
        deviceType = type;
        pushSecret = secret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
