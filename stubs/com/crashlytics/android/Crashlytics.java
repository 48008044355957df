// Stand-in for the Crashlytics kit: a plain kit object.
package com.crashlytics.android;

public class Crashlytics {

    public Crashlytics() {
    }
}
