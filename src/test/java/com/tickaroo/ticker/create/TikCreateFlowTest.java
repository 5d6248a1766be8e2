package com.tickaroo.ticker.create;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.common.amateure.ui.MainActivity;
import com.tickaroo.common.amateure.ui.ticker.WriteActivity;
import com.tickaroo.launcher.AppLauncher;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.ticker.write.TikWriteFragment;
import com.tickaroo.ticker.write.TikWriteFragmentTest;
import com.tickaroo.tiklib.date.TikDateUtils;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a ticker from the app's ref handling, through the sportstype chooser and the create form. */
@RunWith(RobolectricTestRunner.class)
public class TikCreateFlowTest {

  @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

  @Test public void aChosenSportstypesFormCreatesTheGame() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the server's user signs in, as the login screen does it
    AppLauncher.signIn();

    // "create ticker" as rubik navigates to it: a process starting with the sportstype groups
    IRubikEnvironment environment = TikRubik.getSingleton().getRubikEnvironment();
    IEnterProcessRef process = environment.getApiFactory().createEnterProcessRef();
    process.setInitialRef(environment.getApiFactory().createCreateTickerSportstypeGroupSelectRef());
    MainActivity caller = (MainActivity) AppLauncher.start(AppLauncher.launchIntent(null));
    caller.getRefHandler().handleRef(process, "");
    Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
    Activity choose = AppLauncher.start(intent);
    // the soccer group has one sportstype: its create form opens
    clickRow(choose, "Fußball");
    Intent formIntent = shadowOf(choose).getNextStartedActivityForResult().intent;
    Activity form = AppLauncher.start(formIntent);
    View root = form.getWindow().getDecorView();

    // without a home team the form is refused
    withText(root, "Ticker erstellen").performClick();
    AppLauncher.settle();
    assertFalse(form.isFinishing());
    assertNotNull(field(root, "Heimteam eingeben").getError());

    type(root, "Heimteam eingeben", "FC Heim");
    type(root, "Gastteam eingeben", "SV Gast");
    // the place is one of the server's, found by its name
    type(root, "Name des Orts eingeben", "Jahn");
    clickRow(root, "Jahnstadion");
    // the kick-off day is picked in the date dialog, its time kept in the time dialog
    field(root, null).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DatePickerDialog date = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("DatePicker");
    date.onDayOfMonthSelected(2027, Calendar.MAY, 15);
    date.notifyOnDateListener();
    shadowOf(Looper.getMainLooper()).idle();
    ((TimePickerDialog) form.getFragmentManager().findFragmentByTag("TimePicker")).notifyOnDateListener();
    String startsAt = field(root, null).getText().toString();
    assertTrue(startsAt, startsAt.startsWith("May 15, 2027"));
    withText(root, "Ticker erstellen").performClick();
    AppLauncher.settle();

    // the form's result closes the chooser, which hands the new ticker's ref to its caller
    assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    shadowOf(choose).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    assertTrue(choose.isFinishing());
    IAbstractRef result = (IAbstractRef) shadowOf(choose).getResultIntent().getSerializableExtra("abstract_ref");
    final IGame[] game = new IGame[1];
    environment.getGameManager().getGame(((ITickerWriteRef) result).getLocalId(), new GameListener() {
      @Override public void onGameLoad(IGame loaded) {
        game[0] = loaded;
      }

      @Override public void onError(com.tickaroo.sync.Error error) {
        throw new AssertionError(error.message());
      }
    });
    AppLauncher.settle();
    assertEquals("soccer", game[0].getSportstype());
    ITeamGameMetaInfo meta = (ITeamGameMetaInfo) game[0].getMetaInfo();
    assertEquals("FC Heim", meta.getHomeTeam().getName());
    assertEquals("SV Gast", meta.getAwayTeam().getName());
    assertEquals(startsAt, TikDateUtils.getFullDateTime(meta.getStartsAt()));
    assertEquals("Jahnstadion", meta.getLocation().getName());

