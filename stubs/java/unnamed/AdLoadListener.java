// Stand-in for the third ad network's SDK (an ad service; there is no ad server here): no ad ever loads.
package unnamed;

public abstract class AdLoadListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
