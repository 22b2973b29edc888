/*
 * A media item that also carries a video's MIME type, an extra info string and a duration. The
 * file list sets the duration from the file, and the row tests show it counts milliseconds.
 */
package unnamed;

public class VideoItem extends MediaItem {

    private String mimeType;
    private String extraInfo;
    private long duration;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
