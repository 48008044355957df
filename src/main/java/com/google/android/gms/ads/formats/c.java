package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.cm;

/**
 * Immutable options. Values are copied from the builder when a() is called, so later builder
 * changes do not affect built instances.
 */
@cm
public final class c {
    private final int b;
    private final int d;
    private final boolean c_3;
    private final boolean a;
    private final com.google.android.gms.ads.l e;

    public static final class a_2 {
        private int b;
        private int e;
        private boolean c;
        private boolean a;
        private com.google.android.gms.ads.l d;

        /**
         * Defaults are a false, b -1, c false and e 1. d stays null unless a(l) is called, so e()
         * then returns null.
         */
        public a_2() {
            this.a = false;
            this.b = -1;
            this.c = false;
            this.e = 1;
        }

        public final a_2 a(boolean returnUrls) {
            this.a = returnUrls;
            return this;
        }

        public final a_2 a(int adChoicesPlacement) {
            this.b = adChoicesPlacement;
            return this;
        }

        public final a_2 b(boolean requestMultipleImages) {
            this.c = requestMultipleImages;
            return this;
        }

        public final a_2 b(int mediaAspectRatio) {
            this.e = mediaAspectRatio;
            return this;
        }

        public final a_2 a(com.google.android.gms.ads.l videoOptions) {
            this.d = videoOptions;
            return this;
        }

        /**
         * Each call builds a new, independent instance from the current builder state.
         */
        public final c a() {
            return new c(this);
        }
    }

    /**
     * Names cross over here: builder e goes to field d, and builder d goes to field e. Keep this
     * mapping when editing.
     */
    private c(a_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c_3 = builder.c;
        this.d = builder.e;
        this.e = builder.d;
    }

    public final boolean a() {
        return this.a;
    }

    public final int b() {
        return this.b;
    }

    public final boolean c() {
        return this.c_3;
    }

    public final int d() {
        return this.d;
    }

    public final com.google.android.gms.ads.l e() {
        return this.e;
    }
}
