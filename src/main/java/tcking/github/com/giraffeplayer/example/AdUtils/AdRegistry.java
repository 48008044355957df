/*
 * Holds the process-wide list of ads that FullScreenAds picks from by position.
 */
package tcking.github.com.giraffeplayer.example.AdUtils;

import java.util.ArrayList;

public abstract class AdRegistry {
    public static ArrayList<AdItem> ads = new ArrayList<>();
}
