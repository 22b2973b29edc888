/*
 * A mutable playable item. Every field is null or 0 until its setter runs, and the url is what
 * PlaybackItem exposes to the player. MediaItem declares no equals, so list lookups on plain
 * MediaItems go by identity.
 */
package unnamed;

import com.show.cast.pro.player.PlaybackItem;

/**
 * A playable item. sourceType 0 is a local file, 1 an online video known by sourceId, 2 a URL.
 */
public class MediaItem implements PlaybackItem {

    private String path;
    private String title;
    private String url;
    /**
     * 0 until set.
     */
    private int sourceType;
    private String sourceId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
