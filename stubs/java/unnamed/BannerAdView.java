// Stand-in for the third ad network's SDK (an ad service; there is no ad server here): no ad ever loads.
package unnamed;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {
    private AdLoadListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /** Loads; the failure reaches the listener set by then, on the main looper. */
    public void loadAd(AdRequest request) {
        AudienceInterstitialAd.failLater(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AudienceInterstitialAd.ERROR_NO_FILL);
                }
            }
        });
    }
}
