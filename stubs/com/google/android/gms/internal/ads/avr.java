// Stand-in for the Google Mobile Ads SDK's native ad view delegate.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface avr {
    void a(com.google.android.gms.a.a_2 ad) throws RemoteException;
}
