// Stand-in for the Google Play services object wrapper type.
package com.google.android.gms.a;

public interface a_2 {
}
