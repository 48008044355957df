package tcking.github.com.giraffeplayer.example;

/**
 * Ads still owed in this process. Both are raised when the process starts; FolderActivity clears
 * each once its ad is asked for.
 */
public class AppFlags {
    public static boolean bannerPending = true;
    public static boolean facebookPending = true;
}
