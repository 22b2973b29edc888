/*
 * Lists top-level folders as File items. A storage root gets its own icon and a fixed label; any
 * other folder shows its name with a second icon.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.show.cast.pro.MyApplication;
import com.showtv.cast.R;

import java.io.File;

public class RootFolderAdapter extends BaseItemAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bm, parent, false));
    }

    @Override
    protected void bindViewHolder(ItemHolder holder, int position) {
        File item = (File) getItem(position);
        holder.getImageView(com.rateus.lib.R.id.icon).setImageResource(FileTypeUtils.isStorageRoot(item) ? R.drawable.ch : R.drawable.ci);
        holder.getTextView(com.rateus.lib.R.id.title).setText(FileTypeUtils.isStorageRoot(item) ? MyApplication.getInstance().getString(R.string.dt) : item.getName());
        // The secondary text is cleared on every bind because this layout is shared with
        // SectionedAdapter, which fills that field.
        holder.getTextView(R.id.jr).setText("");
    }
}
