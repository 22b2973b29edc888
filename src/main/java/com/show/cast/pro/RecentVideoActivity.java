/*
 * Lists recently played videos grouped by local day. onHistoryChanged reads the store, which gives
 * entries newest first, and builds two views of them: a flat row list where each new day's start
 * is put in as a Long before that day's entries, and a map from day start to its entries. Both go
 * to the adapter before it is redrawn. Playing hands an item to the player, and file removal goes
 * through one shared FileDeleter.
 */
package com.show.cast.pro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.show.cast.pro.player.PlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.DisplayUtils;
import unnamed.MediaItem;
import unnamed.RecentVideoAdapter;
import unnamed.RecentVideoStore;
import unnamed.TimeUtils;

/**
 * The videos played lately, newest day first: each day's start, then that day's entries.
 */
public class RecentVideoActivity extends AppCompatActivity {

    private RecentVideoAdapter adapter;
    /**
     * One instance per screen, handed out by getFileDeleter so callers do not delete files
     * directly.
     */
    private final FileDeleter fileDeleter = new FileDeleter();

    public static class FileDeleter {
        /**
         * Returns File.delete's result: false when nothing was deleted.
         */
        public boolean delete(File file) {
            return file.delete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RecentVideoAdapter(this);
        setContentView(DisplayUtils.newList(this, adapter));
        onHistoryChanged();
    }

    /**
     * Shows the store's entries again.
     */
    public void onHistoryChanged() {
        // Insertion order is kept, so days stay in the order they first appear, which is newest
        // first.
        LinkedHashMap<Long, ArrayList<RecentVideoStore.Entry>> grouped = new LinkedHashMap<>();
        ArrayList<Object> items = new ArrayList<>();
        for (RecentVideoStore.Entry entry : new RecentVideoStore().getAll()) {
            Long day = TimeUtils.getDayStart(entry.time);
            // Since entries come sorted by time descending, all of one day's entries follow each
            // other and each day gets exactly one header. For example, entries at 21:00 and 09:00
            // on day D and 18:00 the day before give rows [D, e1, e2, D-1, e3].
            if (!grouped.containsKey(day)) {
                grouped.put(day, new ArrayList<RecentVideoStore.Entry>());
                items.add(day);
            }
            grouped.get(day).add(entry);
            items.add(entry);
        }
        adapter.setGroupedItems(grouped);
        // The row list mixes Long day starts with Entry objects, so the adapter must tell them
        // apart by type.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Casts through the shared player, which also records the item in history and in the recent
     * list again.
     */
    public void play(MediaItem item) {
        PlayerManager.getInstance().play(item);
    }

    public FileDeleter getFileDeleter() {
        return fileDeleter;
    }
}
