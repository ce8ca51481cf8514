/*
 * Runs the start screen reached from the splash. It shows a native ad banner, a horizontal list of
 * apps fetched from a remote JSON service, and two buttons that open MainActivity or VoiceActivity
 * and then show an interstitial. An AudienceInterstitialAd is loaded in onCreate and again on each
 * onResume, and interstitialLoaded turns true only through its load callback. While that flag is
 * false the buttons call StartAppAd.showAd instead, and loadStartAppAd loads that ad after an
 * interstitial failure. When AppState.launchFlag is 12, a FirstRunGuide points at the main button.
 * The screen also requests external storage read and write permissions and answers a denial with a
 * rationale dialog or a settings hint.
 */
package com.sybelix.voicetyping;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.AppListAdapter;
import unnamed.NativeAdBanner;
import unnamed.AppItem;
import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.AudienceInterstitialAd;
import unnamed.FirstRunGuide;

public class StartActivity extends AppCompatActivity {

    public static final String TAG = StartActivity.class.getName();
    RecyclerView recyclerView;
    ArrayList<AppItem> apps;
    AppListAdapter adapter;
    ImageView mainButton, voiceButton;
    RequestQueue requestQueue;
    private StartAppAd startAppAd;
    /**
     * Replaced with a new instance on every loadInterstitialAd call; interstitialLoaded always
     * refers to the most recent instance.
     */
    private AudienceInterstitialAd interstitialAd;
    String appListUrl = "http://applist.example/service/appList/format/json";
    StringRequest appListRequest;
    /**
     * Taken from the response's APP_ICON_URL and joined to each item's icon name by plain
     * concatenation, with no separator added.
     */
    String iconBaseUrl;
    private boolean interstitialLoaded=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        loadInterstitialAd();
        LinearLayout adCon = findViewById(R.id.ad_con);
        new NativeAdBanner(StartActivity.this, adCon);
        startAppAd = new StartAppAd(StartActivity.this);
        mainButton = (ImageView) findViewById(R.id.mainButton);

        // SplashActivity sets this to 12 when its stored first-run flag was still unset; any other
        // value skips the guide.
        if (AppState.launchFlag==12) {
            new FirstRunGuide.Builder(StartActivity.this).setTitle("A FloatingActionButton displays the primary action in an application")
                    .setContentText("It is a round icon button that’s elevated above other page content.\n Floating action buttons come in a default and mini size.\nFloating action buttons provide quick access to important or common actions within an app.")
                    .setTargetView(mainButton)
                    .setTitleTextSize(12)
                    .setContentTextSize(14)
                    .build()
                    .show();
        }

