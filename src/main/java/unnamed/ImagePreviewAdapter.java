/*
 * Shows image thumbnails for MediaItem entries. Glide loads each one from its file path,
 * center-crops it without a fade animation and shows a placeholder while it loads.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.showtv.cast.R;

import java.io.File;

public  class ImagePreviewAdapter extends BaseItemAdapter {
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public ImagePreviewAdapter(Context context) {
        this.context = context;
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated without a parent, so the item layout's own layout parameters are
        // not applied against the RecyclerView.
        return new ItemHolder(View.inflate(this.context, R.layout.c5, null));
    }

    @Override
    protected void bindViewHolder(ItemHolder holder, int position) {
        MediaItem item = (MediaItem) getItem(position);
        Glide.with(this.context).load(new File(item.getPath())).placeholder(R.drawable.h8).centerCrop().dontAnimate().into(holder.getImageView(R.id.e1));
    }
}
