/*
 * Lists the played history: the adapter is handed to a plain vertical list, then filled from the
 * database and redrawn each time onHistoryChanged runs.
 */
package com.show.cast.pro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import unnamed.DisplayUtils;
import unnamed.HistoryAdapter;
import unnamed.HistoryStore;

/**
 * The played history.
 */
public class HistoryActivity extends AppCompatActivity {

    /**
     * Built when the activity object is created, before onCreate, so it exists by the time the
     * list is made.
     */
    private final HistoryAdapter adapter = new HistoryAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DisplayUtils.newList(this, adapter));
        // Fills the rows straight away; without this call the screen would open empty until
        // another change came in.
        onHistoryChanged();
    }

    /**
     * Shows the stored history again, after a change.
     */
    public void onHistoryChanged() {
        // Reads every history row on the calling thread, newest rowid first, and replaces the
        // adapter's whole list with them.
        adapter.setItems(new HistoryStore().getAll());
        adapter.notifyDataSetChanged();
    }
}
