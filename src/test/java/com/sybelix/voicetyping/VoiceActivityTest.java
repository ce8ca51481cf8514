/*
 * Robolectric tests that drive VoiceActivity through its buttons, checkbox, spinner, options menu
 * and update dialog. They check what reaches the latest ShadowSpeechRecognizer, the text field,
 * the clipboard and the started intents. The start helper builds the activity through setup() and
 * drains the main looper. forgetStart clears the recorded recognizer intent so that a later null
 * or non-null reading shows whether the activity started listening again. Timed behaviour is
 * checked by advancing the main looper with idleFor. The update tests set the version JSON through
 * StubServer before start and wait with Network.await for a dialog or a log line.
 */
package com.sybelix.voicetyping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.startapp.android.publish.ads.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import unnamed.LanguageStore;

@RunWith(RobolectricTestRunner.class)
public class VoiceActivityTest {
    /**
     * Format with two %s slots, filled first with the latest version and then with the forceUpdate
     * flag; for example, String.format(VERSIONS, "1.2.0", "1") gives latest "1.2.0" and
     * forceUpdate "1", the case forcedUpdateLaterGoesToExit expects to lock the dialog.
     */
    private static final String VERSIONS = "{\"versions\":{\"YOUR_APP_ID\":{\"latest\":\"%s\","
            + "\"link\":\"https://apps.example/voicetyping\",\"forceUpdate\":\"%s\"}}}";

