/*
 * Shows each media item as a center-cropped Glide image loaded from its URL, plus a dot visible
 * only on the item whose URL equals the device media manager's current item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.showtv.cast.R;

public class ThumbnailAdapter extends BaseItemAdapter {

    private Context context;

    public ThumbnailAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder, int position) {
        final MediaItem mediaItem = (MediaItem) getItem(position);
        // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
        // loads.
        Glide.with(context)
                .load(mediaItem.getUrl())
                .thumbnail(0.1f)
                .centerCrop()
                .crossFade()
                .into(holder.getImageView(R.id.e1));

        // show the dot for the current item of the device media manager
        holder.getImageView(R.id.nv).setVisibility(DeviceMediaManager.getInstance().getCurrentItem() != null
                && DeviceMediaManager.getInstance().getCurrentItem().getUrl().equals(mediaItem.getUrl()) ?
                View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.c7, parent, false));
    }
}
