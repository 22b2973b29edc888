/*
 * Tracks the items handed to the TV and which one it shows now. The list and the current item are
 * shared by every caller through the single instance, and no method here is synchronized.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The items handed to the TV and the one it shows now.
 */
public class DeviceMediaManager {

    private static final DeviceMediaManager instance = new DeviceMediaManager();
    /**
     * The live list is handed out by getItems, so callers changing it change it here too.
     */
    private final ArrayList<MediaItem> items = new ArrayList<>();
    private MediaItem currentItem;

    public static DeviceMediaManager getInstance() {
        return instance;
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public MediaItem getCurrentItem() {
        return currentItem;
    }

    public void show(MediaItem item) {
        // No duplicates by equals; showing an item again only makes it current.
        if (!items.contains(item)) items.add(item);
        currentItem = item;
    }

    public void removeItem(MediaItem item) {
        items.remove(item);
        // Compared by reference, so removing an equal but different object leaves the current item
        // set.
        if (item == currentItem) currentItem = null;
    }
}
