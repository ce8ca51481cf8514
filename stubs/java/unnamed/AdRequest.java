// Stand-in for the third ad network's SDK (an ad service; there is no ad server here): no ad ever loads.
package unnamed;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
