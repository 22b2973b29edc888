/*
 * Lists videos, with one ad row at position 0 whenever getAdView returns a view. The ad shifts
 * every video row by one, so video row p maps to data index p - 1 with an ad and to p without one.
 * Video rows show a thumbnail from the local file, the title, the formatted duration and an
 * overflow button. Its menu can queue the item, play it on the phone, replace the playlist with
 * the whole list and play the item, or ask the fragment to delete the file.
 */
package unnamed;

import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mopub.common.util.Views;

import java.io.File;

public class VideoListAdapter extends AdAwareAdapter {
    private VideoListFragment listener;

    public VideoListAdapter(VideoListFragment listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // video
            MediaItem item = (MediaItem)
                    getItem(getAdView() == null ? position : position - 1);
            Glide.with(listener)
                    .load(Uri.fromFile(new File(item.getUrl())))
                    .placeholder(com.showtv.cast.R.drawable.h8)
                    .crossFade()
                    .centerCrop()
                    .into(holder.getImageView(com.showtv.cast.R.id.e1));
            holder.getTextView(com.rateus.lib.R.id.title).setText(item.getTitle());
            // The item is cast to VideoItem, so every item in this list must be a VideoItem.
            holder.getTextView(com.showtv.cast.R.id.es).setText(
                    FormatUtils.formatDuration(((VideoItem) item).getDuration()));

            // The tag stores the data index rather than the adapter position, so the menu reads
            // the same item whether or not an ad row is present.
            holder.getImageView(com.showtv.cast.R.id.ii).setTag(
                    (getAdView() == null ? position : position - 1));
            holder.getImageView(com.showtv.cast.R.id.ii).setOnClickListener(menuClickListener);
        } else if (getItemViewType(position) == 0 &&
                getAdView() != null) {
            // ad
            if (getAdView().getParent() == holder.itemView) {
                return;
            }

            // This runs only when the ad view is not already in this holder. The ad view is
            // detached from any earlier parent before being added, because a view can have only
            // one parent.
            Views.removeFromParent(getAdView());
            ((ViewGroup) holder.itemView).removeAllViews();
            ((ViewGroup) holder.itemView).addView(getAdView());
        }
    }

    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag == null) return;
            final MediaItem mediaItem = (MediaItem) getItem((Integer) tag);

            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.inflate(com.showtv.cast.R.menu.video_list);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == com.showtv.cast.R.id.ao) {
                        // add to queue
                        Analytics.logEvent("video_list", "more", "add_to_queue");
                        enqueue(mediaItem, false);
                    } else if (item.getItemId() == com.showtv.cast.R.id.kp) {
                        // play on phone
                        Analytics.logEvent("video_list", "more", "play_on_phone");
                        // Passes the whole item list together with the tapped item's data index.
                        MediaUtils.playOnPhone(getItems(), (int) tag, listener.getActivity());
                    } else if (item.getItemId() == com.showtv.cast.R.id.d5) {
                        Analytics.logEvent("video_list", "more", "cast_to");
                        PlaylistManager.getInstance().clear();
                        PlaylistManager.getInstance().addAll(getItems());
                        // Plays the item after the playlist has been replaced with every item of
                        // this list.
                        notifyItemSelected(mediaItem, true);
                    } else if (item.getItemId() == com.showtv.cast.R.id.e9) {
                        listener.requestDelete(new File(mediaItem.getUrl()));
                    }
                    return true;
                }
            });
            popupMenu.show();
        }
    };

    /**
     * The item is added to the playlist in both cases; only while casting is it also played, and
     * otherwise a toast confirms the add.
     */
    private void enqueue(MediaItem mediaItem, boolean cleared) {
        if (PlaylistManager.getInstance().isCasting()) {
            PlaylistManager.getInstance().add(mediaItem);
            notifyItemSelected(mediaItem, cleared);
        } else {
            PlaylistManager.getInstance().add(mediaItem);
            ToastUtils.show(com.showtv.cast.R.string.ad);
        }
    }

    private void notifyItemSelected(MediaItem mediaItem, boolean cleared) {
        // Nothing is played when the adapter was built with a null fragment.
        if (listener == null) return;
        listener.play(mediaItem);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // ad view
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.et, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.ev, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted while an ad view exists, so 10 videos give 11 rows with an ad
        // and 10 rows without one.
        return getAdView() == null ? super.getItemCount() : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with an ad present is type 0; every other row, including position 0 when
        // there is no ad, is a video row of type 1.
        if (getAdView() != null && position == 0) return 0;
        return 1;
    }
}
