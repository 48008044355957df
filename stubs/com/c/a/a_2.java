// Stand-in for the Crashlytics kit: a plain kit object.
package com.c.a;

public class a_2 {

    public a_2() {
    }
}
