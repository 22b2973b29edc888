/*
 * Base for the app's list adapters: holds one list of data items and sends every row tap to a
 * single listener. Binding goes from RecyclerView's onBindViewHolder, which sets the tap handler,
 * to the ItemHolder overload and then to bindViewHolder, so a subclass can hook in at either
 * level. The list is stored as given, with no copy.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * Holds the data list. Subclasses bind rows in onBindViewHolder(ItemHolder, int) or in
 * bindViewHolder(ItemHolder, int). Every row's taps come to onClick, which hands the row on to
 * the listener the screen set.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Raw list so subclasses can hold any item type; starts empty, never null.
     */
    private ArrayList items = new ArrayList();
    private View.OnClickListener onItemClickListener;

    public void setItems(ArrayList items) {
        // Null becomes an empty list, so the count and the row count stay 0 rather than failing.
        this.items = items == null ? new ArrayList() : items;
    }

    public ArrayList getItems() {
        return items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set on every bind because recycled row views are reused; all rows share this adapter as
        // their click handler.
        holder.itemView.setOnClickListener(this);
        // Every holder made by a subclass must be an ItemHolder, or this cast fails.
        onBindViewHolder((ItemHolder) holder, position);
    }

    protected void onBindViewHolder(ItemHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    /**
     * Empty by default, so a subclass overriding neither hook shows unbound rows.
     */
    protected void bindViewHolder(ItemHolder holder, int position) {
    }

    @Override
    public void onClick(View view) {
        // The listener gets the tapped row view, not its position; with no listener set, taps do
        // nothing.
        if (onItemClickListener != null) onItemClickListener.onClick(view);
    }
}
