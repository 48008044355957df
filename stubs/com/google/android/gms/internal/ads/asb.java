// Stand-in for the Google Mobile Ads SDK's wrapper of video lifecycle callbacks.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

public final class asb {
    private final VideoController.VideoLifecycleCallbacks callbacks;

    public asb(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
