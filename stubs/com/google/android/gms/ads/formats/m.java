// Stand-in for the Google Mobile Ads SDK's parcel creator of i: reads the fields that i writes through common.internal.a.c.
package com.google.android.gms.ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class m implements Parcelable.Creator<i> {

    // Each field is id, size, payload; unknown ids are skipped and reading stops at the header's end.
    @Override
    public i createFromParcel(Parcel in) {
        int length = in.readInt();
        int end = in.dataPosition() + length;
        boolean enabled = false;
        IBinder binder = null;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int size = in.readInt();
            int start = in.dataPosition();
            if (id == 1) {
                enabled = in.readInt() != 0;
            } else if (id == 2) {
                binder = size == 0 ? null : in.readStrongBinder();
            }
            in.setDataPosition(start + size);
        }
        in.setDataPosition(end);
        return new i(enabled, binder);
    }

    @Override
    public i[] newArray(int size) {
        return new i[size];
    }
}
