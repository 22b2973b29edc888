/*
 * Classifies paths by their lowercased extension against fixed lists. It also tests whether a file
 * is the shared storage root and turns a path into a Uri for thumbnails.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells a file's kind by its extension.
 */
public class FileTypeUtils {

    private static final List<String> VIDEO = Arrays.asList("mp4", "m4v", "mkv", "webm", "avi", "mov", "3gp", "flv", "wmv", "ts");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "wma");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    private static String extension(String path) {
        // Takes everything after the last dot, so "Clip.MP4" gives "mp4"; with no dot the whole
        // path is used and matches nothing.
        return path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    public static boolean isVideo(String path) {
        return VIDEO.contains(extension(path));
    }

    public static boolean isAudio(String path) {
        return AUDIO.contains(extension(path));
    }

    public static boolean isImage(String path) {
        return IMAGE.contains(extension(path));
    }

    public static boolean isStorageRoot(File file) {
        // Matches only the exact root File, not folders inside it.
        return Environment.getExternalStorageDirectory().equals(file);
    }

    /**
     * What a played item's thumbnail loads from: its file for a local path, else its URL.
     */
    public static Uri getThumbnail(String path) {
        // Null in, null out.
        if (path == null) return null;
        // A leading slash means an absolute local path and gives a file Uri; anything else is
        // parsed as it stands, such as an http address.
        return path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
    }
}
