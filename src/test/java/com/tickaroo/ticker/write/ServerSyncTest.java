/*
 * Drives the app against the server that the class rule starts. It signs in, opens a team's
 * tournament schedule through the app's ref handling, takes the id of the home game against a
 * named opponent, and on the write screen records a kick-off and a home goal. After the sync state
 * is back at its default, it opens the ticker for the same id to check the header and the first
 * row, then shares the goal and checks the text handed to the chooser. Screens are reached only
 * through the ref handler, and each screen's content is read from the first fragment of its
 * activity.
 */
package com.tickaroo.ticker.write;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMultiScoreRow;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ObjectFactory;
import com.tickaroo.common.amateure.common.ref.RefHandler;
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.ticker.create.TikCreateFlowTest;
import com.tickaroo.ticker.write.model.TikActionPanelItem;
import com.tickaroo.ui.model.screen.TikScreenItem;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With the server: a game of the team's schedule is written on the device, the server's ticker shows it, and its event is shared. */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

  /**
   * As a JUnit class rule, the server is started once before any test of the class runs and is
   * stopped after the last one, so it is already up when signIn runs.
   */
  @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

  @Test public void aScheduledGameWrittenOnTheDeviceReachesTheServersTicker() throws Exception {
    AppLauncher.signIn();
    // Every screen in this test is opened through this one handler, which is built on the launched
    // main activity.
    RefHandler refs = new RefHandler(AppLauncher.start(AppLauncher.launchIntent(null)));
    ObjectFactory api = TikRubik.getSingleton().getRubikEnvironment().getApiFactory();
    GeneralI18n locale = TikRubik.getSingleton().getRubikEnvironment().locale().general();
    // the team's schedule: the row of its game against FC Probedorf at home carries the game's id
    ITeamTournamentScheduleRef schedule = api.createTeamTournamentScheduleRef();
    schedule.setScopeTeamId("t1");
    schedule.setTournamentId("tour1");
    DefaultFragment scheduleScreen = (DefaultFragment) fragment(open(refs, schedule));
    ITickerWriteRef write = api.createTickerWriteRef();
    // The loop does not stop at a match. If several rows name that opponent, the last one's id is
    // kept. If none does, the write ref is left without a local id.
    for (IAbstractRow row : scheduleScreen.getData().getScreen().getItems()) {
      if (row instanceof IMultiScoreRow && "FC Probedorf".equals(((IMultiScoreRow) row).getScore().getOpponent2().getTitle())) write.setLocalId(((IMultiScoreRow) row).getLocalId());
    }
    Activity writeActivity = open(refs, write);
    TikWriteFragment fragment = (TikWriteFragment) fragment(writeActivity);
    // Both team names on the write screen show that it has bound the schedule's game.
    assertTrue(AppLauncher.texts(fragment.getView()).containsAll(Arrays.asList("TSV Musterstadt", "FC Probedorf")));
    // the game as the server sent it carries when it last changed there
    assertFalse(AppLauncher.texts(TikWriteEventsTest.row(fragment, locale.tickerRowMetaLastUpdated())).toString().contains("1970"));
    // The row lookup has scrolled the list down, so the list goes back to the top, where the
    // action panel is.
    fragment.getRecyclerView().scrollToPosition(0);
    AppLauncher.settle();

    // kick-off from the action panel, then a goal of the home team from its events
    for (TikScreenItem item : fragment.adapter.getItems()) {
      if (item.getRow() instanceof TikActionPanelItem) {
        // The panel descriptor's first overlay action is the kick-off. It is found and clicked by
        // its title.
        TikWriteEventsTest.tap(fragment.getRecyclerView(), ((TikActionPanelItem) item.getRow()).getSimpleActionPanel().getDescriptor().getOverlayActions()[0].getTitle());
      }
    }
    AppLauncher.settle();
    // The first GridView under the list is the events grid shown after kick-off. Its item 0 opens
    // the event form in the slide-in container.
    GridView events = TikCreateFlowTest.views(fragment.getRecyclerView(), GridView.class).get(0);
    events.performItemClick(events.getChildAt(0), 0, 0);
    AppLauncher.settle();
    View form = writeActivity.findViewById(R.id.dialog_slide_in_container);
    TikWriteEventsTest.tap(form, "TSV Musterstadt");
    TikWriteEventsTest.tap(form, locale.save());
    AppLauncher.settle();
    // A default state after settling means no change made on the device is still waiting to be
    // sent.
    assertEquals("the server has taken every change", TikConstants.TikApiSyncStateDefault, TikRubik.getSingleton().getApi().currentSyncState());

    // the game's ticker, from the server, shows the goal and the score
    ITickerRef tickerRef = api.createTickerRef();
    // The ticker is addressed by the game's local id, so that id must also be the server's ticker
    // id.
    tickerRef.setTickerId(write.getLocalId());
    DefaultFragment ticker = (DefaultFragment) fragment(open(refs, tickerRef));
    // The texts are joined with ", " by List.toString, so the header must show the team name
    // followed by the separate texts 1, : and 0.
    assertTrue(AppLauncher.texts(ticker.getView().findViewById(R.id.ticker_header)).toString().contains("TSV Musterstadt, 1, :, 0"));
    ticker.getRecyclerView().scrollToPosition(0);
    AppLauncher.settle();
    // After scrolling to the top, position 0 of the server's ticker must be the goal, with minute
    // 1'.
    assertEquals("[Tor, TSV Musterstadt, 1']", AppLauncher.texts(ticker.getRecyclerView().findViewHolderForAdapterPosition(0).itemView).toString());

    // the goal's row shares it: the server's share data go to the chooser
    View goal = TikWriteEventsTest.row(fragment, "Tor! TSV Musterstadt");
    // Tapping the card background opens the row's menu. Its share action runs after a 300 ms
    // delay, which is why the looper is advanced by that much.
    goal.findViewById(com.tickaroo.ui.R.id.card_background_container).performClick();
    TikWriteEventsTest.tap(goal, locale.actionShareTitle());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    AppLauncher.settle();
    // The chooser intent is read from the write activity's shadow, because that activity started
    // it.
    Intent chooser = shadowOf(writeActivity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    // The shared text must name the pairing, then the event, then begin a link.
    assertTrue(text, text.startsWith("TSV Musterstadt - FC Probedorf: Tor: TSV Musterstadt http"));
  }

  /** The screen that the app's ref handling starts for the ref. */
  private static Activity open(RefHandler refs, IAbstractRef ref) throws Exception {
    // After the ref is handled, the next intent started on the application is taken and launched.
    // Each call consumes one queued intent.
    refs.handleRef(ref, null);
    return AppLauncher.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  private static Object fragment(Activity activity) {
    // This is the first fragment of the activity's support manager. Callers cast it to the
    // screen's fragment type.
    return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
  }
}
