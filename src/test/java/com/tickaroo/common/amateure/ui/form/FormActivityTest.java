package com.tickaroo.common.amateure.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.android.TeamPlayerEditRef;
import com.tickaroo.apimodel.android.TeamTickerSummaryEditRef;
import com.tickaroo.common.amateure.common.ref.RefHandler;
import com.tickaroo.launcher.AppLauncher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J6: an edit ref opens its form (player, ticker summary) with the server's values; an empty required field is refused, a change is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppLauncher.stopServer();
    }

    @Test
    public void editFormsLoadTheItemRefuseAnEmptyRequiredFieldAndSaveAChange() throws Exception {
        Activity main = AppLauncher.start(AppLauncher.launchIntent(null));
        TeamPlayerEditRef player = new TeamPlayerEditRef();
        player.setScopeTeamId("t1");
        player.setPlayerId("p2");
        Activity form = open(main, player);
        EditText name = find(form.getWindow().getDecorView(), EditText.class, "Lukas Brandt");

        name.setText("");
        save(form);
        assertFalse(form.isFinishing());
        assertEquals("Feld darf nicht leer sein", String.valueOf(name.getError()));
        assertTrue(get("/api/v5/public/player/screen?player_id=p2").contains("Lukas Brandt\""));

        name.setText("Lukas Brandt-Neu");
        save(form);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(get("/api/v5/public/player/screen?player_id=p2").contains("Lukas Brandt-Neu"));

        // the ticker summary's form: the opponent of game g4
        TeamTickerSummaryEditRef summary = new TeamTickerSummaryEditRef();
        summary.setScopeTeamId("t1");
        summary.setTickerSummaryId("g4");
        form = open(main, summary);
        find(form.getWindow().getDecorView(), EditText.class, "FC Probedorf").setText("FC Probedorf II");
        save(form);
        assertTrue(form.isFinishing());
        assertTrue(get("/api/v5/public/ticker_summary/screen?ticker_summary_id=g4").contains("TSV Musterstadt - FC Probedorf II"));
    }

    /** Opens the edit ref as the app does (RefHandler starts FormActivity for a result). */
    private static Activity open(Activity main, IAbstractEditRef ref) throws Exception {
        new RefHandler(main).handleRef(ref, null);
        return AppLauncher.start(shadowOf(main).getNextStartedActivityForResult().intent);
    }

    private static void save(Activity form) throws InterruptedException {
        find(form.getWindow().getDecorView(), Button.class, "Senden").performClick();
        AppLauncher.settle();
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("tickaroo.endpoint") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && text.equals(((android.widget.TextView) view).getText().toString())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
