package com.bun.miitmdid.core;

import android.content.Context;

// Stand-in for the MSA device-id SDK (not on Maven Central): keeps what it is given.
public class JLibrary {
    public static Context context;

    /**
     * This stub only stores the context, while the real InitEntry initializes the MSA library.
     */
    public static void InitEntry(Context ctx) {
        context = ctx;
    }
}
