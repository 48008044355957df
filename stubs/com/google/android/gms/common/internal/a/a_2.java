// Stand-in for the Google Play services base of parcelable objects.
package com.google.android.gms.common.internal.a;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
