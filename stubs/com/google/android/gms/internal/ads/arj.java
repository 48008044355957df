// Stand-in for the Google Mobile Ads SDK's interstitial delegate: loads a blank interstitial at once without network.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class arj {
    private static final String TAG = "InterstitialAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private boolean loaded;

    public arj(Context context) {
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    // The blank interstitial sends no app events, grants no reward and has no immersive mode,
    // so these settings are not kept.
    public void a(aok appEventListener) {
    }

    // Loaded at once; the listener set at delivery time hears onAdLoaded() on the main thread.
    public void a(AdRequest request) {
        Log.i(TAG, "interstitial loaded for " + adUnitId);
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void a(com.google.android.gms.ads.reward.c reward) {
    }

    public void a(com.google.android.gms.ads.reward.d listener) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean immersive) {
    }

    public boolean a() {
        return loaded;
    }

    // ad metadata: none
    public Bundle b() {
        return new Bundle();
    }

    // Shows: the stand-in interstitial opens and closes at once.
    public void c() {
        if (!loaded) {
            Log.i(TAG, "interstitial not loaded");
            return;
        }
        Log.i(TAG, "interstitial shown");
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdOpened();
                    adListener.onAdClosed();
                }
            }
        });
    }

    public void b(boolean flag) {
    }
}
