// Stand-in for the Google Mobile Ads SDK's app-event listener slot type.
package com.google.android.gms.internal.ads;

public interface aok {
}
