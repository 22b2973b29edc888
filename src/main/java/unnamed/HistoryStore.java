/*
 * Reads and writes the history table, where url is the primary key. Rows come back in descending
 * rowid order, so the most recent insert is first.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.show.cast.pro.MyApplication;

import java.util.ArrayList;

/**
 * The played history, last played first, in the app's database. Each change reports whether it
 * changed a row.
 */
public class HistoryStore {

    /**
     * Fetched when the store is built, which needs the Application to have run onCreate.
     */
    private final SQLiteDatabase db = MyApplication.getInstance().getDatabase();

    public ArrayList<HistoryEntry> getAll() {
        ArrayList<HistoryEntry> entries = new ArrayList<>();
        // The columns are read back by index in this projection order; try-with-resources closes
        // the cursor even if reading fails.
        try (Cursor cursor = db.query("history", new String[]{"path", "title", "url"}, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                entries.add(new HistoryEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return entries;
    }

    public boolean add(HistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put("url", entry.getUrl());
        values.put("path", entry.getPath());
        values.put("title", entry.getTitle());
        // REPLACE deletes the old row for this url and inserts a new one with a new rowid, so a
        // replay moves it to the top; -1 means the insert failed.
        return db.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public boolean delete(String path) {
        // Matches by local path, which can remove several urls that share one file.
        return db.delete("history", "path = ?", new String[]{path}) > 0;
    }

    public boolean remove(String url) {
        // Matches by url, the key, so at most one row goes.
        return db.delete("history", "url = ?", new String[]{url}) > 0;
    }

    public boolean clearAll() {
        // False when the table was already empty.
        return db.delete("history", null, null) > 0;
    }
}
