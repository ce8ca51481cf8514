/*
 * Shows a splash layout for six seconds, initialises the StartApp SDK and starts loading a
 * fallback interstitial, then opens StartActivity and tries to show whichever interstitial has
 * loaded by then. On a launch with no stored first-run flag it sets AppState.launchFlag to 12,
 * which StartActivity checks before showing its first-run guide. The inner FallbackInterstitial
 * first requests a com.facebook.ads InterstitialAd for the given placement id. If that reports an
 * error before anything was displayed, it requests an AudienceInterstitialAd instead. showAd shows
 * the first network's ad if it loaded, otherwise the second's, otherwise nothing.
 */
package com.sybelix.voicetyping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import unnamed.AppState;
import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.AudienceInterstitialAd;

public class SplashActivity extends AppCompatActivity {

    private StartAppAd startAppAd;
    private FallbackInterstitial fallbackAd;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The SDK is initialised before any StartAppAd is built, and its own splash and automatic
        // interstitials are switched off so only the ads requested here appear.
        StartAppSDK.init(SplashActivity.this, getString(R.string.startapp_app_id));
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        startAppAd = new StartAppAd(SplashActivity.this);
        // Construction starts loading at once, so the six-second delay below is all the time the
        // ad gets to load.
        fallbackAd = new FallbackInterstitial(SplashActivity.this,getString(R.string.ad_fallback_inter));

        // The flag is read before it is overwritten, so only a launch with no stored value sees
        // true. commit writes synchronously, so false is stored before the delayed jump.
        final Boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                .getBoolean("isFirstRun", true);
        if (isFirstRun) {
            AppState.launchFlag=12;
        }
        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit()
                .putBoolean("isFirstRun", false).commit();
        handler = new Handler();
        // After 6000 ms the start screen is opened and this one finished. The ad is shown last, so
        // only an ad that finished loading within those six seconds appears, and showAd is not
        // tried again later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this,StartActivity.class);
                startActivity(i);
                SplashActivity.this.finish();
                fallbackAd.showAd();
            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before the six seconds neither opens the start screen nor shows the ad.
        handler.removeCallbacksAndMessages(null);
        startAppAd = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // startAppAd is nulled only in onDestroy, which comes after onPause, so it is still set
        // here.
        startAppAd.onPause();
    }

    /**
     * Ties two ad networks into one fallback chain; its listener callbacks and showAd share the
     * flags below.
     */
    public class FallbackInterstitial{

        private InterstitialAd fbInterstitial;
        private AudienceInterstitialAd audienceInterstitial;
        /**
         * adLoaded is set by either network's load callback and cleared by either error; fbLoaded
         * and amLoaded record which network loaded, and showAd checks fbLoaded first.
         */
        private boolean adLoaded = false,requested = false,fbLoaded=false,
                amLoaded=false,fbShown = false;
        Context context;
        String placementId;
        public FallbackInterstitial(Context context,String placementId) {
            this.context = context;
            this.placementId = placementId;
            Log.e("SplashActivity","Constuctor->"+this.context);
            loadFacebookAd();
        }

        private void loadFacebookAd(){
            requested = true;


            fbInterstitial = new InterstitialAd(context, placementId);
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    fbShown = true;
                    Log.e("SplashActivity","Fb show->"+context);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    adLoaded = false;
                    Log.e("SplashActivity","Fb error->"+context+"->"+adError);
                    // The second network is requested only if the first fails before it was ever
                    // displayed, so each failure of the first request leads to at most one
                    // fallback request.
                    if(!fbShown)
                        loadAudienceNetworkAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adLoaded = true;
                    fbLoaded = true;
                    Log.e("SplashActivity","Fb loaded->"+context);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            fbInterstitial.loadAd();
        }

        private void loadAudienceNetworkAd(){
            requested = true;
            audienceInterstitial = new AudienceInterstitialAd(context);
            // The fallback uses the ad_start_inter unit, which is also the unit StartActivity
            // loads, rather than the placement id given to the constructor.
            audienceInterstitial.setAdUnitId(context.getString(R.string.ad_start_inter));
            AdRequest adRequest = new AdRequest.Builder().build();

            audienceInterstitial.setAdListener(new AdLoadListener(){
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    amLoaded = false;
                    adLoaded = false;
                    Log.e("SplashActivity","Am error->"+context+"->"+i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLoaded = true;
                    amLoaded = true;
                    Log.e("SplashActivity","Am loaded->"+context);
                }
            });
            audienceInterstitial.loadAd(adRequest);
        }

        /**
         * Nothing is shown while adLoaded is false. For example, if the first network failed and
         * the second is still loading at the six-second mark, no ad appears.
         */
        public void showAd(){
            if(adLoaded){
                if(fbLoaded){
                    Log.e("SplashActivity","Fb ready show->"+context);
                    fbInterstitial.show();
                }
                else if(amLoaded){
                    Log.e("SplashActivity","Am ready show->"+context);
                    audienceInterstitial.show();
                }

            }
        }
    }
}
