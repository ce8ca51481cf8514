package unnamed;

/** One app of the app-list service: its name, its store link and its icon's address. */
public class AppItem {
    final String name;
    final String link;
    final String icon;

    public AppItem(String name, String link, String icon) {
        this.name = name;
        this.link = link;
        this.icon = icon;
    }
}
