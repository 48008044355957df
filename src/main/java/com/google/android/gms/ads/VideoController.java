/*
 * Keeps a video delegate and a lifecycle callbacks object under one lock. Whichever of the two is
 * set last causes the callbacks to be wrapped in an asb and handed to the delegate, so they can be
 * set in either order. A RemoteException from the delegate is caught and passed to mt.b.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.p;
import com.google.android.gms.internal.ads.aqw;
import com.google.android.gms.internal.ads.asb;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.mt;

import javax.annotation.concurrent.GuardedBy;

@cm
public final class VideoController {
    @GuardedBy("mLock")
    private aqw b;
    @GuardedBy("mLock")
    private VideoLifecycleCallbacks c;
    /**
     * Lock object for both b and c.
     */
    private final Object a = new Object();

    public static class VideoLifecycleCallbacks {
        public void a() {
        }

        public void onVideoMute(boolean muted) {
        }

        public void b() {
        }

        public void c() {
        }

        public void onVideoEnd() {
        }
    }

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        p.a(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            this.c = callbacks;
            // With no delegate yet, the callbacks are only stored, and a(aqw) sends them later.
            if (this.b == null) {
                return;
            }
            try {
                this.b.a(new asb(callbacks));
            } catch (RemoteException e) {
                mt.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
            }
        }
    }

    public final aqw a() {
        aqw current;
        synchronized (this.a) {
            current = this.b;
        }
        return current;
    }

    public final void a(aqw delegate) {
        synchronized (this.a) {
            this.b = delegate;
            if (this.c != null) {
                // Re-enters the lock already held, which Java monitors allow, and resends the
                // stored callbacks to the new delegate; for a null delegate it just returns.
                setVideoLifecycleCallbacks(this.c);
            }
        }
    }

    public final boolean hasVideoContent() {
        boolean present;
        synchronized (this.a) {
            present = this.b != null;
        }
        return present;
    }
}
