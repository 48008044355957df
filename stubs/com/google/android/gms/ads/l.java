// Stand-in for the Google Mobile Ads SDK's video options: a blank ad has no video, so nothing is kept.
package com.google.android.gms.ads;

public final class l {

    public static final class Builder {

        public Builder a(boolean startMuted) {
            return this;
        }

        public l build() {
            return new l();
        }
    }
}
