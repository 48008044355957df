// Stand-in for the Google Mobile Ads SDK's ad listener: empty callbacks that callers override.
package com.google.android.gms.ads;

public abstract class AdListener {

    // ad opened
    public void a() {
    }

    // ad loaded
    public void b() {
    }

    // ad closed
    public void c() {
    }

    // left application
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
