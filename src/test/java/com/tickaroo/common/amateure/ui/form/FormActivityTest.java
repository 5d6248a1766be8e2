package com.tickaroo.common.amateure.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tickaroo.apimodel.android.TeamPlayerRef;
import com.tickaroo.apimodel.android.TeamTickerSummaryEditRef;
import com.tickaroo.apimodel.android.TeamTournamentScheduleRef;
import com.tickaroo.common.amateure.common.ref.RefHandler;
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

/** The edit forms (a player's from its screen's edit action, a ticker summary's from its edit ref) show the server's values, refuse an empty required field and save a change on the server. */
@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

    @Test
    public void editFormsLoadTheItemRefuseAnEmptyRequiredFieldAndSaveAChange() throws Exception {
        Activity main = AppLauncher.start(AppLauncher.launchIntent(null));
        // signed in as the login screen does it
        AppLauncher.signIn();
        TeamPlayerRef player = new TeamPlayerRef();
        player.setScopeTeamId("t1");
        player.setPlayerId("p2");
        new RefHandler(main).handleRef(player, null);
        // the player's screen offers its edit action in the button's menu to a signed-in user
        Activity screen = AppLauncher.start(shadowOf(main).getNextStartedActivity());
        find(screen.getWindow().getDecorView(), FloatingActionButton.class, null).performClick();
        ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, null);
        assertEquals("Lukas Brandt bearbeiten", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        Activity form = AppLauncher.start(shadowOf(screen).getNextStartedActivityForResult().intent);
        EditText name = find(form.getWindow().getDecorView(), EditText.class, "Lukas Brandt");

        name.setText("");
        save(form);
        assertFalse(form.isFinishing());
        assertEquals("Feld darf nicht leer sein", String.valueOf(name.getError()));
        assertTrue(get("/api/v5/public/player/screen?player_id=p2").contains("Lukas Brandt\""));

        name.setText("Lukas Brandt-Neu");
        find(form.getWindow().getDecorView(), EditText.class, "5").setText("");
        save(form);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(get("/api/v5/public/player/screen?player_id=p2").contains("Lukas Brandt-Neu"));
        // a player without a shirt number is still a player, not one of the coaches
        String squad = get("/api/v5/public/squad/screen?scope_team_id=t1");
        assertTrue(squad, squad.indexOf("Lukas Brandt-Neu") < squad.indexOf("Trainer und Betreuer"));

        // the ticker summary's edit ref (its screen's edit action) opens the summary's form: the opponent of game g4
        TeamTickerSummaryEditRef summary = new TeamTickerSummaryEditRef();
        summary.setScopeTeamId("t1");
        summary.setTickerSummaryId("g4");
        new RefHandler(main).handleRef(summary, null);
        form = AppLauncher.start(shadowOf(main).getNextStartedActivityForResult().intent);
        find(form.getWindow().getDecorView(), EditText.class, "FC Probedorf").setText("FC Probedorf II");
        save(form);
        assertTrue(form.isFinishing());
        assertTrue(get("/api/v5/public/ticker_summary/screen?ticker_summary_id=g4").contains("TSV Musterstadt - FC Probedorf II"));

        // the schedule's button offers a signed-in user a new game: the summary's form, empty
        TeamTournamentScheduleRef schedule = new TeamTournamentScheduleRef();
        schedule.setScopeTeamId("t1");
        schedule.setTournamentId("tour1");
        new RefHandler(main).handleRef(schedule, null);
        screen = AppLauncher.start(shadowOf(main).getNextStartedActivity());
        find(screen.getWindow().getDecorView(), FloatingActionButton.class, null).performClick();
        AppLauncher.settle();
        form = AppLauncher.start(shadowOf(screen).getNextStartedActivityForResult().intent);
        find(form.getWindow().getDecorView(), EditText.class, "").setText("SpVgg Testingen");
        save(form);
        assertTrue(form.isFinishing());
        assertTrue(get("/api/v5/public/schedule/screen?scope_team_id=t1&tournament_id=tour1").contains("SpVgg Testingen"));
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

    /** The first view of the type (a text view: with the text) in the tree. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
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
