/*
 * Hosts the main screen. It fills the ad_con container with a native ad banner and, on Android O
 * and later, registers a minimum-importance notification channel named from string resources. On
 * the first creation it attaches a new MainFragment to the container view. The channel step runs
 * on every onCreate, and the fragment step only runs when there is no saved state.
 */
package com.sybelix.voicetyping;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import unnamed.NativeAdBanner;
import unnamed.MainFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout adCon = (LinearLayout)findViewById(R.id.ad_con);
        new NativeAdBanner(MainActivity.this,adCon);


        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // devices skip the channel setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String mChannelId = getString(R.string.channel_id);
            final String mChannelDescription = getString(R.string.channel_description);
            int mImportance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel(mChannelId, mChannelDescription, mImportance);

            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService can return null, and the channel is then simply not created.
            if(mNotificationManager!=null)
            {
                mNotificationManager.createNotificationChannel(channel);
            }
        }

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second MainFragment in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, MainFragment.newInstance());
            transaction.commit();
        }
    }

}
