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
    private View registeredView;
    private String callToAction = "";
    private boolean hasCallToAction = false;
    private String advertiserName = "";
    private String socialContext = "";
    private String sponsoredLabel = "";

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    // Loads: the listener set at delivery time hears a(this) on the main thread.
    public void i() {
        Log.i(TAG, "native banner load requested for " + placementId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "native banner loaded");
                if (listener != null) {
                    listener.a(NativeBannerAd.this);
                }
            }
        });
    }

    // Unregisters views.
    public void u() {
        registeredView = null;
    }

    public String n() {
        return callToAction;
    }

    public boolean k() {
        return hasCallToAction;
    }

    public String m() {
        return advertiserName;
    }

    public String o() {
        return socialContext;
    }

    public String p() {
        return sponsoredLabel;
    }

    public void registerViewForInteraction(View view, AdIconView icon, List<View> clickables) {
        registeredView = view;
        Log.i(TAG, "native banner registered");
    }
}
