// Stand-in for the Fabric kit starter: remembers that it started and logs the kits.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static boolean started;

    public static Fabric with(Context context, Object... kits) {
        StringBuilder names = new StringBuilder();
        for (Object kit : kits) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(kit.getClass().getName());
        }
        started = true;
        Log.i("Fabric", "started with " + names);
        return new Fabric();
    }

    public static boolean isInitialized() {
        return started;
    }
}
