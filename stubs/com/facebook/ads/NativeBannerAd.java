// Stand-in for the Facebook Audience Network's native banner ad: loads a blank ad without network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private static final String TAG = "NativeBannerAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    // Loads: the listener set at delivery time hears onAdLoaded on the main thread.
    public void loadAd() {
        Log.i(TAG, "native banner load requested for " + placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "native banner loaded");
                if (listener != null) {
                    listener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    // The blank ad keeps no views.
    public void unregisterView() {
    }

    // The blank ad's texts are empty, and it has no call to action.
    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    // A blank ad takes no clicks, so the views are only logged.
    public void registerViewForInteraction(View view, AdIconView icon, List<View> clickables) {
        Log.i(TAG, "native banner registered");
    }
}
