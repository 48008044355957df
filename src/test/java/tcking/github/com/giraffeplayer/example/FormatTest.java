package tcking.github.com.giraffeplayer.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import tcking.github.com.giraffeplayer.example.dialog.InfoDialogFragment;

import static org.junit.Assert.assertEquals;

/**
 * The texts that the rows and the info dialog show for a size and a duration.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatTest {

    /** Row durations: hours only when there are some, minutes and seconds padded. */
    @Test
    public void rowDuration() {
        assertEquals("1:02:05", FormatUtils.formatDuration(3725000));
        assertEquals("01:05", FormatUtils.formatDuration(65000));
        assertEquals("00:00", FormatUtils.formatDuration(0));
    }

    /** Row sizes: the unit steps up at 512 of the one below, and nothing is shown from 512 TB on. */
    @Test
    public void rowSize() {
        Locale.setDefault(Locale.US);
        assertEquals("1.00 KB", FormatUtils.formatSize(1024));
        assertEquals("0.59 MB", FormatUtils.formatSize(614400));
        assertEquals("2.00 GB", FormatUtils.formatSize(2L * 1024 * 1024 * 1024));
        assertEquals("", FormatUtils.formatSize(512L * 1024 * 1024 * 1024 * 1024));
    }

    /** Info dialog durations: minutes unpadded, seconds padded, the suffix naming the largest part. */
    @Test
    public void infoDuration() {
        InfoDialogFragment dialog = new InfoDialogFragment("/storage/emulated/0/a.mp4");
        assertEquals("1:2:05 HH", dialog.formatMillis(3725000));
        assertEquals("1:05 MM", dialog.formatMillis(65000));
        assertEquals("0:05 SS", dialog.formatMillis(5000));
        assertEquals("0:00", dialog.formatMillis(0));
    }
}
