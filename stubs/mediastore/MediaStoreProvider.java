// Stand-in for the device's MediaStore: an in-memory table of videos under the "media" authority.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {
    private static final String TAG = "MediaStoreProvider";
    private static final Uri COLLECTION = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private final List<ContentValues> rows = new ArrayList<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        rows.add(row);
        Log.i(TAG, "inserted " + id);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(COLLECTION, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> result = new ArrayList<>();
        for (ContentValues row : rows) {
            // Selection and selectionArgs are ignored, unlike MediaStore, which filters rows with
            // them as an SQL WHERE clause.
            if (!hasId(uri) || row.getAsLong("_id") == ContentUris.parseId(uri)) {
                result.add(row);
            }
        }
        if (sortOrder != null) {
            // Other ORDER BY forms, such as several columns, leave rows unsorted, unlike
            // MediaStore, which hands them to SQLite.
            sort(result, sortOrder.trim().split("\\s+"));
        }
        String[] columns = projection;
        if (columns == null) {
            Set<String> names = new LinkedHashSet<>();
            names.add("_id");
            for (ContentValues row : rows) {
                names.addAll(row.keySet());
            }
            columns = names.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : result) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), COLLECTION);
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            // Without an id in the uri, every row goes whatever the selection, unlike MediaStore,
            // which deletes only matching rows.
            if (!hasId(uri) || rows.get(i).getAsLong("_id") == ContentUris.parseId(uri)) {
                rows.remove(i);
                count++;
            }
        }
        Log.i(TAG, "deleted " + count);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing, unlike MediaStore, which updates matching rows.
        return 0;
    }

    private static boolean hasId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    // Sorts on one column given as "<column> ASC" or "<column> DESC"; nulls go last, numbers compare as numbers.
    private static void sort(List<ContentValues> result, String[] order) {
        if (order.length != 2) {
            return;
        }
        final String column = order[0];
        final boolean descending = order[1].equalsIgnoreCase("DESC");
        if (!descending && !order[1].equalsIgnoreCase("ASC")) {
            return;
        }
        Collections.sort(result, new Comparator<ContentValues>() {
            @Override
            public int compare(ContentValues x, ContentValues y) {
                Object a = x.get(column);
                Object b = y.get(column);
                if (a == null || b == null) {
                    return a == null ? (b == null ? 0 : 1) : -1;
                }
                int c;
                if (a instanceof Number && b instanceof Number) {
                    c = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                } else {
                    c = String.valueOf(a).compareTo(String.valueOf(b));
                }
                return descending ? -c : c;
            }
        });
    }
}
