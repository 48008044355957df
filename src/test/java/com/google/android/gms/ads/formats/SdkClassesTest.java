package com.google.android.gms.ads.formats;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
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
 * The first commit's own SDK classes: h, k, formats c, e and i.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkClassesTest {

    /** InterstitialAd forwards unit id, listener, load, loaded state and show to its delegate. */
    @Test
    public void interstitialForwardsToItsDelegate() {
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
        ShadowLooper.idleMainLooper();
        assertTrue(interstitial.isLoaded());
        interstitial.show();
        ShadowLooper.idleMainLooper();
        assertFalse(interstitial.isLoaded());
        assertEquals("[loaded, closed]", events.toString());
    }

    /** k keeps its callbacks until a delegate comes, forwards them then, and keeps them when a delegate fails. */
    @Test
    public void videoControllerKeepsCallbacksUntilADelegateComes() {
        final List<asb> received = new ArrayList<>();
        aqw delegate = new aqw() {
            @Override
            public void a(asb callbacks) {
                received.add(callbacks);
            }
        };
        aqw failing = new aqw() {
            @Override
            public void a(asb callbacks) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        k controller = new k();
        try {
            controller.a((k.a_2) null);
            fail("null callbacks are refused");
        } catch (NullPointerException expected) {
            assertEquals("VideoLifecycleCallbacks may not be null.", expected.getMessage());
        }
        controller.a(new k.a_2());
        assertFalse(controller.b());
        assertTrue(received.isEmpty());

        controller.a(failing);
        assertSame(failing, controller.a());
        controller.a(delegate);
        assertTrue(controller.b());
        assertEquals(1, received.size());

        controller.a(new k.a_2());
        assertEquals(2, received.size());
        controller.a((aqw) null);
        assertFalse(controller.b());
    }

    /** formats c: defaults, the builder's values crossing into the fields, and built options that later builder changes leave alone. */
    @Test
    public void optionsBuilder() {
        c defaults = new c.a_2().a();
        assertFalse(defaults.a());
        assertEquals(-1, defaults.b());
        assertFalse(defaults.c());
        assertEquals(1, defaults.d());
        assertNull(defaults.e());

        l video = new l.Builder().a(true).build();
        c.a_2 builder = new c.a_2().a(true).a(2).b(true).b(3).a(video);
        c built = builder.a();
        builder.a(false).a(0).b(0);
        assertTrue(built.a());
        assertEquals(2, built.b());
        assertTrue(built.c());
        assertEquals(3, built.d());
        assertSame(video, built.e());
        assertEquals(0, builder.a().b());
    }

    /** e registers itself as its view's holder once, and the first holder of a view stays. */
    @Test
    public void viewHolderRegistersOncePerView() {
        View view = new View(RuntimeEnvironment.getApplication());
        e first = new e(view);
        first.a(new NativeContentAd());
        assertSame(first, e.a.get(view));
        new e(view).a(new NativeAppInstallAd());
        assertSame(first, e.a.get(view));
    }

    /** i writes itself to a Parcel and reads back the same flag and binder, a null binder as null. */
    @Test
    public void parcelRoundTrip() {
        Binder binder = new Binder();
        i withBinder = readBack(new i(true, binder));
        assertTrue(withBinder.a());
        assertSame(binder, withBinder.b().asBinder());

        i withoutBinder = readBack(new i(false, null));
        assertFalse(withoutBinder.a());
        assertNull(withoutBinder.b());
    }

    private static i readBack(i options) {
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        i read = i.CREATOR.createFromParcel(parcel);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
        return read;
    }
}
