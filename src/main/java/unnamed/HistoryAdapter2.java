/*
 * Lists history entries behind a leading row 0 of view type 0, and each entry row, of type 1,
 * shows the entry's title, or its URL when the title is empty. Clicking the leading row's control
 * clears the whole history store and empties the adapter. Clicking an entry's control removes that
 * URL from the store and, only if that succeeds, removes the entry from the in-memory list. Entry
 * row p maps to data index p - 1.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rateus.lib.R;

import java.util.ArrayList;

public class HistoryAdapter2 extends BaseItemAdapter {

    private Fragment fragment;

    public HistoryAdapter2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder, int position) {
        // Type 1 is every position other than 0, so position - 1 is never negative here.
        if (getItemViewType(position) == 1) {
            HistoryEntry item = (HistoryEntry) getItem(position - 1);
            String text = TextUtils.isEmpty(item.getTitle()) ? item.getUrl() : item.getTitle();
            holder.getTextView(R.id.title).setText(text);
            holder.getView(com.showtv.cast.R.id.di).setOnClickListener(new HistoryClickListener(position, this));
        } else {
            holder.getView(com.showtv.cast.R.id.de).setOnClickListener(new HistoryClickListener(position, this));
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.dx, parent, false));
        }
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(com.showtv.cast.R.layout.dy, parent, false));
    }

    @Override
    public int getItemCount() {
        // The leading row is added only when there are entries, so an empty history shows no rows
        // at all.
        return (super.getItemCount() == 0) ? 0 : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    /**
     * Keeps the adapter position it was bound with: position 0 clears everything, and any other
     * position removes the entry at position - 1.
     */
    private static class HistoryClickListener implements View.OnClickListener {
        private int position;
        private HistoryAdapter2 owner;

        public HistoryClickListener(int position, HistoryAdapter2 owner) {
            this.position = position;
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            if (position == 0) {
                if (new HistoryStore().clearAll()) {
                    owner.setItems(null);
                    owner.notifyDataSetChanged();
                }
            } else {
                ArrayList<HistoryEntry> items = owner.getItems();
                // Guards against a null item list before indexing into it.
                if (items == null) return;

                HistoryEntry item = items.get(position - 1);
                if (new HistoryStore().remove(item.getUrl())) {
                    items.remove(position - 1);
                    owner.notifyDataSetChanged();
                }
            }
        }
    }
}
