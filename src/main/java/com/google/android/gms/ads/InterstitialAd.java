package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.reward.c;
import com.google.android.gms.common.internal.p;
import com.google.android.gms.internal.ads.aok;
import com.google.android.gms.internal.ads.arj;

/**
 * Thin wrapper: every method forwards to an arj built from the context.
 */
public final class InterstitialAd {
    private final arj a;

    public InterstitialAd(Context context) {
        this.a = new arj(context);
        // This check runs only after the arj has already been built from the context.
        p.a(context, "Context cannot be null");
    }

    /**
     * The listener always goes to the delegate. It also goes to the aok slot if it implements aok,
     * and null clears that slot. A non-null listener that is not an aok leaves the slot unchanged.
     */
    public final void setAdListener(AdListener adListener) {
        this.a.a(adListener);
        if (adListener != null && (adListener instanceof aok)) {
            this.a.a((aok) adListener);
        } else if (adListener == null) {
            this.a.a((aok) null);
        }
    }

    public final void loadAd(AdRequest adRequest) {
        this.a.a(adRequest.a());
    }

    public final void a(c reward) {
        this.a.a(reward);
    }

    public final void a(com.google.android.gms.ads.reward.d listener) {
        this.a.a(listener);
    }

    public final void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }

    public final void a(boolean enabled) {
        this.a.a(enabled);
    }

    public final boolean isLoaded() {
        return this.a.a();
    }

    public final void show() {
        this.a.c();
    }

    public final void b(boolean enable) {
        this.a.b(enable);
    }

    public final Bundle c() {
        return this.a.b();
    }
}
