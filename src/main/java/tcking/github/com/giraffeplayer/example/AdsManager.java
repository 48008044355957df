/*
 * Holds one AdMob banner, one interstitial and one Handler in static fields shared by every
 * caller. showBanner builds a handler bound to the given container and passes it to an
 * AdMessageListener, then adds a banner to the container and loads it. When the banner loads, the
 * listener sends message 121 and the handler makes the container visible. loadInterstitial
 * replaces the interstitial and reloads it after each close, and showInterstitial shows it once it
 * has loaded.
 */
package tcking.github.com.giraffeplayer.example;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pride.android.hdvideo.players.R;

public class AdsManager extends AdListener {

    static AdView bannerAd;
    static InterstitialAd interstitialAd;
  static   Handler handler;

    public static void showBanner(final FrameLayout layout, Context context) {


         // new Handler(callback) binds to the calling thread's Looper, so showBanner must run on a
         // thread that has one, such as the main thread. Each call replaces the static handler and
         // the static banner.
         handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    layout.setVisibility(View.VISIBLE);
                }
             // Returning false lets Handler.handleMessage run as well, and its default body does
             // nothing.
             return false;
            }
          });

        bannerAd = new AdView(context);

        bannerAd.setAdUnitId(context.getResources().getString(R.string.admob_banner));
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdListener(new AdMessageListener(context,handler));
        // The banner wraps its content and is centred horizontally inside the container frame.
        FrameLayout.LayoutParams adParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

        layout.addView(bannerAd, adParams);
        bannerAd.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
    }

    public static boolean isNetworkAvailable(Context cxt) {
        ConnectivityManager conMgr = (ConnectivityManager) cxt
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports connected. With no active
        // network, getActiveNetworkInfo gives null and the method returns false.
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public static void showInterstitial(Context mContext) {
        // Does nothing unless an interstitial exists and has loaded.
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    public static void loadInterstitial(Context context) {
        // Each call drops the previous interstitial object and starts a fresh load, so callers
        // check for null first to avoid reloading one that already exists.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));
        interstitialAd.loadAd(new AdRequest.Builder().build());
           // The close callback reloads this same object, so the static field keeps pointing at it
           // and showInterstitial can show the next ad once it is ready.
           interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
               // request the next interstitial
               interstitialAd.loadAd(new AdRequest.Builder().build());
                 }
        });
    }


    /**
     * The static methods register other listeners, not an AdsManager instance. These instance
     * overrides have empty bodies.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {

    }
}
