// Stand-in for the StartApp SDK (an ad service; there is no ad server here): no ad ever loads,
// so the banner shows nothing and takes no room (it measures to 0x0).
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
