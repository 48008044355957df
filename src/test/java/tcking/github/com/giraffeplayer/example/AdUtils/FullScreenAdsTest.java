/*
 * Tests the FullScreenAds activity against a two-ad registry and a rotation index. Both are static
 * and are reset before each test. The activity is started with a resultCode extra. Tests then read
 * its text views, click its views and inspect the started intent and result through Robolectric
 * shadows.
 */
package tcking.github.com.giraffeplayer.example.AdUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.pride.android.hdvideo.players.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The house ad screen, and the rotation and description rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {

    @Before
    public void setUp() {
        // Glide would look up ads-server.example: a GlideUrl loader with no fetcher fails the loads offline.
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return (url, width, height) -> null;
                    }

                    @Override
                    public void teardown() {
                    }
                });
        // A fresh two-ad list per test, so the index wraps after two shows.
        AdRegistry.ads = new ArrayList<>();
        // The first description has two pieces, "Fast" and " Free". The second has one piece,
        // "Fast", and the tests expect the second line hidden for it.
        AdRegistry.ads.add(ad("one", "Fast. Free"));
        AdRegistry.ads.add(ad("two", "Fast."));
        AdRotation.index = 0;
    }

    /**
     * Every field is derived from the name, so each assertion shows which ad is on screen.
     */
    private static AdItem ad(String name, String description) {
        AdItem ad = new AdItem();
        ad.packageName = "com.example." + name;
        ad.appName = name;
        ad.iconPath = name + ".png";
        ad.bannerPath = name + "_banner.png";
        ad.rating = name + " stars";
        ad.installs = name + " installs";
        ad.description = description;
        return ad;
    }

    private static FullScreenAds show(int resultCode) {
        // setup() takes the activity through create, start and resume, so the ad is already bound
        // when it returns.
        return Robolectric.buildActivity(FullScreenAds.class, new Intent().putExtra("resultCode", resultCode)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next ad shows, a tap opens its store page and closes, close returns the given code. */
    @Test
    public void showsNextAdOpensStoreAndCloses() {
        // Starting at index 1 makes the second ad, "two", the one shown.
        AdRotation.index = 1;
        FullScreenAds screen = show(7);
        assertEquals("two", text(screen, R.id.txtAppName));
        assertEquals("two stars", text(screen, R.id.txtRating));
        assertEquals("two installs", text(screen, R.id.txtInstalls));
        screen.findViewById(R.id.txtAppName).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the ad's packageName.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.two", store.getDataString());
        assertTrue(screen.isFinishing());

        screen = show(7);
        screen.findViewById(R.id.btnClose).performClick();
        // Close starts no activity and hands back the resultCode extra, 7, as the result.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        assertEquals(7, shadowOf(screen).getResultCode());
    }

    /** The index wraps (0, 1, 0); "A. B" fills both description lines, a lone piece fills the first and hides the second. */
    @Test
    public void rotatesAndSplitsDescription() {
        // The ad at index 0, "one", is shown and the index advances to 1.
        FullScreenAds screen = show(0);
        assertEquals(1, AdRotation.index);
        assertEquals("Fast", text(screen, R.id.txtDescription1));
        assertEquals(" Free", text(screen, R.id.txtDescription2));
        screen = show(0);
        // From 1 the index wraps to 0, since 1 + 1 = 2 is the list size. The third show then
        // brings back "one".
        assertEquals(0, AdRotation.index);
        assertEquals("two", text(screen, R.id.txtAppName));
        assertEquals("Fast", text(screen, R.id.txtDescription1));
        assertEquals(View.GONE, screen.findViewById(R.id.txtDescription2).getVisibility());
        assertEquals("one", text(show(0), R.id.txtAppName));
    }
}
