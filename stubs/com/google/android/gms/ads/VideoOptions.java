// Stand-in for the Google Mobile Ads SDK's video options: a blank ad has no video, so nothing is kept.
package com.google.android.gms.ads;

public final class VideoOptions {

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
