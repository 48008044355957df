/*
 * Drives VideosActivity under Robolectric with the scanner and retriever shadows. Each test
 * inserts media-store rows, plus real files under DIR when it renames, deletes, shares or shows
 * info, then starts the screen and waits for the rows. It selects with a long press and a tap,
 * uses the option-bar buttons and their dialogs, and checks the rows, selected paths, files on
 * disk, toasts, started intents and preferences. The helpers take the activity as an argument, so
 * they also work on the activity rebuilt in the rotation test.
 */
package tcking.github.com.giraffeplayer.example;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pride.android.hdvideo.players.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import mediastore.MediaStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Videos screen: its list, selection, share, rename, delete, info, tabs and leaving by back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestSupport.Scanner.class, TestSupport.Retrievers.class})
public class VideosScreenTest {
    // Under STORAGE so rename and delete act here; tearDown removes it with every file the tests
    // made.
    private static final String DIR = TestSupport.STORAGE + "videos_screen_test/";
    private MediaStoreProvider mediaStore;

    @Before
    public void setUp() {
        mediaStore = TestSupport.mediaStore();
        // Static state shared across tests, reset so a value left by another test does not change
        // how the screen starts.
        AdsManager.interstitialAd = null;
        AppFlags.bannerPending = false;
    }

    @After
    public void tearDown() {
        TestSupport.delete(new File(DIR));
    }

    /** Makes the file and its media store row; a later dateTaken lists it higher. */
    private File addFile(String path, int size, long dateTaken) throws Exception {
        // The row's size matches the file's real length; the duration is always 1000.
        File file = TestSupport.makeFile(path, size);
        TestSupport.addVideo(mediaStore, path, size, 1000, dateTaken);
        return file;
    }

    /** Starts Videos and waits until its list shows the given number of rows. */
    private static VideosActivity start(final int rows) throws Exception {
        // With rows 0 the condition holds at once and the wait returns after one looper idle.
        // Otherwise it waits until the last expected row is laid out.
        final VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        TestSupport.waitFor(() -> rows == 0 || row(activity, rows - 1) != null);
        return activity;
    }

    private static View row(Activity activity, int position) {
        // getChildAt returns null past the laid-out rows, which the wait in start relies on.
        return ((RecyclerView) activity.findViewById(R.id.videosRecycler)).getChildAt(position);
    }

    /** Long press then tap, as a user selects a row. */
    private static void select(Activity activity, int position) {
        // The long press enters selection mode and the tap then marks the row; a tap alone would
        // not select.
        row(activity, position).performLongClick();
        row(activity, position).performClick();
    }

