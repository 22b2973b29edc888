/*
 * Holds the shared queue of items to cast and compares it with what the player is showing now. The
 * list is open to change by every caller through getItems and is not synchronized.
 */
package unnamed;

import com.show.cast.pro.player.PlayerManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The queue of items to cast.
 */
public class PlaylistManager {

    private static final PlaylistManager instance = new PlaylistManager();
    /**
     * Duplicates are allowed; removeItem drops only the first match.
     */
    private final ArrayList<MediaItem> items = new ArrayList<>();

    public static PlaylistManager getInstance() {
        return instance;
    }

    public void add(MediaItem item) {
        items.add(item);
    }

    public void addAll(Collection<MediaItem> items) {
        this.items.addAll(items);
    }

    public void clear() {
        items.clear();
    }

    public void removeItem(MediaItem item) {
        items.remove(item);
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }

    /**
     * The queue position of the item being played, or -1 when none is.
     */
    public int getCurrentIndex() {
        // indexOf uses equals; -1 when nothing is playing or the playing item is not in the queue.
        return items.indexOf(PlayerManager.getInstance().getCurrentItem());
    }

    /**
     * A cast session is under way while the player has a current item.
     */
    public boolean isCasting() {
        // True as soon as any item has been shown, queued or not.
        return PlayerManager.getInstance().getCurrentItem() != null;
    }
}
