package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class MediaUtils {

    /**
     * The thumbnail of an online video known by its id.
     */
    public static String getThumbnailUrl(String sourceId) {
        return "https://img.youtube.com/vi/" + sourceId + "/mqdefault.jpg";
    }

    /**
     * The Uri of a local path or of a URL.
     */
    public static Uri toUri(String url) {
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    /**
     * Plays the item at index on the phone's own player.
     */
    public static void playOnPhone(ArrayList<MediaItem> items, int index, Context context) {
        MediaItem item = items.get(index);
        String type = item instanceof VideoItem && ((VideoItem) item).getMimeType() != null ? ((VideoItem) item).getMimeType() : "video/*";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(toUri(item.getUrl()), type);
        context.startActivity(intent);
    }
}
