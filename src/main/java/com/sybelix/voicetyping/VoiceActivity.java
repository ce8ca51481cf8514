/*
 * Runs the voice-typing screen. A tap on the microphone starts the platform SpeechRecognizer, and
 * so does a self-rescheduling timer while the continuous box is ticked; each recognized phrase is
 * appended to the text box, which can then be cleared, copied or shared. The spinner picks a
 * display name, updateLanguageCode maps that name to a recognizer locale code written into the
 * shared recognizerIntent, and the chosen position is stored through LanguageStore so the next
 * launch selects it again. RecognitionHandler and the mic button share the isListening flag, the
 * mic icon, its enabled state and the status text, while the handler, ListenRunnable and the
 * checkbox form a listening loop that onPause, onResume and the button actions stop and restart.
 * At creation the screen also loads a native banner ad with two fallback banners, and posts a
 * version check whose JSON reply can open an update dialog.
 */
package com.sybelix.voicetyping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LanguageStore;
import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.BannerAdSize;
import unnamed.BannerAdView;

public class VoiceActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ad container looked up in onCreate and filled by whichever of the three ad paths succeeds;
     * showNativeAd looks it up again before inflating into it.
     */
    private NativeAdLayout adLayout;
    private boolean isReady = false;
    public ImageView micButton;
    public ImageView copyButton;
    public ImageView clearButton,shareButton;
    private Animation micAnimation;
    /**
     * True from onReadyForSpeech until onEndOfSpeech or onError; ListenRunnable reads it to skip
     * startListening while a session is live.
     */
    private boolean isListening;

    private SpeechRecognizer speechRecognizer;
    /**
     * One intent is shared by every startListening call; updateLanguageCode rewrites its
     * EXTRA_LANGUAGE extra, so later sessions pick up a new language without rebuilding the
     * intent.
     */
    private Intent recognizerIntent;
    private Spinner languageSpinner;
    /**
     * Set only in LanguageSelectListener.onItemSelected and compared against resource strings in
     * updateLanguageCode.
     */
    private String languageName;
    /**
     * Assigned only in updateLanguageCode; it keeps its previous value when no branch there
     * matches.
     */
    private String languageCode;
    private TextView statusText;
    private EditText textInput;
    private CheckBox continuousCheck;

    private String resultText;
    /**
     * Created with the activity on the main thread, so the listen runnable runs there too, which
     * is where SpeechRecognizer methods must be called.
     */
    private Handler handler = new Handler();
    /**
     * A single instance is kept so removeCallbacks with this same reference cancels every pending
     * post of the loop.
     */
    private Runnable listenRunnable = new ListenRunnable();

    /**
     * Spinner index, read from prefs at creation and saved again on each selection; it refers to
     * the order of populateLanguages, so reordering that list changes what a stored position
     * means.
     */
    private int selectedPosition;
    private LanguageStore prefs;
    /**
     * Set by the update reply when the server asks for an update.
     */
    boolean updateAvailable =  false;
    /**
     * Set by the update reply; read by showUpdateDialog to decide whether Back and the No button
     * may only dismiss.
     */
    boolean forceUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, including the ad container
        // lookup.
        setContentView(R.layout.activity_voice);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The container is found before any ad loads, so the fallback callbacks always have a
        // parent to add their views to.
        adLayout =(NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        loadNativeBannerAd();
        // The request runs asynchronously; the dialog, if any, appears later from the response
        // callback.
        checkForUpdate();

        prefs = new LanguageStore(this);
        // Read before populateLanguages runs, because that method applies it to the spinner.
        selectedPosition = prefs.loadPosition();

        // Views
        initViews();

        // Text view to indicate that listening is active
        statusText.setVisibility(View.INVISIBLE);

        // Confirm permissions
        checkPermissions();

        // Creation and listener setup share one try, so a failure leaves speechRecognizer
        // unusable; each later call that uses it (results, the loop, the mic tap, onDestroy) sits
        // inside its own try block.
        try {
            // Speech-to-text
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(VoiceActivity.this);
            recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // The extra is replaced by updateLanguageCode whenever the spinner reports a
            // selection.
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
            // Routes session events back to RecognitionHandler, which drives the mic icon, the
            // status text and the text box.
            speechRecognizer.setRecognitionListener(new RecognitionHandler());
        }catch(Exception e){
            e.printStackTrace();
        }

        // Ticking and unticking the box starts or stops the periodic listening loop.
        continuousCheck.setOnClickListener(new ListenToggleListener());

        // Language picker
        populateLanguages();
        // Attached after populateLanguages has set the restored selection; the spinner reports
        // that selection to this listener after layout, and the updateLanguageCode call it
        // triggers writes into recognizerIntent, which must already exist by then.
        languageSpinner.setOnItemSelectedListener(new LanguageSelectListener());

    }

    /**
     * Four callbacks act: ready, end of speech, error and results; the other four are left empty.
     */
    public class RecognitionHandler implements RecognitionListener {

        protected RecognitionHandler() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onPartialResults(Bundle partialResults) {

        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        @SuppressLint("WrongConstant")
        public void onReadyForSpeech(Bundle bundle) {
            try{
            // While a session is live the mic shows red and is disabled, so a second tap cannot
            // start an overlapping session.
            micButton.setImageResource(R.drawable.ic_mic_red_48dp);
            micButton.setEnabled(false);
            statusText.setVisibility(View.VISIBLE);
            isListening = true;}
            catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onBeginningOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
            try{
            // Restores the idle state; results can still arrive after this, so the restart in
            // onResults runs with isListening already false.
            isListening = false;
            micButton.setEnabled(true);
            statusText.setVisibility(View.INVISIBLE);
            micButton.setImageResource(R.drawable.ic_mic_none_48dp);}
            catch(Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onError(int error) {
            // Resets the same idle state as onEndOfSpeech, without a try block. Only onResults
            // restarts listening directly, so in continuous mode a session that ends in an error
            // waits for the next ListenRunnable tick.
            micButton.setEnabled(true);
            statusText.setVisibility(View.INVISIBLE);
            micButton.setImageResource(R.drawable.ic_mic_none_48dp);
            isListening = false;
        }

        @Override
        public void onResults(Bundle results) {
            try{
            // Only the first entry of the recognition list is used. For example, a box holding
            // "good" and a first entry "morning" gives "good morning", while an empty box gives "
            // morning" with a leading space.
            resultText = textInput.getText().toString() + " " + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
            // The box keeps the raw characters; the text is not parsed as HTML.
            textInput.setText(resultText);
            // Only continuous mode restarts listening after a result.
            if (continuousCheck.isChecked()) speechRecognizer.startListening(recognizerIntent);  }
            catch(Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Builds 72 display names in a fixed order; that order is the meaning of the stored position,
     * and each name id added here has a matching branch in updateLanguageCode.
     */
    public void populateLanguages() {
        List<String> languageSet = new ArrayList<>();

        // Display names of the supported languages, in spinner order
        languageSet.add(getResources().getString(2131689524));
        languageSet.add(getResources().getString(2131689528));
        languageSet.add(getResources().getString(2131689532));
        languageSet.add(getResources().getString(2131689526));
        languageSet.add(getResources().getString(2131689520));
        languageSet.add(getResources().getString(2131689530));
        languageSet.add(getResources().getString(2131689522));
        languageSet.add(getResources().getString(2131689514));
        languageSet.add(getResources().getString(2131689537));
        languageSet.add(getResources().getString(2131689540));
        languageSet.add(getResources().getString(2131689542));
        languageSet.add(getResources().getString(2131689552));
        languageSet.add(getResources().getString(2131689561));
        languageSet.add(getResources().getString(2131689563));
        languageSet.add(getResources().getString(2131689565));
        languageSet.add(getResources().getString(2131689567));
        languageSet.add(getResources().getString(2131689569));
        languageSet.add(getResources().getString(2131689571));
        languageSet.add(getResources().getString(2131689573));
        languageSet.add(getResources().getString(2131689586));
        languageSet.add(getResources().getString(2131689591));
        languageSet.add(getResources().getString(2131689593));
        languageSet.add(getResources().getString(2131689595));
        languageSet.add(getResources().getString(2131689600));
        languageSet.add(getResources().getString(2131689611));
        languageSet.add(getResources().getString(2131689608));
        languageSet.add(getResources().getString(2131689614));
        languageSet.add(getResources().getString(2131689616));
        languageSet.add(getResources().getString(2131689622));
        languageSet.add(getResources().getString(2131689618));
        languageSet.add(getResources().getString(2131689626));
        languageSet.add(getResources().getString(2131689628));
        languageSet.add(getResources().getString(2131689631));
        languageSet.add(getResources().getString(2131689639));
        languageSet.add(getResources().getString(2131689637));
        languageSet.add(getResources().getString(2131689641));
        languageSet.add(getResources().getString(2131689646));
        languageSet.add(getResources().getString(2131689648));
        languageSet.add(getResources().getString(2131689660));
        languageSet.add(getResources().getString(2131689656));
        languageSet.add(getResources().getString(2131689658));
        languageSet.add(getResources().getString(2131689662));
        languageSet.add(getResources().getString(2131689664));
        languageSet.add(getResources().getString(2131689673));
        languageSet.add(getResources().getString(2131689697));
        languageSet.add(getResources().getString(2131689676));
        languageSet.add(getResources().getString(2131689699));
        languageSet.add(getResources().getString(2131689727));
        languageSet.add(getResources().getString(2131689731));
        languageSet.add(getResources().getString(2131689701));
        languageSet.add(getResources().getString(2131689703));
        languageSet.add(getResources().getString(2131689705));
        languageSet.add(getResources().getString(2131689707));
        languageSet.add(getResources().getString(2131689709));
        languageSet.add(getResources().getString(2131689711));
        languageSet.add(getResources().getString(2131689713));
        languageSet.add(getResources().getString(2131689715));
        languageSet.add(getResources().getString(2131689717));
        languageSet.add(getResources().getString(2131689719));
        languageSet.add(getResources().getString(2131689721));
        languageSet.add(getResources().getString(2131689723));
        languageSet.add(getResources().getString(2131689725));
        languageSet.add(getResources().getString(2131689729));
        languageSet.add(getResources().getString(2131689733));
        languageSet.add(getResources().getString(2131689740));
        languageSet.add(getResources().getString(2131689695));
        languageSet.add(getResources().getString(2131689742));
        languageSet.add(getResources().getString(2131689744));
        languageSet.add(getResources().getString(2131689749));
        languageSet.add(getResources().getString(2131689751));
        languageSet.add(getResources().getString(2131689761));
        languageSet.add(getResources().getString(2131689763));

        ArrayAdapter<String> languageAdapter;

        // custom_spinner lays out the closed spinner and spinner_dropdown lays out each row of the
        // open list.
        languageAdapter = new ArrayAdapter(this, R.layout.custom_spinner, languageSet);
        languageAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

        languageSpinner.setAdapter(languageAdapter);
        // Restores the last saved choice; the resulting selection event is what first sets
        // languageName and languageCode.
        languageSpinner.setSelection(selectedPosition);
    }

    class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // A box holding only whitespace is emptied on a language change, while real text is
            // kept so dictation can continue in another language.
            if(textInput.getText().toString().trim().equals("")) {
                textInput.getText().clear();
            }

            // The adapter item is the display string, so updateLanguageCode matches on text rather
            // than on position.
            languageName = parent.getItemAtPosition(position).toString();
            selectedPosition = position;

            // save the selected language position
            prefs.savePosition(selectedPosition);

            updateLanguageCode();
        }
    }

    /**
     * Walks a linear chain of string comparisons from display name to locale code; each name id
     * has its own branch. If nothing matches, the previous code stays in place. A null
     * languageName throws inside the try and is only printed.
     */
    public void updateLanguageCode(){
        try {
            // map the selected language name to its recognizer locale code
            if(languageName.equals(getResources().getString(2131689514))){
                languageCode = getResources().getString(2131689513);
            }else if(languageName.equals(getResources().getString(2131689611))) {
                languageCode = getResources().getString(2131689610);
            }else if(languageName.equals(getResources().getString(2131689742))) {
                languageCode = getResources().getString(2131689741);
            }else if(languageName.equals(getResources().getString(2131689537))) {
                languageCode = getResources().getString(2131689536);
            }else if(languageName.equals(getResources().getString(2131689540))) {
                languageCode = getResources().getString(2131689539);
            }else if(languageName.equals(getResources().getString(2131689542))) {
                languageCode = getResources().getString(2131689541);
            }else if(languageName.equals(getResources().getString(2131689522))) {
                languageCode = getResources().getString(2131689521);
            }else if(languageName.equals(getResources().getString(2131689524))) {
                languageCode = getResources().getString(2131689523);
            }else if(languageName.equals(getResources().getString(2131689528))) {
                languageCode = getResources().getString(2131689527);
            }else if(languageName.equals(getResources().getString(2131689532))) {
                languageCode = getResources().getString(2131689531);
            }else if(languageName.equals(getResources().getString(2131689526))) {
                languageCode = getResources().getString(2131689525);
            }else if(languageName.equals(getResources().getString(2131689520))) {
                languageCode = getResources().getString(2131689519);
            }else if(languageName.equals(getResources().getString(2131689530))) {
                languageCode = getResources().getString(2131689529);
            }else if(languageName.equals(getResources().getString(2131689552))) {
                languageCode = getResources().getString(2131689551);
            }else if(languageName.equals(getResources().getString(2131689561))) {
                languageCode = getResources().getString(2131689560);
            }else if(languageName.equals(getResources().getString(2131689563))) {
                languageCode = getResources().getString(2131689562);
            }else if(languageName.equals(getResources().getString(2131689565))) {
                languageCode = getResources().getString(2131689564);
            }else if(languageName.equals(getResources().getString(2131689567))) {
                languageCode = getResources().getString(2131689566);
            }else if(languageName.equals(getResources().getString(2131689569))) {
                languageCode = getResources().getString(2131689568);
            }else if(languageName.equals(getResources().getString(2131689571))) {
                languageCode = getResources().getString(2131689570);
            }else if(languageName.equals(getResources().getString(2131689573))) {
                languageCode = getResources().getString(2131689572);
            }else if(languageName.equals(getResources().getString(2131689586))) {
                languageCode = getResources().getString(2131689585);
            }else if(languageName.equals(getResources().getString(2131689591))) {
                languageCode = getResources().getString(2131689590);
            }else if(languageName.equals(getResources().getString(2131689593))) {
                languageCode = getResources().getString(2131689592);
            }else if(languageName.equals(getResources().getString(2131689595))) {
                languageCode = getResources().getString(2131689594);
            }else if(languageName.equals(getResources().getString(2131689600))) {
                languageCode = getResources().getString(2131689599);
            }else if(languageName.equals(getResources().getString(2131689608))) {
                languageCode = getResources().getString(2131689607);
            }else if(languageName.equals(getResources().getString(2131689614))) {
                languageCode = getResources().getString(2131689613);
            }else if(languageName.equals(getResources().getString(2131689616))) {
                languageCode = getResources().getString(2131689615);
            }else if(languageName.equals(getResources().getString(2131689622))) {
                languageCode = getResources().getString(2131689621);
            }else if(languageName.equals(getResources().getString(2131689618))) {
                languageCode = getResources().getString(2131689617);
            }else if(languageName.equals(getResources().getString(2131689626))) {
                languageCode = getResources().getString(2131689625);
            }else if(languageName.equals(getResources().getString(2131689628))) {
                languageCode = getResources().getString(2131689627);
            }else if(languageName.equals(getResources().getString(2131689631))) {
                languageCode = getResources().getString(2131689630);
            }else if(languageName.equals(getResources().getString(2131689639))) {
                languageCode = getResources().getString(2131689638);
            }else if(languageName.equals(getResources().getString(2131689641))) {
                languageCode = getResources().getString(2131689640);
            }else if(languageName.equals(getResources().getString(2131689749))) {
                languageCode = getResources().getString(2131689748);
            }else if(languageName.equals(getResources().getString(2131689695))) {
                languageCode = getResources().getString(2131689694);
            }else if(languageName.equals(getResources().getString(2131689761))) {
                languageCode = getResources().getString(2131689760);
            }else if(languageName.equals(getResources().getString(2131689637))) {
                languageCode = getResources().getString(2131689636);
            }else if(languageName.equals(getResources().getString(2131689646))) {
                languageCode = getResources().getString(2131689645);
            }else if(languageName.equals(getResources().getString(2131689648))) {
                languageCode = getResources().getString(2131689647);
            }else if(languageName.equals(getResources().getString(2131689660))) {
                languageCode = getResources().getString(2131689659);
            }else if(languageName.equals(getResources().getString(2131689656))) {
                languageCode = getResources().getString(2131689655);
            }else if(languageName.equals(getResources().getString(2131689658))) {
                languageCode = getResources().getString(2131689657);
            }else if(languageName.equals(getResources().getString(2131689662))) {
                languageCode = getResources().getString(2131689661);
            }else if(languageName.equals(getResources().getString(2131689664))) {
                languageCode = getResources().getString(2131689663);
            }else if(languageName.equals(getResources().getString(2131689673))) {
                languageCode = getResources().getString(2131689672);
            }else if(languageName.equals(getResources().getString(2131689697))) {
                languageCode = getResources().getString(2131689696);
            }else if(languageName.equals(getResources().getString(2131689676))) {
                languageCode = getResources().getString(2131689675);
            }else if(languageName.equals(getResources().getString(2131689699))) {
                languageCode = getResources().getString(2131689698);
            }else if(languageName.equals(getResources().getString(2131689751))) {
                languageCode = getResources().getString(2131689750);
            }else if(languageName.equals(getResources().getString(2131689744))) {
                languageCode = getResources().getString(2131689743);
            }else if(languageName.equals(getResources().getString(2131689727))) {
                languageCode = getResources().getString(2131689726);
            }else if(languageName.equals(getResources().getString(2131689731))) {
                languageCode = getResources().getString(2131689730);
            }else if(languageName.equals(getResources().getString(2131689701))) {
                languageCode = getResources().getString(2131689700);
            }else if(languageName.equals(getResources().getString(2131689703))) {
                languageCode = getResources().getString(2131689702);
            }else if(languageName.equals(getResources().getString(2131689705))) {
                languageCode = getResources().getString(2131689704);
            }else if(languageName.equals(getResources().getString(2131689707))) {
                languageCode = getResources().getString(2131689706);
            }else if(languageName.equals(getResources().getString(2131689709))) {
                languageCode = getResources().getString(2131689708);
            }else if(languageName.equals(getResources().getString(2131689711))) {
                languageCode = getResources().getString(2131689710);
            }else if(languageName.equals(getResources().getString(2131689713))) {
                languageCode = getResources().getString(2131689712);
            }else if(languageName.equals(getResources().getString(2131689715))) {
                languageCode = getResources().getString(2131689714);
            }else if(languageName.equals(getResources().getString(2131689717))) {
                languageCode = getResources().getString(2131689716);
            }else if(languageName.equals(getResources().getString(2131689719))) {
                languageCode = getResources().getString(2131689718);
            }else if(languageName.equals(getResources().getString(2131689721))) {
                languageCode = getResources().getString(2131689720);
            }else if(languageName.equals(getResources().getString(2131689723))) {
                languageCode = getResources().getString(2131689722);
            }else if(languageName.equals(getResources().getString(2131689725))) {
                languageCode = getResources().getString(2131689724);
            }else if(languageName.equals(getResources().getString(2131689729))) {
                languageCode = getResources().getString(2131689728);
            }else if(languageName.equals(getResources().getString(2131689733))) {
                languageCode = getResources().getString(2131689732);
            }else if(languageName.equals(getResources().getString(2131689740))) {
                languageCode = getResources().getString(2131689739);
            }else if(languageName.equals(getResources().getString(2131689763))) {
                languageCode = getResources().getString(2131689762);
            }
            // Written after the chain so the next startListening uses the new code; a session
            // already running keeps the language it started with.
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Only pending loop ticks are removed; a session already in progress is not cancelled
        // here.
        super.onPause();
        // The restart loop stops in the background and starts again in onResume.
        handler.removeCallbacks(listenRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loop resumes only if the box is still ticked; post runs the first tick at once
        // instead of waiting 5 seconds.
        if (continuousCheck.isChecked()) handler.post(listenRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Pending ticks are removed before the recognizer is destroyed, so no queued tick
            // calls startListening on a destroyed recognizer.
            handler.removeCallbacks(listenRunnable);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        try {
            // Releases the recognizer's connection to the recognition service; it is not
            // recreated, so it is not used after this point.
            speechRecognizer.destroy();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Restarts listening when idle and reschedules itself every 5 seconds
    class ListenRunnable implements Runnable {
        @Override
        public void run() {
            try{
            // Example: the box is ticked at t=0 and the tick starts a session; if that session is
            // still live at t=5s, that tick skips and only reschedules; if it has ended by t=10s,
            // that tick starts a new one.
            if(!isListening) {
                try {
                    speechRecognizer.startListening(recognizerIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }}
            catch(Exception e){
                e.printStackTrace();
            }
            // Rescheduling sits outside both try blocks, so one failing tick does not break the
            // loop; only removeCallbacks ends it.
            handler.postDelayed(listenRunnable, 5000);
        }
    }

    class ListenToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // By the time onClick runs the box already shows its new state, so checked means
                // the user just ticked it.
                if (continuousCheck.isChecked()) {
                    if (isNetworkAvailable()) {
                        // The first tick runs immediately; each tick then reschedules itself.
                        handler.post(listenRunnable);
                    } else {
                        // Offline, the tick is undone so the box does not show continuous mode as
                        // on while nothing is listening, and the method returns before any loop
                        // starts.
                        continuousCheck.setChecked(false);
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "No Internet connected", Snackbar.LENGTH_LONG);
                        snackbar.show();
                        return;
                    }
                } else handler.removeCallbacks(listenRunnable);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The ids are the four views wired to this listener in initViews.
        switch(v.getId()) {
            case R.id.mic_button:
                // The icon turns red before the network check; the offline branch below sets it
                // back.
                micButton.setImageResource(R.drawable.ic_mic_red_48dp);
                micButton.setClickable(true);
                if (isNetworkAvailable()) {
                    try {
                        // Animation failures are caught separately so that listening still starts.
                        micButton.startAnimation(micAnimation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        micButton.setImageResource(R.drawable.ic_mic_red_48dp);
                        // The mic stays disabled until RecognitionHandler's onEndOfSpeech or
                        // onError enables it again.
                        micButton.setEnabled(false);
                        speechRecognizer.startListening(recognizerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                // Offline, the single session is refused and continuous mode is switched off as
                // well, so the loop does not keep trying.
                micButton.setImageResource(R.drawable.ic_mic_none_48dp);
                continuousCheck.setChecked(false);
                handler.removeCallbacks(listenRunnable);
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "No Internet connected", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
                break;
            case R.id.clear_button:
                // Clear, copy and share each untick the box and cancel the loop first, so no
                // further timed sessions are started while the text is acted on.
                continuousCheck.setChecked(false);
                handler.removeCallbacks(listenRunnable);
                // Blank means empty or whitespace only; in that case nothing is cleared and only a
                // message is shown.
                if(textInput.getText().toString().trim().equals("")) {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "No text found", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else{
                    textInput.getText().clear();
                }
                break;
            case R.id.copy_button:
                continuousCheck.setChecked(false);
                handler.removeCallbacks(listenRunnable);
                if(textInput.getText().toString().trim().equals("")) {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "No text found", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else{
                    // copyToClipboard also empties the box after copying.
                    copyToClipboard(getApplicationContext(), textInput.getText().toString());
                }
                break;
            case R.id.share_button:
                handler.removeCallbacks(listenRunnable);

                continuousCheck.setChecked(false);
                if(textInput.getText().toString().trim().equals("")) {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "No text found", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else{
                    try {

                        Intent shareText = new Intent();
                        // Intent to share text to other apps
                        shareText.setAction(Intent.ACTION_SEND);
                        // The full box text is sent, including any leading space left by
                        // onResults.
                        shareText.putExtra(Intent.EXTRA_TEXT, textInput.getText().toString());
                        shareText.setType("text/plain");
                        // createChooser shows the app picker every time instead of reusing a
                        // default handler.
                        startActivity(Intent.createChooser(shareText, "Share text to.."));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @SuppressWarnings("deprecation")
    private void copyToClipboard(Context context, String text) {
        // Before API 11 only the plain-text setText call exists; later versions store a ClipData
        // with the label "Copied Text".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText( getApplicationContext(), "Copy text", Toast.LENGTH_SHORT).show();
        // The box is emptied after every copy, so a successful copy also clears the text.
        textInput.getText().clear();
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // A network counts only if one is active and reports both connected and available;
        // getActiveNetworkInfo returns null when there is no default network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Checks audio recording and both storage permissions and asks for only the missing ones in a
     * single request with code 40. Returns true only when all three are already granted; otherwise
     * it returns false at once while the system prompt is still pending.
     */
    private boolean checkPermissions() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(VoiceActivity.this,
                Manifest.permission.RECORD_AUDIO);
        int permissionCheck2 = ContextCompat.checkSelfPermission(VoiceActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck3 = ContextCompat.checkSelfPermission(VoiceActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permList = new ArrayList();

        if(permissionCheck1 != PackageManager.PERMISSION_GRANTED){
            permList.add(Manifest.permission.RECORD_AUDIO);
        }
        if(permissionCheck2 != PackageManager.PERMISSION_GRANTED){
            permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(permissionCheck3 != PackageManager.PERMISSION_GRANTED){
            permList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!permList.isEmpty()) {
            String[] permArr = new String[permList.size()];
            permArr = permList.toArray(permArr);
            ActivityCompat.requestPermissions(VoiceActivity.this, permArr, 40);
            return false;
        }else
        {
            return true;
        }
    }

    public void initViews() {
        // The font is loaded from the app's assets and applied only to the text box.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "tradi.ttf");
        languageSpinner = (Spinner) findViewById(R.id.language_spinner1);
        statusText = (TextView) findViewById(R.id.status_text);
        continuousCheck = (CheckBox) findViewById(R.id.continuous_checkbox);
        textInput = (EditText) findViewById(R.id.text_input);
        copyButton = (ImageView)findViewById(R.id.copy_button);
        micButton = (ImageView)findViewById(R.id.mic_button);
        clearButton = (ImageView) findViewById(R.id.clear_button);
        shareButton = (ImageView) findViewById(R.id.share_button);
        // All four buttons share this activity's onClick, which switches on the view id.
        copyButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        textInput.setTypeface(myTypeface);
        // Loaded once here and replayed on each mic tap.
        micAnimation = AnimationUtils.loadAnimation(this,R.anim.mic_anim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.menu_share_app:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The subject and text go to whichever app the user picks in the chooser
                    // below.
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "miracast");
                    sharingIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\nDownload VoiceTyping App For typing your language" +
                                    "\nDownload Link Here.\n" +
                                    "https://play.google.com/store/apps/details?id="
                                    + "com.sybelix.voicetyping" + "\n\n");
                    startActivity(Intent.createChooser(sharingIntent, "Choose one"));

                }
                catch(Exception e) {

                }
                break;
            case R.id.menu_rate_app:
                // Opens the app's store listing with ACTION_VIEW.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sybelix.voicetyping"));
                startActivity(i);
                break;
            case R.id.menu_privacy_policy:
                Intent j = new Intent(Intent.ACTION_VIEW);
                j.setData(Uri.parse("https://policy.example/privacy-policy.html"));
                startActivity(j);
                break;
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }

    private void loadNativeBannerAd() {
        // The placement id comes from string resources; this ad is the first of three fallbacks.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner_ads_id));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                loadBannerAd();
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showNativeAd(nativeBannerAd);
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        nativeBannerAd.loadAd();
    }

    private void showNativeAd(NativeBannerAd nativeBannerAd) {
        // Clears views registered earlier for this ad before new ones are bound.
        nativeBannerAd.unregisterView();
        adLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false so the LinearLayout is returned, then added to the
        // container explicitly.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_native_banner_ad_layout, adLayout, false);
        adLayout.addView(adView);
        // Add the AdOptionsView
        RelativeLayout optionsView = (RelativeLayout) adView.findViewById(R.id.ad_options_view);
        // The placeholder inside the options slot is emptied and the AdOptionsView is inserted at
        // index 0.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adLayout);
        optionsView.removeAllViews();
        optionsView.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the icon is passed
        // separately as the icon view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    private void loadBannerAd() {
        // The banner view is added to the container only once onAdLoaded fires.
        final BannerAdView adView = new BannerAdView(this);
        adView.setAdUnitId(getString(R.string.admb_banner_ads_id));
        adView.setAdSize(BannerAdSize.STANDARD);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdLoadListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // adView is final so the anonymous listener can capture it.
                adLayout.addView(adView);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Fall back to a StartApp banner
                Banner banner = new Banner (VoiceActivity.this);
                RelativeLayout.LayoutParams bannerParameters=
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adLayout.addView(banner, bannerParameters);
            }
        });
    }

    /**
     * Posts the app id and version. An update is offered only when status
     * is false and message is exactly "Update". Any forceUpdate value other than the string "0"
     * makes the dialog's No button exit. For example, status false, message "Update" and
     * forceUpdate "1" shows the dialog with a forced exit. If link or forceUpdate is missing,
     * getString throws after updateAvailable is already set, and no dialog is shown.
     */
    private void checkForUpdate() {
        // A new request queue is built for this single POST; Volley delivers the response and
        // error callbacks on the main thread, so the dialog can be created directly.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, "https://updates.example/service/version/format/json",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            // The whole reply is logged at error level.
                            Log.e("VoiceActivity", "Responce : " + response);
                            try {
                                JSONObject mainObject = new JSONObject(response);
                                // A reply missing either key is ignored without an update.
                                if (mainObject.has("status") && mainObject.has("message")) {
                                    if (!mainObject.getBoolean("status") && mainObject.getString("message").equals("Update")) {
                                        updateAvailable = true;
                                        final String link = mainObject.getString("link");
                                        final String forceUpdateStatus = mainObject.getString("forceUpdate");
                                        if (!forceUpdateStatus.equals("0")) {
                                            forceUpdate = true;
                                        }
                                        // Runs in the response callback, so it runs only if the
                                        // activity is still there to host the dialog.
                                        showUpdateDialog(link);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are only logged; there is no retry and the screen works as usual.
                Log.e("VoiceActivity", "Responce Error :" + volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Volley sends these pairs form-encoded as the POST body.
                params.put("app_id", "YOUR_APP_ID");
                params.put("version", "1.1.6");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                // The header is "Basic " plus the Base64 of "user:password"; NO_WRAP keeps the
                // encoded value on one line so no newline ends up in the header. getBytes uses the
                // platform default charset.
                params.put("Authorization", "Basic " + Base64.encodeToString(("YOUR_USERNAME" + ":" + "YOUR_PASSWORD").getBytes(), Base64.NO_WRAP));
                return params;
            }
        });
    }

    private void showUpdateDialog(final String link) {
        final Dialog dialog = new Dialog(VoiceActivity.this);
        dialog.setContentView(R.layout.layout_custom_dialog);
        // Taps outside never close the dialog; Back is decided below from forceUpdate.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The window's current attributes are copied first so that only the width is changed when
        // they are set back.
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        // Back cancels the dialog only when the update is not forced.
        dialog.setCancelable(!forceUpdate);
        Button noButton = dialog.findViewById(R.id.btn_no);
        Button yesButton = dialog.findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                // The dialog stays open after Yes, so a user who returns without updating sees it
                // again.
                i.setData(Uri.parse(link));
                startActivity(i);

            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceUpdate) {
                    // With a forced update, declining moves to ExitActivity and closes this
                    // screen.
                    startActivity(new Intent(VoiceActivity.this,ExitActivity.class));
                    finish();
                } else {
                    // A non-forced update can be declined by closing the dialog.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // After the default Back handling, StartActivity is opened and this screen finished, so
        // Back returns to the start screen.
        super.onBackPressed();
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
