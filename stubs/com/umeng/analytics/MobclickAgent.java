package com.umeng.analytics;

// Stand-in for the Umeng analytics SDK (not on Maven Central): keeps what it is given.
public class MobclickAgent {
    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /**
     * This stub has only LEGACY_MANUAL, while Umeng's PageMode also has AUTO, MANUAL and
     * LEGACY_AUTO.
     */
    public enum PageMode {
        LEGACY_MANUAL
    }
}
