// Stand-in for the StartApp SDK (an ad service; there is no ad server here): no ad ever loads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId) {
    }
}
