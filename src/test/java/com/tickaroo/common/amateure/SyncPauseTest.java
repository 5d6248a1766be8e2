/*
 * Checks that sync pauses once the app's activity has been stopped for 30 seconds and resumes when
 * the activity starts again. A listener on the Api singleton counts batch-list sync notifications,
 * and setUser calls start syncs at chosen times.
 */
package com.tickaroo.common.amateure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tickaroo.common.amateure.ui.MainActivity;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.sync.Api;
import com.tickaroo.sync.TikConstants;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 30 s after the app's last activity has stopped, sync pauses (its results wait); starting an activity again resumes it. */
@RunWith(RobolectricTestRunner.class)
public class SyncPauseTest {

    @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

    @Test
    public void leavingTheAppPausesSyncAfter30SecondsAndReturningResumesIt() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppLauncher.launchIntent(null)).setup();
        AppLauncher.settle();
        Api api = TikRubik.getSingleton().getApi();
        List<String> synced = new ArrayList<>();
        // Each batch-list sync notification appends its name, so the list's size is the number of
        // syncs that have completed.
        api.addObserver((object, name, hint) -> synced.add(name), TikConstants.TikNotificationBatchListDidSync, null);

        main.pause().stop();
        // The activity has been stopped for 29 seconds, still inside the window in which sync
        // keeps running.
        idleFor(Duration.ofSeconds(29));
        api.setUser("u1", false);
        idleFor(Duration.ZERO);
        // Idling for zero delivers the sync started just before, so one sync has completed.
        assertEquals("sync still runs within the 30 s", 1, synced.size());

        idleFor(Duration.ofSeconds(1));
        api.setUser("u1", false);
        // At the 30-second mark the sync is paused: the second setUser's result is held, and 60
        // more seconds of idling do not deliver it.
        idleFor(Duration.ofSeconds(60));
        assertEquals("sync is paused", 1, synced.size());

        main.start().resume();
        idleFor(Duration.ZERO);
        // Starting the activity again resumes sync, and the held result arrives, bringing the
        // count to two.
        assertEquals("sync is resumed", 2, synced.size());
    }

    private static void idleFor(Duration duration) {
        // Advances the main looper's clock by the duration and runs everything that falls due,
        // including delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