    private static ArrayList<String> selected(Activity activity) {
        // Reads the selected paths from the grid adapter, in selection order.
        return ((VideoGridAdapter) ((RecyclerView) activity.findViewById(R.id.videosRecycler)).getAdapter()).getSelectedPaths();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String rowText(Activity activity, int position) {
        View row = row(activity, position);
        // Joins name, size and duration with "|" so one string compares a whole row.
        return text(row.findViewById(R.id.tv_media_name)) + "|" + text(row.findViewById(R.id.tv_size))
                + "|" + text(row.findViewById(R.id.tvDuration));
    }

    /** Every video listed newest first with its name, size and duration. */
    @Test
    public void listsVideosNewestFirst() throws Exception {
        // dateTaken 1000, 3000, 2000 make the order a, b, c. Sizes: 1048576 is 1 MB, 614400 is 600
        // KB, 2048 is 2 KB.
        TestSupport.addVideo(mediaStore, "/sdcard/Movies/c.mp4", 2048, 65000, 1000);
        TestSupport.addVideo(mediaStore, "/sdcard/Movies/a.mp4", 1048576, 3725000, 3000);
        TestSupport.addVideo(mediaStore, "/sdcard/Movies/b.mp4", 614400, 0, 2000);
        VideosActivity activity = start(3);

        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.videosRecycler)).getChildCount());
        // 3725000 ms is 1 h 2 min 5 s, so hours show as "1:02:05".
        assertEquals("a.mp4|1.00 MB|1:02:05", rowText(activity, 0));
        // 600 KB is at least 512 KB, so the size steps up to MB: 600 / 1024 gives 0.59; a zero
        // duration shows "00:00".
        assertEquals("b.mp4|0.59 MB|00:00", rowText(activity, 1));
        // 2048 bytes stays in KB, and 65000 ms shows as "01:05" with no hours part.
        assertEquals("c.mp4|2.00 KB|01:05", rowText(activity, 2));
    }

    /** Long press then tap selects; select all, then none; back clears and stays. */
    @Test
    public void selectsRowsAndBackClears() throws Exception {
        for (int i = 0; i < 3; i++) {
            // dateTaken 10 - i lists 0.mp4 first, so row 1 is 1.mp4.
            TestSupport.addVideo(mediaStore, "/sdcard/Movies/" + i + ".mp4", 2048, 1000, 10 - i);
        }
        VideosActivity activity = start(3);
        View optionBar = activity.findViewById(R.id.selection_option_menu);
        View tabBar = activity.findViewById(R.id.lv_selection);

        select(activity, 1);
        assertEquals(Arrays.asList("/sdcard/Movies/1.mp4"), selected(activity));
        // The selected row shows its tick, and the option bar takes the place of the tab bar.
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, optionBar.getVisibility());
        assertEquals(View.GONE, tabBar.getVisibility());

        // With one of three selected, iv_select selects all; pressed again it clears all and
        // brings the tab bar back.
        click(activity, R.id.iv_select);
        assertEquals(3, selected(activity).size());
        click(activity, R.id.iv_select);
        assertTrue(selected(activity).isEmpty());
        assertEquals(View.GONE, optionBar.getVisibility());
        assertEquals(View.VISIBLE, tabBar.getVisibility());

        // Back with a selection only clears it; the activity stays open.
        select(activity, 0);
        activity.onBackPressed();
        assertTrue(selected(activity).isEmpty());
        assertEquals(View.VISIBLE, tabBar.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** One send intent of the selected videos as FileProvider content URIs. */
    @Test
    public void sharesSelectedAsContentUris() throws Exception {
        // Sets the FileProvider root before this run's first share, since the roots found first
        // are kept.
        TestSupport.shareFromDeviceStorage();
        // x has the later dateTaken, so it is row 0 and y is row 1; both rows get selected.
        addFile(DIR + "share/x.mp4", 10, 2);
        addFile(DIR + "share/y.mp4", 10, 1);
        VideosActivity activity = start(2);
        select(activity, 0);
        select(activity, 1);
        click(activity, R.id.iv_share);

        Intent share = shadowOf(activity).getNextStartedActivity();
        // A second poll returns null, so exactly one send intent was started for both files.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("content", uris.get(i).getScheme());
            assertEquals("com.pride.android.hdvideo.players.provider", uris.get(i).getAuthority());
            // URI paths keep row order and end with the file's path inside the share folder.
            assertTrue(uris.get(i).getPath().endsWith("/share/" + (i == 0 ? "x" : "y") + ".mp4"));
        }
    }

    /** Rename through the dialog takes the next free "(n)" name when the name is taken; the old path scans with no uri. */
    @Test
    public void renamesWithSuffixWhenTaken() throws Exception {
        // a.mp4 and a(0).mp4 exist on disk but have no rows, so only b is listed; renaming b to
        // "a" must skip both names and pick a(1).
        TestSupport.makeFile(DIR + "a.mp4", 10);
        TestSupport.makeFile(DIR + "a(0).mp4", 10);
        File b = addFile(DIR + "b.mp4", 10, 1);
        VideosActivity activity = start(1);
        select(activity, 0);
        click(activity, R.id.iv_rename);
        Dialog dialog = TestSupport.dialog(activity);
        // The dialog opens with the file's name without its extension.
        assertEquals("b", text(dialog.findViewById(R.id.ed_name)));
        ((TextView) dialog.findViewById(R.id.ed_name)).setText("a");
        dialog.findViewById(R.id.btn_rename).performClick();
        // Runs the scan callbacks that the Scanner shadow posted for the old and new paths.
        ShadowLooper.idleMainLooper();

        assertFalse(b.exists());
        assertTrue(new File(DIR + "a(1).mp4").exists());
        assertTrue(new File(DIR + "a.mp4").exists());
        assertTrue(new File(DIR + "a(0).mp4").exists());
        // The old path reported a null uri, and no delete for a null uri was recorded.
        assertFalse(shadowOf(activity.getContentResolver()).getDeletedUris().contains(null));
    }

    /** Rename refusals: outside internal storage, several selected, an empty name. */
    @Test
    public void renameRefusals() throws Exception {
        // The cache directory lies outside STORAGE; dateTaken 2 puts this file in row 0.
        File outside = addFile(RuntimeEnvironment.getApplication().getCacheDir() + "/out.mp4", 10, 2);
        File inside = addFile(DIR + "in.mp4", 10, 1);
        VideosActivity activity = start(2);

        select(activity, 0);
        click(activity, R.id.iv_rename);
        // The refusal is a toast: no dialog opens and the file stays.
        assertEquals("Rename only internal files", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.dialog(activity));
        assertTrue(outside.exists());

        // Row 0 is still selected, so adding row 1 makes two, which is refused.
        select(activity, 1);
        click(activity, R.id.iv_rename);
        assertEquals("Select only single file", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.dialog(activity));

        // Back clears both selections, so only the inside file is then selected.
        activity.onBackPressed();
        select(activity, 1);
        click(activity, R.id.iv_rename);
        Dialog dialog = TestSupport.dialog(activity);
        ((TextView) dialog.findViewById(R.id.ed_name)).setText("");
        // An empty name disables the rename button, so nothing can be renamed.
        assertFalse(dialog.findViewById(R.id.btn_rename).isEnabled());
        assertTrue(inside.exists());
    }

    /** Delete removes the selected files, whose scans report no uri; cancel keeps them. */
    @Test
    public void deletesSelectedAndCancelKeeps() throws Exception {
        // dateTaken 3, 2, 1 put d1, d2, d3 in rows 0, 1, 2.
        File d1 = addFile(DIR + "d1.mp4", 10, 3);
        File d2 = addFile(DIR + "d2.mp4", 10, 2);
        File d3 = addFile(DIR + "d3.mp4", 10, 1);
        VideosActivity activity = start(3);
        select(activity, 0);
        click(activity, R.id.iv_delete);
        // Cancel closes the dialog but keeps row 0 selected, so selecting row 1 next makes two
        // files to delete.
        TestSupport.dialog(activity).findViewById(R.id.delete_dialog_no_btn).performClick();
        assertTrue(d1.exists());

        select(activity, 1);
        click(activity, R.id.iv_delete);
        TestSupport.dialog(activity).findViewById(R.id.delete_dialog_delete_btn).performClick();
        // Runs the posted scan callbacks, which report the deleted paths with no uri.
        ShadowLooper.idleMainLooper();
        assertFalse(d1.exists());
        assertFalse(d2.exists());
        assertTrue(d3.exists());
    }

    /** The info dialog's texts; kb up to 1024 KB, mb above; "Cresh File" without a duration. */
    @Test
    public void infoShowsDetails() throws Exception {
        // The set is static, so it is cleared before this screen opens any retriever.
        TestSupport.Retrievers.open.clear();
        // Exactly 1024 KB is shown as "1024kb"; the second file, at 1025 KB, goes over and is
        // shown in mb.
        File small = addFile(DIR + "i1.mp4", 1024 * 1024, 2);
        File large = addFile(DIR + "i2.mp4", 1025 * 1024, 1);
        // Only the small file gets duration metadata; 3725000 ms shows as "1:2:05 HH", and the
        // large file without one shows "Cresh File".
        ShadowMediaMetadataRetriever.addMetadata(small.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        VideosActivity activity = start(2);

        select(activity, 0);
        click(activity, R.id.iv_info);
        Dialog dialog = TestSupport.dialog(activity);
        assertEquals("i1.mp4", text(dialog.findViewById(R.id.tv_name)));
        assertEquals(small.getAbsolutePath(), text(dialog.findViewById(R.id.tv_path)));
        assertEquals("1024kb", text(dialog.findViewById(R.id.tv_size)));
        // The date is the file's last-modified time, in the dialog's own pattern and the default
        // locale.
        assertEquals(new SimpleDateFormat("d MMM yyyy,hh:mm").format(new Date(small.lastModified())),
                text(dialog.findViewById(R.id.tv_date)));
        assertEquals("1:2:05 HH", text(dialog.findViewById(R.id.tv_duration)));
        dialog.findViewById(R.id.btn_ok).performClick();

        // Back clears row 0's selection so that only row 1 is selected for the second dialog.
        activity.onBackPressed();
        select(activity, 1);
        click(activity, R.id.iv_info);
        dialog = TestSupport.dialog(activity);
        assertEquals(large.getAbsolutePath(), text(dialog.findViewById(R.id.tv_path)));
        assertEquals("1mb", text(dialog.findViewById(R.id.tv_size)));
        assertEquals("Cresh File", text(dialog.findViewById(R.id.tv_duration)));
        // Every retriever the info dialogs opened has been released.
        assertTrue(TestSupport.Retrievers.open.isEmpty());
    }

    /** A dialog open when the screen is rebuilt, as on rotation, closes: what it acted on is gone. */
    @Test
    public void dialogsCloseWhenRebuilt() throws Exception {
        File file = addFile(DIR + "r.mp4", 10, 1);
        // One controller is kept, so each recreate replaces the activity; get() then returns the
        // rebuilt one.
        ActivityController<VideosActivity> controller = Robolectric.buildActivity(VideosActivity.class).setup();
        for (int id : new int[]{R.id.iv_delete, R.id.iv_rename, R.id.iv_info}) {
            VideosActivity activity = controller.get();
            TestSupport.waitFor(() -> row(activity, 0) != null);
            select(activity, 0);
            click(activity, id);
            // The dialog for delete, rename or info is shown before the rebuild.
            assertNotNull(TestSupport.dialog(activity));
            controller.recreate();
            controller.get().getFragmentManager().executePendingTransactions();
            // After the rebuild no fragment with tag "" remains, so no dialog reopens.
            assertNull(controller.get().getFragmentManager().findFragmentByTag(""));
        }
        // The delete dialog was never confirmed, so the file is still there after all three
        // rebuilds.
        assertTrue(file.exists());
    }

    private static void assertTab(Activity activity, int id, Class<?> next) {
        click(activity, id);
        // Compares the started intent's component class with the expected screen.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each tab starts its screen from the other two. */
    @Test
    public void tabsStartTheOtherScreens() throws Exception {
        // start(0) returns without waiting for rows, since the tabs do not need any.
        VideosActivity videos = start(0);
        assertTab(videos, R.id.tv_folders, FolderActivity.class);
        assertTab(videos, R.id.tv_recent, RecentActivity.class);
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class).setup().get();
        assertTab(folders, R.id.tv_videos, VideosActivity.class);
        assertTab(folders, R.id.tv_recent, RecentActivity.class);
        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class).setup().get();
        assertTab(recent, R.id.tv_videos, VideosActivity.class);
        assertTab(recent, R.id.tv_folders, FolderActivity.class);
    }

    /** Back with nothing selected counts the launch and goes home; the view is logged. */
    @Test
    public void backCountsLaunchAndGoesHome() throws Exception {
        TestSupport.addVideo(mediaStore, "/sdcard/Movies/v.mp4", 2048, 1000, 1);
        VideosActivity activity = start(1);
        // Starting the screen logs its view event.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.equals("event: Videos Activity")));
        // Seeds the preference counter with 3 so the increment on back can be checked.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("3sXXVP", 3).commit();

        activity.onBackPressed();
        // Back with nothing selected adds one to the counter, making 4.
        assertEquals(4, activity.getPreferences(Context.MODE_PRIVATE).getInt("3sXXVP", 0));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The screen starts the home intent and finishes.
        assertTrue(activity.isFinishing());
    }
}
