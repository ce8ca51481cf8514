// Stand-in for the StartApp SDK (an ad service; there is no ad server here): no ad ever loads.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
