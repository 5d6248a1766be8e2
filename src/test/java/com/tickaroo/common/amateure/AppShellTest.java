package com.tickaroo.common.amateure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.TeamPlayerEditRef;
import com.tickaroo.common.amateure.common.ref.RefHandler;
import com.tickaroo.common.amateure.push.AmateurePushMessagingService;
import com.tickaroo.common.amateure.ui.MainActivity;
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.ticker.create.TikCreateFlowTest;
import com.tickaroo.tickaroo.amateure.AmateureApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** The app starts with its tabs and drawer (its footer opens the about screen) from navi.json and the server's rows and opens a start ref; a push shows, groups and opens its ref. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShellTest {

    private static final String SQUAD = "{\"_type\":\"Tik::ApiModel::TeamSquadRef\",\"scope_team_id\":\"t1\"}";
    private static final String TABLE = "{\"_type\":\"Tik::ApiModel::TeamTournamentTableRef\",\"scope_team_id\":\"t1\",\"tournament_id\":\"tour1\"}";

    @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

    @Test
    public void mainScreenShowsTheNavigationTabsDrawerAndRowsAndOpensTheStartRef() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AmateureApplication);
        Activity main = AppLauncher.start(AppLauncher.launchIntent(TABLE));
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(com.ralvilix.appkit.viewstate.R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Tabelle", tabs.getTabAt(4).getText().toString());
        assertTrue(((LinearLayout) main.findViewById(R.id.navigation_view)).getChildCount() > 0);
        assertEquals("Über die App", ((TextView) main.findViewById(R.id.navigation_footer_title)).getText().toString());
        // the toolbar's home button opens the drawer
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        TikCreateFlowTest.views(main.findViewById(R.id.toolbar), ImageButton.class).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // as a drawn frame does: the drawer has slid in
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // the shown tab holds the server's home screen, in the server's order: the next game with both teams first
        Fragment home = null;
        for (Fragment tab : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            home = tab.getUserVisibleHint() ? tab : home;
        }
        List<String> rows = AppLauncher.texts(home.getView());
        assertEquals(Arrays.asList("Nächstes Spiel", "TSV Musterstadt"), rows.subList(0, 2));
        assertTrue(rows.toString(), rows.indexOf("FC Probedorf") > 1 && rows.indexOf("FC Probedorf") < rows.indexOf("Letztes Ergebnis"));

        // the start ref (as a tapped push message or the launcher's -Dref hand it in) opens its screen
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DefaultActivity.class.getName(), opened.getComponent().getClassName());
        List<String> table = AppLauncher.texts(AppLauncher.start(opened).getWindow().getDecorView());
        assertTrue(table.toString(), table.containsAll(Arrays.asList("SV Beispielheim", "3:2", "4")));

        // the drawer's footer opens the about screen: push toggles, then the account's state with its login row
        main.findViewById(R.id.navigation_footer_background).performClick();
        List<String> about = AppLauncher.texts(AppLauncher.start(shadowOf(main).getNextStartedActivity()).getWindow().getDecorView());
        assertTrue(about.toString(), about.containsAll(Arrays.asList("Spielstände des TSV Musterstadt", "Konto", "Anmelden")));

        // an edit form that ends without an exit ref answers without data: the main screen takes it
        ((MainActivity) main).getRefHandler().handleRef(new TeamPlayerEditRef(), "");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void pushMessagesShowGroupedAndOpenTheirRef() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AmateurePushMessagingService service = Robolectric.setupService(AmateurePushMessagingService.class);
        service.onMessageReceived(message("Tor!", "1:0 für den TSV"));
        service.onMessageReceived(message("Tor!", "2:0 für den TSV"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("2"));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertNotNull((IAbstractRef) tap.getSerializableExtra(MainActivity.Companion.getEXTRA_INITIAL_START_REF()));

        // the tapped group is read: the next message of the team starts a new one
        AppLauncher.start(tap);
        service.onMessageReceived(message("Tor!", "3:0 für den TSV"));
        List<String> texts = new ArrayList<>();
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            texts.add(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertTrue(texts.toString(), texts.contains("3:0 für den TSV"));
    }

    private static RemoteMessage message(String title, String text) {
        Bundle data = new Bundle();
        data.putString("ref", SQUAD.replace("TeamSquadRef", "TeamRef").replace("scope_team_id", "team_id"));
        data.putString("title", title);
        data.putString("message", text);
        return new RemoteMessage(data);
    }
}
