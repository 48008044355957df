// Stand-in for the Answers kit: logs custom events.
package com.c.a.a;

import android.util.Log;

public class a_2 {
    private static a_2 instance;

    public a_2() {
        instance = this;
    }

    // the newest kit
    public static a_2 c() {
        return instance;
    }

    public void a(k event) {
        Log.i("Answers", "event: " + event.name);
    }
}
