// Stand-in for the Fabric kit starter: remembers that it started and logs the kits.
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class c {
    private static boolean started;

    public static c a(Context context, Object... kits) {
        StringBuilder names = new StringBuilder();
        for (Object kit : kits) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(kit.getClass().getName());
        }
        started = true;
        Log.i("Fabric", "started with " + names);
        return new c();
    }

    public static boolean j() {
        return started;
    }
}
