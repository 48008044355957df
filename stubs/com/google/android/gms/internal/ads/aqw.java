// Stand-in for the Google Mobile Ads SDK's video controller delegate.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface aqw {
    void a(asb callbacks) throws RemoteException;
}
