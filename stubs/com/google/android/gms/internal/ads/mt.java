// Stand-in for the Google Mobile Ads SDK's internal logger: writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class mt {
    private static final String TAG = "Ads";

    public static void b(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
