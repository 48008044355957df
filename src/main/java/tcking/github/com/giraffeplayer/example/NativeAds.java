/*
 * Sets up the Google Mobile Ads library and requests native ads through an AdLoader, then puts
 * each loaded ad into the calling activity's placeholder frame. loadNativeAd chooses which native
 * formats to request from its two flags and the screen name passed as from, and registers one load
 * listener per format. Each listener inflates a layout, passes it to populateContentAdView or
 * populateInstallAdView to bind the assets, and only then swaps it into the placeholder.
 * Exceptions are caught at every stage, so a failure leaves the screen without a new ad and
 * reports nothing.
 */
package tcking.github.com.giraffeplayer.example;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.pride.android.hdvideo.players.R;

import java.util.List;

public class NativeAds {


    /**
     * Any exception from initialize is caught and dropped, so callers get no signal that setup
     * failed.
     */
    public static void initAds(Context context)
    {
        try {
            MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        }catch (Exception e){
        }
    }
    /**
     * Requests nothing when both flags are false. With from equal to fSetting, ignoring case, the
     * content and install formats follow their flags. With fPlaylist only the content format is
     * registered and isInstallApp is ignored. Any other value registers no format but still
     * reaches build and loadAd. A null from throws on equalsIgnoreCase, and the outer try catches
     * it.
     */
    public static void loadNativeAd(boolean isInstallApp, boolean isContentApp , final Activity activity,String from) {

        if (!isInstallApp && !isContentApp) {
            return;
        }
        try{
        // The builder is bound to the activity, which the listeners also use to find the
        // placeholder and the layout inflater.
        AdLoader.Builder builder = new AdLoader.Builder
                (activity, "ca-app-pub-0000000000000000/0000000000");
            if(from.equalsIgnoreCase("fSetting")) {
            if (isContentApp) {
                builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                          try {
                              // The placeholder is looked up when the ad arrives, not when the
                              // request is made, so it must exist in the activity's current layout
                              // by then.
                              FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                              // Inflating with a null parent drops the root's layout_ attributes,
                              // and addView then gives the view the FrameLayout's default params.
                              NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.ad_content, null);
                              populateContentAdView(ad, adView);
                              // removeAllViews followed by addView keeps at most one ad in the
                              // placeholder, and each newly loaded ad replaces the previous one.
                              frameLayout.removeAllViews();
                              frameLayout.addView(adView);
                          }catch (Exception e){}
                        }

                });
            }

            if (isInstallApp) {
                builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                         try {
                             // Follows the same flow as the content listener, using the install
                             // layout and binder instead.
                             FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                             NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
                             populateInstallAdView(ad, adView);
                             frameLayout.removeAllViews();
                             frameLayout.addView(adView);
                         }catch (Exception e){}
                    }
                });
            }
}else if(from.equalsIgnoreCase("fPlaylist")){
                if(isContentApp){
                    builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd ad) {
                           try{
                               // Matches the fSetting content path and fills the same placeholder
                               // id.
                               FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
                               NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.ad_content, null);
                               populateContentAdView(ad, adView);
                               frameLayout.removeAllViews();
                               frameLayout.addView(adView);
                           }catch (Exception e){}

                        }
                    });
                }
            }
        // Video assets start muted. The options apply to every format registered on this builder.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // Load failures reach this listener and are dropped, so no retry or fallback happens.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();
            // Each call sends one request from a new loader. Repeated calls can each replace the
            // placeholder content when their ads arrive.
            adLoader.loadAd(new AdRequest.Builder().build());
        }catch (Exception e){}
    }
    /**
     * Binds app-install assets to the inflated view. A missing view or a wrong cast aborts the
     * whole bind before setNativeAd, and the exception reaches the caller, which then leaves the
     * placeholder as it was.
     */
    private static void populateInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                              NativeAppInstallAdView adView) {

            // Get the Video Controller for the ad.
            final VideoController vc = nativeAppInstallAd.getVideoController();

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                // Only calls the default implementation when a video ends.
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }

            });
            // Registering each asset view tells the ad view which child shows which asset. The
            // getters below read these views back before content is set on them.
            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
            adView.setPriceView(adView.findViewById(R.id.appinstall_price));
            adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
            adView.setStoreView(adView.findViewById(R.id.appinstall_store));


            ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

            // Both slots are looked up directly because only one gets registered, depending on
            // whether the ad has video.
            MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
            ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

            // When the ad has video content, the MediaView is shown. Otherwise the first image is shown, and
            // an empty image list throws, aborting the bind.
            if (vc.hasVideoContent()) {
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
                mainImageView.setVisibility(View.GONE);
            } else {
                adView.setImageView(mainImageView);
                mainImageView.setVisibility(View.VISIBLE);
                mediaView.setVisibility(View.GONE);

                // Only the first image is used. For example, an ad with three images shows
                // images.get(0) and ignores the rest.
                List<NativeAd.Image> images = nativeAppInstallAd.getImages();
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }

            // INVISIBLE rather than GONE keeps the slot's space, so a missing price, store or
            // rating does not shift the rest of the layout.
            if (nativeAppInstallAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
            }

            if (nativeAppInstallAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
            }

            // getStarRating returns a Double, which is narrowed to float for the RatingBar.
            if (nativeAppInstallAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAppInstallAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(nativeAppInstallAd);
    }
    /**
     * Binds content-ad assets to the inflated view; any exception aborts the bind before
     * setNativeAd and reaches the caller, which then leaves the placeholder as it was.
     */
    private static void populateContentAdView(NativeContentAd nativeContentAd,
                                              NativeContentAdView adView) {
            // Content ads register image, logo and advertiser views in place of the install ad's
            // icon, price, store and rating.
            adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
            adView.setImageView(adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.contentad_body));
            adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
            adView.setLogoView(adView.findViewById(R.id.contentad_logo));
            adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));


            ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
            ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

            List<NativeAd.Image> images = nativeContentAd.getImages();

            // With no images, the image view keeps whatever the layout gave it. Unlike the install
            // binder, an empty list does not throw here.
            if (images.size() > 0) {
                ((ImageView) adView.getImageView()).setImageDrawable(
                        images.get(0).getDrawable());
            }

            NativeAd.Image logoImage = nativeContentAd.getLogo();

            // A null logo hides its view but keeps its space.
            if (logoImage == null) {
                adView.getLogoView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
                adView.getLogoView().setVisibility(View.VISIBLE);
            }
            // Assign native ad object to the native view.
            adView.setNativeAd(nativeContentAd);
    }
}
