// Stand-in for the Google Mobile Ads SDK's native app-install ad: a blank ad with a transparent icon, no rating, store, price or video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k;

public class NativeAppInstallAd extends NativeAd {
    // no delegate, so it reports no video
    private final k videoController = new k();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    // icon
    public NativeAd.Image e() {
        return BLANK_IMAGE;
    }

    // star rating: absent
    public Double g() {
        return null;
    }

    // store: absent
    public CharSequence h() {
        return null;
    }

    // price: absent
    public CharSequence i() {
        return null;
    }

    public k j() {
        return videoController;
    }
}
