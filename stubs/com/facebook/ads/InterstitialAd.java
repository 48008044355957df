// Stand-in for the Facebook Audience Network's interstitial: loads a blank interstitial without network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static final String TAG = "FbInterstitial";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    // Loads: the listener set at delivery time hears onAdLoaded on the main thread.
    public void loadAd() {
        Log.i(TAG, "interstitial load requested for " + placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i(TAG, "interstitial loaded");
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    // Shows: the stand-in interstitial is displayed and dismissed at once.
    public boolean show() {
        if (!loaded) {
            return false;
        }
        Log.i(TAG, "interstitial shown");
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
