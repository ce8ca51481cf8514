/*
 * Tests TrendingActivity: a three-column grid filled from the local service, the dropping of
 * entries without an icon, and what back does depending on whether the user has rated. The rated
 * flag is the boolean "appLaunchCountt" in the "notes" preferences. While it is unset, back opens
 * a rating dialog; once it is true, back opens an exit dialog with an ad slot. Helpers open the
 * activity, press back and return the latest dialog, and read the class of the next started
 * activity.
 */
package com.sybelix.voicetyping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrendingActivityTest {
    /**
     * The default service data's app names, in the order the grid shows them.
     */
    private static final String[] NAMES = {"Notes Pad", "Photo Frame", "Daily Weather", "Pocket Calculator"};

    @Before
    public void setUp() {
        Network.start();
        ShadowLog.clear();
    }

    private static TrendingActivity open() {
        return Robolectric.buildActivity(TrendingActivity.class).setup().get();
    }

    private static Dialog back(TrendingActivity activity) {
        activity.onBackPressed();
        // ShadowDialog keeps the most recent dialog, which here is the one back just showed.
        return ShadowDialog.getLatestDialog();
    }

    private static String started(TrendingActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void gridFillsFromTheServiceAndACellOpensItsLink() {
        TrendingActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.trendingRcycler);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // appNames waits for four cells with loaded icons before reading their names.
        assertEquals(List.of(NAMES), Screens.appNames(grid, NAMES.length));

        // Cell 1 is the second app, so the link opened is that app's.
        grid.getChildAt(1).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://apps.example/photoframe", link.getDataString());
    }

    @Test
    public void anEntryWithoutIconIsSkippedAndTheRestLoad() {
        // Replaces the service's answer for this test only; the next setUp restores the default
        // data through Network.start.
        StubServer.useData("{\"apps\":["
                + "{\"application_name\":\"A\",\"application_link\":\"https://apps.example/a\",\"icon\":\"notes.png\"},"
                + "{\"application_name\":\"B\",\"application_link\":\"https://apps.example/b\"},"
                + "{\"application_name\":\"C\",\"application_link\":\"https://apps.example/c\",\"icon\":\"weather.png\"}]}");
        RecyclerView grid = open().findViewById(R.id.trendingRcycler);
        // B has no icon, so only A and C become cells; the adapter count of 2 shows B was dropped
        // rather than hidden.
        assertEquals(List.of("A", "C"), Screens.appNames(grid, 2));
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void backShowsTheRatingDialogWhoseImageFollowsTheStars() {
        Dialog rate = back(open());
        ImageView image = rate.findViewById(R.id.ratingImage);
        RatingBar bar = rate.findViewById(R.id.ratingBar);
        int[] stars = {R.drawable.a_s_star_selected_1, R.drawable.a_s_star_selected_2,
                R.drawable.a_s_star_selected_3, R.drawable.a_s_star_selected_4, R.drawable.a_s_star_selected_5};
        // Each whole rating from 1 to 5 maps to its own star image, identified by the resource the
        // drawable was created from.
        for (int n = 1; n <= 5; n++) {
            bar.setRating(n);
            assertEquals("stars " + n, stars[n - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // 3.5 shows the three-star image, so the fraction is dropped rather than rounded up.
        bar.setRating(3.5f);
        assertEquals(R.drawable.a_s_star_selected_3, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateNowStoresTheFlagAndOpensTheStore() {
        TrendingActivity activity = open();
        Dialog rate = back(activity);
        rate.findViewById(R.id.rate_now).performClick();
        // Rate now saves the flag so later backs skip this dialog, then opens the store page and
        // dismisses the dialog.
        assertTrue(prefs().getBoolean("appLaunchCountt", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sybelix.voicetyping", store.getDataString());
        assertFalse(rate.isShowing());
    }

    @Test
    public void exitFromTheRatingDialogGoesToExitActivityAndFinishes() {
        TrendingActivity activity = open();
        back(activity).findViewById(R.id.exit).performClick();
        assertEquals(ExitActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onceRatedBackShowsTheExitDialog() {
        // Presetting the flag makes this a user who has already rated.
        prefs().edit().putBoolean("appLaunchCountt", true).commit();
        TrendingActivity first = open();
        Dialog exit = back(first);
        assertNotNull(exit.findViewById(R.id.exit_ad_layout));
        // No leads to ExitActivity and yes, below, leads back to StartActivity; both finish the
        // screen.
        exit.findViewById(R.id.no).performClick();
        assertEquals(ExitActivity.class.getName(), started(first));
        assertTrue(first.isFinishing());

        // A second activity, because the first one has finished.
        TrendingActivity second = open();
        back(second).findViewById(R.id.yes).performClick();
        assertEquals(StartActivity.class.getName(), started(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void fallbackInterstitialTriesTheSecondNetworkAfterTheFirstFails() {
        open();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TrendingActivity.TAG)) {
            // The first ten characters are exactly the prefix, so the comparison checks the order
            // of the two networks' errors and ignores their details.
            if (item.msg.startsWith("Fb error->") || item.msg.startsWith("Am error->")) logs.add(item.msg.substring(0, 10));
        }
        assertEquals(List.of("Fb error->", "Am error->"), logs);
    }

    private static SharedPreferences prefs() {
        // The same preferences file in which the activity keeps the rated flag.
        return RuntimeEnvironment.getApplication().getSharedPreferences("notes", Context.MODE_PRIVATE);
    }
}
