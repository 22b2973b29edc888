/*
 * Shows history entries under a clear-all row, with an optional header view placed after the first
 * entry. Positions are shifted by these extra rows, and bindViewHolder and HistoryClickListener
 * each recompute the same shift to reach the data index. Each click listener captures its adapter
 * position at bind time. On click, it deletes through a new HistoryStore, updates the adapter's
 * list and notifies the activity.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.rateus.lib.R;
import com.show.cast.pro.HistoryActivity;

import java.util.ArrayList;

public class HistoryAdapter extends BaseItemAdapter {
    private HistoryActivity activity;
    private View headerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public HistoryAdapter(HistoryActivity activity) {
        this.activity = activity;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // Type 0 is the clear-all row and type 1 an entry row; any other type reuses the single
        // header view.
        return viewType == 0 ? new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.by, parent, false)) : (viewType == 1 ? new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.bz, parent, false)) : new ItemHolder(this.headerView));
    }

    @Override
    protected void bindViewHolder(ItemHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            // Position 1 is always the first entry, at index 0. With a header at position 2, later
            // positions subtract 2, so position 3 maps to index 1.
            HistoryEntry item = (HistoryEntry) getItem(this.headerView != null && position != 1 ? position - 2 : position - 1);
            Glide.with(this.activity).load(FileTypeUtils.getThumbnail(item.getPath())).placeholder(com.showtv.cast.R.mipmap.ad).into(holder.getImageView(R.id.icon));
            holder.getTextView(R.id.title).setText(TextUtils.isEmpty(item.getTitle()) ? item.getPath() : item.getTitle());
            holder.getTextView(com.showtv.cast.R.id.pr).setText(item.getPath() == null ? "" : item.getPath());
            holder.getView(com.showtv.cast.R.id.di).setOnClickListener(new HistoryAdapter.HistoryClickListener(position, this, this.headerView, this.activity));
        } else if (type == 0) {
            holder.getView(com.showtv.cast.R.id.de).setOnClickListener(new HistoryAdapter.HistoryClickListener(position, this, this.headerView, this.activity));
        }

    }

    /**
     * With a header and three entries the positions are: 0 clear-all, 1 entry 0, 2 header, 3 entry
     * 1, 4 entry 2.
     */
    public int getItemViewType(int position) {
        if (this.headerView == null) {
            return position == 0 ? 0 : 1;
        } else if (position == 0) {
            return 0;
        } else {
            return position == 1 ? 1 : (position > 2 ? 1 : 2);
        }
    }

    public int getItemCount() {
        // An empty history shows no rows at all, not even the clear-all row or the header.
        return super.getItemCount() == 0 ? 0 : super.getItemCount() + (this.headerView == null ? 1 : 2);
    }

    private static class HistoryClickListener implements View.OnClickListener {
        private HistoryActivity activity;
        private int position;
        private HistoryAdapter adapter;
        private View headerView;

        public HistoryClickListener(int position, HistoryAdapter adapter, View headerView, HistoryActivity activity) {
            this.position = position;
            this.adapter = adapter;
            this.headerView = headerView;
            this.activity = activity;
        }

        public void onClick(View view) {
            // Only the clear-all row's listener is given position 0, so this branch wipes the
            // whole store and empties the adapter.
            if (this.position == 0) {
                HistoryStore store = new HistoryStore();
                if (store.clearAll()) {
                    this.adapter.setItems(null);
                    this.adapter.notifyDataSetChanged();
                    if (this.activity != null) {
                        this.activity.onHistoryChanged();
                    }
                }
            } else {
                ArrayList<HistoryEntry> list = this.adapter.getItems();
                if (list != null) {
                    // Uses the same mapping as bindViewHolder, applied to the position captured
                    // when the row was bound.
                    int index = this.headerView != null && this.position != 1 ? this.position - 2 : this.position - 1;
                    HistoryEntry item = list.get(index);
                    HistoryStore store = new HistoryStore();
                    // The in-memory entry is removed only after the store reports success, which
                    // keeps the list and the store in step.
                    if (store.delete(item.getPath())) {
                        list.remove(index);
                        this.adapter.notifyDataSetChanged();
                        if (this.activity != null) {
                            this.activity.onHistoryChanged();
                        }
                    }
                }
            }

        }
    }
}
