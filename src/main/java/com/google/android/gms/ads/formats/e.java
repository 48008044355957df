package com.google.android.gms.ads.formats;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.avr;
import com.google.android.gms.internal.ads.mt;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class e {
    /**
     * Weak keys: an entry does not keep its view alive and is dropped after the view is collected.
     */
    public static WeakHashMap<View, e> a = new WeakHashMap<>();
    private avr b;
    private WeakReference<View> c;

    public e(View view) {
        this.c = new WeakReference<>(view);
    }

    /**
     * Does nothing when no container view was set or it has been collected.
     */
    private final void a(com.google.android.gms.a.a_2 wrapper) {
        View view = null;
        if (this.c != null) {
            view = this.c.get();
        }
        if (view == null) {
            mt.e("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        // Registers this holder once per view. An existing holder for that view is not replaced.
        if (!a.containsKey(view)) {
            a.put(view, this);
        }
        // With no delegate the view is still registered, but the ad is not forwarded.
        if (this.b != null) {
            try {
                this.b.a(wrapper);
            } catch (RemoteException ex) {
                mt.b("Unable to call setNativeAd on delegate", ex);
            }
        }
    }

    public final void a(NativeAd ad) {
        a((com.google.android.gms.a.a_2) ad.a());
    }

    public final void a(j ad) {
        a((com.google.android.gms.a.a_2) ad.k());
    }
}
