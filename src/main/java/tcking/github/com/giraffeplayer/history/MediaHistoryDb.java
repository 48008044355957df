/*
 * Keeps a recent-files list in the SQLite table Recents, capped at five paths. openDatabases must
 * run before any other method, since all work goes through the two cached handles. addRecent asks
 * checkRecent to drop a matching path and report whether the table is full. If it is full, the row
 * whose id was saved in lastId is deleted before the new path is inserted.
 */
package tcking.github.com.giraffeplayer.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaHistoryDb extends SQLiteOpenHelper {
    /**
     * Id of the row to evict, set by checkRecent only when five or more entries are counted, and
     * read by addRecent.
     */
    String lastId = "0";
    Context context;
    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    public MediaHistoryDb(Context context) {
        super(context, "MediaDB", null, 1);
        this.context = context;
    }

    /**
     * Must be called first, because every query, insert, delete and close uses these two cached
     * handles.
     */
    public void openDatabases() {
        this.writableDb = getWritableDatabase();
        this.readableDb = getReadableDatabase();
    }

    public void addRecent(String filepath) {
        ContentValues cv;
        int i = checkRecent(filepath);
        // Result 2 deletes the row saved in lastId before inserting; 0, returned when checkRecent
        // fails, inserts nothing.
        switch (i) {
            case 1:
            case 3:
                cv = new ContentValues();
                break;
            case 2:
                try {
                    this.writableDb.delete("Recents", "id = ?", new String[]{this.lastId});
                } catch (Exception e) {
                }
                cv = new ContentValues();
                break;
            default:
                return;
        }
        cv.put("filepath", filepath);
        this.writableDb.insert("Recents", null, cv);
    }

    // Removes an existing entry for the path, then returns 1 if fewer than five
    // entries were counted, or 2 if full (the oldest id is kept in lastId).
    public int checkRecent(String filepath) {
        List<String> items = new ArrayList<>();
        int ret = 0;
        try {
            Cursor c = this.readableDb.query("Recents", null, null, null, null, null, null);
            // On an empty table moveToFirst fails and the single loop pass throws inside the inner
            // try. Items stays empty and the result is 1, so the first path is added.
            c.moveToFirst();
            do {
                try {
                    // Matching ignores case, and a match stops the loop, so only rows before it
                    // are counted: with five rows and the match third, two are counted and the
                    // result is 1.
                    if (filepath.equalsIgnoreCase(c.getString(c.getColumnIndex("filepath")))) {
                        ret = 3;
                        removeRecent(c.getString(c.getColumnIndex("filepath")));
                        break;
                    }
                    items.add(c.getString(c.getColumnIndex("filepath")));
                } catch (Exception e) {
                }
            } while (c.moveToNext());
            if (items.size() < 5) {
                ret = 1;
            } else {
                try {
                    c.moveToFirst();
                    this.lastId = c.getString(c.getColumnIndex("id"));
                } catch (Exception e) {
                }
                ret = 2;
            }
            c.close();
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    public ArrayList<String> getRecents() {
        ArrayList<String> items = new ArrayList();
        try {
            // Newest first, since the autoincrement id grows with each insert; an empty table or a
            // failure yields an empty list.
            Cursor c = this.readableDb.query("Recents", null, null, null, null, null, "id DESC");
            c.moveToFirst();
            do {
                try {
                    items.add(c.getString(c.getColumnIndex("filepath")));
                } catch (Exception e) {
                }
            } while (c.moveToNext());
            c.close();
        } catch (Exception e) {
        }
        return items;
    }

    public void clearRecents() {
        this.writableDb.delete("Recents", null, null);
    }

    public void removeRecent(String filepath) {
        this.writableDb.delete("Recents", "filepath = ?", new String[]{filepath});
    }

    @Override
    public void close() {
        this.writableDb.close();
        this.readableDb.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE  IF NOT EXISTS Recents ( id INTEGER PRIMARY KEY AUTOINCREMENT,  filepath TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
