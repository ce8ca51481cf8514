/*
 * Runs the app's start flow as one Robolectric test and prints the views of each screen it
 * reaches. It starts the local service and opens the launcher activity from the package's launch
 * intent. It then advances the main looper six seconds so the splash's delayed step fires, and
 * opens whatever activity the splash started. Finally it waits until that screen's app-list icons
 * have loaded and prints it.
 */
package com.sybelix.voicetyping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the app from its launcher activity under Robolectric, with the
 * stand-in app-list service running, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Network.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        show(splash);

        // idleFor moves the looper clock forward and runs the splash's delayed work without real
        // waiting; 6 s is past the delay that SplashActivityTest pins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("-- 6 s later --");
        // Under Robolectric the splash only records the intent; open builds the next activity from
        // it. The cast expects that activity to be StartActivity.
        final StartActivity start = (StartActivity) open(shadowOf(splash).getNextStartedActivity());
        Network.await(() -> Screens.iconsShown(start.recyclerView));
        show(start);
    }

    private static Activity open(Intent intent) throws Exception {
        // The component's class name is loaded and narrowed to Activity, so any launcher activity
        // works; a class that is not an Activity throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work queued during setup, such as handler posts, before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (title: " + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "  ");
    }

    /** Prints each shown text, image and list of the view tree. */
    private static void print(View view, String indent) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids whose top byte is 0x7f belong to the app's own resources, so only those get an entry
        // name printed. For example, 0x7f0a0012 >>> 24 is 0x7f. Framework and generated ids print
        // no name.
        String id = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        // Empty TextViews print nothing; a Button is a TextView, so its label prints too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + "shows: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "ImageView " + id + (((ImageView) view).getDrawable() != null ? "shows an image" : "is empty"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so the output is a flat list rather than
                // nested.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
