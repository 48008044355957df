// Stand-in for the Google Mobile Ads SDK's video options: keeps the start-muted flag.
package com.google.android.gms.ads;

public final class l {
    private final boolean startMuted;

    private l(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        private boolean startMuted;

        public Builder a(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public l build() {
            return new l(startMuted);
        }
    }
}
