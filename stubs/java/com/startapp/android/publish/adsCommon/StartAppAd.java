// Stand-in for the StartApp SDK (an ad service; there is no ad server here): no ad ever loads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    /** Answers a failure on the main looper, after this call has returned. */
    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(null);
            }
        });
    }

    /** Nothing ever loads, so there is nothing to show. */
    public void showAd() {
        Log.d("StartAppAd", "showAd: no ad loaded");
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
