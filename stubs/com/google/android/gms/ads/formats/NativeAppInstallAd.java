// Stand-in for the Google Mobile Ads SDK's native app-install ad: a blank ad with a transparent icon and image, no video.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.k;

import java.util.Collections;
import java.util.List;

public class NativeAppInstallAd extends NativeAd {
    private final CharSequence headline = "";
    private final CharSequence body = "";
    private final CharSequence callToAction = "";
    private final NativeAd.Image icon = BLANK_IMAGE;
    private final Double starRating = null;
    private final CharSequence store = null;
    private final CharSequence price = null;
    // no delegate, so it reports no video
    private final k videoController = new k();
    private final List<NativeAd.Image> images = Collections.<NativeAd.Image>singletonList(BLANK_IMAGE);

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public CharSequence b() {
        return headline;
    }

    public List<NativeAd.Image> c() {
        return images;
    }

    public CharSequence d() {
        return body;
    }

    public NativeAd.Image e() {
        return icon;
    }

    public CharSequence f() {
        return callToAction;
    }

    public Double g() {
        return starRating;
    }

    public CharSequence h() {
        return store;
    }

    public CharSequence i() {
        return price;
    }

    public k j() {
        return videoController;
    }
}
