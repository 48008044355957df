/*
 * Holds the settings for a native ad request as read-only values. Callers chain the Builder's
 * setters, each of which stores one value and returns the same builder. build() passes the builder
 * to the private constructor, which copies all five fields. Getters only read those copies.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.cm;

/**
 * Immutable options. Values are copied from the builder when build() is called, so later builder
 * changes do not affect built instances.
 */
@cm
public final class NativeAdOptions {
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final boolean requestMultipleImages;
    private final boolean returnUrls;
    private final com.google.android.gms.ads.VideoOptions videoOptions;

    /**
     * Setters can be called in any order and more than once. The last value set before build() is
     * the one copied.
     */
    public static final class Builder {
        private int adChoicesPlacement;
        private int mediaAspectRatio;
        private boolean requestMultipleImages;
        private boolean returnUrls;
        private com.google.android.gms.ads.VideoOptions videoOptions;

        /**
         * Defaults are returnUrls false, adChoicesPlacement -1, requestMultipleImages false and
         * mediaAspectRatio 1. videoOptions stays null unless setVideoOptions is called, so
         * getVideoOptions() then returns null.
         */
        public Builder() {
            this.returnUrls = false;
            this.adChoicesPlacement = -1;
            this.requestMultipleImages = false;
            this.mediaAspectRatio = 1;
        }

        public final Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            this.returnUrls = returnUrls;
            return this;
        }

        /**
         * No range check: any int is stored as given, including the -1 default.
         */
        public final Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public final Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        /**
         * Stored without validation, so 0 or negative values pass through to getMediaAspectRatio
         * unchanged.
         */
        public final Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public final Builder setVideoOptions(com.google.android.gms.ads.VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /**
         * Each call builds a new, independent instance from the current builder state.
         */
        public final NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }

    /**
     * Private, so build() is the only way to create an instance, and every instance starts from a
     * builder's state.
     */
    private NativeAdOptions(Builder builder) {
        this.returnUrls = builder.returnUrls;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        // Only the reference is copied. The built options and the builder point at the same
        // VideoOptions object, so a later setVideoOptions on the builder leaves this one alone.
        this.videoOptions = builder.videoOptions;
    }

    public final boolean shouldReturnUrlsForImageAssets() {
        return this.returnUrls;
    }

    public final int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public final boolean shouldRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    public final int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    public final com.google.android.gms.ads.VideoOptions getVideoOptions() {
        return this.videoOptions;
    }
}
