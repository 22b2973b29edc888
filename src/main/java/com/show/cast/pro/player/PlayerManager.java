/*
 * Plays an item by handing it to the shared device media manager, which makes it the current item,
 * then records it in both the history table and the recent table. The current item is read back
 * from that same manager, so both singletons always agree.
 */
package com.show.cast.pro.player;

import unnamed.DeviceMediaManager;
import unnamed.HistoryEntry;
import unnamed.HistoryStore;
import unnamed.MediaItem;
import unnamed.RecentVideoStore;
import unnamed.VideoItem;

/**
 * Plays items on the connected TV. The TV is a device, so no protocol is spoken here: playing hands
 * the item to the device media manager, which shows it now, and records it in the history stores.
 */
public class PlayerManager {

    private static final PlayerManager instance = new PlayerManager();

    public static PlayerManager getInstance() {
        return instance;
    }

    public PlaybackItem getCurrentItem() {
        // Null until something has been shown, and null again after the current item is removed
        // from the device list.
        return DeviceMediaManager.getInstance().getCurrentItem();
    }

    public void play(MediaItem item) {
        DeviceMediaManager.getInstance().show(item);
        // The history row is keyed by url, so a replay replaces the earlier row rather than adding
        // a second one.
        new HistoryStore().add(new HistoryEntry(item.getPath(), item.getTitle(), item.getUrl()));
        RecentVideoStore.Entry entry = new RecentVideoStore.Entry();
        entry.url = item.getUrl();
        entry.title = item.getTitle();
        // Stamped at play time; the recent list is sorted and grouped by day on this value.
        entry.time = System.currentTimeMillis();
        // Only video items carry type, extra info and duration; for other items these stay null,
        // null and 0.
        if (item instanceof VideoItem) {
            VideoItem video = (VideoItem) item;
            entry.mimeType = video.getMimeType();
            entry.extraInfo = video.getExtraInfo();
            entry.duration = video.getDuration();
        }
        // Also replaces by url, so a replayed video moves to the top with its new time.
        new RecentVideoStore().add(entry);
    }
}
