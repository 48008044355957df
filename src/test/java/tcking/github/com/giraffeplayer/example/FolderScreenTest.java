/*
 * Drives the folder screen under Robolectric with the scanner and retriever shadows from
 * TestSupport. Each test inserts rows into a freshly registered media-store provider, starts
 * FolderActivity, waits for its list, then taps rows, selection buttons and dialogs. It checks the
 * recycler's rows and adapter, the activity's folders field, the files on disk and the intents
 * started. The helpers share the activity and recycler fields, so start, or open (which calls it
 * and taps the first folder), must run before text or pick. Files are written under DIR, which
 * tearDown removes after every test.
 */
package tcking.github.com.giraffeplayer.example;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pride.android.hdvideo.players.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mediastore.MediaStoreProvider;
import tcking.github.com.giraffeplayer.example.media.FolderAdapter;
import tcking.github.com.giraffeplayer.example.media.VideoAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Scanner shadow posts each scan result back on the main looper, so the screen's rename and
 * delete callbacks actually run. The Retrievers shadow records metadata retrievers that are never
 * released, which the first test checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestSupport.Scanner.class, TestSupport.Retrievers.class})
public class FolderScreenTest {
    // Kept under STORAGE so the screen will rename and delete files here; the class's own folder
    // name keeps its files apart from other test classes.
    private static final String DIR = TestSupport.STORAGE + "folderscreentest/";
    // Replaced in every setUp; add inserts its rows here, and the activity's queries read them.
    private MediaStoreProvider mediaStore;
    // Set by start and read by every helper and assertion after it.
    private FolderActivity activity;
    private RecyclerView recycler;

    @Before
    public void setUp() {
        // Registers the provider under the "media" authority for this test, so rows added later
        // are what the screen loads.
        mediaStore = TestSupport.mediaStore();
    }

    @After
    public void tearDown() {
        // Removes the files that the rename and share tests wrote. When no file was written the
        // folder is absent, listFiles returns null and nothing is deleted.
        TestSupport.delete(new File(DIR));
    }

