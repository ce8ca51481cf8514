// Stand-in for the StartApp SDK (an ad service; there is no ad server here): no ad ever loads.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
