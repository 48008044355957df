// Stand-in for the Google Mobile Ads SDK's initializer: only logs the init.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialized with " + applicationId);
    }
}
