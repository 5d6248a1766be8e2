package com.tickaroo.common.amateure.ui.defaults;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.tickaroo.apimodel.android.CommentsRef;
import com.tickaroo.common.amateure.R;
import com.tickaroo.launcher.AppLauncher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A comments ref loads through the app's comments proxy and rubik's comments screen; a comment typed into its field and sent appears. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

    @Test
    public void commentsRefShowsTheCommentsAndAPostedCommentAppears() throws Exception {
        // signed in with the server's user, as the login screen does
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher.signIn();
        CommentsRef ref = new CommentsRef();
        ref.setRefid("g1");
        ref.setReftype("ticker");
        FragmentActivity activity = (FragmentActivity) AppLauncher.start(DefaultActivity.Companion.getStartIntent(app, ref, "Kommentare"));
        assertTrue(AppLauncher.texts(activity.getWindow().getDecorView()).toString(), AppLauncher.texts(activity.getWindow().getDecorView()).contains("Starkes Spiel, Jungs!"));

        // typed into the screen's comment field, which shows the input's placeholder, and sent
        DefaultFragment fragment = (DefaultFragment) activity.getSupportFragmentManager().getFragments().get(0);
        EditText field = activity.findViewById(R.id.comment_input_text);
        assertEquals("Kommentar schreiben", field.getHint().toString());
        field.requestFocus();
        field.setText("Weiter so!");
        AppLauncher.settle();
        assertTrue(field.isFocused());
        activity.findViewById(R.id.comment_input_send).performClick();
        AppLauncher.settle();
        assertTrue(AppLauncher.texts(fragment.getRecyclerView()).toString(), AppLauncher.texts(fragment.getRecyclerView()).contains("Weiter so!"));
        // the server's stand-in holds it
        try (InputStream in = new URL(System.getProperty("tickaroo.endpoint") + "/api/v6/comments/index_screen.json?refid=g1").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Weiter so!"));
        }
    }
}
