// Stand-in for the Google Mobile Ads SDK's native ad base: holds the ad's wrapper object and the blank assets both formats have.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    private final com.google.android.gms.a.a_2 wrapper = new com.google.android.gms.a.a_2() {
    };

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    // The image of a blank ad: transparent.
    static final Image BLANK_IMAGE = new Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.TRANSPARENT);
        }
    };

    // The wrapper that the view holder casts and passes on.
    public Object a() {
        return wrapper;
    }

    public CharSequence getHeadline() {
        return "";
    }

    // one blank image
    public List<Image> getImages() {
        return Collections.singletonList(BLANK_IMAGE);
    }

    public CharSequence getBody() {
        return "";
    }

    public CharSequence getCallToAction() {
        return "";
    }
}
