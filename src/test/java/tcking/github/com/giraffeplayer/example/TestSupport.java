package tcking.github.com.giraffeplayer.example;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import mediastore.MediaStoreProvider;

/**
 * Shared by the screen tests: the media store stand-in, video files, and waiting for the work the
 * screens do off the main thread (loaders, scan tasks) to reach the main looper.
 */
final class TestSupport {
    /** The only prefix under which the app renames and deletes. */
    static final String STORAGE = "/storage/emulated/0/";

    private TestSupport() {
    }

    static MediaStoreProvider mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Adds a media store row for the path; dateTaken orders the Videos screen, newest first. */
    static void addVideo(MediaStoreProvider mediaStore, String path, long size, int duration, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.Video.Media.DURATION, duration);
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
        mediaStore.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Writes a file of the given size, making its folders; the caller deletes it after the test. */
    static File makeFile(String path, int size) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** The newest dialog the screen shows with tag "", or null when it shows none. */
    static Dialog dialog(Activity activity) {
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        return fragment == null ? null : fragment.getDialog();
    }

    /** Deletes a test's folder with everything in it. */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Makes the device's storage the external storage that FileProvider shares from. FileProvider
     * keeps the roots it finds first for the whole run, so every share test gives it this one.
     */
    static void shareFromDeviceStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(STORAGE));
    }

    /** Runs the main looper until the condition holds, for at most about five seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The device's media scanner, which Robolectric's does not call back: it reports each path
     * later on the main thread, with no uri once the path's file is gone.
     */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                Uri uri = new File(path).exists() ? Uri.fromFile(new File(path)) : null;
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
            }
        }
    }

    /** Robolectric's metadata retriever that also keeps the paths of those not released. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retrievers extends ShadowMediaMetadataRetriever {
        static final Set<String> open = Collections.synchronizedSet(new HashSet<>());
        private String path;

        @Override
        @Implementation
        protected void setDataSource(String path) {
            super.setDataSource(path);
            this.path = path;
            open.add(path);
        }

        @Implementation
        protected void release() {
            open.remove(path);
        }
    }
}
