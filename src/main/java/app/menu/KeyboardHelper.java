package app.menu;

/**
 * One cell of the home screen's menu grid: its title (or the address of a title image), its icon (a
 * drawable name or an image address), the id the click handler branches on, and a badge flag ("1" shows
 * the dot).
 */
public class KeyboardHelper {
    private final String title;
    private final String icon;
    private final String id;
    private final String badgeFlag;

    public KeyboardHelper(String title, String icon, String id, String badgeFlag) {
        this.title = title;
        this.icon = icon;
        this.id = id;
        this.badgeFlag = badgeFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getBadgeFlag() {
        return badgeFlag;
    }
}
