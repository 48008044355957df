// Stand-in for the Google Mobile Ads SDK's ad request: an empty request object.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    // The form the interstitial delegate takes.
    public AdRequest a() {
        return this;
    }
}