    @Before
    public void setUp() {
        Network.start();
        // Clearing the log keeps currentVersionShowsNoDialog waiting for a log line that this
        // test's own activity wrote.
        ShadowLog.clear();
        // The permissions are granted before any activity is built, so every test runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static VoiceActivity start() {
        // setup() runs the lifecycle up to a resumed, visible activity; the idle that follows runs
        // what was posted meanwhile, such as the ad-load failures that the ad stubs post to the
        // main looper.
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // This runs only the tasks that are due now; delayed tasks such as the continuous-mode
        // restarts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowSpeechRecognizer recognizer() {
        // This is the most recently created recognizer, so the tests assume the activity's current
        // one is the latest.
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /** Forgets the last startListening, so that getLastRecognizerIntent shows whether another one follows. */
    private static void forgetStart() {
        // This reaches private state inside ShadowSpeechRecognizer by reflection, so it fails with
        // a reflection error if the names "getState" or "recognizerIntent" do not exist there.
        Object state = ReflectionHelpers.callInstanceMethod(recognizer(), "getState");
        ReflectionHelpers.setField(state, "recognizerIntent", null);
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how these tests present being offline to the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static Bundle results(String text) {
        Bundle bundle = new Bundle();
        // Two candidates are passed, with the given text first; the mic test expects only the
        // first one ("hello", never "other") to reach the field.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text, "other")));
        return bundle;
    }

    private static boolean snackbar(VoiceActivity activity, String text) {
        // Idling first lets a snackbar that was posted to the main looper join the view tree
        // before the search.
        idle();
        return Screens.shows(activity.getWindow().getDecorView(), text);
    }

    private static EditText text(VoiceActivity activity) {
        return activity.findViewById(R.id.text_input);
    }

    @Test
    public void micStartsOneRecognitionAndAppendsEachResult() {
        VoiceActivity activity = start();
        // No intent before the mic press means the activity does not start listening on its own at
        // launch.
        assertNull(recognizer().getLastRecognizerIntent());

        activity.micButton.performClick();
        idle();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer().getLastRecognizerIntent().getAction());
        // The mic stays disabled while a recognition is running.
        assertFalse(activity.micButton.isEnabled());

        forgetStart();
        recognizer().triggerOnResults(results("hello"));
        assertNull(recognizer().getLastRecognizerIntent()); // single-shot: no restart
        text(activity).append("  & <b>");
        recognizer().triggerOnResults(results("world"));
        // Trace: "" plus " hello" gives " hello"; the typed "  & <b>" makes it " hello  & <b>";
        // then " world" is added. So each result is appended with one leading space after whatever
        // the field holds, and markup-like text stays literal.
        assertEquals(" hello  & <b> world", text(activity).getText().toString());
    }

    @Test
    public void continuousModeRestartsEveryFiveSecondsOnlineAndUnticksOffline() {
        VoiceActivity activity = start();
        View box = activity.findViewById(R.id.continuous_checkbox);
        box.performClick();
        idle();
        // Ticking the box starts a recognition at once, without waiting for the first interval.
        assertNotNull(recognizer().getLastRecognizerIntent());

        forgetStart();
        // Advancing five seconds must produce a fresh startListening, which is the periodic
        // restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(recognizer().getLastRecognizerIntent());

        box.performClick(); // unticked: the loop stops
        forgetStart();
        // Ten seconds covers two intervals, so a null here means no restart fired after unticking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(recognizer().getLastRecognizerIntent());

        box.performClick(); // ticked again, then a mic press offline unticks it and stops the loop
        idle();
        goOffline();
        // The mic is pressed offline while the loop runs; the activity must untick the box and
        // stop the loop.
        activity.micButton.performClick();
        assertFalse(((android.widget.CheckBox) box).isChecked());
        forgetStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(recognizer().getLastRecognizerIntent());

        box.performClick();
        idle();
        // Ticking while offline is refused: the box stays unticked and the snackbar explains why.
        assertFalse(((android.widget.CheckBox) box).isChecked());
        assertTrue(snackbar(activity, "No Internet connected"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(recognizer().getLastRecognizerIntent());
    }

    @Test
    public void continuousModeStopsWhilePausedAndRestartsOnResume() {
        // A controller is kept here so the test can pause and resume the same activity.
        ActivityController<VoiceActivity> controller = Robolectric.buildActivity(VoiceActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.continuous_checkbox).performClick();
        controller.pause();
        forgetStart();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The start from the tick is wiped after pausing, so null shows that no restart fired
        // during ten paused seconds.
        assertNull(recognizer().getLastRecognizerIntent());

        controller.resume();
        idle();
        // Resuming with the box still ticked starts listening again.
        assertNotNull(recognizer().getLastRecognizerIntent());
    }

    @Test
    public void languageSpinnerRestoresSavesAndSetsTheRecognizerLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        // The position is saved before the activity exists, so the activity must read it back
        // while it is being created.
        new LanguageStore(app).savePosition(6);
        VoiceActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.language_spinner1);
        assertEquals(72, spinner.getAdapter().getCount());
        assertEquals(6, spinner.getSelectedItemPosition());
        // Position 6 must map to the lang_ar_eg name, so the spinner entries and the code
        // resources share one order.
        assertEquals(app.getString(R.string.lang_ar_eg_name), spinner.getSelectedItem());

        activity.micButton.performClick();
        assertEquals(app.getString(R.string.lang_ar_eg_code),
                recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        text(activity).setText("   "); // whitespace-only text is cleared on a new selection
        spinner.setSelection(11);
        // The selection listener fires only once the main looper runs, so the save and clear are
        // checked after idle.
        idle();
        // A new LanguageStore reads the stored value, so this proves the position was persisted
        // rather than only held in the activity.
        assertEquals(11, new LanguageStore(app).loadPosition());
        assertEquals("", text(activity).getText().toString());
        assertEquals(app.getString(R.string.lang_de_de_name), spinner.getSelectedItem());
        activity.micButton.performClick();
        assertEquals(app.getString(R.string.lang_de_de_code),
                recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void clearCopyAndShareTheText() {
        VoiceActivity activity = start();
        text(activity).setText("some words");
        activity.clearButton.performClick();
        assertEquals("", text(activity).getText().toString());

        text(activity).setText("copied words");
        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy also empties the field after putting the text on the clipboard.
        assertEquals("", text(activity).getText().toString());

        text(activity).setText("shared words");
        activity.shareButton.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("shared words", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void blankOrWhitespaceTextShowsNoTextFound() {
        // A new activity is built for each button so that a snackbar or started intent from one
        // button cannot satisfy the check for another.
        for (int button : new int[] {R.id.clear_button, R.id.copy_button, R.id.share_button}) {
            VoiceActivity activity = start();
            text(activity).setText("  \n ");
            activity.findViewById(button).performClick();
            assertTrue(snackbar(activity, "No text found"));
            // For share this proves that no chooser was started for blank text.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void optionsMenuSharesRatesAndOpensThePrivacyPolicy() {
        VoiceActivity activity = start();
        // clickMenuItem dispatches through the activity's options-item handling, as a real menu
        // tap would.
        shadowOf(activity).clickMenuItem(R.id.menu_share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only containment is checked, because the share text may hold more than the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.sybelix.voicetyping"));

        shadowOf(activity).clickMenuItem(R.id.menu_rate_app);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sybelix.voicetyping", rate.getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_privacy_policy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy-policy.html", policy.getDataString());
    }

    @Test
    public void failedNativeAndBannerAdsFallBackToAStartAppBanner() {
        VoiceActivity activity = start();
        ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
        // The start helper's idle has already delivered the posted ad failures, so the container
        // must hold exactly the fallback banner.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Banner);
        // The StartApp stub measures to 0x0, so a positive height means the text field still got
        // room in the layout.
        assertTrue(text(activity).getHeight() > 0);
    }

    private static Dialog awaitUpdateDialog() {
        // This waits with Network.await until Robolectric has recorded some dialog, then returns
        // that latest one.
        Network.await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDialogOpensTheLinkAndLaterDismisses() {
        VoiceActivity activity = start();
        Dialog dialog = awaitUpdateDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_yes).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/voicetyping", open.getDataString());

        dialog.findViewById(R.id.btn_no).performClick();
        // "Later" only dismisses a dialog that is not forced, and the activity keeps running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forcedUpdateLaterGoesToExit() {
        StubServer.useData(String.format(VERSIONS, "1.2.0", "1"));
        VoiceActivity activity = start();
        Dialog dialog = awaitUpdateDialog();
        // Back must not dismiss a forced-update dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        // On a forced update, "Later" starts ExitActivity and finishes this activity.
        assertEquals(ExitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void currentVersionShowsNoDialog() {
        // With latest "1.1.6" and forceUpdate "0", the test expects no dialog at all.
        StubServer.useData(String.format(VERSIONS, "1.1.6", "0"));
        start();
        // This waits until the activity logs a line with this exact prefix under its tag, which
        // shows the response was handled; the idle then runs anything the handling posted before
        // the check.
        Network.await(() -> ShadowLog.getLogsForTag("VoiceActivity").stream().anyMatch(l -> l.msg.startsWith("Responce : ")));
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
