// Stand-in for the Facebook Audience Network's interstitial: loads a blank interstitial without network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class h implements Ad {
    private static final String TAG = "FbInterstitial";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private k listener;
    private boolean loaded;

    public h(Context context, String placementId) {
        this.placementId = placementId;
    }

    // Loads: the listener set at delivery time hears a(this) on the main thread.
    public void a() {
        Log.i(TAG, "interstitial load requested for " + placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i(TAG, "interstitial loaded");
                if (listener != null) {
                    listener.a(h.this);
                }
            }
        });
    }

    public void a(k listener) {
        this.listener = listener;
    }

    // Shows: the stand-in interstitial is displayed and dismissed at once.
    public boolean b() {
        if (!loaded) {
            return false;
        }
        Log.i(TAG, "interstitial shown");
        loaded = false;
        if (listener != null) {
            listener.d(this);
            listener.e(this);
        }
        return true;
    }
}
