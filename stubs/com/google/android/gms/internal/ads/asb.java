// Stand-in for the Google Mobile Ads SDK's wrapper of video lifecycle callbacks.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.k;

public final class asb {
    private final k.a_2 callbacks;

    public asb(k.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
