/*
 * Keeps the one Application object in a static field and opens the app's single SQLite database
 * the first time anyone asks for it.
 */
package com.show.cast.pro;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so the stores that read it in their field initialisers must be
     * created after application start.
     */
    private static MyApplication instance;
    private SQLiteDatabase database;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The app's database, holding the played history and the recent videos.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = openOrCreateDatabase("cast.db", MODE_PRIVATE, null);
            // IF NOT EXISTS makes the setup harmless on every launch; url is the key, so saving
            // the same url again collides with the existing row.
            database.execSQL("CREATE TABLE IF NOT EXISTS history (url TEXT PRIMARY KEY, path TEXT, title TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS recent (url TEXT PRIMARY KEY, title TEXT, mime_type TEXT, extra_info TEXT, duration INTEGER, time INTEGER)");
        }
        return database;
    }
}
