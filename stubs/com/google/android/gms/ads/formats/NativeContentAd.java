// Stand-in for the Google Mobile Ads SDK's native content ad: a blank ad with one transparent image.
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

public class NativeContentAd extends NativeAd {
    private final CharSequence headline = "";
    private final CharSequence body = "";
    private final CharSequence callToAction = "";
    private final CharSequence advertiser = "";
    private final NativeAd.Image logo = null;
    private final List<NativeAd.Image> images = Collections.<NativeAd.Image>singletonList(BLANK_IMAGE);

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public CharSequence b() {
        return headline;
    }

    public List<NativeAd.Image> c() {
        return images;
    }

    public CharSequence d() {
        return body;
    }

    public NativeAd.Image e() {
        return logo;
    }

    public CharSequence f() {
        return callToAction;
    }

    public CharSequence g() {
        return advertiser;
    }
}
