package unnamed;

/** State shared by the screens for the life of the process. */
public class AppState {
    /** 12 while this is the app's first run: the start screen then shows its guide. */
    public static int launchFlag;
}
