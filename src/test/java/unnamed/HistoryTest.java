/*
 * Robolectric tests of the history and recent video screens. Playing an item through PlayerManager
 * fills the history store, while RecentVideoStore entries are added directly. The tests then click
 * row buttons and menu items. They check both the adapter's row count and what the stores hold,
 * because rows must change only when the store changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.show.cast.pro.HistoryActivity;
import com.show.cast.pro.PremiumActivity;
import com.show.cast.pro.RecentVideoActivity;
import com.show.cast.pro.player.PlayerManager;
import com.showtv.cast.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void setUp() {
        // The queue and the TV state live in singletons that outlast a single test, so they are
        // emptied before each one.
        Rows.stopCasting();
    }

    /**
     * Sets path, URL and title the way the file list does, then plays the item, which is what puts
     * it into history.
     */
    private static VideoItem play(String url, String title) {
        VideoItem item = new VideoItem();
        item.setPath(url);
        item.setUrl(url);
        item.setTitle(title);
        PlayerManager.getInstance().play(item);
        return item;
    }

    @Test
    public void historyScreenDeletesAndClearsOnlyWhenTheStoreDoes() {
        play("/v/a.mp4", "A");
        play("/v/b.mp4", "B");
        play("/v/c.mp4", "C");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = Rows.list(activity);
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        adapter.setHeaderView(new View(activity));
        adapter.notifyDataSetChanged();
        // Five rows: the header at 0, C at 1, a row of view type 2 at 2, then B and A, newest
        // first.
        assertEquals(5, adapter.getItemCount());
        assertEquals("C | /v/c.mp4 | Delete", Rows.describe(Rows.row(list, 1).itemView));
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals("B | /v/b.mp4 | Delete", Rows.describe(Rows.row(list, 3).itemView));

        // Deleting B drops both its row and its store entry, so A moves up to position 3.
        Rows.row(list, 3).getView(R.id.di).performClick();
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, new HistoryStore().getAll().size());
        assertEquals("A | /v/a.mp4 | Delete", Rows.describe(Rows.row(list, 3).itemView));

        // A is removed from the store behind the adapter's back. Clicking its delete button then
        // leaves the row in place, because the store had nothing to delete.
        new HistoryStore().delete("/v/a.mp4");
        Rows.row(list, 3).getView(R.id.di).performClick();
        assertEquals(4, adapter.getItemCount());

        // The clear button sits in the header row. Clearing empties the store and leaves no rows
        // at all, the header included.
        Rows.row(list, 0).getView(R.id.de).performClick();
        assertEquals(0, adapter.getItemCount());
        assertTrue(new HistoryStore().getAll().isEmpty());
    }

    @Test
    public void fragmentHistoryRemovesByUrlAndClears() {
        // With a null title, the row falls back to showing the URL, which is checked at position
        // 2.
        play("http://tv.example/live.m3u8", null);
        play("/v/a.mp4", "A");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HistoryAdapter2 adapter = new HistoryAdapter2(new Fragment());
        adapter.setItems(new HistoryStore().getAll());
        RecyclerView list = DisplayUtils.newList(activity, adapter);
        // Three rows: one row above the two entries, with the newest entry at 1.
        assertEquals(3, adapter.getItemCount());
        assertEquals("http://tv.example/live.m3u8", Rows.text(list, 2, R.id.title));

        Rows.row(list, 1).getView(R.id.di).performClick();
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, new HistoryStore().getAll().size());
        Rows.row(list, 0).getView(R.id.de).performClick();
        assertEquals(0, adapter.getItemCount());
        assertTrue(new HistoryStore().getAll().isEmpty());
    }

    private static RecentVideoStore.Entry entry(String url, String mimeType, long time) {
        RecentVideoStore.Entry entry = new RecentVideoStore.Entry();
        entry.url = url;
        entry.title = new File(url).getName();
        entry.mimeType = mimeType;
        entry.extraInfo = "720p";
        // A duration of 61000 ms shows as 01:01 in the detail line.
        entry.duration = 61000;
        entry.time = time;
        new RecentVideoStore().add(entry);
        return entry;
    }

    @Test
    public void recentVideosAreGroupedByDayWithTheirMenu() throws Exception {
        long now = System.currentTimeMillis();
        File today = File.createTempFile("today", ".mp4");
        entry(today.getPath(), "video/mp4", now);
        // 86400000 ms is one day, so the three entries fall on today, yesterday and three days
        // back.
        entry("http://tv.example/live.m3u8", "application/x-mpegurl", now - 86400000L);
        entry("/v/old.mp4", null, now - 3 * 86400000L);
        RecentVideoActivity activity = Robolectric.buildActivity(RecentVideoActivity.class).setup().get();
        RecyclerView list = Rows.list(activity);
        // Each entry gets a day header row above it, giving six rows. Only the today and yesterday
        // headers carry a name before " - ".
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(Rows.text(list, 0, R.id.time).startsWith("Today - "));
        assertEquals(today.getName() + " | 01:01   mp4  720p", Rows.describe(Rows.row(list, 1).itemView));
        assertTrue(Rows.text(list, 2, R.id.time).startsWith("Yesterday - "));
        assertEquals("01:01   m3u8  720p", Rows.text(list, 3, R.id.fc));
        assertFalse(Rows.text(list, 4, R.id.time).contains(" - "));

        Rows.row(list, 3).getView(R.id.ii).performClick();
        // Removing yesterday's only entry also removes its header, so six rows become four.
        Rows.pickMenuItem(R.id.df);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(2, new RecentVideoStore().getAll().size());

        Rows.row(list, 3).getView(R.id.ii).performClick();
        // For the older entry, this menu item opens the premium screen and queues nothing.
        Rows.pickMenuItem(R.id.ap);
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PlaylistManager.getInstance().getItems().isEmpty());

        Rows.row(list, 1).getView(R.id.ii).performClick();
        Rows.pickMenuItem(R.id.ap);
        assertEquals("Added to queue", ShadowToast.getTextOfLatestToast());
        assertEquals(today.getPath(), PlaylistManager.getInstance().getItems().get(0).getUrl());
        // With nothing playing, the entry is queued but not played.
        assertNull(PlayerManager.getInstance().getCurrentItem());

        // With another item playing, the same menu item makes this entry the current one instead
        // of only queueing it.
        play("/v/other.mp4", "Other");
        Rows.row(list, 1).getView(R.id.ii).performClick();
        Rows.pickMenuItem(R.id.ap);
        assertEquals(today.getPath(), PlayerManager.getInstance().getCurrentItem().getUrl());

        Rows.row(list, 1).getView(R.id.ii).performClick();
        Rows.pickMenuItem(R.id.e9);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the dialog click posted to the main looper before checking that the file
        // is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(today.exists());
    }
}
