// Stand-in for the Google Mobile Ads SDK's native content ad: a blank ad with no logo.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    // absent
    public NativeAd.Image getLogo() {
        return null;
    }

    public CharSequence getAdvertiser() {
        return "";
    }
}