    // writing as the app joins it: the main screen takes the chooser's result and opens the new ticker's ref in WriteActivity, where a typed message is sent
    shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    Activity write = AppLauncher.start(shadowOf(caller).getNextStartedActivity());
    assertEquals(WriteActivity.class, write.getClass());
    assertFalse(write.findViewById(R.id.toolbar).isShown()); // the activity's action bar is the header: no empty band under it
    TikWriteFragment writeFragment = (TikWriteFragment) ((FragmentActivity) write).getSupportFragmentManager().getFragments().get(0);
    TikWriteFragmentTest.messageButton(write).performClick();
    AppLauncher.settle();
    ((TextView) write.findViewById(R.id.write_dialog_text_area)).setText("Anpfiff in 10 Minuten");
    write.findViewById(R.id.write_dialog_send_button).performClick();
    AppLauncher.settle();
    List<String> titles = new ArrayList<>();
    for (TikScreenItem item : writeFragment.adapter.getItems()) {
      if (item.getRow() instanceof IEventRow) titles.add(((IEventRow) item.getRow()).getTitle());
    }
    assertEquals(Arrays.asList("Anpfiff in 10 Minuten"), titles);
  }

  @Test public void theCreateFormOpensAtItsTop() throws Exception {
    Activity form = openSoccerForm();
    // binding the team, place and tournament fields scrolls nowhere: the form shows its first field
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(0, form.findViewById(R.id.contentView).getScrollY());
  }

  @Test public void aNewPlaceKeepsNoMapPointThatWasNotSaved() throws Exception {
    Activity form = openSoccerForm();
    View root = form.getWindow().getDecorView();
    type(root, "Heimteam eingeben", "FC Heim");
    type(root, "Gastteam eingeben", "SV Gast");
    type(root, "Name des Orts eingeben", "Neuer Platz");
    // the typed name's row: its plus opens the form for a new place
    for (ImageView plus : views(root, ImageView.class)) {
      if (plus.getId() == R.id.row_suggestion_image && plus.isShown()) plus.performClick();
    }
    AppLauncher.settle();
    // the map opens from its preview; a tap sets a point, but the map is closed without saving
    for (ImageView preview : views(root, ImageView.class)) {
      if (preview.hasOnClickListeners() && !(preview instanceof ImageButton)) preview.performClick();
    }
    shadowOf(Looper.getMainLooper()).idle();
    Dialog map = ShadowDialog.getLatestDialog();
    map.findViewById(com.tickaroo.rubik.mvp.R.id.mapView).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    map.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    withText(root, "Erstellen").performClick();
    AppLauncher.settle();
    withText(root, "Ticker erstellen").performClick();
    AppLauncher.settle();
    IAbstractRef result = ((IExitProcessRef) shadowOf(form).getResultIntent().getSerializableExtra("abstract_ref")).getNextRef();
    final IGame[] game = new IGame[1];
    TikRubik.getSingleton().getRubikEnvironment().getGameManager().getGame(((ITickerWriteRef) result).getLocalId(), new GameListener() {
      @Override public void onGameLoad(IGame loaded) {
        game[0] = loaded;
      }

      @Override public void onError(com.tickaroo.sync.Error error) {
        throw new AssertionError(error.message());
      }
    });
    AppLauncher.settle();
    ILocation place = ((ITeamGameMetaInfo) game[0].getMetaInfo()).getLocation();
    assertEquals("Neuer Platz", place.getName());
    assertEquals("", place.getLatitude() + place.getLongitude());
  }

  /** Opens the create form of the soccer group's sportstype, as aChosenSportstypesFormCreatesTheGame does. */
  private static Activity openSoccerForm() throws Exception {
    AppLauncher.signIn();
    IRubikEnvironment environment = TikRubik.getSingleton().getRubikEnvironment();
    IEnterProcessRef process = environment.getApiFactory().createEnterProcessRef();
    process.setInitialRef(environment.getApiFactory().createCreateTickerSportstypeGroupSelectRef());
    MainActivity caller = (MainActivity) AppLauncher.start(AppLauncher.launchIntent(null));
    caller.getRefHandler().handleRef(process, "");
    Activity choose = AppLauncher.start(shadowOf(caller).getNextStartedActivityForResult().intent);
    clickRow(choose, "Fußball");
    return AppLauncher.start(shadowOf(choose).getNextStartedActivityForResult().intent);
  }

  /** Types the text into the field with the hint and waits for the server's suggestions. */
  private static void type(View root, String hint, String text) throws InterruptedException {
    EditText field = field(root, hint);
    field.performClick();
    field.setText(text);
    AppLauncher.settle();
  }

  /** Taps the list row that shows the text, scrolling the list to it. */
  private static void clickRow(Activity activity, String text) {
    clickRow(activity.findViewById(R.id.contentView), text);
  }

  /** Taps the row that shows the text in the first list under the view that has it. */
  private static void clickRow(View root, String text) {
    for (RecyclerView list : views(root, RecyclerView.class)) {
      if (clickRow(list, text)) return;
    }
    throw new AssertionError("no row " + text);
  }

  private static boolean clickRow(RecyclerView list, String text) {
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      View view = withText(list, text);
      if (view != null) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
      }
    }
    return false;
  }

  /** The text field with the hint (null: the date field, which shows its value instead). */
  private static EditText field(View root, String hint) {
    for (EditText field : views(root, EditText.class)) {
      if (hint == null ? field.getHint() == null && field.length() > 0 : hint.equals(String.valueOf(field.getHint()))) return field;
    }
    throw new AssertionError("no field " + hint);
  }

  public static <T extends View> List<T> views(View view, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(view)) found.add(type.cast(view));
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
    }
    return found;
  }

  /** The first view under the given one that shows the text. */
  public static View withText(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

}
