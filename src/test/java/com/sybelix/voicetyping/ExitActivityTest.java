/*
 * Checks that ExitActivity runs fullscreen and that back finishes it and ends the process with
 * status 0. A temporary SecurityManager turns System.exit into a SecurityException that carries
 * the status. The test JVM therefore survives and the status can be asserted; the previous manager
 * is restored in finally.
 */
package com.sybelix.voicetyping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.WindowManager;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @SuppressWarnings("removal")
    @Test
    public void fullscreenAndBackEndsTheApp() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        SecurityManager old = System.getSecurityManager();
        // checkPermission is left empty so that only exit is blocked; otherwise installing the
        // manager would refuse other operations.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // If back returns without calling exit, fail reports it; the catch runs only on the
            // exit exception.
            activity.onBackPressed();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
            // isFinishing being true shows finish was called before exit cut the call short.
            assertTrue(activity.isFinishing());
        } finally {
            System.setSecurityManager(old);
        }
    }
}
