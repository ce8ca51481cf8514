// Small replacement for the floating chat head library (a draggable overlay head with a drag-to-close
// target), which can't be had here. Only the members ChatHeadService calls exist.
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class OverlayManager {
    public static class Options {
        /** In px, kept between the head and the screen edges. */
        public int margin;
    }

    private final Context context;
    private final OverlayCallback callback;
    private final WindowManager wm;
    private final int slop;
    private int closeBackground, closeForeground, margin, startX, startY;
    private Rect safe = new Rect();
    private View head, close;
    private WindowManager.LayoutParams headParams;
    private float downX, downY;
    private boolean dragging;

    public OverlayManager(Context context, OverlayCallback callback) {
        this.context = context;
        this.callback = callback;
        this.wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The close target's drawables. */
    public void setCloseBackground(int resId) {
        closeBackground = resId;
    }

    public void setCloseForeground(int resId) {
        closeForeground = resId;
    }

    /** Safe area, taken as insets from the screen edges the head stays inside; null means none. */
    public void setSafeArea(Rect safeArea) {
        safe = safeArea == null ? new Rect() : new Rect(safeArea);
    }

    /** Adds the head as an overlay window at the margin and makes it draggable. */
    public void addHead(View view, Options options) {
        margin = options == null ? 0 : options.margin;
        head = view;
        headParams = params(Gravity.TOP | Gravity.LEFT);
        headParams.x = clampX(0);
        headParams.y = clampY(0);
        view.setOnTouchListener(this::onTouch);
        wm.addView(view, headParams);
    }

    /** Removes every view this manager added (each once, then forgotten), so a second call does nothing. */
    public void removeAll() {
        remove(head);
        remove(close);
        head = null;
        close = null;
        dragging = false;
    }

    private boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                startX = headParams.x;
                startY = headParams.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > slop) {
                    dragging = true;
                    showClose();
                }
                if (dragging && head != null) {
                    headParams.x = clampX(startX + (int) dx);
                    headParams.y = clampY(startY + (int) dy);
                    wm.updateViewLayout(head, headParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
            default:
                return false;
        }
    }

    private void endDrag() {
        dragging = false;
        boolean closed = overClose();
        close.setVisibility(View.GONE);
        int xp = percent(headParams.x, metrics().widthPixels);
        int yp = percent(headParams.y, metrics().heightPixels);
        if (!closed) {
            callback.onOverlayDragEnd(false, xp, yp);
            return;
        }
        remove(head);
        head = null;
        callback.onOverlayDragEnd(true, xp, yp);
        callback.onOverlayClosed();
    }

    /** Shows the close target at the bottom centre, adding its window the first time. */
    private void showClose() {
        if (close != null) {
            close.setVisibility(View.VISIBLE);
            return;
        }
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        if (closeBackground != 0) {
            frame.setBackgroundResource(closeBackground);
        }
        if (closeForeground != 0) {
            image.setImageResource(closeForeground);
        }
        frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        WindowManager.LayoutParams lp = params(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        lp.y = margin + safe.bottom;
        close = frame;
        wm.addView(frame, lp);
    }

    /** True when the head's centre lies within 1.5x the close target's size around its centre. */
    private boolean overClose() {
        DisplayMetrics dm = metrics();
        int cw = size(close, true), ch = size(close, false);
        if (cw == 0 || ch == 0) {
            cw = ch = (int) (64 * dm.density);
        }
        float cx = dm.widthPixels / 2f, cy = dm.heightPixels - margin - safe.bottom - ch / 2f;
        float hx = headParams.x + size(head, true) / 2f, hy = headParams.y + size(head, false) / 2f;
        return Math.abs(hx - cx) <= cw * 0.75f && Math.abs(hy - cy) <= ch * 0.75f;
    }

    private WindowManager.LayoutParams params(int gravity) {
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = gravity;
        return lp;
    }

    private int clampX(int x) {
        int max = metrics().widthPixels - size(head, true) - margin - safe.right;
        return Math.max(margin + safe.left, Math.min(x, max));
    }

    private int clampY(int y) {
        int max = metrics().heightPixels - size(head, false) - margin - safe.bottom;
        return Math.max(margin + safe.top, Math.min(y, max));
    }

    private static int size(View v, boolean width) {
        int s = width ? v.getWidth() : v.getHeight();
        return s > 0 ? s : (width ? v.getMeasuredWidth() : v.getMeasuredHeight());
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    private static int percent(int pos, int total) {
        return total <= 0 ? 0 : Math.max(0, Math.min(100, pos * 100 / total));
    }

    private void remove(View v) {
        if (v == null) {
            return;
        }
        wm.removeView(v);
    }
}
