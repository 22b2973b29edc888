/*
 * Lists the entries of the shared storage root in a plain vertical list, loaded each time the view
 * is made.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The files of the shared storage root.
 */
public class HostFragment extends Fragment {

    /**
     * Kept across view rebuilds; each onCreateView gives it a fresh file list.
     */
    private final FileBrowserAdapter adapter = new FileBrowserAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // listFiles gives null when the folder cannot be read.
        File[] files = Environment.getExternalStorageDirectory().listFiles();
        // With no list, the adapter keeps its previous items, or stays empty the first time.
        if (files != null) {
            // File order is by path text, case-sensitive on Android, so "Zoo" sorts before
            // "apple".
            Arrays.sort(files);
            adapter.setItems(new ArrayList<>(Arrays.asList(files)));
        }
        return DisplayUtils.newList(getActivity(), adapter);
    }
}
