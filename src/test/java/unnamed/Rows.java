/*
 * Static helpers shared by the Robolectric tests. row measures and lays out the list on every call
 * before looking up a holder. As a result, describe, text and the click helpers always see rows
 * bound to the adapter's current data.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: lay a list out, read its rows, pick an item of the popup menu on screen.
 */
public class Rows {

    /** Empties the queue and the TV, as they are when the app starts. */
    public static void stopCasting() {
        PlaylistManager.getInstance().clear();
        // Removes items while looping over a copy, so the store's own list can change during the
        // loop.
        for (MediaItem item : new ArrayList<>(DeviceMediaManager.getInstance().getItems())) {
            DeviceMediaManager.getInstance().removeItem(item);
        }
    }

    /** The list a screen shows. */
    public static RecyclerView list(Activity activity) {
        // Assumes the screen's content view is a RecyclerView.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Lays the list out on a tall screen and returns the row at position. */
    public static ItemHolder row(RecyclerView list, int position) {
        // An exact height of 20000 pixels makes the list lay out every row these tests use. A row
        // left off screen has no holder, and the lookup would return null for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return (ItemHolder) list.findViewHolderForAdapterPosition(position);
    }

    public static String text(RecyclerView list, int position, int id) {
        // The view under id must be a TextView.
        return ((TextView) row(list, position).getView(id)).getText().toString();
    }

    /** The texts of a row's visible text views, joined by " | ". */
    public static String describe(View view) {
        // Hidden views and all their children add nothing, so gone or invisible texts never
        // appear.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = describe(((ViewGroup) view).getChildAt(i));
            // Empty texts are skipped too, so no doubled separators appear.
            if (!part.isEmpty()) out.append(out.length() == 0 ? "" : " | ").append(part);
        }
        return out.toString();
    }

    /** Picks the item with this id from the popup menu shown last. */
    public static void pickMenuItem(int id) {
        List<View> windows = WindowInspector.getGlobalWindowViews();
        // The last global window is the topmost one, which is where the popup menu's list sits.
        ListView menu = findList(windows.get(windows.size() - 1));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == id) {
                menu.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    /**
     * Searches depth-first and returns the first ListView found, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }
}
