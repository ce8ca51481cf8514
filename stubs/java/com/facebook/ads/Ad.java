// Stand-in for the Facebook Audience Network SDK (an ad service; there is no ad server here): no ad ever loads.
package com.facebook.ads;

public interface Ad {
}