        recyclerView = (RecyclerView) findViewById(R.id.appList);
        recyclerView.setLayoutManager(new LinearLayoutManager(StartActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        apps = new ArrayList<>();
        // The adapter is handed the same apps list that fetchAppList fills later, so the row
        // starts empty and only updates on notifyDataSetChanged.
        adapter = new AppListAdapter(StartActivity.this, apps, R.layout.item_app);
        recyclerView.setAdapter(adapter);
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen is started before the ad so that the ad appears over it.
                Intent i = new Intent(StartActivity.this, MainActivity.class);
                startActivity(i);

                // The interstitial is used only when both its callback flag and isLoaded agree. If
                // the flag is true but isLoaded is false, no ad is shown at all. If the flag is
                // false, StartAppAd.showAd is called instead.
                if(interstitialLoaded){
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                else{
                    startAppAd.showAd();
                }

            }
        });
        voiceButton = findViewById(R.id.voiceButton);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeActivity = new Intent(StartActivity.this, VoiceActivity.class);
                startActivity(homeActivity);
                // Unlike the main button, this one finishes the start screen, so leaving
                // VoiceActivity does not return here.
                StartActivity.this.finish();
                if(interstitialLoaded){
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                else{
                    startAppAd.showAd();
                }
            }
        });

        fetchAppList();
        requestStoragePermissions();
    }


    /**
     * Posts the screen_id and app_id form fields with a Basic Authorization header. On a JSON
     * reply whose status is true, it appends each complete entry to apps and refreshes the list.
     * Each call creates a new request queue.
     */
    private void fetchAppList() {
        requestQueue = Volley.newRequestQueue(this);
        appListRequest = new StringRequest(Request.Method.POST, appListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e(TAG, "Response:" + response);

                    try {
                        JSONObject respObj = new JSONObject(response);
                        // All three keys must be present and status must be true; otherwise the
                        // reply is ignored and the list stays as it was.
                        if (respObj.has("status") && respObj.has("APP_ICON_URL") && respObj.has("result")) {
                            if (respObj.getBoolean("status")) {
                                iconBaseUrl = respObj.getString("APP_ICON_URL");
                                JSONArray appsArr = respObj.getJSONArray("result");
                                for (int i = 0; i < appsArr.length(); i++) {
                                    JSONObject appObj = appsArr.getJSONObject(i);
                                    // An entry that lacks any of the three fields is skipped
                                    // without affecting the others. For example, a three-item
                                    // array in which one item has no icon adds two rows.
                                    if (appObj.has("application_link") && appObj.has("application_name") && appObj.has("icon")) {
                                        String link = appObj.getString("application_link");
                                        String name = appObj.getString("application_name");
                                        String icon = iconBaseUrl + appObj.getString("icon");
                                        Log.e(TAG,"insert"+name);
                                        apps.add(new AppItem(name, link, icon));
                                    }
                                }

                                // A single refresh after the loop covers every item added from
                                // this reply.
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } catch (JSONException e) {
                        // A malformed reply or a wrongly typed field stops parsing at that point.
                        // Items already added stay in apps, but notifyDataSetChanged is skipped
                        // for them.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("screen_id", "2");
                map.put("app_id", "4");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                // NO_WRAP keeps the encoded value on a single line, because a trailing newline
                // would be invalid inside a header value.
                headers.put("Authorization", "Basic " + Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP));

                return headers;
            }
        };
        requestQueue.add(appListRequest);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and back then leads on to TrendingActivity
        // instead of the previous screen.
        super.onBackPressed();
        Intent i = new Intent(StartActivity.this, TrendingActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return builds a fresh interstitial and resets interstitialLoaded, so an ad already
        // shown from the old instance is not offered again.
        loadInterstitialAd();
        startAppAd.onResume();
    }


    /**
     * Collects whichever of the two storage permissions is not yet granted and requests them
     * together under code 2000. Returns true only when both were already granted, in which case no
     * request is made.
     */
    private boolean requestStoragePermissions() {
        int externalStoragePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int storagePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<>();
        if (externalStoragePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 2000);
            return false;
        }
        return true;
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] sPermissions, int[] grantResults) {
        switch (requestCode) {
            case 4:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                }
                break;
            case 2000: {
                Map<String, Integer> perms = new HashMap<>();
                // Each entry starts at 0, which is PERMISSION_GRANTED. A permission that was
                // already granted, and so left out of the request, therefore counts as granted,
                // while the results overwrite the entries that were asked for.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
                // An empty result array, as when the request is cancelled, leaves everything
                // unchanged and shows nothing.
                if (grantResults.length > 0) {
                    for (int i = 0; i < sPermissions.length; i++) {
                        perms.put(sPermissions[i], grantResults[i]);
                    }

                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            ) {
                        //All Permissions Granted
                    } else {
                        // The rationale check is true after an ordinary denial, so the dialog
                        // offers to ask again. When it is false for both permissions, for example
                        // after the user chose not to be asked again, only a toast pointing to
                        // settings appears.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                ) {
                            showPermissionDialog("Permission required for this app", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both dialog buttons share this listener, and only the
                                    // positive button requests again, so Cancel just closes the
                                    // dialog.
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            //user pressed ok
                                            requestStoragePermissions(); //again call the permission dialog
                                            break;
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
            break;
        }
    }


    private void showPermissionDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener)
                .create()
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling happens only here, after the final onPause, so onPause and onResume always find
        // startAppAd set.
        startAppAd = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }



    /**
     * Clears the ready flag before creating the new instance, so the buttons fall back to
     * StartAppAd until this load succeeds. A failed load calls loadStartAppAd so that the fallback
     * has an ad to show.
     */
    private void loadInterstitialAd(){

        interstitialLoaded=false;
        interstitialAd = new AudienceInterstitialAd(StartActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.ad_start_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                interstitialLoaded=true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                loadStartAppAd();
            }
        });

    }

    private void loadStartAppAd(){
        // Neither outcome is acted on here; the buttons later call showAd on this same startAppAd
        // instance.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull Ad ad) {

            }

            @Override
            public void onFailedToReceiveAd(@Nullable Ad ad) {

            }
        });
    }
}
