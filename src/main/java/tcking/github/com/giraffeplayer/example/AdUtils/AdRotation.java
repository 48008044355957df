/*
 * Holds process-wide static ad-rotation counters; FullScreenAds reads and advances index.
 */
package tcking.github.com.giraffeplayer.example.AdUtils;

import android.annotation.SuppressLint;

@SuppressLint("StaticFieldLeak")
public class AdRotation extends AdRegistry {
    public static int rotationStep = 1;
    public static int offset = 0;
    public static int index = 0;
}
