/*
 * Links a container view to a native ad. Both public setNativeAd overloads cast the ad's wrapper
 * object to a_2 and pass it to the private overload, which registers this holder in a static map
 * keyed by the view and forwards the wrapper to the delegate.
 */
package com.google.android.gms.ads.formats;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.avr;
import com.google.android.gms.internal.ads.mt;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
    /**
     * Weak keys drop entries once their view is collected; the first holder put for a view stays.
     */
    public static WeakHashMap<View, NativeAdViewHolder> holders = new WeakHashMap<>();
    private avr delegate;
    private WeakReference<View> containerView;

    public NativeAdViewHolder(View view) {
        this.containerView = new WeakReference<>(view);
    }

    private final void setNativeAd(com.google.android.gms.a.a_2 wrapper) {
        View view = null;
        if (this.containerView != null) {
            view = this.containerView.get();
        }
        // The view is held weakly and may be gone, and then nothing is registered or forwarded.
        if (view == null) {
            mt.e("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
            return;
        }
        if (!holders.containsKey(view)) {
            holders.put(view, this);
        }
        if (this.delegate != null) {
            try {
                this.delegate.a(wrapper);
            } catch (RemoteException ex) {
                mt.b("Unable to call setNativeAd on delegate", ex);
            }
        }
    }

    public final void setNativeAd(NativeAd ad) {
        setNativeAd((com.google.android.gms.a.a_2) ad.a());
    }

    public final void setNativeAd(j ad) {
        setNativeAd((com.google.android.gms.a.a_2) ad.k());
    }
}
