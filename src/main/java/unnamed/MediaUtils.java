/*
 * Builds an online video's thumbnail address and opens an item in an app on the phone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

public class MediaUtils {

    /**
     * The thumbnail of an online video known by its id.
     */
    public static String getThumbnailUrl(String sourceId) {
        // Only joins text; nothing is fetched, and sourceId goes into the address unescaped.
        return "https://img.youtube.com/vi/" + sourceId + "/mqdefault.jpg";
    }

    /**
     * Plays the item at index on the phone's own player.
     */
    public static void playOnPhone(ArrayList<MediaItem> items, int index, Context context) {
        // index must lie inside the list, or get throws.
        MediaItem item = items.get(index);
        // A video's own MIME type when it has one; otherwise the generic video type so a video
        // player is offered.
        String type = item instanceof VideoItem && ((VideoItem) item).getMimeType() != null ? ((VideoItem) item).getMimeType() : "video/*";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Absolute local paths go through the FileProvider authority so another app can open them;
        // other urls are passed as they stand.
        Uri uri = item.getUrl().startsWith("/") ? FileProvider.getUriForFile(context, "com.showtv.cast.files", new File(item.getUrl())) : Uri.parse(item.getUrl());
        intent.setDataAndType(uri, type);
        // Lets the receiving app read the content Uri for this one request.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
