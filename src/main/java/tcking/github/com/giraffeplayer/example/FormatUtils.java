/*
 * Turns raw numbers into display text: a millisecond duration into clock form, and a byte count
 * into a two-decimal size with a binary unit.
 */
package tcking.github.com.giraffeplayer.example;

public class FormatUtils {
    public static String formatDuration(int duration) {
        if (duration == 0) {
            duration = 0;
        }
        // Example: 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as "1:02:05". For
        // 65,000 ms the hour part is skipped and the result is "01:05". Minutes are zero-padded;
        // hours are not.
        int totalDuration=duration/1000;
        int mHour=totalDuration/3600;
        int mRemaining=totalDuration%3600;
        int mMin=mRemaining/60;
        mRemaining=totalDuration%3600%60;
        int mSec=mRemaining;
        StringBuilder duartion=new StringBuilder();
        if (mHour>0) {
            duartion.append(mHour);
            duartion.append(":");
        }
        if (mMin<10) {
            duartion.append("0");
        }
        duartion.append(mMin);
        duartion.append(":");
        if (mSec<10) {
            duartion.append("0");
        }
        duartion.append(mSec);
        return duartion.toString();
    }
    /**
     * Divides by 1024 until the value drops below 512. For example, 1,048,576 bytes is 1024 KB,
     * which is not below 512, so it becomes "1.00 MB". The decimal separator follows the default
     * locale. The empty string is returned only at 512 TB or more.
     */
    public static String formatSize(long size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        int i;
        double v = size;
        for (i = 0; i < units.length; i++) {
            v = v / 1024;
            if (v < 512) return String.format("%.2f", v) + " " + units[i];
        }
        return "";
    }
}
