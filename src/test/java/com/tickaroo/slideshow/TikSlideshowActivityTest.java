package com.tickaroo.slideshow;

import android.app.Activity;
import android.view.ViewGroup;

import com.tickaroo.apimodel.android.MediaSlideshowRef;
import com.tickaroo.common.amateure.common.ref.RefHandler;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.ui.TikSlideshow;
import com.tickaroo.ui.slideshow.adapter.SlideshowAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: a slideshow ref opens the slideshow screen with the images of the game's events. */
@RunWith(RobolectricTestRunner.class)
public class TikSlideshowActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppLauncher.stopServer();
    }

    @Test
    public void slideshowRefOpensItsImages() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MediaSlideshowRef ref = new MediaSlideshowRef();
        ref.setRefid("g2");
        ref.setReftype("ticker");
        ref.setMediaId("m1");
        new RefHandler(caller).handleRef(ref, null);

        Activity slideshow = AppLauncher.start(shadowOf(caller).getNextStartedActivity());
        TikSlideshow view = (TikSlideshow) ((ViewGroup) slideshow.findViewById(android.R.id.content)).getChildAt(0);
        SlideshowAdapter<?> images = ReflectionHelpers.getField(view, "adapter");
        assertEquals(1, images.getItemCount());
        assertEquals("/media/trikot.jpg", images.getItem(0));
        assertTrue(view.isPlaying());
    }
}
