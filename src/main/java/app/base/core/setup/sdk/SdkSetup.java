/*
 * Passes the App to the shared AdManager's init.
 */
package app.base.core.setup.sdk;

import com.zalteno.baselib.myapplication.App;

import stub.ad.AdManager;

public class SdkSetup {

    public static void init(App app) {
        AdManager.get().init(app);
    }
}
