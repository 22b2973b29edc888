/*
 * Binds rows of media groups. Position 0 is a summary row showing a fixed label, the inherited
 * headerCount and an optional cover image. Every other position shows one group's name, its item
 * count and a thumbnail of its first item. All holders come from one layout, and Glide loads
 * images straight into each holder's icon view.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.showtv.cast.R;

import java.io.File;

public class AlbumListAdapter extends BaseGroupAdapter{

    private Context context;
    public String coverPath;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AlbumListAdapter(Context context) {

        this.context = context;
    }


    @Override
    protected void bindViewHolder(ItemHolder holder, int position) {
        // Row 0 is bound from adapter state, not from a data item. A null coverPath clears the
        // icon so that a recycled row does not keep an old image.
        if (position == 0) {
            holder.getTextView(R.id.ja).setText(context.getResources().getString(R.string.hb));
            holder.getTextView(R.id.jr).setText(context.getResources().getString(R.string.b, headerCount));
            if(coverPath==null)
                holder.getImageView(com.rateus.lib.R.id.icon).setImageBitmap(null);
            else
                Glide.with(context).load(coverPath).placeholder(R.drawable.h8).into(holder.getImageView(com.rateus.lib.R.id.icon));

        } else {
            holder.getTextView(R.id.ja).setText(getDataItem(position).getName());
            holder.getTextView(R.id.jr).setText(context.getResources().getString(R.string.b, getDataItem(position).getItems().size()));
            // The thumbnail is the first item's file, so each group shown here must hold at least
            // one item.
            Glide.with(context).load(Uri.fromFile(new File(getDataItem(position).getItems().get(0).getPath()))).into(holder.getImageView(com.rateus.lib.R.id.icon));
        }
    }

    @Override
    public  ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return  new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.c4, parent,false));
    }

}
