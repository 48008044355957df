// Stand-in for the Google Play services parcel writer: an object is a length header, then fields of id, size, payload.
package com.google.android.gms.common.internal.a;

import android.os.IBinder;
import android.os.Parcel;

public final class c {

    // Begins an object: writes a placeholder length and returns the header's position.
    public static int a(Parcel out) {
        int headerPosition = out.dataPosition();
        out.writeInt(0);
        return headerPosition;
    }

    public static void a(Parcel out, int id, boolean value) {
        out.writeInt(id);
        out.writeInt(4);
        out.writeInt(value ? 1 : 0);
    }

    // A null binder is written as a field of size 0 when writeNull is true, and left out otherwise.
    public static void a(Parcel out, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                out.writeInt(id);
                out.writeInt(0);
            }
            return;
        }
        out.writeInt(id);
        int sizePosition = out.dataPosition();
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeStrongBinder(binder);
        int end = out.dataPosition();
        out.setDataPosition(sizePosition);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    // Closes the object by writing its length (everything after the header) into the header.
    public static void a(Parcel out, int headerPosition) {
        int end = out.dataPosition();
        out.setDataPosition(headerPosition);
        out.writeInt(end - headerPosition - 4);
        out.setDataPosition(end);
    }
}
