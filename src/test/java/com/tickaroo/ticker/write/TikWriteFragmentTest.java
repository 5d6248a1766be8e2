package com.tickaroo.ticker.write;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.tickaroo.apimodel.IEventRow;

import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.ticker.create.TikCreateFlowTest;
import com.tickaroo.sync.Error;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.ticker.write.model.TikActionPanelItem;
import com.tickaroo.ui.model.media.SerializableMedia;
import com.tickaroo.ui.model.media.SerializableMediaItem;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import static com.tickaroo.ticker.create.TikCreateFlowTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TikWriteFragmentTest {

  /** The write screen shows the game; a typed message with a photo, the kick-off and a goal go into the game and show. */
  @Test public void writeScreenWritesMessagesStatesAndEvents() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    TikWriteFragment fragment = TikWriteEventsTest.open();
    TikWriteActivity activity = (TikWriteActivity) fragment.getActivity();
    TikScreenModel data = fragment.getData();
    // the game's screen from the write provider, its rows in the list
    assertTrue(data.getScreen().getItems().length > 0);
    assertTrue(data.getScreenItems().size() > 0);
    assertEquals(data.getScreenItems().size(), fragment.adapter.getItemCount());

    // the FAB menu's "add message" opens the write dialog; the typed message is sent
    activity.findViewById(R.id.fab_menu).performClick();
    messageButton(activity).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((TextView) activity.findViewById(R.id.write_dialog_text_area)).setText("Anpfiff in 10 Minuten");
    // a photo taken with the camera joins the message
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "team.jpg");
    Uri photo = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    SerializableMediaItem taken = new SerializableMediaItem();
    taken.setAsset(photo.toString());
    taken.setSubtype("i");
    fragment.onActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("extra_media", new SerializableMedia(taken)));
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(R.id.write_dialog_send_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // the game's new event is a row of the list, with its photo
    List<IEventRow> rows = new ArrayList<>();
    for (TikScreenItem item : fragment.adapter.getItems()) {
      if (item.getRow() instanceof IEventRow) rows.add((IEventRow) item.getRow());
    }
    assertEquals(1, rows.size());
    assertEquals("Anpfiff in 10 Minuten", rows.get(0).getTitle());
    assertEquals(1, rows.get(0).getMedia().length);

    // the action panel's state change (kick-off) starts the game: the panel offers the game's events
    for (TikScreenItem item : fragment.adapter.getItems()) {
      if (item.getRow() instanceof TikActionPanelItem) {
        String kickOff = ((TikActionPanelItem) item.getRow()).getSimpleActionPanel().getDescriptor().getOverlayActions()[0].getTitle();
        withText(fragment.getRecyclerView(), kickOff).performClick();
      }
    }
    // the game clock runs; a goal for the home team, its details in the popover form, changes the score
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    GridView events = TikCreateFlowTest.views(fragment.getRecyclerView(), GridView.class).get(0);
    assertNotNull(withText(events.getChildAt(0), "Goal"));
    events.performItemClick(events.getChildAt(0), 0, 0);
    shadowOf(Looper.getMainLooper()).idle();
    View popover = activity.findViewById(R.id.dialog_slide_in_container);
    withText(popover, "Home FC").performClick();
    withText(popover, "Send").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(withText(activity.findViewById(R.id.ticker_fragment_scoreboard), "1 : 0"));
  }

  /**
   * The FAB menu's button for the screen's "add_message" menu item, the one in the reporter colour (TikWriteFragment
   * builds the menu from the screen's first load; a later update, such as the server's meta info, keeps it).
   */
  public static View messageButton(Activity activity) {
    ViewGroup menu = activity.findViewById(R.id.fab_menu);
    for (int i = 0; i < menu.getChildCount(); i++) {
      View child = menu.getChildAt(i);
      if (child instanceof FloatingActionButton && ((FloatingActionButton) child).getColorNormal() == ContextCompat.getColor(activity, R.color.tickaroo_reporter_primary_color)) {
        return child;
      }
    }
    throw new AssertionError("no add-message button");
  }

  /** A game of the sportstype as the create form makes it. */
  static IGame createGame(String localId, String sportstype) {
    IObjectFactory factory = TikRubik.getSingleton().getRubikEnvironment().getWriteFactory();
    ICreateGameModification create = factory.createCreateGameModification();
    create.set_id(UniqueIdGenerator.generateGUID(TikRubik.getSingleton().getRubikEnvironment()));
    create.setBase(0);
    create.setSportstype(sportstype);
    ITeamGameMetaInfo metaInfo = factory.createTeamGameMetaInfo();
    metaInfo.setHomeTeam(team(factory, "Home FC"));
    metaInfo.setAwayTeam(team(factory, "Away United"));
    create.setMetaInfo(metaInfo);
    // the creator owns the game: without this the write screen grants no editing
    create.setPermissions(new IPermission[] { GamePermissionHelper.makeOwnerPermission(
        TikRubik.getSingleton().getRubikEnvironment(),
        TikRubik.getSingleton().getRubikEnvironment().getUserId()) });
    final IGame[] game = new IGame[1];
    TikRubik.getSingleton().getRubikEnvironment().getGameManager().insertModifications(localId,
        Collections.<IBasicModification>singletonList(create), listener(game));
    shadowOf(Looper.getMainLooper()).idle();
    return game[0];
  }

  /** Puts the loaded game into the slot. */
  private static GameListener listener(final IGame[] slot) {
    return new GameListener() {
      @Override public void onGameLoad(IGame loaded) {
        slot[0] = loaded;
      }

      @Override public void onError(Error error) {
        throw new AssertionError(error.message());
      }
    };
  }

  private static ITeam team(IObjectFactory factory, String name) {
    ITeam team = factory.createTeam();
    team.set_id(name);
    team.setName(name);
    return team;
  }
}
