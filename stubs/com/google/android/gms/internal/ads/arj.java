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
    private aok appEventListener;
    private com.google.android.gms.ads.reward.c rewardC;
    private com.google.android.gms.ads.reward.d rewardD;
    private String adUnitId;
    private boolean immersive;
    private boolean flagB;
    private boolean loaded;

    public arj(Context context) {
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(aok appEventListener) {
        this.appEventListener = appEventListener;
    }

    // Loaded at once; the listener set at delivery time hears b() on the main thread.
    public void a(AdRequest request) {
        Log.i(TAG, "interstitial loaded for " + adUnitId);
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.b();
                }
            }
        });
    }

    public void a(com.google.android.gms.ads.reward.c reward) {
        this.rewardC = reward;
    }

    public void a(com.google.android.gms.ads.reward.d listener) {
        this.rewardD = listener;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean immersive) {
        this.immersive = immersive;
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
                    adListener.a();
                    adListener.c();
                }
            }
        });
    }

    public void b(boolean flag) {
        this.flagB = flag;
    }
}
