/*
 * An unchanging history row of local path, title and url.
 */
package unnamed;

public class HistoryEntry {

    private String path;
    private String title;
    private String url;

    public HistoryEntry(String path, String title, String url) {
        this.path = path;
        this.title = title;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
