/*
 * Checks the SDK wrapper classes' visible behaviour under Robolectric. The interstitial test
 * drives load and show through the main looper. The VideoController test swaps in hand-written aqw
 * delegates, one recording and one throwing. The options test compares built values with the
 * builder's later state. The holder test reads the static holders map, and the parcel test
 * round-trips objects through a real Parcel.
 */
package com.google.android.gms.ads.formats;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.internal.ads.aqw;
import com.google.android.gms.internal.ads.asb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/**
 * The first commit's own SDK classes: InterstitialAd, VideoController, NativeAdOptions, NativeAdViewHolder and i.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkClassesTest {

    /** InterstitialAd forwards unit id, listener, load, loaded state and show to its delegate. */
    @Test
    public void interstitialForwardsToItsDelegate() {
        // Listener callbacks are appended in the order they fire, so the final string checks both
        // which callbacks ran and their order.
        final List<String> events = new ArrayList<>();
        InterstitialAd interstitial = new InterstitialAd(RuntimeEnvironment.getApplication());
        interstitial.setAdUnitId("unit");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        assertFalse(interstitial.isLoaded());
        interstitial.loadAd(new AdRequest.Builder().build());
        // Runs the tasks queued on the main looper, so the load callback has fired before isLoaded
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(interstitial.isLoaded());
        interstitial.show();
        ShadowLooper.idleMainLooper();
        // After show and a looper pass, the ad reports not loaded, and the close callback has been
        // recorded after the load one.
        assertFalse(interstitial.isLoaded());
        assertEquals("[loaded, closed]", events.toString());
    }

    /** VideoController keeps its callbacks until a delegate comes, forwards them then, and keeps them when a delegate fails. */
    @Test
    public void videoControllerKeepsCallbacksUntilADelegateComes() {
        // Every asb the working delegate receives is added here, so the list size counts how many
        // times callbacks were forwarded.
        final List<asb> received = new ArrayList<>();
        aqw delegate = new aqw() {
            @Override
            public void a(asb callbacks) {
                received.add(callbacks);
            }
        };
        // Throws on every forward, to check that VideoController only logs the failure and goes
        // on.
        aqw failing = new aqw() {
            @Override
            public void a(asb callbacks) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        VideoController controller = new VideoController();
        try {
            // The test expects the null check to throw NullPointerException carrying exactly the
            // given message.
            controller.setVideoLifecycleCallbacks(null);
            fail("null callbacks are refused");
        } catch (NullPointerException expected) {
            assertEquals("VideoLifecycleCallbacks may not be null.", expected.getMessage());
        }
        // With no delegate yet, the callbacks are only stored: nothing is forwarded and
        // hasVideoContent stays false.
        controller.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks());
        assertFalse(controller.hasVideoContent());
        assertTrue(received.isEmpty());

        // Setting a delegate re-forwards the stored callbacks. The RemoteException is caught
        // inside, so the call returns and the failing delegate is still the one stored.
        controller.a(failing);
        assertSame(failing, controller.a());
        // The callbacks stored at the start reach the new delegate, giving exactly one received
        // entry.
        controller.a(delegate);
        assertTrue(controller.hasVideoContent());
        assertEquals(1, received.size());

        // With a delegate present, new callbacks are forwarded at once, so the count goes from 1
        // to 2.
        controller.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks());
        assertEquals(2, received.size());
        // A null delegate skips forwarding and makes hasVideoContent false again.
        controller.a((aqw) null);
        assertFalse(controller.hasVideoContent());
    }

    /** NativeAdOptions: defaults, each builder value in its own option, and built options that later builder changes leave alone. */
    @Test
    public void optionsBuilder() {
        NativeAdOptions defaults = new NativeAdOptions.Builder().build();
        assertFalse(defaults.shouldReturnUrlsForImageAssets());
        assertEquals(-1, defaults.getAdChoicesPlacement());
        assertFalse(defaults.shouldRequestMultipleImages());
        assertEquals(1, defaults.getMediaAspectRatio());
        assertNull(defaults.getVideoOptions());

        VideoOptions video = new VideoOptions.Builder().setStartMuted(true).build();
        // Each option gets a value that differs from its default (true, 2, true, 3), so a field
        // copied into the wrong slot would fail an assertion.
        NativeAdOptions.Builder builder = new NativeAdOptions.Builder().setReturnUrlsForImageAssets(true)
                .setAdChoicesPlacement(2).setRequestMultipleImages(true).setMediaAspectRatio(3).setVideoOptions(video);
        NativeAdOptions built = builder.build();
        // Changing the builder after build() must not reach built, while the fresh build at the
        // end does pick up the new placement 0.
        builder.setReturnUrlsForImageAssets(false).setAdChoicesPlacement(0).setMediaAspectRatio(0);
        assertTrue(built.shouldReturnUrlsForImageAssets());
        assertEquals(2, built.getAdChoicesPlacement());
        assertTrue(built.shouldRequestMultipleImages());
        assertEquals(3, built.getMediaAspectRatio());
        // assertSame, not equals: the options keep the very VideoOptions object that was passed
        // in.
        assertSame(video, built.getVideoOptions());
        assertEquals(0, builder.build().getAdChoicesPlacement());
    }

    /** NativeAdViewHolder registers itself as its view's holder once, and the first holder of a view stays. */
    @Test
    public void viewHolderRegistersOncePerView() {
        View view = new View(RuntimeEnvironment.getApplication());
        NativeAdViewHolder first = new NativeAdViewHolder(view);
        // The first setNativeAd on a live view registers this holder in the static map.
        first.setNativeAd(new NativeContentAd());
        assertSame(first, NativeAdViewHolder.holders.get(view));
        // A second holder on the same view registers nothing, because the map already has an entry
        // for that view.
        new NativeAdViewHolder(view).setNativeAd(new NativeAppInstallAd());
        assertSame(first, NativeAdViewHolder.holders.get(view));
    }

    /** i writes itself to a Parcel and reads back the same flag and binder, a null binder as null. */
    @Test
    public void parcelRoundTrip() {
        Binder binder = new Binder();
        // The test expects the flag and the very same Binder back through b().asBinder().
        i withBinder = readBack(new i(true, binder));
        assertTrue(withBinder.a());
        assertSame(binder, withBinder.b().asBinder());

        // A null binder must also survive the round trip and read back as null.
        i withoutBinder = readBack(new i(false, null));
        assertFalse(withoutBinder.a());
        assertNull(withoutBinder.b());
    }

    private static i readBack(i options) {
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // A sentinel after the object. Reading 42 back proves that createFromParcel consumed
        // exactly the bytes writeToParcel wrote, no more and no fewer.
        parcel.writeInt(42);
        // Rewinds the parcel so reading starts at the first byte written.
        parcel.setDataPosition(0);
        i read = i.CREATOR.createFromParcel(parcel);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
        return read;
    }
}
