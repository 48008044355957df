// Stand-in for the Facebook Audience Network's native ad listener.
package com.facebook.ads;

public interface NativeAdListener {
    // loaded
    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
