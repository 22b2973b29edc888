/*
 * Shows a list of video folders under one extra header row: row 0 shows a fixed label and
 * headerCount, and each later row shows a folder's name and the size of its video list. Adapter
 * positions are shifted by one against the data, so getItem and getDataItem both map position p to
 * data index p - 1, and position 0 gives null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.show.cast.pro.MyApplication;
import com.showtv.cast.R;

public class CountHeaderAdapter extends BaseItemAdapter {

    protected int headerCount = 0;

    public VideoFolder getDataItem(int position) {
        if (position == 0) {
            return null;
        } else {
            return (VideoFolder) super.getItem(position - 1);
        }
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public Object getItem(int position) {
        return getDataItem(position);
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder, int position) {
        if (position == 0) {
            holder.getTextView(R.id.ja).setText(MyApplication.getInstance().getString(R.string.hb));
            holder.getTextView(R.id.jr).setText("" + headerCount);
        } else {
            holder.getTextView(R.id.ja).setText(getDataItem(position).getName());
            holder.getTextView(R.id.jr).setText("" + getDataItem(position).getVideos().size());
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.er, parent, false));
    }

    @Override
    public int getItemCount() {
        // The header row exists only when there is data, so 0 items give 0 rows and 3 items give 4
        // rows.
        return getDataCount() == 0 ? 0 : getDataCount() + 1;
    }
}
