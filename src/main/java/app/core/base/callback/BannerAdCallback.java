/*
 * Receives the ad code id whenever a banner is clicked.
 */
package app.core.base.callback;

public interface BannerAdCallback {
    void onBannerClick(String codeId);
}
