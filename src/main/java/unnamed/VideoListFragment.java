/*
 * Builds the video list by walking shared storage recursively and turning every file whose path
 * passes the video check into a VideoItem with its duration. The list goes to the one adapter this
 * fragment owns. Rows call back into play and requestDelete. Deletion asks for confirmation first
 * and, on success, removes the matching rows from that same adapter's list.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.show.cast.pro.player.PlayerManager;
import com.showtv.cast.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The video files in the phone's shared storage.
 */
public class VideoListFragment extends Fragment {

    private final VideoListAdapter adapter = new VideoListAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        // The whole storage tree is scanned again each time the view is created.
        findVideos(Environment.getExternalStorageDirectory(), videos);
        adapter.setItems(videos);
        return DisplayUtils.newList(getActivity(), adapter);
    }

    private static void findVideos(File folder, ArrayList<VideoItem> videos) {
        File[] files = folder.listFiles();
        // listFiles gives null for a folder that cannot be read or for a path that is not a
        // folder, and this ends the branch without an error.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                findVideos(file, videos);
            } else if (FileTypeUtils.isVideo(file.getPath())) {
                VideoItem video = new VideoItem();
                video.setPath(file.getPath());
                video.setUrl(file.getPath());
                video.setTitle(file.getName());
                video.setDuration(DurationLoader.readDuration(file.getPath()));
                videos.add(video);
            }
        }
    }

    public void play(MediaItem item) {
        PlayerManager.getInstance().play(item);
    }

    /**
     * Asks, then deletes the file and drops its row.
     */
    public void requestDelete(final File file) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.cf)
                .setPositiveButton(R.string.cc, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the file could not be deleted, the dialog just closes and every row
                        // stays.
                        if (!file.delete()) return;
                        ArrayList<MediaItem> items = adapter.getItems();
                        // Walks backwards so that removing an entry does not shift the entries
                        // still to check. Every row whose URL equals the path is removed,
                        // duplicates included.
                        for (int i = items.size() - 1; i >= 0; i--) {
                            if (file.getPath().equals(items.get(i).getUrl())) items.remove(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.b6, null)
                .show();
    }
}
