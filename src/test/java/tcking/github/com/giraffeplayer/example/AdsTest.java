/*
 * Runs the Videos and Folders activities under Robolectric and checks where ads appear. Each test
 * resets the static pending flags, the static ad instances and the log, then builds a media store
 * that addFolder fills. Shown interstitials are counted through log lines under a tag, and the
 * folders helper waits until FolderActivity has set its adapter.
 */
package tcking.github.com.giraffeplayer.example;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pride.android.hdvideo.players.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import mediastore.MediaStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MediaStoreProvider mediaStore;

    @Before
    public void setUp() {
        // These statics are read and written by the activities, so each test resets them to start
        // as a fresh process would.
        AppFlags.bannerPending = true;
        AppFlags.facebookPending = true;
        AdsManager.interstitialAd = null;
        FacebookAds.interstitialAd = null;
        // Cleared so that count sees only this test's log lines.
        ShadowLog.clear();
        mediaStore = TestSupport.mediaStore();
    }

    /** The banner container on Videos is shown once the banner loads. */
    @Test
    public void bannerShownOnceLoaded() {
        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        // Runs the queued main-looper work so the banner load callback has shown the container.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adBar).getVisibility());
    }

    /** The interstitial is loaded on Videos, shown once on Folders and reloaded after it closes. */
    @Test
    public void interstitialShownOnceOnFoldersAndReloaded() throws Exception {
        Robolectric.buildActivity(VideosActivity.class).setup();
        // After setup, VideosActivity has left a loaded interstitial in AdsManager.
        InterstitialAd interstitial = AdsManager.interstitialAd;
        assertNotNull(interstitial);
        assertTrue(interstitial.isLoaded());
        folders();
        // The first Folders visit clears bannerPending and shows the interstitial once.
        assertFalse(AppFlags.bannerPending);
        assertEquals(1, count("InterstitialAd", "interstitial shown"));
        // Still loaded after the show, because it is loaded again once closed.
        assertTrue(interstitial.isLoaded());
        // With bannerPending now false, a second visit shows nothing new, so the count stays at 1.
        folders();
        assertEquals(1, count("InterstitialAd", "interstitial shown"));
    }

    /** Native ad in the placeholder with three folders or fewer, the Facebook banner with more. */
    @Test
    public void nativeAdOrFacebookBannerByFolderCount() throws Exception {
        // Three folders is the upper bound that still gets the native ad.
        for (int i = 0; i < 3; i++) {
            addFolder(i);
        }
        FolderActivity activity = folders();
        View ad = ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertTrue(ad instanceof NativeContentAdView || ad instanceof NativeAppInstallAdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.removeLinear).getVisibility());

        // A fourth folder crosses the limit: the native block is hidden and one Facebook banner
        // view is added to the container instead.
        addFolder(3);
        activity = folders();
        assertEquals(View.GONE, activity.findViewById(R.id.removeLinear).getVisibility());
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.getChildAt(0).findViewById(R.id.native_ad_title));
    }

    /** The Facebook interstitial is asked for on the first folder opened only and shown once loaded. */
    @Test
    public void facebookInterstitialOnFirstFolderOnly() throws Exception {
        // Two folders, so a second row can be tapped after returning.
        addFolder(0);
        addFolder(1);
        FolderActivity activity = folders();
        RecyclerView recycler = activity.findViewById(R.id.videosRecycler);
        // Opening the first folder clears facebookPending and creates the Facebook interstitial.
        recycler.getChildAt(0).performClick();
        assertFalse(AppFlags.facebookPending);
        com.facebook.ads.InterstitialAd interstitial = FacebookAds.interstitialAd;
        assertNotNull(interstitial);
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("FbInterstitial", "interstitial shown"));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The second folder opens with the flag already false, so the same instance stays and no
        // second show is logged.
        recycler.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(interstitial, FacebookAds.interstitialAd);
        assertEquals(1, count("FbInterstitial", "interstitial shown"));
    }

    private void addFolder(int i) {
        // Each index gets its own folder directory, /v/f0, /v/f1 and so on, with one video in it.
        TestSupport.addVideo(mediaStore, "/v/f" + i + "/a.mp4", 1, 1000, i);
    }

    private static FolderActivity folders() throws Exception {
        FolderActivity activity = Robolectric.buildActivity(FolderActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.videosRecycler);
        // Returns only once the adapter is set, so callers can read or click the rows.
        TestSupport.waitFor(() -> recycler.getAdapter() != null);
        return activity;
    }

    /**
     * Counts only exact message matches under the given tag.
     */
    private static int count(String tag, String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                n++;
            }
        }
        return n;
    }
}
