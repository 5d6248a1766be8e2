package com.tickaroo.common.amateure.ui.defaults;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.android.CommentsRef;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.ui.model.screen.TikScreenItem;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** J18: a comments ref loads through the app's comments proxy and rubik's comments screen; a posted comment appears. */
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

        // the comment input, as its row hands it on when the comment is sent
        DefaultFragment fragment = (DefaultFragment) activity.getSupportFragmentManager().getFragments().get(0);
        IKeyboardInput input = (IKeyboardInput) fragment.getData().getScreen().getInputs()[0];
        input.setText("Weiter so!");
        fragment.didInteract(IUIEventWrapper.SUBMIT_EVENT, input);
        AppLauncher.settle();
        assertTrue(comments(fragment).toString(), comments(fragment).contains("Weiter so!"));
    }

    private static List<String> comments(DefaultFragment fragment) {
        List<String> texts = new ArrayList<>();
        for (TikScreenItem item : fragment.getData().getScreenItems()) {
            if (item.getRow() instanceof ICommentRow) {
                texts.add(((ICommentRow) item.getRow()).getText());
            }
        }
        return texts;
    }
}
