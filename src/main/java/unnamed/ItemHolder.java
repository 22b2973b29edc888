/*
 * Wraps one list row and finds its child views by id on each call; nothing is cached.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of a BaseItemAdapter. Views are looked up by id inside the row.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }

    public View getRoot() {
        return itemView;
    }

    public View getView(int id) {
        // Returns null when the row has no view with that id.
        return itemView.findViewById(id);
    }

    public TextView getTextView(int id) {
        // Throws ClassCastException if the view with that id is another type; the other typed
        // getters behave the same way.
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public Button getButton(int id) {
        return (Button) getView(id);
    }
}
