/*
 * Loads a Facebook Audience Network interstitial for a placement and shows it from its own loaded
 * callback.
 */
package tcking.github.com.giraffeplayer.example;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Keeps one static interstitial, and each load replaces it. Only the onAdLoaded callback acts, by
 * calling show() on it.
 */
public class FacebookAds {
    static InterstitialAd interstitialAd;
    /**
     * Each call creates a new InterstitialAd and overwrites the static field.
     */
    public static void loadFacebookAd(Context context){
        interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // show() reads the static field rather than the ad argument. A later
                // loadFacebookAd call made before this fires makes it show the newer object.
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }
}
