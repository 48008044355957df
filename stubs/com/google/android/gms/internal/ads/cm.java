// Stand-in for a Google Mobile Ads SDK marker annotation used on classes.
package com.google.android.gms.internal.ads;

public @interface cm {
}
