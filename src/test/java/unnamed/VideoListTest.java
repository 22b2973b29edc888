/*
 * Robolectric test that places one video and one text file in external storage, builds the main
 * activity, and checks that its video list shows only the video with a formatted duration. An ad
 * view is then inserted as the first row, and each action in the row's menu is run in turn: queue,
 * open in another app, play all, and delete. Each step checks the toast, intent, playlist or
 * player state that it leaves behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.show.cast.pro.MainActivity;
import com.show.cast.pro.player.PlayerManager;
import com.showtv.cast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void listsVideosAndActsFromTheRowMenu() throws Exception {
        Rows.stopCasting();
        File root = Environment.getExternalStorageDirectory();
        File movie = new File(root, "Movies/a.mp4");
        movie.getParentFile().mkdirs();
        movie.createNewFile();
        new File(root, "notes.txt").createNewFile();
        // The duration is 61000 ms, which is 61 s, so the row shows "01:01". It is keyed by the
        // file's path so that the retriever reports it for this file.
        ShadowMediaMetadataRetriever.addMetadata(movie.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.videos).getView();
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();

        // Two files exist, but only the .mp4 counts, so notes.txt is not listed.
        assertEquals(1, adapter.getItemCount());
        assertEquals("a.mp4 | 01:01", Rows.describe(Rows.row(list, 0).itemView));

        TextView ad = new TextView(activity);
        adapter.setAdView(ad);
        adapter.notifyDataSetChanged();
        // With the ad view set, row 0 holds the ad, yet getItem(0) still returns the video. That
        // video's row is now at position 1.
        assertSame(ad, ((android.view.ViewGroup) Rows.row(list, 0).itemView).getChildAt(0));
        MediaItem item = (MediaItem) adapter.getItem(0);
        assertEquals("a.mp4 | 01:01", Rows.describe(Rows.row(list, 1).itemView));

        // Each action below reopens the menu by clicking the row's R.id.ii view first.
        Rows.row(list, 1).getView(R.id.ii).performClick();
        Rows.pickMenuItem(R.id.ao);
        assertEquals("Added to queue", ShadowToast.getTextOfLatestToast());
        assertTrue(PlaylistManager.getInstance().getItems().contains(item));

        Rows.row(list, 1).getView(R.id.ii).performClick();
        Rows.pickMenuItem(R.id.kp);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The video goes out as a content URI, not a file path.
        assertEquals("content://com.showtv.cast.files/storage/Movies/a.mp4", view.getData().toString());

        Rows.row(list, 1).getView(R.id.ii).performClick();
        Rows.pickMenuItem(R.id.d5);
        // This action puts the adapter's whole list into the playlist and makes the tapped video
        // the player's current item.
        assertEquals(adapter.getItems(), PlaylistManager.getInstance().getItems());
        assertSame(item, PlayerManager.getInstance().getCurrentItem());

        Rows.row(list, 1).getView(R.id.ii).performClick();
        Rows.pickMenuItem(R.id.e9);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted by the confirm button runs only when the main looper idles, so the file and
        // count checks come after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(movie.exists());
        assertEquals(1, adapter.getItemCount());
    }
}
