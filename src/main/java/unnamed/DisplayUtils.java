/*
 * Converts dp to pixels and builds a vertical RecyclerView bound to a given adapter.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A vertical list showing the adapter's rows.
     */
    public static RecyclerView newList(Context context, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(context);
        // Without a layout manager, RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }
}
