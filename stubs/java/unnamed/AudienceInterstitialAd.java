// Stand-in for the third ad network's SDK (an ad service; there is no ad server here): no ad ever loads.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceInterstitialAd {
    /** The error code of a request that no ad answered. */
    static final int ERROR_NO_FILL = 3;

    private AdLoadListener listener;

    public AudienceInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /** Loads; the failure reaches the listener set by then, on the main looper. */
    public void loadAd(AdRequest request) {
        failLater(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_NO_FILL);
                }
            }
        });
    }

    /** Never: no ad loads. */
    public boolean isLoaded() {
        return false;
    }

    /** There is no loaded ad to show. */
    public void show() {
    }

    static void failLater(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
