// Stand-in for the Google Mobile Ads SDK's banner view: loads a blank banner without network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private static final String TAG = "BannerAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // The blank banner takes whatever size its container gives it.
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // Loads: the listener set at delivery time hears onAdLoaded() on the main thread.
    public void loadAd(AdRequest request) {
        Log.i(TAG, "banner load requested for " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "banner loaded");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
