package unnamed;

/**
 * One row of the navigation drawer: its title and icon.
 */
public class DrawerItem {
    public String title;
    public int iconRes;

    public DrawerItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
