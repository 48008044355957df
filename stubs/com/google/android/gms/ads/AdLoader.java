// Stand-in for the Google Mobile Ads SDK's native ad loader: delivers one blank ad without network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Delivers ads without any network request, unlike the Google Mobile Ads SDK: loadAd ignores its
 * AdRequest and posts one main-looper callback that hands a new blank ad to a registered listener.
 */
public final class AdLoader {
    private static final String TAG = "AdLoader";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.contentListener = builder.contentListener;
        this.appInstallListener = builder.appInstallListener;
        this.adListener = builder.adListener;
    }

    public static class Builder {
        private final String adUnitId;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        // A blank ad has no video or images to apply the options to.
        public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    // Content ads win over app-install ads; with no format registered the load fails.
    public void loadAd(AdRequest request) {
        Log.i(TAG, "native ad load requested for " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The SDK picks the format from the served ad; this stub chooses by which listener
                // is set.
                if (contentListener != null) {
                    Log.i(TAG, "content ad loaded");
                    contentListener.onContentAdLoaded(new NativeContentAd());
                } else if (appInstallListener != null) {
                    Log.i(TAG, "app install ad loaded");
                    appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd());
                } else {
                    Log.i(TAG, "native ad failed: no format registered");
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(0);
                    }
                }
            }
        });
    }
}
