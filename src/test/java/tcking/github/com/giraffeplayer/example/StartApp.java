/*
 * Reads the folder named by the "videos" system property (the current directory by default) and
 * inserts one media-store row per plain file, with its length, MP4 duration and last-modified
 * time. It then starts the Videos screen under Robolectric and prints each laid-out row's name,
 * size and duration, then whether the banner container is visible. mp4Duration walks the file's
 * top-level boxes, steps into moov and reads the timescale and duration from mvhd.
 */
package tcking.github.com.giraffeplayer.example;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pride.android.hdvideo.players.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import mediastore.MediaStoreProvider;

/**
 * The start command (see README): fills the media store stand-in with the files of the folder
 * given as -Dvideos=DIR, starts the launcher screen under Robolectric and prints its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MediaStoreProvider mediaStore = TestSupport.mediaStore();
        File[] files = new File(System.getProperty("videos", ".")).listFiles();
        for (File file : files) {
            if (file.isFile()) {
                // lastModified becomes dateTaken, so the newest files list first; the duration is
                // cast to int milliseconds.
                TestSupport.addVideo(mediaStore, file.getAbsolutePath(), file.length(), (int) mp4Duration(file),
                        file.lastModified());
            }
        }

        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        final RecyclerView recycler = activity.findViewById(R.id.videosRecycler);
        // Rows load off the main thread, so printing waits until the adapter is set.
        TestSupport.waitFor(() -> recycler.getAdapter() != null);

        System.out.println("Videos screen, newest first:");
        // Only rows laid out as children are printed, so a long folder may print fewer rows than
        // it has files.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            System.out.println("  " + text(row, R.id.tv_media_name) + " | " + text(row, R.id.tv_size)
                    + " | " + text(row, R.id.tvDuration));
        }
        System.out.println("Banner container: "
                + (activity.findViewById(R.id.adBar).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    /**
     * What a device's media scanner reads: the duration in milliseconds from an MP4's mvhd box, or
     * 0 for a file that has none.
     */
    private static long mp4Duration(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 0;
            long end = in.length();
            // Each pass needs the 8-byte box header: a big-endian size, read unsigned through the
            // mask, and a four-letter type.
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                String type = new String(new byte[]{in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
                // moov is a container, so instead of skipping it the walk narrows end to its
                // bounds and steps past its header into its children.
                if (type.equals("moov")) {
                    end = pos + size;
                    pos += 8;
                    continue;
                }
                if (type.equals("mvhd")) {
                    // Version 1 stores 64-bit times. The skip covers 3 flag bytes plus creation
                    // and modification times, 8 bytes each in version 1 and 4 each in version 0.
                    boolean wide = in.readByte() == 1;
                    in.skipBytes(3 + (wide ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
                    // Duration is in timescale units per second; for example, timescale 600 and
                    // duration 3000 give 3000 * 1000 / 600 = 5000 ms. A zero timescale returns 0
                    // instead of dividing.
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                }
                // A size under 8, such as 0 (box runs to end of file) or 1 (64-bit size follows),
                // would not move pos past the header, so the walk stops with 0.
                if (size < 8) {
                    return 0;
                }
                pos += size;
            }
            return 0;
        }
    }
}
