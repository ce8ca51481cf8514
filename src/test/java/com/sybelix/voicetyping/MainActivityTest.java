/*
 * Tests MainActivity and the chat-head service it starts, under Robolectric; each test clears the
 * log and builds the activity fresh. The tests cover the notification channel and the fragment's
 * button, and the branch where a missing overlay permission opens settings instead of starting the
 * service. A full chat-head run checks that the service starts with an empty cutout area and adds
 * one window. Touches built by drag then drive the head, and the log lines are checked in order to
 * tell click, drag end and close apart.
 */
package com.sybelix.voicetyping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.sybelix.voicetyping.service.ChatHeadService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        ShadowLog.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the fragment transaction and other posted work finish, so the fragment's views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenCreatesTheChannelAndShowsTheFragment() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before the service's foreground notification can refer to it by
        // id.
        assertNotNull(manager.getNotificationChannel(activity.getString(R.string.channel_id)));
        assertTrue(activity.findViewById(R.id.start_chathead).isShown());
        assertNotNull(activity.findViewById(R.id.ad_con));
    }

    @Test
    public void withoutOverlayPermissionTheButtonOpensItsSettings() {
        // ShadowSettings holds static state, so each test sets it explicitly rather than relying
        // on the default.
        ShadowSettings.setCanDrawOverlays(false);
        activity.findViewById(R.id.start_chathead).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());
        assertEquals("package:com.sybelix.voicetyping", opened.getDataString());
        // No service starts while permission is missing.
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }

    @Test
    public void chatHeadFloatsIsDraggedAndClosesOnTheTarget() {
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.start_chathead).performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(ChatHeadService.class.getName(), started.getComponent().getClassName());
        // Robolectric's window has no cutout, so the safe area arrives as an empty Rect.
        assertEquals(new Rect(), started.getParcelableExtra("cutout_safe_area"));

        // Counting windows before the service starts lets the head be found as the one new view,
        // at index before.
        int before = windows(activity).size();
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
        ChatHeadService service = Robolectric.buildService(ChatHeadService.class, started).create().startCommand(0, 1).get();
        assertEquals(activity.getString(R.string.channel_id), shadowOf(service).getLastForegroundNotification().getChannelId());
        List<View> windows = windows(service);
        assertEquals(before + 1, windows.size());
        View head = windows.get(before);

        // A down and an up with no move between them count as a click, and the click message is
        // log entry 0.
        drag(head, 0, 0);
        assertTrue(ShadowLog.getLogsForTag("ChatHeadService").get(0).msg.equals(service.getString(R.string.on_clicked)));

        DisplayMetrics dm = service.getResources().getDisplayMetrics();
        // The expected position assumes the head starts 16 dp from the top-left corner. With
        // density 1 and width 320, x is (16 + 50) * 100 / 320 = 20 by integer division.
        int margin = (int) (16 * dm.density);
        drag(head, 50, 50);
        assertEquals(service.getString(R.string.overlay_dragging_ended_keeped_no_close,
                        (margin + 50) * 100 / dm.widthPixels, (margin + 50) * 100 / dm.heightPixels),
                ShadowLog.getLogsForTag("ChatHeadService").get(1).msg);
        // A drag that ends away from the close target keeps the service running.
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Back to the start, then onto the close target at the bottom centre.
        drag(head, -50, -50);
        // Moves the head to half the width minus 32 dp across and the height minus 80 dp down,
        // where the test expects the close target. With width 320 and density 1, x is 160 - 32 =
        // 128.
        drag(head, dm.widthPixels / 2 - (int) (32 * dm.density), dm.heightPixels - (int) (80 * dm.density));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Closing removes the head's window from the window manager.
        assertFalse(windows(service).contains(head));
        // The close message is the fifth log line under this tag.
        assertEquals(service.getString(R.string.on_overlay_closed),
                ShadowLog.getLogsForTag("ChatHeadService").get(4).msg);
    }

    private static List<View> windows(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps the views added through addView, in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * Sends a down at (100, 100), an optional move by (dx, dy) 10 ms later, and an up at the end
     * point 20 ms after the down. All three share one down time, so they form a single gesture.
     * With dx and dy both 0 no move is sent, which the service treats as a tap.
     */
    private static void drag(View head, int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        head.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        if (dx != 0 || dy != 0) {
            head.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        }
        head.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }
}
