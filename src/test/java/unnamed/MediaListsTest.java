/*
 * Robolectric tests of the remaining list adapters. Each adapter is bound into a fresh list with
 * DisplayUtils.newList and read back through Rows. The tests cover summary rows placed before
 * albums, folders and sections; device rows with their connect spinner and footer; grids and info
 * rows; and the playlist's current-item marking, drag handle and remove buttons. The playlist and
 * player singletons are reset before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.show.cast.core.device.ConnectableDevice;
import com.show.cast.pro.MainActivity;
import com.show.cast.pro.player.PlayerManager;
import com.show.cast.pro.player.PlaylistListener;
import com.showtv.cast.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // A fresh MainActivity serves as the context for every adapter and receives the footer's
        // start intent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rows.stopCasting();
    }

    /**
     * The title is the text after the last slash, so "/d/a.mp4" is titled "a.mp4". sourceType 2
     * marks the item that the playlist test calls online.
     */
    private static MediaItem item(String url, int sourceType) {
        MediaItem item = new MediaItem();
        item.setPath(url);
        item.setUrl(url);
        item.setTitle(url.substring(url.lastIndexOf('/') + 1));
        item.setSourceType(sourceType);
        return item;
    }

    private static int resId(ImageView view) {
        // Robolectric's drawable shadow records which resource id a drawable was loaded from, so
        // icons are compared by that id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void albumsFollowTheirSummaryRow() {
        AlbumListAdapter adapter = new AlbumListAdapter(activity);
        RecyclerView list = DisplayUtils.newList(activity, adapter);
        // With no albums, there is no summary row either.
        assertEquals(0, adapter.getItemCount());

        // The summary row shows the count given here, 3, not the two photos the album holds.
        adapter.setHeaderCount(3);
        adapter.setItems(new ArrayList<>(Arrays.asList(new MediaGroup("Camera", new ArrayList<>(Arrays.asList(item("/d/a.jpg", 0), item("/d/b.jpg", 0)))))));
        adapter.notifyDataSetChanged();
        assertEquals("All videos | Items: 3", Rows.describe(Rows.row(list, 0).itemView));
        // The summary icon is a bitmap drawable that has no bitmap yet.
        assertNull(((BitmapDrawable) Rows.row(list, 0).getImageView(R.id.icon).getDrawable()).getBitmap());
        assertEquals("Camera | Items: 2", Rows.describe(Rows.row(list, 1).itemView));
    }

    @Test
    public void foldersFollowTheSetCount() {
        CountHeaderAdapter adapter = new CountHeaderAdapter();
        RecyclerView list = DisplayUtils.newList(activity, adapter);
        assertEquals(0, adapter.getItemCount());

        adapter.setHeaderCount(7);
        adapter.setItems(new ArrayList<>(Arrays.asList(new VideoFolder("Movies", new ArrayList<>(Arrays.asList(new VideoItem(), new VideoItem()))))));
        adapter.notifyDataSetChanged();
        // Position 0 is the summary row and has no folder behind it.
        assertNull(adapter.getItem(0));
        // The summary uses the set count of 7, while the folder row counts its own two videos.
        assertEquals("All videos | 7", Rows.describe(Rows.row(list, 0).itemView));
        assertEquals("Movies | 2", Rows.describe(Rows.row(list, 1).itemView));
    }

    @Test
    public void devicesShowTheirStateAndAnimateATapOnce() {
        DeviceListAdapter adapter = new DeviceListAdapter(false, activity);
        adapter.setItems(new ArrayList<>(Arrays.asList(new ConnectableDevice("Living room", "Chromecast, Roku", true),
                new ConnectableDevice("Bedroom", "Roku", false))));
        adapter.setFooterVisible(true);
        adapter.setRefExtra(new Point(1, 2));
        int[] taps = {0};
        adapter.setOnItemClickListener(v -> taps[0]++);
        RecyclerView list = DisplayUtils.newList(activity, adapter);
        // Two devices plus the footer row.
        assertEquals(3, adapter.getItemCount());

        ItemHolder connected = Rows.row(list, 0);
        assertEquals("Living room | Chromecast, Roku", Rows.describe(connected.itemView));
        assertEquals(R.drawable.ca, resId(connected.getImageView(R.id.e1)));
        // The connected device's row is tinted with alpha 50 over the color 252, 151, 34, and it
        // shows the c9 image in d2.
        assertEquals(Color.argb(50, 252, 151, 34), ((ColorDrawable) connected.getView(R.id.h8).getBackground()).getColor());
        assertEquals(R.drawable.c9, resId(connected.getImageView(R.id.d2)));
        ItemHolder other = Rows.row(list, 1);
        assertEquals(R.drawable.el, resId(other.getImageView(R.id.e1)));
        assertEquals(View.INVISIBLE, other.getView(R.id.d2).getVisibility());

        // A tap on the connected device is not passed to the listener. The first tap on the other
        // device is passed and starts its spinner, while a second tap during the spin is ignored,
        // so the listener runs once.
        connected.itemView.performClick();
        other.itemView.performClick();
        other.itemView.performClick();
        assertEquals(1, taps[0]);
        AnimationDrawable spinner = (AnimationDrawable) other.getImageView(R.id.d2).getDrawable();
        assertTrue(spinner.isRunning());
        assertEquals(View.VISIBLE, other.getView(R.id.d2).getVisibility());
        // stopAnimations both stops the spinner and hides it again.
        adapter.stopAnimations();
        assertFalse(spinner.isRunning());
        assertEquals(View.INVISIBLE, other.getView(R.id.d2).getVisibility());

        // The footer button restarts MainActivity with the Point given to setRefExtra under
        // extra_ref_or_stream, and finishes the current activity.
        Rows.row(list, 2).getView(R.id.mt).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(new Point(1, 2), home.getParcelableExtra("extra_ref_or_stream"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridsShowEachItemAndDotTheOneOnTheTv() {
        ArrayList<MediaItem> items = new ArrayList<>(Arrays.asList(item("/d/a.mp4", 0), item("/d/b.mp4", 0)));
        ImagePreviewAdapter previews = new ImagePreviewAdapter(activity);
        previews.setItems(items);
        // Preview rows hold an ImageView under e1.
        assertTrue(Rows.row(DisplayUtils.newList(activity, previews), 1).getView(R.id.e1) instanceof ImageView);

        ThumbnailAdapter thumbnails = new ThumbnailAdapter(activity);
        thumbnails.setItems(items);
        // Only the playing item shows the nv dot. The other row keeps the dot invisible rather
        // than gone.
        PlayerManager.getInstance().play(items.get(1));
        RecyclerView list = DisplayUtils.newList(activity, thumbnails);
        assertEquals(View.INVISIBLE, Rows.row(list, 0).getView(R.id.nv).getVisibility());
        assertEquals(View.VISIBLE, Rows.row(list, 1).getView(R.id.nv).getVisibility());
    }

    @Test
    public void infoRowsShowTitleDescriptionAndIcon() {
        InfoAdapter adapter = new InfoAdapter();
        adapter.setItems(new ArrayList<>(Arrays.asList(new InfoItem("Wi-Fi", "Same network as the TV", R.drawable.ca))));
        ItemHolder row = Rows.row(DisplayUtils.newList(activity, adapter), 0);
        assertEquals("Wi-Fi | Same network as the TV", Rows.describe(row.itemView));
        assertEquals(R.drawable.ca, resId(row.getImageView(R.id.e1)));
    }

    @Test
    public void playlistMarksTheCurrentItemAndRemovesFromTheRightStore() {
        MediaItem local = item("/d/a.mp4", 0);
        MediaItem online = item("/d/b.mp4", 2);
        // Both items go into the queue. Playing online and then local leaves local as the current
        // item.
        PlaylistManager.getInstance().addAll(Arrays.asList(local, online));
        PlayerManager.getInstance().play(online);
        PlayerManager.getInstance().play(local);
        int[] changes = {0};
        PlaylistListener listener = () -> changes[0]++;
        PlaylistAdapter adapter = new PlaylistAdapter(activity, listener);
        adapter.setItems(new ArrayList<>(Arrays.asList(local, online)));
        RecyclerView list = DisplayUtils.newList(activity, adapter);

        assertTrue(((CheckedTextView) Rows.row(list, 0).getView(R.id.title)).isChecked());
        assertFalse(((CheckedTextView) Rows.row(list, 1).getView(R.id.title)).isChecked());
        assertEquals(Color.argb(50, 252, 151, 34), ((ColorDrawable) Rows.row(list, 0).itemView.getBackground()).getColor());
        // The current row is checked and tinted with the same highlight as a connected device.
        // Other rows get color 0, which is fully transparent.
        assertEquals(0, ((ColorDrawable) Rows.row(list, 1).itemView.getBackground()).getColor());

        View[] dragged = {null};
        // The callback records the row the helper selects, since starting a drag is what calls
        // onSelectedChanged with a non-null holder.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            public boolean onMove(RecyclerView r, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) { return true; }
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) { }
            public void onSelectedChanged(RecyclerView.ViewHolder holder, int state) { if (holder != null) dragged[0] = holder.itemView; }
        });
        helper.attachToRecyclerView(list);
        adapter.setItemTouchHelper(helper);
        // A down event on the ep handle must start a drag at once, through the helper set on the
        // adapter, with no long press.
        Rows.row(list, 1).getView(R.id.ep).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertSame(Rows.row(list, 1).itemView, dragged[0]);

        // Removing the source-type-2 item takes it out of DeviceMediaManager and leaves the
        // adapter with its two rows.
        Rows.row(list, 1).getView(R.id.de).performClick();
        assertFalse(DeviceMediaManager.getInstance().getItems().contains(online));
        assertEquals(2, adapter.getItemCount());
        // Removing the local item takes it out of both the queue and the adapter's list.
        Rows.row(list, 0).getView(R.id.de).performClick();
        assertEquals(Arrays.asList(online), PlaylistManager.getInstance().getItems());
        assertEquals(Arrays.asList(online), adapter.getItems());
        // Each remove click notifies the listener once.
        assertEquals(2, changes[0]);
    }

    @Test
    public void sectionsCountNewItemsFromTheSettingAndShiftUnderAHeader() {
        // Against a total of 12, a stored video value of 9 is expected to show 3 new. For audio,
        // the stored 12 equals the total and no new text is expected.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("key_video_new", 9).putInt("key_audio_new", 12).commit();
        SectionedAdapter adapter = new SectionedAdapter();
        adapter.setItems(new ArrayList<>(Arrays.asList(new MediaGroup("Movies", new ArrayList<>(Arrays.asList(item("/d/a.mp4", 0)))))));
        adapter.setTotalCount(12);
        RecyclerView list = DisplayUtils.newList(activity, adapter);
        assertEquals(3, adapter.getItemCount());
        assertEquals("All videos | 12 | 3 new", Rows.describe(Rows.row(list, 1).itemView));
        assertEquals("Movies | 1", Rows.describe(Rows.row(list, 2).itemView));

        adapter.setMediaType(1);
        adapter.setTotalCount(12);
        TextView header = new TextView(activity);
        adapter.setHeaderView(header);
        adapter.notifyDataSetChanged();
        assertEquals(4, adapter.getItemCount());
        // setHeaderView adds a row at 0 that wraps the header view as its first child, which
        // shifts every other row down by one.
        assertSame(header, ((ViewGroup) Rows.row(list, 0).itemView).getChildAt(0));
        assertEquals("All videos | 12", Rows.describe(Rows.row(list, 2).itemView));
        assertEquals("Movies | 1", Rows.describe(Rows.row(list, 3).itemView));
    }
}
