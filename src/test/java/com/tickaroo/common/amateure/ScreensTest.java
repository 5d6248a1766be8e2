/*
 * Runs the app under Robolectric against the server from AppLauncher.server(). Each test opens a
 * screen, either by handing a ref to RefHandler from a fresh main activity or by switching one of
 * the main activity's tabs, and then checks the rows, headers and photo uploads it shows. After
 * each click that sends a request, AppLauncher.settle lets the answer arrive before the test
 * checks anything. The helper http acts as a second client of the same server, so a test can
 * change data behind the app's back or confirm what the app wrote. The helpers open, row, tab and
 * shown look up fragments and views.
 */
package com.tickaroo.common.amateure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.MailTo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.apimodel.IProfileScreen;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.android.MailRef;
import com.tickaroo.apimodel.android.MediaRow;
import com.tickaroo.apimodel.android.RowMediaItem;
import com.tickaroo.common.amateure.common.ref.RefHandler;
import com.tickaroo.common.amateure.ui.MainActivity;
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity;
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderActivity;
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment;
import com.tickaroo.common.amateure.ui.ticker.TickerActivity;
import com.tickaroo.common.amateure.ui.ticker.TickerFragment;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.onair.TikPhotoCaptureTest;
import com.tickaroo.ticker.create.TikCreateFlowTest;
import com.tickaroo.ui.model.media.SerializableMedia;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

