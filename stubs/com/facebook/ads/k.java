// Stand-in for the Facebook Audience Network's interstitial listener.
package com.facebook.ads;

public interface k {
    // loaded
    void a(Ad ad);

    void a(Ad ad, AdError error);

    // clicked
    void b(Ad ad);

    // impression logged
    void c(Ad ad);

    // displayed
    void d(Ad ad);

    // dismissed
    void e(Ad ad);
}
