/*
 * Lays out media groups under fixed rows: an optional header view at position 0, then a type 2
 * row, then a summary row with the total count and how many are new, then one row per group.
 * getItemViewType and getItemCount both depend on whether headerView is set, and the group index
 * subtracts 2 or 3 to match. setTotalCount reads the seen count stored for the current media type,
 * so setMediaType must be called first.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.common.util.Views;
import com.show.cast.pro.MyApplication;
import com.showtv.cast.R;

public class SectionedAdapter  extends BaseItemAdapter {
    private int mediaType;
    private View headerView;
    protected int totalCount;
    private int seenCount;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // Type 1 uses the audio key and any other value uses the video key. When nothing is
        // stored, the default of totalCount makes the new count zero.
        String key = this.mediaType == 1 ? "key_audio_new" : "key_video_new";
        this.seenCount = SettingsStore.getInt(key, totalCount);
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch(viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate( R.layout.bl, parent, false);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate( R.layout.bm, parent, false);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate( R.layout.bk, parent, false);
                break;
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.et, parent, false);
        }

        return new ItemHolder(v);
    }

    @Override
    protected void bindViewHolder(ItemHolder holder, int position) {
        int type = getItemViewType(position);
        switch(type) {
            case 0:
                holder.getTextView(com.rateus.lib.R.id.title).setText(MyApplication.getInstance().getString(R.string.hb));
                holder.getTextView(R.id.jr).setText("" + this.totalCount);
                // The new-items label appears only when total exceeds seen. For example, a total
                // of 12 with 9 seen shows it with 3, while seen at or above the total leaves it
                // blank.
                holder.getTextView(R.id.jg).setText(this.totalCount <= this.seenCount ? "" : MyApplication.getInstance().getString(R.string.ac, this.totalCount - this.seenCount));
                break;
            case 1:
                // Without a header the first group is at position 2, and with one it is at
                // position 3; both map to index 0.
                MediaGroup group = (MediaGroup) getItem(this.headerView == null ? position - 2 : position - 3);
                holder.getTextView(com.rateus.lib.R.id.title).setText(group.getName());
                holder.getTextView(R.id.jr).setText(group.getItems().size() + "");
                break;
            case 3:
                // Android refuses to add a view that already has a parent, so the header is
                // detached first. The move is skipped when this holder already contains the
                // header.
                if (this.headerView != null && this.headerView.getParent() != holder.itemView) {
                    Views.removeFromParent(this.headerView);
                    ((ViewGroup)holder.itemView).removeAllViews();
                    ((ViewGroup)holder.itemView).addView(this.headerView);
                }
        }

    }

    public int getItemViewType(int position) {
        if (this.headerView == null) {
            if (position == 0) {
                return 2;
            } else {
                return position == 1 ? 0 : 1;
            }
        } else if (position == 0) {
            return 3;
        } else if (position == 1) {
            return 2;
        } else {
            return position == 2 ? 0 : 1;
        }
    }

    public int getItemCount() {
        return this.getDataCount() == 0 ? 0 : this.getDataCount() + (this.headerView == null ? 2 : 3);
    }
}
