/*
 * A fixed row of title, description and icon resource id.
 */
package unnamed;

public class InfoItem {

    private String title;
    private String description;
    private int iconRes;

    public InfoItem(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }
}
