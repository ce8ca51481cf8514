/*
 * Shows a three-column grid of apps fetched from a remote list service, with native ad banners and
 * an interstitial, and intercepts Back to show either a rating prompt or an exit prompt. onCreate
 * builds the grid around an empty list handed to the adapter, then loadTrendingApps posts a form
 * request whose response appends items to that list and refreshes the adapter. onBackPressed reads
 * a stored flag to choose the dialog; tapping the rating dialog's rate button sets that flag, so
 * later Back presses go straight to the exit dialog. AdHelper starts loading an interstitial when
 * onCreate creates it, so one may be ready when a dialog button calls showAd.
 */
package com.sybelix.voicetyping;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoadListener;
import unnamed.AppItem;
import unnamed.AppListAdapter;
import unnamed.AudienceInterstitialAd;
import unnamed.NativeAdBanner;
import unnamed.AdRequest;

public class TrendingActivity extends AppCompatActivity {
    RecyclerView recycler;
    ArrayList<AppItem> apps;
    AppListAdapter adapter;
    /**
     * Created in onCreate so the interstitial starts loading early; the exit paths of both dialogs
     * call showAd on it.
     */
    private AdHelper adHelper;

    RequestQueue queue;
    StringRequest request;

    /**
     * Prefix taken from the response's APP_ICON_URL; each entry's icon name is appended to it.
     */
    String iconBaseUrl;

    String appListUrl = "https://api.example/service/appList/format/json";

    SharedPreferences prefs;
    /**
     * Set true only by the rate button, then written to preferences; the stored value, not this
     * field, picks the dialog on later Back presses.
     */
    boolean rateClicked = false;

    /**
     * Read fresh from preferences on every Back press.
     */
    boolean rateClickedBefore;

    public static final String TAG = TrendingActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        new NativeAdBanner(this,adLayout);
        adHelper = new AdHelper(this, getString(R.string.trending_interstitial));

        recycler = (RecyclerView) findViewById(R.id.trendingRcycler);
        // Three columns; setHasFixedSize tells the RecyclerView that changes to its content do not
        // change its own size.
        recycler.setLayoutManager(new GridLayoutManager(this,3));
        recycler.setHasFixedSize(true);

        // This list is passed to the adapter and later filled by onResponse, which then calls
        // notifyDataSetChanged.
        apps = new ArrayList<>();
        adapter = new AppListAdapter(this, apps, R.layout.app_cell_large);
        recycler.setAdapter(adapter);