    /** Folders with their video counts; tap opens the folder's videos, their retrievers released; back returns, then finishes. */
    @Test
    public void listsFoldersOpensOneAndGoesBack() throws Exception {
        // The set is static and shared with other tests, so it is cleared before this screen opens
        // any retriever; otherwise the emptiness check further down could fail on leftovers.
        TestSupport.Retrievers.open.clear();
        // Three rows with dateTaken 0, 1, 2: two in /v/Movies and one in /v/Trips, giving two
        // folder rows.
        add("/v/Movies/a.mp4", "/v/Movies/b.mp4", "/v/Trips/c.mp4");
        start();
        assertEquals("Movies", text(0, R.id.tv_media_name));
        // Movies holds a.mp4 and b.mp4, so its count row reads "2 Videos"; Trips below reads "1
        // Videos", with the same plural.
        assertEquals("2 Videos", text(0, R.id.tvDuration));
        assertEquals("Trips", text(1, R.id.tv_media_name));
        assertEquals("1 Videos", text(1, R.id.tvDuration));
        // Tapping the Trips row swaps the same recycler's adapter for a VideoAdapter; no new
        // activity is started.
        recycler.getChildAt(1).performClick();
        assertTrue(recycler.getAdapter() instanceof VideoAdapter);
        assertEquals("c.mp4", text(0, R.id.tv_media_name));
        // Only c.mp4 is shown, so the list holds just the tapped folder's videos.
        assertEquals(1, recycler.getChildCount());
        // Every retriever opened while the folder's rows were bound has been released by this
        // point.
        assertTrue(TestSupport.Retrievers.open.isEmpty());
        // The first back press leaves the video list for the folder list without finishing; only
        // the second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(recycler.getAdapter() instanceof FolderAdapter);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Grouping rule: a folder's videos are grouped in any order, paths compared ignoring case, media-store order kept. */
    @Test
    public void groupsVideosByFolder() throws Exception {
        // Worked case: "Movies", "movies" and "MOVIES" differ only in case, so a, b and d form one
        // folder and c forms the other.
        add("/v/Movies/a.mp4", "/v/Trips/c.mp4", "/v/movies/b.mp4", "/v/MOVIES/d.mp4");
        start();
        assertEquals(2, activity.folders.size());
        // The folder takes the spelling of its first video's parent, "/v/Movies", not the spelling
        // of any later path.
        assertEquals("/v/Movies", activity.folders.get(0).getPath());
        // The videos keep their insertion order (indexes 0, 2, 3), not an order sorted by name.
        assertEquals(Arrays.asList("/v/Movies/a.mp4", "/v/movies/b.mp4", "/v/MOVIES/d.mp4"), activity.folders.get(0).getVideos());
        assertEquals(Arrays.asList("/v/Trips/c.mp4"), activity.folders.get(1).getVideos());
    }

    /** In a folder, long press then tap selects, select all then none, back clears and keeps the folder. */
    @Test
    public void selectsInFolder() throws Exception {
        add("/v/Movies/a.mp4", "/v/Movies/b.mp4");
        // Opens Movies, the first folder row, and holds its adapter to read the selection.
        VideoAdapter videos = open();
        View menu = activity.findViewById(R.id.selection_option_menu);
        View select = activity.findViewById(R.id.iv_select);
        // The long press enters selection mode and the tap marks row 0, so one path is selected
        // and the option menu shows.
        pick(0);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(Arrays.asList("/v/Movies/a.mp4"), videos.getSelectedVideos());
        // With one of two selected, iv_select selects all; pressed again it clears all and hides
        // the menu.
        select.performClick();
        assertEquals(2, videos.getSelectedVideos().size());
        select.performClick();
        assertEquals(0, videos.getSelectedVideos().size());
        assertEquals(View.GONE, menu.getVisibility());
        // Selects b, then back only clears the selection: the same adapter stays, so the folder
        // stays open.
        pick(1);
        activity.onBackPressed();
        assertEquals(0, videos.getSelectedVideos().size());
        assertEquals(View.GONE, menu.getVisibility());
        assertSame(videos, recycler.getAdapter());
    }

    /** In a folder, rename to a taken name gets "(0)", delete removes the file and its row; gone paths scan with no uri. */
    @Test
    public void renamesAndDeletesInFolder() throws Exception {
        // Real files are needed because rename and delete act on disk, not only on the rows.
        String a = DIR + "clips/a.mp4";
        String b = DIR + "clips/b.mp4";
        TestSupport.makeFile(a, 10);
        TestSupport.makeFile(b, 20);
        // a is added first (index 0) and b second; both sit in the clips folder, which becomes the
        // only folder row.
        add(a, b);
        open();
        pick(0);
        activity.findViewById(R.id.iv_rename).performClick();
        // Runs pending fragment transactions, then returns the dialog whose fragment has tag "".
        Dialog dialog = TestSupport.dialog(activity);
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("b");
        dialog.findViewById(R.id.btn_rename).performClick();
        // "b" is taken by b.mp4, so the new name gets "(0)" before the extension: b(0).mp4.
        String renamed = DIR + "clips/b(0).mp4";
        assertFalse(new File(a).exists());
        assertTrue(new File(renamed).exists());
        // After the rename the folder's list reads b first and the renamed path second.
        assertEquals(Arrays.asList(b, renamed), activity.folders.get(0).getVideos());
        assertEquals("b(0).mp4", text(1, R.id.tv_media_name));
        // The old path no longer exists, so the Scanner shadow reports it with a null uri; the
        // resolver must not have recorded a delete for that null uri.
        assertFalse(Shadows.shadowOf(activity.getContentResolver()).getDeletedUris().contains(null));

        // Row 0 is now b.mp4, which this selects and deletes.
        pick(0);
        activity.findViewById(R.id.iv_delete).performClick();
        TestSupport.dialog(activity).findViewById(R.id.delete_dialog_delete_btn).performClick();
        assertFalse(new File(b).exists());
        assertTrue(new File(renamed).exists());
        assertEquals("b(0).mp4", text(0, R.id.tv_media_name));
        // Only the renamed file's row remains in the folder.
        assertEquals(1, recycler.getChildCount());
    }

    /** In a folder, share sends the selected videos as FileProvider content URIs. */
    @Test
    public void sharesFromFolder() throws Exception {
        // Sets the storage root before the first share, since FileProvider keeps the roots it
        // first finds for the whole run.
        TestSupport.shareFromDeviceStorage();
        File file = new File(DIR + "share/a.mp4");
        TestSupport.makeFile(file.getPath(), 10);
        add(file.getPath());
        open();
        pick(0);
        activity.findViewById(R.id.iv_share).performClick();
        // The share button starts exactly this intent, captured by the activity's shadow.
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        // The uri belongs to the app's FileProvider authority rather than being a file uri.
        assertEquals("com.pride.android.hdvideo.players.provider", uris.get(0).getAuthority());
    }

    // Each path gets size 1, duration 1000 and its argument index as dateTaken, so later arguments
    // count as newer.
    private void add(String... paths) {
        for (int i = 0; i < paths.length; i++) {
            TestSupport.addVideo(mediaStore, paths[i], 1, 1000, i);
        }
    }

    private void start() throws Exception {
        // setup drives create, start and resume; the rows load off the main thread, so the next
        // steps wait for an adapter.
        activity = Robolectric.buildActivity(FolderActivity.class).setup().get();
        recycler = activity.findViewById(R.id.videosRecycler);
        // Polls up to 100 times with 50 ms sleeps, idling the main looper between polls.
        TestSupport.waitFor(() -> recycler.getAdapter() != null);
    }

    // Taps the first folder, then idles the looper so the new adapter binds its rows before it is
    // returned.
    private VideoAdapter open() throws Exception {
        start();
        recycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return (VideoAdapter) recycler.getAdapter();
    }

    private void pick(int position) {
        // The long click and click go to the row's card view, which carries the selection
        // listeners.
        View card = recycler.getChildAt(position).findViewById(R.id.cardview);
        card.performLongClick();
        card.performClick();
    }

    private String text(int position, int id) {
        // Idles first so pending binds land before the child view's text is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) recycler.getChildAt(position).findViewById(id)).getText().toString();
    }
}
