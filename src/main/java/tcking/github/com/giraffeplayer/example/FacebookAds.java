package tcking.github.com.giraffeplayer.example;

import android.content.Context;

import com.facebook.ads.c;
import com.facebook.ads.k;

/**
 * Keeps one static interstitial, and each load replaces it. Only the a(ad) callback acts, by
 * calling b() on it.
 */
public class FacebookAds {
    static com.facebook.ads.h interstitialAd;
    public static void loadFacebookAd(Context context){
        interstitialAd = new com.facebook.ads.h(context, "YOUR_PLACEMENT_ID");
        interstitialAd.a();
        interstitialAd.a(new k() {
            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void a(com.facebook.ads.a_2 ad) {
                interstitialAd.b();
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, c error) {
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {
            }
        });
    }
}
