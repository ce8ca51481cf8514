/*
 * Tests SplashActivity's first-run marking, its six-second hand-off to StartActivity, and its
 * fallback interstitial. AppState.launchFlag is static and survives between tests, so setUp resets
 * it to 0 and clears the log. First-run detection reads the "isFirstRun" boolean in the
 * "PREFERENCE" preferences, which one test presets to false to act as a later launch.
 */
package com.sybelix.voicetyping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppState.launchFlag = 0;
        ShadowLog.clear();
    }

    @Test
    public void firstLaunchMarksFirstRunAndOpensStartAfterSixSeconds() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(12, AppState.launchFlag);

        // Nothing has started at 5.9 s; another 0.2 s crosses the delay, which pins it between 5.9
        // and 6.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchLeavesTheFlag() {
        // commit writes synchronously, so the activity reads false when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstRun", false).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(0, AppState.launchFlag);
    }

    @Test
    public void fallbackInterstitialTriesTheSecondNetworkAfterTheFirstFails() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // No ad network answers under Robolectric, so the first load fails; seeing both error
        // prefixes shows the second network was tried after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Fb error->"));
        assertTrue(logged("Am error->"));
    }

    /**
     * Package-visible so StartActivityTest can reuse it; it matches log lines from any tag.
     */
    static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
