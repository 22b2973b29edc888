/*
 * Pairs a folder name with its video items; the list is kept as given.
 */
package unnamed;

import java.util.ArrayList;

public class VideoFolder {

    private String name;
    private ArrayList<VideoItem> videos;

    public VideoFolder(String name, ArrayList<VideoItem> videos) {
        this.name = name;
        this.videos = videos;
    }

    public String getName() {
        return name;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }
}
