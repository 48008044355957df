package tcking.github.com.giraffeplayer.example;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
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
            public void d(Ad ad) {

            }

            @Override
            public void e(Ad ad) {

            }

            @Override
            public void a(Ad ad) {
                interstitialAd.b();
            }

            @Override
            public void a(Ad ad, AdError error) {
            }

            @Override
            public void b(Ad ad) {

            }

            @Override
            public void c(Ad ad) {
            }
        });
    }
}
