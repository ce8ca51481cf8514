/*
 * Runs as a foreground service that places one draggable image head on screen through
 * OverlayManager and stops itself when the overlay is closed. onStartCommand builds the overlay
 * only when none exists and returns early otherwise; onDestroy removes it. Clicks and drag ends
 * are only logged.
 */
package com.sybelix.voicetyping.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sybelix.voicetyping.R;

import unnamed.OverlayCallback;
import unnamed.OverlayManager;

public class ChatHeadService extends Service implements OverlayCallback {

    private OverlayManager overlayManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Guards against repeated starts, which would otherwise build a second manager and add
        // another head.
        if (overlayManager != null) {
            return START_STICKY;
        }

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        LayoutInflater mInflater = LayoutInflater.from(this);
        ImageView imageView = (ImageView) mInflater.inflate(R.layout.layout_chathead, null, false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("ChatHeadService", getString(R.string.on_clicked));

            }
        });
        overlayManager = new OverlayManager(this, this);
        overlayManager.setCloseBackground(R.drawable.bt_close_expanded_background);
        overlayManager.setCloseForeground(R.drawable.bt_close_expanded_foreground);
        // The safe-area extra comes from the starting intent; returning START_REDELIVER_INTENT
        // makes the system redeliver that intent if it restarts the service.
        overlayManager.setSafeArea(intent.getParcelableExtra("cutout_safe_area"));
        OverlayManager.Options overlayConfig = new OverlayManager.Options();
        // Converts 16 dp to pixels using the density read above: at density 2.0 the margin is 32
        // px.
        overlayConfig.margin = (int) (dm.density * 16);

        overlayManager.addHead(imageView, overlayConfig);

        // Foreground status uses a fixed notification id and the ongoing, minimum-priority
        // notification built below.
        startForeground(9083150, buildNotification(this));

        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        releaseOverlay();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onOverlayClosed() {
        // Stopping the service leads to onDestroy, which releases the overlay.
        stopSelf();
        Log.d("ChatHeadService", getString(R.string.on_overlay_closed));
    }

    @Override
    public void onOverlayDragEnd(boolean closed, int xPercent, int yPercent) {
        if (closed) {
            Log.d("ChatHeadService", getString(R.string.overlay_dragging_ended_and_closed));
        } else {
            Log.d("ChatHeadService", getString(R.string.overlay_dragging_ended_keeped_no_close, xPercent, yPercent));
        }
    }

    private void releaseOverlay() {
        // Nulling the field after removeAll makes repeat calls do nothing and lets a later
        // onStartCommand build a fresh overlay.
        if (overlayManager != null) {
            overlayManager.removeAll();
            overlayManager = null;
        }
    }

    private static Notification buildNotification(Context context) {
        // On Android 8 and later the notification only posts if this channel id names a channel
        // that already exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.channel_id));
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(context.getString(R.string.chathead_running_title));
        builder.setContentText(context.getString(R.string.chathead_running_text));
        builder.setOngoing(true);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        return builder.build();
    }
}
