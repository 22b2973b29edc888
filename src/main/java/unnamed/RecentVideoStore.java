/*
 * Reads and writes the recent table, keyed by url and sorted by the stored play time, newest
 * first. Entry is a plain record with one field per column.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.show.cast.pro.MyApplication;

import java.util.ArrayList;

/**
 * The videos played lately, newest first, in the app's database.
 */
public class RecentVideoStore {

    /**
     * Needs the Application to have run onCreate before any store is built.
     */
    private final SQLiteDatabase db = MyApplication.getInstance().getDatabase();

    public static class Entry {
        public String url;
        public String title;
        public String mimeType;
        public String extraInfo;
        /**
         * In milliseconds; 0 when the item was not a video.
         */
        public long duration;
        public long time;
    }

    public ArrayList<Entry> getAll() {
        ArrayList<Entry> entries = new ArrayList<>();
        // Ties in time come back in no fixed order; the column indices below follow this
        // projection.
        try (Cursor cursor = db.query("recent", new String[]{"url", "title", "mime_type", "extra_info", "duration", "time"}, null, null, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                Entry entry = new Entry();
                entry.url = cursor.getString(0);
                entry.title = cursor.getString(1);
                entry.mimeType = cursor.getString(2);
                entry.extraInfo = cursor.getString(3);
                entry.duration = cursor.getLong(4);
                entry.time = cursor.getLong(5);
                entries.add(entry);
            }
        }
        return entries;
    }

    public boolean add(Entry entry) {
        ContentValues values = new ContentValues();
        values.put("url", entry.url);
        values.put("title", entry.title);
        values.put("mime_type", entry.mimeType);
        values.put("extra_info", entry.extraInfo);
        values.put("duration", entry.duration);
        values.put("time", entry.time);
        // Replacing by url keeps one row per video with its latest time; -1 means the write
        // failed.
        return db.insertWithOnConflict("recent", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public boolean remove(Entry entry) {
        // Only the url is used, so an entry with a different title or time still removes the
        // stored row.
        return db.delete("recent", "url = ?", new String[]{entry.url}) > 0;
    }
}
