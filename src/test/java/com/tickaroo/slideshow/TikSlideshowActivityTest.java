/*
 * Opens the slideshow screen from refs and checks the login screen's slideshow background, running
 * each activity under Robolectric. A public ticker ref opens the game's ticker, where tapping a
 * photo starts the slideshow at that photo. A reporter ref finds the game and photo in the store
 * on the device, written first through the game manager. Three login tests advance the main
 * looper's clock and read the private current image view by reflection: with images it cycles,
 * with none it stays still, and after a detach and reattach it goes on changing.
 */
package com.tickaroo.slideshow;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tickaroo.apimodel.android.ReporterMediaSlideshowRef;
import com.tickaroo.apimodel.android.TickerRef;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.amateure.common.ref.RefHandler;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.login.R;
import com.tickaroo.login.TikLoginActivity;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;
import com.tickaroo.ticker.create.TikCreateFlowTest;
import com.tickaroo.ui.TikSlideshow;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;
import com.tickaroo.ui.slideshow.adapter.SlideshowAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped photo's slideshow ref opens the slideshow screen with the images of the game's events (a reporter's: of the game on the device); the login background cycles. */
@RunWith(RobolectricTestRunner.class)
public class TikSlideshowActivityTest {

    /**
     * A JUnit class rule from AppLauncher, set up once before the class's tests run and torn down
     * after the last one.
     */
    @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

    @Test
    public void slideshowRefOpensItsImages() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TickerRef ref = new TickerRef();
        ref.setTickerId("g2");
        // The ref handler starts the ticker activity from the caller; the next started intent is
        // then launched by AppLauncher.
        new RefHandler(caller).handleRef(ref, null);
        // the event's second photo is tapped on the game's ticker: the slideshow starts there
        Activity ticker = AppLauncher.start(shadowOf(caller).getNextStartedActivity());
        // Clicks the second media view on the ticker screen, so the slideshow opens at that photo.
        TikCreateFlowTest.views(ticker.getWindow().getDecorView(), TikAbsMediaView.class).get(1).performClick();

        Activity slideshow = AppLauncher.start(shadowOf(ticker).getNextStartedActivity());
        TikSlideshow view = (TikSlideshow) ((ViewGroup) slideshow.findViewById(android.R.id.content)).getChildAt(0);
        SlideshowAdapter<?> images = ReflectionHelpers.getField(view, "adapter");
        // The adapter, read from its private field, holds the two images of the game's events, in
        // event order.
        assertEquals(2, images.getItemCount());
        assertEquals("/media/trikot_hinten.jpg", images.getItem(0));
        assertTrue(view.isPlaying());
    }

    @Test
    public void reporterSlideshowRefOpensTheImagesOfTheGameOnTheDevice() throws Exception {
        // a game on this device with a photo, as the write screen makes it
        IObjectFactory factory = TikRubik.getSingleton().getRubikEnvironment().getWriteFactory();
        ICreateGameModification create = factory.createCreateGameModification();
        create.set_id("m-1");
        create.setSportstype("soccer");
        IUpsertEventInfoModification event = factory.createUpsertEventInfoModification();
        event.set_id("m-2");
        event.setEventLocalId("event-1");
        ICreateMediaModification media = factory.createCreateMediaModification();
        media.set_id("m-3");
        media.setEventLocalId("event-1");
        media.setMediaLocalId("media-1");
        media.setSubtype("i");
        media.setUrl(System.getProperty("tickaroo.endpoint") + "/media/photo.jpg");
        TikRubik.getSingleton().getRubikEnvironment().getGameManager().insertModifications("game-1",
                Arrays.<IBasicModification>asList(create, event, media), null);
        // The store writes on the main looper, so the game must exist before the ref is handled.
        shadowOf(Looper.getMainLooper()).idle();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ReporterMediaSlideshowRef ref = new ReporterMediaSlideshowRef();
        // The ref carries the game's local id and the media local id, which the slideshow resolves
        // from the store.
        ref.setRefid("game-1");
        ref.setMediaId("media-1");
        new RefHandler(caller).handleRef(ref, null);

        // the sync engine answers on the main looper (no server: the images are not loaded here)
        Activity slideshow = Robolectric.buildActivity(TikSlideshowActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TikSlideshow view = (TikSlideshow) ((ViewGroup) slideshow.findViewById(android.R.id.content)).getChildAt(0);
        SlideshowAdapter<?> images = ReflectionHelpers.getField(view, "adapter");
        // Only the one photo written above is shown, under exactly the URL it was stored with.
        assertEquals(1, images.getItemCount());
        assertEquals(System.getProperty("tickaroo.endpoint") + "/media/photo.jpg", images.getItem(0));
    }

    @Test
    public void loginBackgroundCycles() throws Exception {
        Activity login = Robolectric.buildActivity(TikLoginActivity.class, TikLoginActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        TikSlideshow background = login.findViewById(R.id.slideshow);
        // each of the slideshow's two image views comes to the front with a loaded image in turn
        Set<ImageView> shown = new HashSet<>();
        // Each round sleeps 20 ms of real time, then runs the looper's tasks due in the next 200
        // ms; 200 rounds allow up to 40 s of looper time.
        for (int i = 0; i < 200 && shown.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ImageView current = ReflectionHelpers.getField(background, "current");
            // An image view counts as shown only once it holds a drawable; the loop ends when both
            // views have counted.
            if (current.getDrawable() != null) {
                shown.add(current);
            }
        }
        assertEquals(2, shown.size());
    }

    @Test
    public void loginOpensWithoutBackgroundImages() throws Exception {
        int[] backgrounds = TikLoginConfig.getDrawablesInAdapter();
        // The drawable list is static, so the original is put back in finally and later tests
        // still see the background images.
        TikLoginConfig.setDrawablesInAdapter(new int[0]);
        try {
            Activity login = Robolectric.buildActivity(TikLoginActivity.class, TikLoginActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
            // the enter animation starts the slideshow
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            TikSlideshow background = login.findViewById(R.id.slideshow);
            assertFalse(background.isPlaying());
        } finally {
            TikLoginConfig.setDrawablesInAdapter(backgrounds);
        }
    }

    @Test
    public void loginBackgroundCyclesAgainWhenReattached() throws Exception {
        Activity login = Robolectric.buildActivity(TikLoginActivity.class, TikLoginActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        TikSlideshow background = login.findViewById(R.id.slideshow);
        ViewGroup parent = (ViewGroup) background.getParent();
        int index = parent.indexOfChild(background);
        // the view leaves its window and comes back, as a reused page does: its images go on changing
        parent.removeView(background);
        parent.addView(background, index);
        ImageView last = ReflectionHelpers.getField(background, "current");
        int swaps = 0;
        for (int i = 0; i < 200 && swaps < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ImageView current = ReflectionHelpers.getField(background, "current");
            // A swap is counted each time the current view differs from the one seen before; two
            // swaps show cycling has resumed.
            if (current != last) {
                swaps++;
                last = current;
            }
        }
        assertEquals(2, swaps);
        // Removes the view once the checks are done.
        parent.removeView(background);
    }
}
