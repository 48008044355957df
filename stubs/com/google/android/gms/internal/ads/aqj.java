// Stand-in for the Google Mobile Ads SDK's binder-to-aqi converter.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public abstract class aqj {

    public static aqi a(final IBinder binder) {
        return new aqi() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
