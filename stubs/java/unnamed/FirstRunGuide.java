// Small replacement for the first-run guide overlay ("spotlight/tooltip") library, which can't be had here.
// Only the members StartActivity calls exist.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FirstRunGuide {
    private final Builder builder;
    private FrameLayout overlay;

    private FirstRunGuide(Builder builder) {
        this.builder = builder;
    }

    /** Shows the overlay on top of the activity's decor view; a tap anywhere removes it. */
    public void show() {
        final Activity activity = builder.activity;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (overlay != null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0xB3000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            overlay = null;
        });

        final LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(label(activity, builder.title, builder.titleSize, Color.WHITE, true));
        TextView body = label(activity, builder.text, builder.textSize, 0xFFEEEEEE, false);
        body.setPadding(0, pad / 2, 0, 0);
        content.addView(body);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        lp.rightMargin = pad;
        lp.topMargin = pad;
        overlay.addView(content, lp);
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final View target = builder.target;
        if (target == null) {
            return;
        }
        if (target.getWidth() == 0 && target.getHeight() == 0) {
            // Not laid out yet: place once after the next layout pass (at whatever coordinates it has then).
            target.post(() -> place(decor, target, content, pad));
        }
        place(decor, target, content, pad);
    }

    /** Puts the text just below the target, or just above it when the target is in the lower half. */
    private void place(ViewGroup decor, View target, View content, int gap) {
        if (overlay == null || content.getParent() != overlay) {
            return;
        }
        int[] t = new int[2];
        int[] d = new int[2];
        target.getLocationOnScreen(t);
        decor.getLocationOnScreen(d);
        int top = t[1] - d[1];
        int bottom = top + target.getHeight();
        int height = decor.getHeight() > 0 ? decor.getHeight()
                : decor.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (bottom > height / 2) {
            lp.gravity = Gravity.BOTTOM;
            lp.topMargin = 0;
            lp.bottomMargin = Math.max(gap, height - top + gap);
        } else {
            lp.gravity = Gravity.TOP;
            lp.topMargin = Math.max(gap, bottom + gap);
            lp.bottomMargin = 0;
        }
        content.setLayoutParams(lp);
    }

    private static TextView label(Activity activity, String s, int sp, int color, boolean bold) {
        TextView tv = new TextView(activity);
        tv.setText(s == null ? "" : s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        if (bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return tv;
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String text;
        private View target;
        private int titleSize = 20;
        private int textSize = 14;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String text) {
            this.text = text;
            return this;
        }

        /** The view the guide points at. */
        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        /** In sp. */
        public Builder setTitleTextSize(int sp) {
            this.titleSize = sp;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int sp) {
            this.textSize = sp;
            return this;
        }

        public FirstRunGuide build() {
            return new FirstRunGuide(this);
        }
    }
}
