/*
 * Reads a media file's length with MediaMetadataRetriever and writes it into a text view as
 * elapsed time. Reading happens on the calling thread when load runs.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import java.io.IOException;

/**
 * Shows a media file's duration, read from the file.
 */
public class DurationLoader {

    private final TextView textView;
    private final String path;

    public DurationLoader(TextView textView, String path) {
        this.textView = textView;
        this.path = path;
    }

    public void load() {
        // An unreadable file shows as zero time, since readDuration gives 0.
        textView.setText(FormatUtils.formatDuration(readDuration(path)));
    }

    /**
     * The duration of a media file in milliseconds, 0 when it can't be read.
     */
    public static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A missing or unsupported file throws here and falls through to 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration key comes back as text in milliseconds; a missing key gives 0 and text
            // that is not a number throws and also ends in 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Release runs on every path so the native retriever is freed; its IOException is
            // ignored because the result is already settled.
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
