/*
 * Puts a summary row ahead of the group rows and shifts every data index by one to make room for
 * it.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * A leading summary row showing headerCount, then one row per MediaGroup. The group at position
 * p is data item p - 1; no groups means no rows.
 */
public abstract class BaseGroupAdapter extends BaseItemAdapter {

    /**
     * The number shown in the summary row; 0 until the screen sets it.
     */
    protected int headerCount = 0;

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public MediaGroup getDataItem(int position) {
        // Position 0 is the summary row and has no group; for example, position 3 reads data item
        // 2.
        return position == 0 ? null : (MediaGroup) getItem(position - 1);
    }

    public abstract ItemHolder createItemHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // With 4 groups this gives 5 rows; with none it gives 0, so the summary row shows no count
        // of zero.
        return getDataCount() == 0 ? 0 : getDataCount() + 1;
    }
}
