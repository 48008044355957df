/*
 * Checks that each of three list screens (Videos, an opened folder and Recent) starts the player
 * with the expected extras. The player must then play the tapped video, record it as the newest
 * recent and, on every completion, move to the next path until it finishes. setUp opens the
 * history database, clears two static flags and inserts rows a, b and c with dateTaken 1, 3 and 2.
 * Tests build a list activity, tap a row and hand the captured intent to play, which builds
 * MainActivity from it. One more test checks that Recent lists only the five newest entries.
 */
package tcking.github.com.giraffeplayer.example;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.pride.android.hdvideo.players.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import mediastore.MediaStoreProvider;
import tcking.github.com.giraffeplayer.history.MediaHistoryDb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 and 9: a tapped video plays, is recorded and is followed by the rest of its list; the
 * Recent screen lists the recents.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Only rows are inserted for these paths; no files are created, since the player is checked
     * only through the path it gives to the VideoView.
     */
    private static final String DIR = TestSupport.STORAGE + "playertest/";
    /**
     * Opened in setUp and closed in tearDown; tests add recents through it, and play reads them
     * back.
     */
    private MediaHistoryDb historyDb;

    @Before
    public void setUp() {
        // These flags are static, so they are reset before any screen starts to keep earlier tests
        // from changing what these screens do.
        AppFlags.bannerPending = false;
        AppFlags.facebookPending = false;
        historyDb = new MediaHistoryDb(RuntimeEnvironment.getApplication());
        historyDb.openDatabases();
        MediaStoreProvider mediaStore = TestSupport.mediaStore();
        // dateTaken values 1, 3, 2 make the newest-first order b, c, a, unlike the name order.
        TestSupport.addVideo(mediaStore, DIR + "a.mp4", 1, 1000, 1);
        TestSupport.addVideo(mediaStore, DIR + "b.mp4", 1, 1000, 3);
        TestSupport.addVideo(mediaStore, DIR + "c.mp4", 1, 1000, 2);
    }

    @After
    public void tearDown() {
        historyDb.close();
    }

    /** A Videos row plays, then the rows after it newest first, then the player closes. */
    @Test
    public void playsFromVideos() throws Exception {
        VideosActivity videos = Robolectric.buildActivity(VideosActivity.class).setup().get();
        RecyclerView recycler = videos.findViewById(R.id.videosRecycler);
        TestSupport.waitFor(() -> recycler.getChildCount() == 3);
        // In newest-first order row 1 is c.mp4, so only a.mp4 follows it.
        recycler.getChildAt(1).findViewById(R.id.cardview).performClick();
        Intent intent = shadowOf(videos).getNextStartedActivity();
        // The Videos screen sends flag false and a single "uri" path; play then expects c and then
        // a before the player closes.
        assertFalse(intent.getBooleanExtra("flag", true));
        assertEquals(DIR + "c.mp4", intent.getStringExtra("uri"));
        play(intent, "c.mp4", "a.mp4");
    }

    /** A video of an opened folder plays, then the folder's next one, then the player closes. */
    @Test
    public void playsFromFolder() throws Exception {
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class).setup().get();
        RecyclerView recycler = folders.findViewById(R.id.videosRecycler);
        // All three paths share DIR, so the folder list has one row.
        TestSupport.waitFor(() -> recycler.getChildCount() == 1);
        recycler.getChildAt(0).performClick();
        // In the folder the videos appear as a, b, c, the order carried in the "list" extra.
        TestSupport.waitFor(() -> recycler.getChildCount() == 3);
        recycler.getChildAt(1).findViewById(R.id.cardview).performClick();
        Intent intent = shadowOf(folders).getNextStartedActivity();
        // Folder playback sends flag true and the folder's whole list; tapping row 1 (b) plays b,
        // then c, then closes.
        assertTrue(intent.getBooleanExtra("flag", false));
        assertEquals(Arrays.asList(DIR + "a.mp4", DIR + "b.mp4", DIR + "c.mp4"), intent.getStringArrayListExtra("list"));
        play(intent, "b.mp4", "c.mp4");
    }

    /** A Recent row plays, then the older recents. */
    @Test
    public void playsFromRecent() {
        // b is added last, so Recent puts it at row 0 and a follows it.
        historyDb.addRecent(DIR + "a.mp4");
        historyDb.addRecent(DIR + "b.mp4");
        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) recent.findViewById(R.id.videosRecycler)).getChildAt(0).performClick();
        Intent intent = shadowOf(recent).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("flag", false));
        play(intent, "b.mp4", "a.mp4");
    }

    /** The Recent screen lists the last five played files, newest first. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void recentListsFiveNewest() {
        // Six recents are added, a first and f last; the expected list drops a, the oldest.
        for (String name : "a b c d e f".split(" ")) {
            historyDb.addRecent(DIR + name + ".mp4");
        }
        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView recycler = recent.findViewById(R.id.videosRecycler);
        String names = "";
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names += ((TextView) recycler.getChildAt(i).findViewById(R.id.tv_media_name)).getText() + " ";
        }
        // The trailing space comes from the loop adding one after every name.
        assertEquals("f.mp4 e.mp4 d.mp4 c.mp4 b.mp4 ", names);
    }

    /** Starts the player on the intent and ends each video, checking what plays and the recents. */
    private void play(Intent intent, String... names) {
        // Each loop pass checks the VideoView's path and that the same path heads the recents,
        // then ends the video; after the last name the activity must be finishing.
        MainActivity player = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        VideoView videoView = player.findViewById(R.id.videoView);
        for (String name : names) {
            assertFalse(player.isFinishing());
            assertEquals(DIR + name, shadowOf(videoView).getVideoPath());
            assertEquals(DIR + name, historyDb.getRecents().get(0));
            // Ends playback by calling the VideoView's completion listener directly, with no
            // MediaPlayer argument.
            shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        }
        assertTrue(player.isFinishing());
    }
}
