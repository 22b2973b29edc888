/*
 * Binds each info item to one row by setting its title, description text and icon resource;
 * position maps straight to the data index, with no header or footer rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rateus.lib.R;

public class InfoAdapter extends BaseItemAdapter {

    @Override
    protected void onBindViewHolder(ItemHolder holder, int position) {
        InfoItem item = (InfoItem) getItem(position);
        holder.getTextView(R.id.title).setText(item.getTitle());
        holder.getTextView(com.showtv.cast.R.id.e_).setText(item.getDescription());
        holder.getImageView(com.showtv.cast.R.id.e1).setImageResource(item.getIconRes());
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.eo, parent, false));
    }
}
