package tcking.github.com.giraffeplayer.example.AdUtils;

/**
 * One house ad. iconPath and bannerPath are relative to the ads server's base URL.
 */
public class AdItem {
    public String packageName;
    public String appName;
    public String iconPath;
    public String bannerPath;
    public String rating;
    public String installs;
    public String description;
}
