// Small replacement for the floating chat head library's callback interface, which can't be had here.
package unnamed;

public interface OverlayCallback {
    void onOverlayClosed();

    /** x/yPercent: the head's position as percent (0..100) of the screen width/height. */
    void onOverlayDragEnd(boolean closed, int xPercent, int yPercent);
}
