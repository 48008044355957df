// Stand-in for the Google Mobile Ads SDK's native app-install ad: a blank ad with a transparent icon, no rating, store, price or video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class NativeAppInstallAd extends NativeAd {
    // no delegate, so it reports no video
    private final VideoController videoController = new VideoController();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public NativeAd.Image getIcon() {
        return BLANK_IMAGE;
    }

    // absent
    public Double getStarRating() {
        return null;
    }

    // absent
    public CharSequence getStore() {
        return null;
    }

    // absent
    public CharSequence getPrice() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
