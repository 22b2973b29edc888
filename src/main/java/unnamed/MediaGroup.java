/*
 * Pairs a name with a list of media items; the list is kept as given.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A named group of media items, such as an album.
 */
public class MediaGroup {

    private String name;
    /**
     * The caller's list itself, so changes made through either reference are seen by both.
     */
    private ArrayList<MediaItem> items;

    public MediaGroup(String name, ArrayList<MediaItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MediaItem> getItems() {
        return items;
    }
}
