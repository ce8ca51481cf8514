/*
 * Tests StartActivity: the app list fetched from the local service, how its JSON answer is
 * filtered, the first-run guide overlay, the buttons and back navigation, and the
 * storage-permission flow. setUp resets the static launch flag, clears the log and restarts the
 * service with its default data of four apps. Some tests read the activity's package-visible
 * fields: recyclerView, apps, appListRequest, mainButton and voiceButton. They also call Volley's
 * delivery step by reflection, so answers are fed in without the network.
 */
package com.sybelix.voicetyping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The guide's title text; finding it anywhere in the window means the guide is up.
     */
    private static final String GUIDE_TITLE = "A FloatingActionButton displays the primary action in an application";
    /**
     * Both storage permissions, in the order the permission results below use; index 0 is write.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        AppState.launchFlag = 0;
        ShadowLog.clear();
        Network.start();
    }

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void appListComesFromTheServiceAndATapOpensTheLink() {
        final StartActivity activity = start();
        // appNames waits until four cells show icons, so both the list fetch and the icon loads
        // have finished.
        assertEquals("Notes Pad", Screens.appNames(activity.recyclerView, 4).get(0));
        View first = activity.recyclerView.getChildAt(0);

        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://apps.example/notes", opened.getDataString());
    }

    @Test
    public void listAnswersWithoutStatusTrueOrItsFieldsAddNothing() throws Exception {
        final StartActivity activity = start();
        // Waits for the real fetch to land, so it cannot add entries after the list is cleared.
        Network.await(() -> activity.apps.size() == 4);
        activity.apps.clear();
        // Three answers that must add nothing: one with status false, one without APP_ICON_URL,
        // and text that is not JSON. None of them throws out of the listener, or invoke would fail
        // the test.
        deliver(activity.appListRequest, "{\"status\":false,\"APP_ICON_URL\":\"x/\",\"result\":[{\"application_name\":\"A\",\"application_link\":\"l\",\"icon\":\"i\"}]}");
        deliver(activity.appListRequest, "{\"status\":true,\"result\":[{\"application_name\":\"A\",\"application_link\":\"l\",\"icon\":\"i\"}]}");
        deliver(activity.appListRequest, "not json");
        assertEquals(0, activity.apps.size());

        // A valid answer whose first entry has no icon: only the second entry is added, giving a
        // size of 1.
        deliver(activity.appListRequest, "{\"status\":true,\"APP_ICON_URL\":\"x/\",\"result\":[{\"application_name\":\"A\",\"application_link\":\"l\"},{\"application_name\":\"B\",\"application_link\":\"m\",\"icon\":\"i\"}]}");
        assertEquals(1, activity.apps.size());
    }

    /** Hands an answer to the request's listener, as Volley does. */
    static void deliver(StringRequest request, String answer) throws Exception {
        // deliverResponse is protected in StringRequest; reflection calls it so the request's own
        // listener runs on the test thread, bypassing the queue.
        Method deliverResponse = StringRequest.class.getDeclaredMethod("deliverResponse", String.class);
        deliverResponse.setAccessible(true);
        deliverResponse.invoke(request, answer);
    }

    @Test
    public void firstRunShowsTheGuideUntilATap() {
        // Set before the activity is built, because setup reads it.
        AppState.launchFlag = 12;
        StartActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide is the decor view's last child, drawn on top of the content.
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(Screens.shows(guide, GUIDE_TITLE));

        // A tap on the guide removes it from the window.
        guide.performClick();
        assertFalse(Screens.shows(activity.getWindow().getDecorView(), GUIDE_TITLE));
    }

    @Test
    public void laterRunsShowNoGuide() {
        StartActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Screens.shows(activity.getWindow().getDecorView(), GUIDE_TITLE));
    }

    @Test
    public void buttonsAndBackOpenTheirScreensAndAskStartAppForAnAd() {
        StartActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();

        // The main button opens MainActivity without finishing; no ad is loaded under Robolectric,
        // so the ad call only logs.
        activity.mainButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SplashActivityTest.logged("showAd: no ad loaded"));
        assertFalse(activity.isFinishing());

        // Unlike the main button, the voice button also finishes the start screen.
        activity.voiceButton.performClick();
        assertEquals(VoiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh activity, since the first one is already finishing.
        StartActivity other = start();
        // Back opens TrendingActivity instead of closing the screen.
        other.onBackPressed();
        assertEquals(TrendingActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storagePermissionsAreAskedAndAskedAgainAfterARationale() {
        StartActivity activity = start();
        // Starting the activity asks for both storage permissions with request code 2000.
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        // With a rationale due for write, a denial shows an explanation dialog instead of a toast.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        activity.onRequestPermissionsResult(2000, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Read is granted before the positive button is pressed, so the repeat request asks only
        // for the still-missing write permission and has length 1.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE[1]);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void aDenialWithoutRationaleOnlyToasts() {
        StartActivity activity = start();
        // Both permissions denied with no rationale due: only a toast is shown and no dialog.
        activity.onRequestPermissionsResult(2000, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
