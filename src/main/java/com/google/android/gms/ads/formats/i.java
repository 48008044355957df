/*
 * Parcelable value holding a flag and an optional aqi built from a binder, which writeToParcel
 * writes as fields 1 and 2.
 */
package com.google.android.gms.ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.aqi;
import com.google.android.gms.internal.ads.aqj;
import com.google.android.gms.internal.ads.cm;

@cm
public final class i extends com.google.android.gms.common.internal.a.a_2 {
    public static final Parcelable.Creator<i> CREATOR = new m();
    private final boolean a;
    private final aqi b;

    i(boolean enabled, IBinder binder) {
        this.a = enabled;
        // A null binder gives a null b, and writeToParcel then writes null as field 2.
        this.b = binder != null ? aqj.a(binder) : null;
    }

    public final boolean a() {
        return this.a;
    }

    public final aqi b() {
        return this.b;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The int from this opening call is passed to the closing call after both fields are
        // written.
        int beginObjectHeader = com.google.android.gms.common.internal.a.c.a(out);
        com.google.android.gms.common.internal.a.c.a(out, 1, a());
        com.google.android.gms.common.internal.a.c.a(out, 2, this.b == null ? null : this.b.asBinder(), false);
        com.google.android.gms.common.internal.a.c.a(out, beginObjectHeader);
    }
}