/** The screens a ref opens, from the app's start, with the server's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * A ClassRule is set up once before the first test and torn down after the last, so every test
     * in the class talks to the same server and sees what earlier tests changed; the squad test
     * puts its team photo back for that reason.
     */
    @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

    @Test
    public void defaultScreenShowsTheServersRowsRefreshesAndPosts() throws Exception {
        // The JSON is parsed into a ref and handled from a new main activity, so the screen opens
        // the way a tapped ref would open it.
        DefaultFragment home = open("{\"_type\":\"Tik::ApiModel::TeamHomeRef\",\"scope_team_id\":\"t1\"}");
        assertEquals(DefaultActivity.class, home.getActivity().getClass());
        List<String> texts = AppLauncher.texts(home.getView());
        // Both headings must be present and in order. indexOf returns -1 for a missing text, so
        // ">= 0" rejects a missing first heading, and a missing second heading makes the "<"
        // comparison fail because any real index is greater than -1.
        assertTrue(texts.toString(), texts.indexOf("Nächstes Spiel") >= 0 && texts.indexOf("Nächstes Spiel") < texts.indexOf("Letztes Ergebnis"));
        RecyclerView rows = home.getRecyclerView();
        // The follow row is the adapter's last item. Its index is taken before the click because
        // the post adds an item, which moves the end of the list one place further.
        int follow = rows.getAdapter().getItemCount() - 1;
        assertEquals("[Folgen]", AppLauncher.texts(row(rows, follow)).toString());

        // the row's post action follows on the server, whose answer changes only that row
        row(rows, follow).findViewById(com.tickaroo.ui.R.id.click_container).performClick();
        // Lets the follow post and the row update from the server's answer finish before the count
        // is read.
        AppLauncher.settle();
        // One more item after the post, while the row at the old last index now reads as the
        // unfollow action.
        assertEquals(follow + 1, rows.getAdapter().getItemCount());
        assertEquals("[Nicht mehr folgen]", AppLauncher.texts(row(rows, follow)).toString());
        // The follow is confirmed on the server through its followers screen, read as another
        // client and not through the app.
        assertTrue(http("GET", "/api/v5/global/profile_followers_screen.json?refid=t1").contains("\"value\":\"1\""));

        // another device unfollows the team; pulling the screen down shows it
        http("POST", "/api/v5/global/follow.json?reftype=team&refid=t1&follow=false");
        // The layout has to be enabled, or a real pull could never reach onRefresh.
        assertTrue(((SwipeRefreshLayout) home.getView().findViewById(R.id.pullToRefresh)).isEnabled());
        home.onRefresh(); // what the swipe layout calls
        AppLauncher.settle();
        assertEquals("[Folgen]", AppLauncher.texts(row(rows, follow)).toString());

        // a row opens its ref's screen: the news row its article
        row(rows, 5).performClick();
        // getNextStartedActivity takes the intent the row click recorded on the application, and
        // AppLauncher.start starts it so the article's views can be read.
        Activity article = AppLauncher.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(DefaultActivity.class, article.getClass());
        assertTrue(AppLauncher.texts(article.getWindow().getDecorView()).contains("Mit 2:1 gewinnt der TSV das Derby am Sportplatz Am Wald."));
        // The article's first row must not be clickable: its text is shown as content, not as a
        // further link.
        assertFalse(((DefaultFragment) ((FragmentActivity) article).getSupportFragmentManager().getFragments().get(0)).getRecyclerView().getChildAt(0).isClickable());

        // each link row opens a screen; a lineup without players says so
        for (int link = 6; link < follow; link++) {
            row(rows, link).findViewById(com.tickaroo.ui.R.id.click_container).performClick();
            AppLauncher.settle();
            // The assertion message carries the row's texts, which tells which link failed to open
            // anything.
            assertTrue(AppLauncher.texts(row(rows, link)).toString(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        }
        // A lineup ref for game g4 and team t3, for which the server has no players, so the screen
        // shows only its empty-state text.
        DefaultFragment lineup = open("{\"_type\":\"Tik::ApiModel::TeamTickerLineupRef\",\"scope_team_id\":\"t1\",\"ticker_id\":\"g4\",\"team_id\":\"t3\"}");
        assertEquals("[Keine Aufstellung]", AppLauncher.texts(lineup.getView()).toString());
    }

    @Test
    public void gamedayTabsDayMenuShowsThePickedDaysGames() throws Exception {
        // A null argument to launchIntent gives the plain launch of the main activity, whose
        // ViewPager holds the tabs.
        MainActivity main = (MainActivity) AppLauncher.start(AppLauncher.launchIntent(null));
        // Index 2 of the ViewPager is the gameday tab; tab() also waits for its data.
        DefaultFragment gameday = tab(main, 2); // the "Spieltag" tab
        RecyclerView rows = gameday.getRecyclerView();
        // Row 1 shows the day currently picked, and row 0 holds the button that opens the day
        // menu.
        assertEquals("[2026-12-19]", AppLauncher.texts(row(rows, 1)).toString());
        // the day button fills the end drawer with the day menu; picking a day shows its games
        row(rows, 0).findViewById(com.tickaroo.ui.R.id.button).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer slides open with an animation. Idling one second lets its scroller reach the
        // end, computeScroll applies that final offset as a drawn frame would, and the idle after
        // it runs what that posted. Only then does isDrawerOpen report the settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // as a drawn frame does: the drawer has slid in
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        // withText finds the view showing the day's text inside the drawer's container.
        View day = TikCreateFlowTest.withText(main.findViewById(R.id.container), "2026-12-12");
        while (!day.hasOnClickListeners()) day = (View) day.getParent();
        day.performClick();
        AppLauncher.settle();
        assertEquals("[2026-12-12]", AppLauncher.texts(row(rows, 1)).toString());
        // Row 2 is the picked day's first game: home team, score, away team.
        assertEquals("[FC Probedorf, 1, :, 1, TSV Musterstadt]", AppLauncher.texts(row(rows, 2)).toString());
    }

    @Test
    public void aScreenTheServerCannotGiveShowsTheErrorAndCanBePulledAgain() throws Exception {
        // The server cannot give this table's screen, so the fragment shows the network error text
        // as its first text instead of rows.
        DefaultFragment table = open("{\"_type\":\"Tik::ApiModel::TeamTournamentTableRef\",\"scope_team_id\":\"t1\",\"tournament_id\":\"tour9\"}");
        // Only the start of the text is checked. Any detail the app may append after the error
        // word does not matter here.
        assertTrue(AppLauncher.texts(table.getView()).get(0).startsWith("Netzwerkfehler"));
        // with nothing shown, the screen can be pulled to load again
        assertTrue(((SwipeRefreshLayout) table.getView().findViewById(R.id.pullToRefresh)).isEnabled());
    }

    @Test
    public void aMailRefHandsTheMailAppItsSubjectAndBody() throws Exception {
        // A running main activity supplies the context the RefHandler needs to start the mail app.
        Activity main = AppLauncher.start(AppLauncher.launchIntent(null));
        // a mail app on the device
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // ACTION_VIEW with CATEGORY_DEFAULT and the mailto scheme is what an implicit view intent
        // for a mailto URI carries, so the package manager resolves the handler's intent to this
        // component.
        IntentFilter mailto = new IntentFilter(Intent.ACTION_VIEW);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        // The component is registered before its filter because the filter is attached to an
        // activity the package manager already knows.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        MailRef ref = new MailRef();
        ref.setEmail("trainer@example.org");
        ref.setSubject("Training am Freitag");
        // The body holds a '?' and a '#'. Left unencoded in the URI, these would start a query or
        // a fragment, so parsing with MailTo below shows whether both survive.
        ref.setContent("Wer kommt? Treffpunkt #2");
        // The null second argument is passed as the handler takes it elsewhere in these tests.
        new RefHandler(main).handleRef(ref, null);
        // the mail app reads the url as Android's MailTo does
        MailTo mail = MailTo.parse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("trainer@example.org", mail.getTo());
        assertEquals("Training am Freitag", mail.getSubject());
        assertEquals("Wer kommt? Treffpunkt #2", mail.getBody());
    }

    @Test
    public void headerScreenShowsTheProfileAndUploadsATakenPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user manager singleton is fetched first, and signIn then authenticates that same
        // instance, as the next assertion checks.
        TikUserManager users = TikUserManagerProvider.getSingleton(app);
        AppLauncher.signIn();
        assertTrue(users.isUserAuthenticated());

        DefaultWithHeaderFragment player = open("{\"_type\":\"Tik::ApiModel::TeamPlayerRef\",\"scope_team_id\":\"t1\",\"player_id\":\"p2\"}");
        // The header container holds the shirt number, the player's name and the team, in that
        // order.
        assertEquals("[5, Lukas Brandt, TSV Musterstadt 1. Herren]", AppLauncher.texts(player.getView().findViewById(R.id.player_profile_header_container)).toString());
        // The first list row pairs the shirt-number label with its value.
        assertEquals("[Rückennummer, 5]", AppLauncher.texts(row(player.getRecyclerView(), 0)).toString());

        // Holds the URL from the previous round, so the second upload can be checked to produce a
        // new object.
        String image = null;
        for (int upload = 0; upload < 2; upload++) { // the second on the reused upload overlay
            // the edit button's menu: its photo item starts the camera
            player.getFab().performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The popup window opened by the edit button has a ListView of menu items as its
            // content.
            ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
            assertEquals("[Lukas Brandt bearbeiten, Foto bearbeiten]", AppLauncher.texts(items).toString());
            // Position 1 is the second entry, the photo item. The child view and the adapter's
            // item id are passed as a real tap would pass them.
            items.performItemClick(items.getChildAt(1), 1, items.getAdapter().getItemId(1));
            // The camera intent was started for a result on the player's activity. Its
            // IntentForResult keeps the intent so the answer can be routed back to it.
            ShadowActivity.IntentForResult capture = shadowOf(player.getActivity()).getNextStartedActivityForResult();
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The two rounds use different colours, so the second round's comparison cannot pass
            // on the first round's image still held in a cache.
            picture.eraseColor(upload == 0 ? Color.RED : Color.BLUE);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // takePhoto answers the capture intent with the JPEG bytes. The result intent it sets
            // is delivered back as the camera's RESULT_OK.
            Intent taken = shadowOf(TikPhotoCaptureTest.takePhoto(capture.intent, jpeg.toByteArray())).getResultIntent();
            shadowOf(player.getActivity()).receiveResult(capture.intent, Activity.RESULT_OK, taken);

            // saved: uploaded to S3 (the stand-in's store), the player's photo is the stored object's URL, the header loads it
            assertTrue(player.getView().findViewById(R.id.photo_save).isShown());
            // both of the overlay's buttons lie in the window
            shadowOf(Looper.getMainLooper()).idle();
            // The decor view's height is the bottom edge the overlay's buttons must stay within.
            View window = player.getActivity().getWindow().getDecorView();
            for (View button : new View[]{player.getView().findViewById(R.id.photo_save), player.getView().findViewById(R.id.photo_cancel)}) {
                int[] at = new int[2];
                button.getLocationInWindow(at);
                // Each button must be laid out (height above zero), and its top y plus its height
                // must not pass the window's height. For example, a button at y 1700 that is 120
                // tall fits a 1920-high window, since 1820 <= 1920.
                assertTrue(at[1] + " in " + window.getHeight(), button.getHeight() > 0 && at[1] + button.getHeight() <= window.getHeight());
            }
            player.getView().findViewById(R.id.photo_save).performClick();
            AppLauncher.settle();
            // After the save, the overlay around the photo and its buttons is hidden.
            assertFalse(player.getView().findViewById(R.id.support_overlay).isShown());
            String previous = image;
            image = ((IProfileScreen) player.getData().getScreen()).getProfileHeader().getImage().getImageUrl();
            File stored = new File(Uri.parse(image).getPath());
            // The stored file's name starts with the player's prefix and must differ from the last
            // round's URL. In the first round previous is null, and equals(null) is false, so that
            // round passes on the prefix alone.
            assertTrue(image, stored.getName().startsWith("image.player_p2_") && !image.equals(previous));
            // The upload is stored under the app's files directory, in the folder the local store
            // uses for media.
            assertEquals(new File(app.getFilesDir(), "s3/tik-media"), stored.getParentFile());
            assertTrue(stored.exists());
            // the header shows the taken photo once Picasso hands over its batch of loaded images (after 200 ms)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            AppLauncher.settle();
            Bitmap shown = ((BitmapDrawable) ((ImageView) player.getView().findViewById(R.id.profile_round_image)).getDrawable()).getBitmap();
            // The expected bitmap is decoded from the same JPEG bytes, not taken from the original
            // bitmap. JPEG is lossy, so the uncompressed pixels would not match what the header
            // decoded.
            assertTrue(shown.sameAs(BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())));
        }
        // After both rounds, the server's player screen carries the latest URL only, since the
        // second round's URL differed from the first.
        assertTrue(http("GET", "/api/v5/public/player/screen?player_id=p2").contains(image));
    }

    @Test
    public void leavingTheHeaderScreenWhileItsPhotoUploadsKeepsTheAppRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher.signIn();
        Activity main = AppLauncher.start(AppLauncher.launchIntent(null));
        // Player p3 is used so this upload cannot be confused with the images stored for p2 in the
        // other test.
        new RefHandler(main).handleRef(FastJsonParser.parse(new ByteArrayInputStream(
                "{\"_type\":\"Tik::ApiModel::TeamPlayerRef\",\"scope_team_id\":\"t1\",\"player_id\":\"p3\"}".getBytes(StandardCharsets.UTF_8)), IAbstractRef.class), null);
        // buildActivity returns an ActivityController, which lets the test drive this screen's
        // lifecycle to destroy below.
        ActivityController<DefaultWithHeaderActivity> screen = Robolectric.buildActivity(DefaultWithHeaderActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppLauncher.settle();
        DefaultWithHeaderFragment player = (DefaultWithHeaderFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        player.getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        items.performItemClick(items.getChildAt(1), 1, items.getAdapter().getItemId(1));
        ShadowActivity.IntentForResult capture = shadowOf(screen.get()).getNextStartedActivityForResult();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8x8 bitmap left blank is enough here: only the upload's arrival on the server is
        // checked, not the pixels.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Intent taken = shadowOf(TikPhotoCaptureTest.takePhoto(capture.intent, jpeg.toByteArray())).getResultIntent();
        shadowOf(screen.get()).receiveResult(capture.intent, Activity.RESULT_OK, taken);

        // saved, and the screen left (back) before the upload has run: the upload still ends on the server
        player.getView().findViewById(R.id.photo_save).performClick();
        // The screen is paused, stopped and destroyed before settle runs, so the upload is still
        // pending when its screen goes away.
        screen.pause().stop().destroy();
        AppLauncher.settle();
        // The server's player screen names an image for p3, which shows the upload finished
        // without its screen.
        assertTrue(http("GET", "/api/v5/public/player/screen?player_id=p3").contains("image.player_p3_"));
    }

    @Test
    public void squadTabsTeamPhotoActionUploadsATakenPhoto() throws Exception {
        AppLauncher.signIn();
        MainActivity main = (MainActivity) AppLauncher.start(AppLauncher.launchIntent(null));
        // Index 1 of the ViewPager is the squad tab.
        DefaultFragment squad = tab(main, 1); // the "Kader" tab
        // the edit button's menu: its team photo item starts the camera; the taken photo is saved on the upload form
        squad.getFab().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The item is looked up by its text, not by a fixed position, so the menu's order does not
        // matter.
        int item = AppLauncher.texts(items).indexOf("Teamfoto bearbeiten");
        items.performItemClick(items.getChildAt(item), item, items.getAdapter().getItemId(item));
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Intent taken = shadowOf(TikPhotoCaptureTest.takePhoto(capture.intent, jpeg.toByteArray())).getResultIntent();
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, taken);
        assertTrue(squad.getView().findViewById(R.id.photo_save).isShown());
        squad.getView().findViewById(R.id.photo_save).performClick();
        AppLauncher.settle();
        assertFalse(squad.getView().findViewById(R.id.support_overlay).isShown());

        // the server holds the team's new photo; the reloaded squad shows it above its players
        String image = ((IImageRow) squad.getData().getScreen().getItems()[0]).getImage().getImageUrl();
        // The stored object's name starts with the team's prefix, which ties the new photo to team
        // t1.
        assertTrue(image, new File(Uri.parse(image).getPath()).getName().startsWith("image.team_t1_"));
        assertTrue(http("GET", "/api/v5/public/squad/screen?scope_team_id=t1").contains(image));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // Picasso's batch delay
        AppLauncher.settle();
        // Row 0 of the squad list is itself the ImageView showing the team photo.
        Bitmap shown = ((BitmapDrawable) ((ImageView) row(squad.getRecyclerView(), 0)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())));
        // the team has no photo again for the other screens
        http("POST", "/api/v5/write/team/update?scope_team_id=t1", "{\"_type\":\"Tik::Model::Media\"}");
    }

    @Test
    public void tickerShowsTheGamesScoreAndEventsAndANewerState() throws Exception {
        // A ticker ref carries only the ticker id. This ref opens TickerActivity, not the default
        // screen.
        TickerFragment ticker = open("{\"_type\":\"Tik::ApiModel::TickerRef\",\"ticker_id\":\"g1\"}");
        assertEquals(TickerActivity.class, ticker.getActivity().getClass());
        View header = ticker.getView().findViewById(R.id.ticker_header);
        // The header lists the venue, home team, score, the kickoff's day and date, and the away
        // team.
        assertEquals("[Sportplatz Am Wald, TSV Musterstadt, 2, :, 1, Sa., 05. Dezember 2026, SV Beispielheim]", AppLauncher.texts(header).toString());
        RecyclerView events = ticker.getRecyclerView();
        assertEquals("[Abpfiff, 2:1 für Musterstadt., 90']", AppLauncher.texts(row(events, 0)).toString());
        assertEquals("[Tor, 2:1, Mehmet Aydin trifft per Kopf., 77']", AppLauncher.texts(row(events, 1)).toString());
        // five at a time: the older ones load below
        assertEquals(6, events.getAdapter().getItemCount());
        row(events, 5).findViewById(com.tickaroo.ui.R.id.ticker_row_load_more_text).performClick();
        AppLauncher.settle();
        // The count rises by one, and row 6 now holds the oldest event, the kickoff.
        assertEquals(7, events.getAdapter().getItemCount());
        assertEquals("[Anpfiff am Sportplatz Am Wald., 1']", AppLauncher.texts(row(events, 6)).toString());

        // the kickoff is moved on the server; the ticker's meta info, which comes again every 30 s, brings it
        http("POST", "/api/v5/write/ticker_summary/update?ticker_summary_id=g1",
                "{\"_type\":\"Tik::Model::Game\",\"meta_info\":{\"_type\":\"Tik::Model::TeamGameMetaInfo\",\"starts_at\":1796569200}}");
        // Idling 30 seconds lets the periodic meta-info reload run against the server's changed
        // kickoff time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppLauncher.settle();
        // The header now shows the moved kickoff's day.
        assertTrue(AppLauncher.texts(header).contains("So., 06. Dezember 2026"));
        // The meta-info update leaves the event list alone, so the older event loaded earlier is
        // still there.
        assertEquals(7, events.getAdapter().getItemCount());

        // a row with few photos shows just its photos
        TickerFragment photos = open("{\"_type\":\"Tik::ApiModel::TickerRef\",\"ticker_id\":\"g2\"}");
        // Ticker g2's first row has two photos, and only two media views are visible.
        assertEquals(2, shown(row(photos.getRecyclerView(), 0), TikAbsMediaView.class));
        // and its grid, bound again to six photos as a reused row is, shows all six
        TikMediaRowDynamicHigh grid = TikCreateFlowTest.views(row(photos.getRecyclerView(), 0), TikMediaRowDynamicHigh.class).get(0);
        RowMediaItem[] six = new RowMediaItem[6];
        for (int i = 0; i < six.length; i++) {
            six[i] = new RowMediaItem();
            six[i].setPreview("/media/trikot.jpg");
        }
        MediaRow media = new MediaRow();
        media.setItems(six);
        // The grid's view count is set to six before bind, so six media views exist to be bound.
        grid.setViewCount(six.length);
        grid.bind(media, Tickaroo.getHttpConfig().getImageLoader(), null);
        // All six media views are visible after the rebind, not just the two from the first
        // binding.
        assertEquals(6, shown(grid, TikAbsMediaView.class));
    }

    /** Opens the ref through the app's RefHandler, from the main screen, and returns the started screen's fragment. */
    private static <F extends DefaultFragment> F open(String refJson) throws Exception {
        // Each call starts a new main activity, so the ref is handled from the launch screen.
        Activity main = AppLauncher.start(AppLauncher.launchIntent(null));
        IAbstractRef ref = FastJsonParser.parse(new ByteArrayInputStream(refJson.getBytes(StandardCharsets.UTF_8)), IAbstractRef.class);
        new RefHandler(main).handleRef(ref, null);
        // The RefHandler recorded the intent on the application, and getNextStartedActivity takes
        // it so the screen can be started.
        FragmentActivity screen = (FragmentActivity) AppLauncher.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        @SuppressWarnings("unchecked")
        F fragment = (F) screen.getSupportFragmentManager().getFragments().get(0);
        return fragment;
    }

    private static View row(RecyclerView rows, int position) {
        // Scrolling first and idling the main looper makes the RecyclerView lay out and bind that
        // position. Without it, findViewHolderForAdapterPosition returns null for a row that is
        // off screen.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of shown views of the type in the view's tree. */
    private static int shown(View view, Class<?> type) {
        // The view counts only if it is of the type and isShown, which also requires every
        // ancestor to be visible.
        int count = type.isInstance(view) && view.isShown() ? 1 : 0;
        // The instanceof test in the loop condition skips leaf views. Their subtrees add nothing,
        // and the result is the sum over the whole tree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), type);
        }
        return count;
    }

    /** A request of another client to the server. */
    private static String http(String method, String path, String... json) throws Exception {
        // The server's base URL comes from the tickaroo.endpoint system property, and the path is
        // appended unchanged.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("tickaroo.endpoint") + path).openConnection();
        connection.setRequestMethod(method);
        // Only the first JSON argument is sent, as a JSON body. Without one, the request is sent
        // with no body, as the GET calls are.
        if (json.length > 0) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json[0].getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an error status, so a failing request fails the
        // test instead of returning text.
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter matches only at the start of the input, so next() returns the
            // whole response as one token. An empty body has no token, and the method returns "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /** MainActivity's tab at the index, shown and loaded. */
    private static DefaultFragment tab(MainActivity main, int index) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.contentView)).setCurrentItem(index);
        // Switching pages makes the ViewPager create and attach the tab's fragment; settle lets
        // its data load.
        AppLauncher.settle();
        DefaultFragment shown = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Only the fragment whose user-visible hint is true is the page shown. The loop keeps
            // the last such fragment and returns null if there is none.
            shown = tab.getUserVisibleHint() ? (DefaultFragment) tab : shown;
        }
        return shown;
    }
}
