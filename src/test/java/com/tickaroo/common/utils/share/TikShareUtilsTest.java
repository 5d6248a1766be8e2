/*
 * Drives the share helper against a real Robolectric activity. A share action's title, text and
 * link must come out as one send intent wrapped in a system chooser. A bitmap written out for
 * sharing must come back as a content URI under the package's FileProvider authority.
 */
package com.tickaroo.common.utils.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tickaroo.apimodel.android.ShareAction;
import com.tickaroo.apimodel.android.ShareData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A share action opens the chooser with its text; a shared image goes out through the app's FileProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TikShareUtilsTest {

    @Test
    public void shareOpensTheChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareData data = new ShareData();
        data.setTitle("TSV Musterstadt");
        data.setText("2:0 gewonnen");
        data.setUrl("https://www.liveticker.example/t1");
        ShareAction action = new ShareAction();
        action.setShare(data);

        // The image argument is null, so only text is shared; the chooser the helper starts on the
        // activity is recorded by Robolectric rather than launched.
        TikShareUtils.Companion.showShareDialog(action, null, activity);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the title, a colon and a space, the text, a space, then the link:
        // title "A", text "b" and link "u" give "A: b u".
        assertEquals("TSV Musterstadt: 2:0 gewonnen https://www.liveticker.example/t1", share.getStringExtra(Intent.EXTRA_TEXT));

        // A 4x4 bitmap is enough, since only the returned URI's scheme and authority are checked,
        // not the file behind it.
        Uri image = TikShareUtils.Companion.getLocalBitmapUri(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals("content", image.getScheme());
        assertEquals(activity.getPackageName() + ".FileProvider", image.getAuthority());
    }
}
