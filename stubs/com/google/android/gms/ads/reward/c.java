// Stand-in for a Google Mobile Ads SDK reward listener type: empty.
package com.google.android.gms.ads.reward;

public interface c {
}
