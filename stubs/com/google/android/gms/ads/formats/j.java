// Stand-in for another Google Mobile Ads SDK native ad format that the view holder accepts.
package com.google.android.gms.ads.formats;

public abstract class j {
    public abstract Object k();
}
