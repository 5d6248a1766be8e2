/*
 * Exercises the write screen without a server. open sets up the singletons, logs a reporter in,
 * creates the local game "game-1" of a given sportstype and starts TikWriteActivity for it. The
 * tests then drive the action panel, row menus, dialogs and drawer forms by the text they show.
 * The score helper reads the game from the sync engine. row scrolls the list one position at a
 * time, tap climbs to the nearest clickable parent, and idle runs the main looper. The tests share
 * the fixed id "game-1", so score and the direct game reads depend on open having created that
 * game.
 */
package com.tickaroo.ticker.write;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginFinished;
import com.tickaroo.imageloader.picasso.PicassoImageLoader;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.sync.Error;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;
import com.tickaroo.ticker.create.TikCreateFlowTest;
import com.tickaroo.ui.model.media.SerializableMedia;
import com.tickaroo.ui.model.media.SerializableMediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Beyond the typed message: events from the action panel, their edit and delete, media and links, a ninepins duel's pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TikWriteEventsTest {

  @Test public void goalFromTheActionPanelScoresAndIsEditedAndDeleted() throws Exception {
    // The fragment comes from a fresh soccer game, so the score starts at 0:0.
    TikWriteFragment fragment = open();
    // kick-off, then the panel's "Goal" opens the event form in the drawer: home team, send
    View panel = row(fragment, "Goal");
    tap(panel, "Start Running");
    idle();
    GridView grid = panel.findViewById(R.id.action_panel_grid);
    assertEquals("Goal", ((IRubikMenuAction) grid.getAdapter().getItem(0)).getTitle());
    // Position 0 is the Goal item asserted on the line above.
    grid.performItemClick(grid, 0, 0);
    idle();
    // The event form sits in the drawer's container. The same view is reused for the edit and
    // scoreboard steps below.
    View form = fragment.drawerLayout.findViewById(R.id.container);
    tap(form, "Home FC");
    tap(form, "Send");
    idle();
    // The score has the form home:away, so a home goal gives 1:0.
    assertEquals("1:0", score());
    assertTrue(AppLauncher.texts(fragment.getView().findViewById(R.id.ticker_fragment_scoreboard)).contains("1 : 0"));

    // the row's menu edits the event: the goal goes to the away team
    View goal = row(fragment, "Goal! Home FC");
    goal.findViewById(com.tickaroo.ui.R.id.card_background_container).performClick();
    tap(goal, "Edit event data");
    idle300();
    tap(form, "Away United");
    tap(form, "Send");
    idle();
    assertEquals("0:1", score());

    // and deletes it, once the dialog is confirmed
    goal = row(fragment, "Goal! Away United");
    goal.findViewById(com.tickaroo.ui.R.id.card_background_container).performClick();
    tap(goal, "Delete");
    idle300();
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    idle();
    // row returns null once no row shows the text.
    assertNull(row(fragment, "Goal! Away United"));

    // rubik changes the score only on create and edit: the reporter corrects it on the scoreboard
    assertEquals("0:1", score());
    fragment.getView().findViewById(R.id.ticker_fragment_scoreboard).performClick();
    idle();
    // The form's second EditText is the away score. Setting it to 0 turns 0:1 into 0:0.
    TikCreateFlowTest.views(form, EditText.class).get(1).setText("0");
    tap(form, "Send");
    idle();
    assertEquals("0:0", score());

    // the grid shows all its rows: the second row's "Free Kick" is tapped like the first row's "Goal"
    grid = row(fragment, "Goal").findViewById(R.id.action_panel_grid);
    View freeKick = withText(grid, "Free Kick");
    assertTrue(freeKick != null && freeKick.isShown());
    // The click uses the Free Kick view's own adapter position, which comes from
    // getPositionForView.
    grid.performItemClick(freeKick, grid.getPositionForView(freeKick), 0);
    idle();
    tap(form, "Home FC");
    tap(form, "Send");
    idle();
    assertTrue(row(fragment, "Free Kick Home FC") != null);
  }


  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the uploader decodes the photo's thumbnail
  @Test public void messageWithALinkAndAPhotoEndsUpInTheEvent() throws Exception {
    TikWriteFragment fragment = open();
    Activity activity = fragment.getActivity();
    activity.findViewById(R.id.fab_menu).performClick();
    // The message button only becomes reachable after the fab menu has been opened.
    TikWriteFragmentTest.messageButton(activity).performClick();
    idle();
    ((TextView) activity.findViewById(R.id.write_dialog_text_area)).setText("Der Bericht");
    // the link tab's "add link" item asks for the link
    activity.findViewById(R.id.write_dialog_link_button).performClick();
    RecyclerView links = activity.findViewById(R.id.write_dialog_link_list);
    tap(links, "Add Link");
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((TextView) dialog.getCustomView().findViewById(R.id.link)).setText("https://www.example.org/bericht");
    dialog.getCustomView().findViewById(R.id.add_button).performClick();
    idle();
    // The link list shows the added link followed by its delete label.
    assertEquals("[https://www.example.org/bericht, Löschen]", AppLauncher.texts(links).toString());
    // a photo from the camera (in the device's media store) is uploaded to S3 (the stand-in's store) at once
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    // An image entry is inserted into the media store and given a real 4x4 JPEG at quality 90, so
    // the uploader has an image it can decode.
    Uri asset = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    try (OutputStream out = resolver.openOutputStream(asset)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    SerializableMediaItem photo = new SerializableMediaItem();
    photo.setAsset(asset.toString());
    // The picked media is handed straight to the fragment as a result for request code 2000, under
    // the "extra_media" extra, without going through a picker activity.
    fragment.onActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("extra_media", new SerializableMedia(photo)));
    activity.findViewById(R.id.write_dialog_media_button).performClick();
    idle();
    // The photo must already show as uploaded before the message is sent.
    assertTrue(AppLauncher.texts(activity.findViewById(R.id.write_dialog_media_list)).contains("Uploaded"));
    activity.findViewById(R.id.write_dialog_send_button).performClick();
    idle();
    // the message's event carries the link and the uploaded photo, and its row shows
    assertTrue(row(fragment, "Der Bericht") != null);
    final String[] urls = new String[1];
    TikRubik.getSingleton().getRubikEnvironment().getGameManager().getGame("game-1", new GameListener() {
      @Override public void onGameLoad(IGame game) {
        // The message's event is expected to be the game's first event. The string is its web
        // embed URLs from Arrays.toString, a space, then the first media item's URL.
        urls[0] = Arrays.toString(game.getEvents()[0].getEventInfo().getWebEmbedUrls()) + " " + game.getEvents()[0].getMedia()[0].getUrl();
      }

      @Override public void onError(Error error) {
        throw new AssertionError(error.message());
      }
    });
    idle();
    // The link must be the only embed, and the media URL must be a file URL under the tik-media
    // image path.
    assertTrue(urls[0], urls[0].startsWith("[https://www.example.org/bericht] file:") && urls[0].contains("/s3/tik-media/image."));
  }

  @Test public void aLinkDialogClosedWithBackOffersNoLaterCopiedLink() throws Exception {
    Activity activity = open().getActivity();
    activity.findViewById(R.id.fab_menu).performClick();
    TikWriteFragmentTest.messageButton(activity).performClick();
    idle();
    activity.findViewById(R.id.write_dialog_link_button).performClick();
    tap(activity.findViewById(R.id.write_dialog_link_list), "Add Link");
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    dialog.cancel(); // the back key
    idle();
    // a link copied afterwards is not offered: no dialog opens
    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", "https://www.example.org/spaeter"));
    idle();
    // The latest dialog is still the cancelled one, so copying a link opened no new dialog.
    assertSame(dialog, ShadowDialog.getLatestDialog());
  }

  @Test public void ninepinsDuelTakesItsPins() throws Exception {
    // A game with the ninepins120 sportstype gets a panel with duel rows instead of soccer events.
    TikWriteFragment fragment = open("ninepins120");
    // a duel of the game, as the panel's "Create Match" adds it
    IUpdateIndividualMatchStateModification duel = TikRubik.getSingleton().getRubikEnvironment().getWriteFactory().createUpdateIndividualMatchStateModification();
    duel.set_id("duel-mod-1");
    duel.setIndividualMatchLocalId("duel-1");
    // The modification is inserted straight into game-1 with a null callback. The idle that
    // follows lets the list show the duel's row.
    TikRubik.getSingleton().getRubikEnvironment().getGameManager().insertModifications("game-1", Arrays.<IBasicModification>asList(duel), null);
    idle();
    // its "Enter Scores" opens the score fields in the drawer, where the pins are typed and sent
    tap(row(fragment, "Enter Scores"), "Enter Scores");
    idle();
    View form = fragment.drawerLayout.findViewById(R.id.container);
    // The first child of the top score container is the first lane.
    ViewGroup firstLane = (ViewGroup) ((ViewGroup) form.findViewById(com.tickaroo.rubik.mvp.R.id.scoreedit_scrollview_container_top)).getChildAt(0);
    TextView pins = (TextView) firstLane.getChildAt(1); // the lane's edit field, above its title
    // A non-negative top means the field is laid out inside its lane and not pushed above it.
    assertTrue(pins.getTop() >= 0);
    pins.setText("141");
    tap(form, "Send");
    idle();
    // The pins are the first text of the duel's row.
    assertEquals("141", AppLauncher.texts(row(fragment, "Enter Scores")).get(0)); // the duel's row shows the pins
  }

  /** The write screen for a new soccer game of the logged-in reporter. */
  static TikWriteFragment open() throws Exception {
    return open("soccer");
  }

  static TikWriteFragment open(String sportstype) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The HTTP config singleton is set before TikRubik is initialised with the config map, and the
    // user manager is fetched only after that.
    Tickaroo.setSingletonInstance(new Tickaroo.Builder(app).httpConfig(
        new TikHttpConfig.Builder("client", "App/1", new PicassoImageLoader(), "org.app").build()).build());
    Map<String, Object> config = new HashMap<>();
    config.put("server_url", "http://127.0.0.1:1");
    TikRubik.initWithConfig(app, config);
    TikUserManager users = TikUserManagerProvider.getSingleton(app);
    IRegisteredUser user = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createRegisteredUser();
    // The user gets an id, a name and access and refresh tokens before login, so the user manager
    // holds a complete authenticated user.
    user.set_id("0123456789abcdef01234567");
    user.setUsername("reporter");
    IUserAuthInfo auth = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createUserAuthInfo();
    auth.setAccessToken("token-1");
    auth.setRefreshToken("refresh-1");
    user.setAuth(auth);
    users.login(user);
    // Posting the login event on the default bus lets its subscribers react as they would after a
    // real sign-in. The idle lets them run.
    EventBus.getDefault().post(new TikLoginFinished(users.getUser(), null));
    idle();
    // The game is created under the fixed id "game-1", which score and the tests read back.
    IGame game = TikWriteFragmentTest.createGame("game-1", sportstype);
    ITickerWriteRef ref = TikRubik.getSingleton().getRubikEnvironment().getApiFactory().createTickerWriteRef();
    ref.setLocalId(game.getLocalId());
    // setup() takes the activity through create, start and resume. Its first support fragment is
    // the write fragment returned.
    TikWriteActivity activity = Robolectric.buildActivity(TikWriteActivity.class,
        TikWriteActivity.getStartIntent(app, ref)).setup().get();
    idle();
    return (TikWriteFragment) activity.getSupportFragmentManager().getFragments().get(0);
  }

  /** The game's score as the sync engine holds it. */
  static String score() {
    // A one-element array lets the anonymous listener hand the game out. The idle runs the load
    // before the score is read. If the load never arrives, score[0] stays null and the read
    // throws.
    final ITeamGameScoreInfo[] score = new ITeamGameScoreInfo[1];
    TikRubik.getSingleton().getRubikEnvironment().getGameManager().getGame("game-1", new GameListener() {
      @Override public void onGameLoad(IGame game) {
        score[0] = (ITeamGameScoreInfo) game.getScoreInfo();
      }

      @Override public void onError(Error error) {
        throw new AssertionError(error.message());
      }
    });
    idle();
    // For example, home 1 and away 0 give "1:0".
    return score[0].getHomeScore() + ":" + score[0].getAwayScore();
  }

  /** The list's first row that shows the text, scrolled into view. */
  static View row(TikWriteFragment fragment, String text) {
    RecyclerView rows = fragment.getRecyclerView();
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      // Each position is scrolled to before its view holder is read, because unbound positions
      // have no holder. The first matching row wins.
      rows.scrollToPosition(i);
      idle();
      View view = rows.findViewHolderForAdapterPosition(i).itemView;
      if (AppLauncher.texts(view).contains(text)) return view;
    }
    return null;
  }

  /** Clicks the view that shows the text, or its nearest parent that takes clicks. */
  static void tap(View root, String text) {
    View found = withText(root, text);
    // A missing text fails the test at once, instead of leaving the climb below to work on null.
    if (found == null) throw new AssertionError("no " + text);
    while (!found.hasOnClickListeners()) found = (View) found.getParent();
    found.performClick();
  }

  private static View withText(View view, String text) {
    // contentEquals needs the whole text to match, so a row that only contains the text is not
    // found by this helper.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = withText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  static void idle() {
    // This runs only tasks that are due now. Delayed work needs idleFor, as idle300 does.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A row menu's action runs 300 ms after its tap. */
  private static void idle300() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
  }
}
