/*
 * Robolectric tests of the file browser rows. Files are created in the emulated shared storage,
 * with their durations faked through the metadata shadow, and then read back from the home
 * screen's file list as row text and icon resources. A second test binds the storage root and one
 * subfolder into the root folder adapter directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.show.cast.pro.MainActivity;
import com.showtv.cast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileRowsTest {

    /**
     * Creates parent folders as needed and writes size zero bytes, so the row's size text comes
     * only from this length.
     */
    private static File file(File folder, String name, int size) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void storageRootShowsEachKindOfFile() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Empty").mkdirs();
        file(root, "Music/a.mp3", 1);
        file(root, "Photos/a.jpg", 1);
        file(root, "Photos/b.jpg", 1);
        File video = file(root, "clip.mp4", 2048);
        File song = file(root, "song.mp3", 10);
        file(root, "photo.png", 10);
        file(root, "readme.txt", 10);
        // 3723000 ms is 1 h 2 min 3 s, which shows as 1:02:03, and 5000 ms shows as 00:05. The
        // 2048-byte video shows as 2.05 kB, that is 2048 / 1000 rounded to two places.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3723000");
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.files).getView();

        String[] rows = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = Rows.describe(Rows.row(list, i).itemView);
        // Folders show their child count, with "item" singular for both 0 and 1. The video adds
        // its duration and size, the song adds only its duration, and other files show only their
        // name.
        assertEquals(Arrays.asList("Empty | 0 item", "Music | 1 item", "Photos | 2 items", "clip.mp4 | 1:02:03 | 2.05 kB",
                "photo.png", "readme.txt", "song.mp3 | 00:05"), Arrays.asList(rows));
        assertEquals(R.drawable.bu, shadowOf(Rows.row(list, 0).getImageView(R.id.icon).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bs, shadowOf(Rows.row(list, 6).getImageView(R.id.icon).getDrawable()).getCreatedFromResId());
        // A plain text file gets no icon at all.
        assertNull(Rows.row(list, 5).getImageView(R.id.icon).getDrawable());
        // A plain file bound into the video's recycled row shows no detail of the video.
        list.getAdapter().onBindViewHolder(Rows.row(list, 3), 5);
        assertEquals("readme.txt", Rows.describe(Rows.row(list, 3).itemView));
    }

    @Test
    public void storageRootIsNamedAndIconedApart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity only serves as the context for the list, and the adapter is filled directly
        // with the root and one child folder.
        RootFolderAdapter adapter = new RootFolderAdapter();
        File root = Environment.getExternalStorageDirectory();
        adapter.setItems(new ArrayList<>(Arrays.asList(root, new File(root, "Movies"))));
        RecyclerView list = DisplayUtils.newList(activity, adapter);
        // The root row is labelled Internal storage instead of its folder name, and it uses a
        // different icon from ordinary folders.
        assertEquals("Internal storage", Rows.describe(Rows.row(list, 0).itemView));
        assertEquals(R.drawable.ch, shadowOf(Rows.row(list, 0).getImageView(R.id.icon).getDrawable()).getCreatedFromResId());
        assertEquals("Movies", Rows.describe(Rows.row(list, 1).itemView));
        assertEquals(R.drawable.ci, shadowOf(Rows.row(list, 1).getImageView(R.id.icon).getDrawable()).getCreatedFromResId());
    }
}