        // The request is asynchronous, so the grid starts empty and stays empty if the request
        // fails.
        loadTrendingApps();
    }

    private void loadTrendingApps() {
        // Volley delivers both listeners on the main thread, which is why onResponse can touch
        // apps and adapter directly.
        queue = Volley.newRequestQueue(this);
        // POST to appListUrl; the body fields come from getParams and the Authorization header
        // from getHeaders.
        request = new StringRequest(Request.Method.POST, appListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e(TAG, "Response:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // All three keys must be present and status must be true; otherwise the
                        // response is dropped and nothing is added.
                        if (jsonObject.has("status") && jsonObject.has("APP_ICON_URL") && jsonObject.has("result")) {
                            if (jsonObject.getBoolean("status")) {
                                iconBaseUrl = jsonObject.getString("APP_ICON_URL");
                                JSONArray resultArray = jsonObject.getJSONArray("result");

                                // Entries missing any of the three keys are skipped: an array of
                                // three where one lacks icon yields two items.
                                for (int i = 0; i < resultArray.length(); i++) {
                                    JSONObject appObject = resultArray.getJSONObject(i);

                                    if (appObject.has("application_link") && appObject.has("application_name") && appObject.has("icon")) {
                                        String link = appObject.getString("application_link");
                                        String name = appObject.getString("application_name");
                                        // Plain concatenation with no separator added: a base
                                        // ending in "/" plus "a.png" gives the base followed
                                        // directly by "a.png".
                                        String icon = iconBaseUrl + appObject.getString("icon");

                                        Log.e(TAG, "insert" + name);

                                        AppItem item = new AppItem(name, link, icon);
                                        apps.add(item);
                                    }
                                }
                                // Called once after the loop, not per item; an empty array still
                                // reaches it and the grid stays empty.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body or a wrong type, such as a non-boolean status, stops
                        // parsing here; items added before the failing entry stay in the list, but
                        // notifyDataSetChanged is not reached.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, leaving the grid as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Sent as form-encoded fields in the POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("screen_id", "2");
                params.put("app_id", "4");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String credentials = "USERNAME:PASSWORD";
                // Basic scheme: the user:password pair is Base64-encoded with NO_WRAP, so no line
                // break ends up inside the header value.
                String auth = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                headers.put("Authorization", auth);
                return headers;
            }
        };
        queue.add(request);
    }

    @Override
    public void onBackPressed() {
        // The flag defaults to false, so every Back press shows the rating dialog until the rate
        // button has been tapped once.
        prefs = getSharedPreferences("notes", MODE_PRIVATE);
        rateClickedBefore = prefs.getBoolean("appLaunchCountt", false);

        if (!rateClickedBefore) {
            final Dialog rateDialog = new Dialog(this);
            rateDialog.setContentView(R.layout.rate_app_alert);
            final TextView rateButton = (TextView) rateDialog.findViewById(R.id.rate_now);
            TextView exitButton = (TextView) rateDialog.findViewById(R.id.exit);
            final ImageView ratingImage = (ImageView) rateDialog.findViewById(R.id.ratingImage);
            final RatingBar ratingBar = (RatingBar) rateDialog.findViewById(R.id.ratingBar);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps the other window settings while only the
            // width is changed to full width.
            lp.copyFrom(rateDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            rateDialog.getWindow().setAttributes(lp);

            // Replaces the default dialog window background, so only what the layout itself draws
            // is visible.
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    ratingBar.setNumStars(5);
                    // The cast truncates, so a rating of 3.5 selects the 3-star image; a rating of
                    // 0 matches no case and leaves the image unchanged.
                    switch ((int) ratingBar.getRating()) {
                        case 1:
                            ratingImage.setImageResource(R.drawable.a_s_star_selected_1);
                            break;

                        case 2:
                            ratingImage.setImageResource(R.drawable.a_s_star_selected_2);
                            break;

                        case 3:
                            ratingImage.setImageResource(R.drawable.a_s_star_selected_3);
                            break;

                        case 4:
                            ratingImage.setImageResource(R.drawable.a_s_star_selected_4);
                            break;

                        case 5:
                            ratingImage.setImageResource(R.drawable.a_s_star_selected_5);
                            break;
                    }
                }
            });

            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rateClicked = true;
                    // Stored before leaving, so the next Back press skips this dialog and shows
                    // the exit dialog; apply writes to disk asynchronously.
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putBoolean("appLaunchCountt", rateClicked);
                    edit.apply();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the store listing for this app's own package name.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                    rateDialog.dismiss();
                }
            });

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent exitintent = new Intent(TrendingActivity.this, ExitActivity.class);
                    startActivity(exitintent);
                    rateDialog.dismiss();
                    // showAd does nothing when no interstitial has loaded, so exiting never waits
                    // on an ad.
                    adHelper.showAd();

                    finish();
                }
            });

            rateDialog.show();
            rateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            final Dialog exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.exit_alert);
            TextView noButton = (TextView) exitDialog.findViewById(R.id.no);
            TextView yesButton = (TextView) exitDialog.findViewById(R.id.yes);
            final LinearLayout nativeAdLayout = (LinearLayout) exitDialog.findViewById(R.id.exit_ad_layout);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(exitDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            exitDialog.getWindow().setAttributes(lp);

            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // A second banner, placed inside the exit dialog's own layout.
            new NativeAdBanner(this, nativeAdLayout);

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent exitActivity = new Intent(TrendingActivity.this, ExitActivity.class);
                    startActivity(exitActivity);
                    exitDialog.dismiss();
                    // "No" takes the same exit route as the rating dialog's exit button:
                    // ExitActivity, an interstitial if one is loaded, then finish.
                    adHelper.showAd();
                    finish();
                }
            });

            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "Yes" returns to StartActivity and shows no interstitial.
                    Intent mainIntent = new Intent(TrendingActivity.this, StartActivity.class);
                    startActivity(mainIntent);
                    exitDialog.dismiss();
                    finish();

                }
            });

            exitDialog.show();
            exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    // Loads a Facebook interstitial and falls back to the second network if it fails
    public class AdHelper {

        private AudienceInterstitialAd amInterstitial;
        private InterstitialAd fbInterstitial;
        Context context;
        String adUnitId;
        /**
         * True while either network holds a loaded ad; fbLoaded and amLoaded record which one, and
         * showAd prefers fbLoaded.
         */
        private boolean adReady = false;
        private boolean loadStarted = false;
        private boolean fbLoaded = false;
        private boolean amLoaded = false;
        /**
         * Set once the first network's ad has been shown; it stops an error reported after display
         * from starting the fallback load.
         */
        private boolean fbDisplayed = false;

        /**
         * Loading starts immediately, so the helper has to be created well before showAd is
         * needed.
         */
        public AdHelper(Context ctx, String id) {
            context = ctx;
            adUnitId = id;

            Log.e(TAG, "Constuctor->" + context);
            loadFacebookAd();
        }

        private void loadFacebookAd() {
            loadStarted = true;
            // Uses the unit id passed to the constructor; the fallback reads its own id from
            // resources instead.
            fbInterstitial = new InterstitialAd(context, adUnitId);
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    fbDisplayed = true;
                    Log.e(TAG, "Fb show->" + context);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    adReady = false;
                    Log.e(TAG, "Fb error->" + context + "->" + adError);
                    // Fallback only when nothing from this network was shown yet; after a failed
                    // load fbLoaded stays false, so showAd will use the second network's ad if
                    // that one loads.
                    if (!fbDisplayed)
                        loadAudienceNetworkAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adReady = true;
                    fbLoaded = true;
                    Log.e(TAG, "Fb loaded->" + context);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            fbInterstitial.loadAd();
        }

        private void loadAudienceNetworkAd() {
            loadStarted = true;
            amInterstitial = new AudienceInterstitialAd(context);
            // A separate unit id from resources, independent of the constructor's id.
            amInterstitial.setAdUnitId(context.getString(R.string.trending_interstitial_audience_network));
            amInterstitial.setAdListener(new AdLoadListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    amLoaded = false;
                    // Clearing adReady here means that once both networks have failed, showAd does
                    // nothing.
                    adReady = false;
                    Log.e(TAG, "Am error->" + context + "->" + i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adReady = true;
                    amLoaded = true;
                    Log.e(TAG, "Am loaded->" + context);
                }
            });
            amInterstitial.loadAd(new AdRequest.Builder().build());
        }

        /**
         * Shows at most one ad: the first network's if loaded, else the second's, else nothing.
         * The flags are not reset after showing, so a later call tries the same ad object again.
         */
        public void showAd() {
            if (adReady) {
                if (fbLoaded) {
                    Log.e(TAG, "Fb ready show->" + context);
                    fbInterstitial.show();
                } else if (amLoaded) {
                    Log.e(TAG, "Am ready show->" + context);
                    amInterstitial.show();
                }
            }
        }
    }
}
