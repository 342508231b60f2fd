/*
 * Loads a banner view through the ad manager at the given size and wires its click to the callback
 * with the code id. It adds the banner to the container only if show is set.
 */
package app.core.main.widget.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.core.base.callback.BannerAdCallback;

import stub.ad.AdManager;

/**
 * A banner from the ad network in a container; its click goes to the callback.
 */
public class BannerAd {

    public ViewGroup container;
    public View banner;

    public BannerAd(ViewGroup container, Activity activity, AdManager adManager, String codeId,
                    int width, int height, boolean show, BannerAdCallback callback) {
        this.container = container;
        banner = adManager.loadBanner(activity, codeId, width, height);
        banner.setOnClickListener(v -> callback.onBannerClick(codeId));
        if (show) {
            container.addView(banner);
        }
    }

    public void destroy() {
        // Removing a banner that was never added leaves the container unchanged.
        container.removeView(banner);
    }
}
