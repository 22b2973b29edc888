/*
 * Shows the playlist as draggable rows. The row at the playlist manager's current index gets a
 * checked title, and the row whose URL matches the player's current item gets a tinted background.
 * Glide loads thumbnails from a source chosen by source type: 1 uses a thumbnail URL built from
 * the source id, 0 a local file path, and 2 the URL as it is. A touch on the handle view starts a
 * drag through the ItemTouchHelper given to setItemTouchHelper. A click on the remove view deletes
 * the item and tells the PlaylistListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.bumptech.glide.Glide;
import com.rateus.lib.R;
import com.show.cast.pro.player.PlaybackItem;
import com.show.cast.pro.player.PlayerManager;
import com.show.cast.pro.player.PlaylistListener;

import java.io.File;
import java.util.ArrayList;

public class PlaylistAdapter extends BaseItemAdapter implements View.OnTouchListener {

    private Context context;
    private ItemTouchHelper touchHelper;
    private PlaylistListener playbackListener;

    public PlaylistAdapter(Context context, PlaylistListener playbackListener) {
        this.context = context;
        this.playbackListener = playbackListener;
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder, int position) {
        MediaItem item = (MediaItem) getItem(position);
        CheckedTextView textView = (CheckedTextView) holder.getTextView(R.id.title);
        textView.setText(item.getTitle());
        // Only the row whose adapter position equals this index is checked; for example, index 2
        // checks the third row.
        int currentIndex = PlaylistManager.getInstance().getCurrentIndex();

        textView.setChecked(position == currentIndex);
        // Source types other than 0, 1 and 2 start no image load here.
        if (item.getSourceType() == 1) {
            Glide.with(context)
                    .load(MediaUtils.getThumbnailUrl(item.getSourceId()))
                    .crossFade()
                    .placeholder(com.showtv.cast.R.drawable.h8)
                    .centerCrop()
                    .into(holder.getImageView(com.showtv.cast.R.id.e1));
        } else if (item.getSourceType() == 0) {
            Glide.with(context)
                    .load(Uri.fromFile(new File(item.getUrl())))
                    .placeholder(com.showtv.cast.R.drawable.h8)
                    .crossFade()
                    .centerCrop()
                    .into(holder.getImageView(com.showtv.cast.R.id.e1));
        } else if (item.getSourceType() == 2) {
            Glide.with(context)
                    .load(item.getUrl())
                    .crossFade()
                    .placeholder(com.showtv.cast.R.drawable.h8)
                    .centerCrop()
                    .into(holder.getImageView(com.showtv.cast.R.id.e1));
        }
        PlaybackItem currentMediaItem = PlayerManager.getInstance().getCurrentItem();
        // The tint has alpha 50 of 255, about 20% opaque.
        holder.getRoot().setBackgroundColor(
                (currentMediaItem != null && item.getUrl().equals(currentMediaItem.getUrl()))
                        ? Color.argb(50, 252, 151, 34) : Color.TRANSPARENT);

        // The handle stores its holder as a tag so onTouch can pass it to startDrag, and the
        // remove view stores the position so onClick can look the item up.
        holder.getView(com.showtv.cast.R.id.ep).setTag(holder);
        holder.getView(com.showtv.cast.R.id.ep).setOnTouchListener(this);
        holder.getView(com.showtv.cast.R.id.de).setTag(position);
        holder.getView(com.showtv.cast.R.id.de).setOnClickListener(this);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.dw, parent, false));
    }

    public void setItemTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Object tag = v.getTag();
        if (tag == null) return false;
        // A tagged handle consumes the touch even when no touch helper is set; an untagged view
        // returns false and lets the touch pass on.
        if (touchHelper != null) touchHelper.startDrag((ItemHolder) tag);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view other than the remove view go to the base adapter's handler.
        if (v.getId() == com.showtv.cast.R.id.de) {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }

            int index = (int) tag;
            // The index is the position at bind time, and getItem maps it straight to the data
            // list.
            MediaItem item = (MediaItem) getItem(index);
            if (item == null) return;

            // Type 2 items go to the device media manager's removeItem; other types are removed
            // from the playlist manager and from this adapter's list.
            if (item.getSourceType() == 2) {
                DeviceMediaManager.getInstance().removeItem(item);
            } else {
                PlaylistManager.getInstance().removeItem(item);

                ArrayList<MediaItem> mediaItems = getItems();
                if (mediaItems != null) {
                    mediaItems.remove(item);
                }
            }
            // The whole list is refreshed because every later row's stored position tag is now one
            // too high.
            notifyDataSetChanged();
            if (playbackListener != null) playbackListener.onPlaylistChanged();
        } else super.onClick(v);
    }
}
