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

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(AdLoadListener listener) {
        this.listener = listener;
    }

    /** Loads; the failure reaches the listener set by then, on the main looper. */
    public void a(AdRequest request) {
        failLater(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad has loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }

    static void failLater(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
