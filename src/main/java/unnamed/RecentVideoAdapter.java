/*
 * Shows recently played videos as a flat list that mixes Long day headers with entry rows, using
 * view type 1 for headers and 0 for entries. Header rows format the time as a medium date in the
 * locale picked from the language setting, prefixed for today or yesterday. Each entry row has an
 * overflow menu to remove it from history, delete its file or add it to the queue; without
 * premium, the add action is blocked for entries not from today. removeItem keeps the flat list,
 * the grouped map from setGroupedItems and the store in step.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.show.cast.pro.PremiumActivity;
import com.show.cast.pro.RecentVideoActivity;
import com.showtv.cast.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class RecentVideoAdapter extends BaseItemAdapter {
    private RecentVideoActivity activity;
    private Locale locale;
    /**
     * Maps a day start time to that day's entries; removeItem uses it to tell when a day has no
     * entries left, and then drops that day's Long header from the flat list.
     */
    private Map<Long, ArrayList<RecentVideoStore.Entry>> groupedItems;

    public RecentVideoAdapter(RecentVideoActivity activity) {
        this.activity = activity;
        locale = FormatUtils.getLocale(activity, SettingsStore.getLanguage(activity));
    }

    public void setGroupedItems(Map<Long, ArrayList<RecentVideoStore.Entry>> groupedItems) {
        this.groupedItems = groupedItems;
    }

    @Override
    protected void onBindViewHolder(final ItemHolder holder, int position) {
        Object obj = getItem(position);
        if (obj instanceof Long) {
            long time = (Long) obj;
            String prefix = "";
            // Headers for today and for yesterday (now minus one day) get a prefix
            // string and " - " before the date.
            if (TimeUtils.isSameDay(System.currentTimeMillis(), time)) {
                prefix = activity.getString(R.string.js) + " - ";
            } else if (TimeUtils.isSameDay(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS, time)) {
                prefix = activity.getString(R.string.kk) + " - ";
            }

            DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            String dateString = format.format(new Date(time));
            holder.getTextView(com.rateus.lib.R.id.time).setText(prefix + dateString);
        } else {
            final RecentVideoStore.Entry info = (RecentVideoStore.Entry) obj;
            Glide.with(activity)
                    .load(info.url)
                    .transform(new BitmapTransformation[]{new RoundedTransform(activity, DisplayUtils.dpToPx(activity, 2.0F), 0)})
                    .placeholder(R.drawable.i1)
                    .crossFade()
                    .into(holder.getImageView(R.id.e1));

            holder.getTextView(com.rateus.lib.R.id.title).setText(info.title);
            String type = "";
            // This MPEG URL type is shown as m3u8; other MIME types show the part after the first
            // slash, so video/mp4 gives mp4, and a null type or one without a slash shows nothing.
            if ("application/x-mpegurl".equals(info.mimeType)) {
                type = "m3u8";
            } else if (info.mimeType != null && info.mimeType.contains("/")) {
                type = info.mimeType.split("/")[1];
            }
            holder.getTextView(R.id.fc).setText(FormatUtils.formatDuration(info.duration) + "   " + type + "  "
                    + (info.extraInfo == null ? "" : info.extraInfo));
            // A URL starting with a slash is treated as a local file path and gets the first icon;
            // anything else, null included, gets the other one.
            holder.getImageView(R.id.gl).setImageResource(
                    (info.url != null && info.url.startsWith("/")) ?
                            R.drawable.db : R.drawable.ec);
            holder.getView(R.id.ii).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(v, info);
                }
            });
        }
    }

    private void showPopupMenu(View v, final RecentVideoStore.Entry info) {
        PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenuInflater().inflate(R.menu.recent_video,
                popup.getMenu());
        popup.show();

        // The add-to-queue item is visible only when the URL is a local path starting with a
        // slash.
        MenuItem item = popup.getMenu().findItem(R.id.ap);
        if (item != null)
            item.setVisible(info.url != null && info.url.startsWith("/"));

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.df) {
                    // remove it from history
                    removeItem(info);
                    return true;
                } else if (item.getItemId() == R.id.e9) {
                    // delete the file
                    requestDelete(info);
                    return true;
                }

                // Remove and delete are handled above and are never gated. Without premium, an
                // entry from any day but today opens the premium screen and returns false instead
                // of being added.
                if (!Purchases.isPremium() && !TimeUtils.isSameDay(System.currentTimeMillis(), info.time)) {
                    PremiumActivity.start(activity);
                    return false;
                }

                if (item.getItemId() == R.id.ap) {
                    addToQueue(info);
                }

                return true;
            }
        });
    }

    /**
     * Copies the entry's fields into a new VideoItem. While casting, the activity plays it right
     * away; otherwise it is appended to the playlist and a toast confirms it.
     */
    private void addToQueue(RecentVideoStore.Entry info) {
        final VideoItem video = new VideoItem();
        video.setTitle(info.title);
        video.setUrl(info.url);
        video.setMimeType(info.mimeType);
        video.setExtraInfo(info.extraInfo);
        video.setDuration(info.duration);

        if (PlaylistManager.getInstance().isCasting()) {
            if (activity != null)
                activity.play(video);
        } else {
            PlaylistManager.getInstance().add(video);
            ToastUtils.show(R.string.ad);
        }
    }

    /**
     * Example: removing a day's only entry removes it from the flat list, empties its group,
     * deletes the map key and the first Long header equal to that day start, then refreshes the
     * list, deletes the entry from the store and notifies the activity.
     */
    public void removeItem(RecentVideoStore.Entry info) {
        ArrayList<Object> list = getItems();
        list.remove(info);

        if (groupedItems != null && info != null) {
            // update the group
            Long today = TimeUtils.getDayStart(info.time);
            // The group is looked up by the start of the entry's day, so groupedItems must be
            // keyed by TimeUtils.getDayStart values.
            ArrayList<RecentVideoStore.Entry> result = groupedItems.get(today);
            result.remove(info);
            if (result.isEmpty()) {
                groupedItems.remove(today);
                // The loop stops at the first matching header, so the list is never stepped
                // through after an element has been removed from it.
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (item instanceof Long && ((Long) item).longValue() == today.longValue()) {
                        list.remove(item);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();

        new RecentVideoStore().remove(info);
        if (activity != null) activity.onHistoryChanged();
    }

    private void requestDelete(RecentVideoStore.Entry info) {
        showDeleteDialog(new File(info.url));
    }

    /**
     * Returns without showing a dialog when the activity is finishing or destroyed; otherwise the
     * positive button hands the file to the activity's deleter and the negative button just
     * dismisses the dialog.
     */
    public void showDeleteDialog(final File victim) {
        if (activity.isFinishing()
                || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.cf)
                .setPositiveButton(R.string.cc, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.getFileDeleter().delete(victim);
                    }
                })
                .setNegativeButton(R.string.b6, null)
                .show();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.e0, parent, false));
        }

        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dz, parent, false));
    }

    /**
     * Long items are day headers of type 1, and every other item is an entry of type 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        if (obj instanceof Long) return 1;
        return 0;
    }
}
