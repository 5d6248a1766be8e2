/*
 * Two Robolectric tests of image handling. The first writes a small PNG to a temp file, loads it
 * through the Picasso-based loader into an ImageView, and steps both real time and the paused main
 * looper until a drawable arrives. It then checks that an icon-pack key with no matching drawable
 * gets a placeholder. The second test checks how the proxy URL builders rewrite a media-proxy
 * path, for both images and sized icons.
 */
package com.tickaroo.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.tickaroo.common.utils.image.TikImageProxyUrlBuilder;
import com.tickaroo.imageloader.picasso.PicassoImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void loadsLocalFileAndIconPackIntoImageView() throws Exception {
        File file = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4x4 PNG on disk gives Picasso a decodable file, so the load can reach the
            // view.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new PicassoImageLoader().loadImage(view.getContext(), file.getAbsolutePath(), view);
        // At most 100 rounds. Each sleeps 50 ms of wall time so Picasso's background decode can
        // progress, then advances the looper so the posted result reaches the view.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            // Picasso batches its results for 200 ms of the (paused) clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(view.getDrawable());

        // an icon pack key without a drawable of its name shows the placeholder
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        // The drawable is read right after the call with no looper step, so the placeholder must
        // be set synchronously.
        new PicassoImageLoader().loadImage(icon.getContext(), "tik-iconpack://icon_unknown.svg", icon);
        Drawable placeholder = icon.getDrawable();
        assertNotNull(placeholder);
        // Not the same object as the loaded image, so the icon view got a placeholder rather than
        // the file's bitmap.
        assertNotSame(view.getDrawable(), placeholder);
    }

    @Test
    public void proxyUrlsFillOnlyThePlaceholderSegment() {
        String base = "https://mediaproxy.tickaroo.com/v3/image/";
        String image = TikImageProxyUrlBuilder.buildImageProxyUrl(base + "acme/ticker/auto/autohaus/auto.jpg", RuntimeEnvironment.getApplication());
        // Only the "auto" directory segment is replaced; "autohaus" and "auto.jpg" also contain
        // "auto" but stay, so the match is on the whole segment.
        assertFalse(image, image.contains("/auto/"));
        assertTrue(image, image.endsWith("/autohaus/auto.jpg"));
        String icon = TikImageProxyUrlBuilder.buildIconUrl(base + "tickaroo-icons/png/auto/autobahn.png", RuntimeEnvironment.getApplication(), 24);
        // The size argument 24 appears as "-w24dp-h24dp" right before the file name.
        assertTrue(icon, icon.endsWith("-w24dp-h24dp/autobahn.png"));
    }
}
