/*
 * Drives the UI layer's screen, create, summary, conference-list and message forms the way the
 * Android presenters do, using a TestEnvironment that answers each HTTP request at once from the
 * answer and writeAnswer fields and records its URLs. Presenters are proxies built by Recorder.of;
 * each test reads back the calls, arguments and form fields they received. Data flows from the
 * test into the environment's answer or the game store, through a factory-built provider or
 * controller, and out as presenter calls or stored games. Steps answered on the main looper need
 * TestEnvironment.idle before their results are read, and the helpers createGame and game chain a
 * create submission to a store read.
 */
package com.tickaroo.rubik.ui;

import android.app.Application;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.RubikFactory;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;
import com.tickaroo.rubik.ui.amateur.write.IDefaultFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.TickerFormProvider;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.internal.ITeamFieldController;
import com.tickaroo.rubik.ui.create.internal.conference.TickerSelectFormFieldController;
import com.tickaroo.rubik.ui.create.internal.conference.TickerSelectListFormFieldController;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.RichTextAreaFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ShadowApi;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.ticker.write.form.TikRichTextAreaFormField;
import com.tickaroo.ticker.write.form.TikTextButtonFormField;
import com.tickaroo.ticker.write.rubik.TikWriteMessageScreenPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The rubik screens and forms as the Android presenters drive them, over the sync engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RubikUiTest {

    /**
     * Rebuilt before every test, so the answer, writeAnswer and requestedUrls left by one test
     * never reach the next.
     */
    private TestEnvironment environment;
    private IRubikSportstypeManager sportstypes;

    @Before
    public void start() {
        environment = new TestEnvironment();
        // The production sportstype manager, so sportstype ids such as "soccer" and "conference"
        // resolve as they do in the app.
        sportstypes = new RubikFactory().createSportstypeManagerForTickarooProductionApp();
    }

    /**
     * Resets ShadowApi after each test, since start builds the environment and factories anew for
     * every test.
     */
    @After
    public void stop() {
        ShadowApi.reset();
    }

    @Test
    public void teamHomeScreenShowsTheServersRows() {
        // The environment reads answer at request time, so the server screen must be set before
        // the provider starts loading.
        ITeamHomeRef ref = environment.getApiFactory().createTeamHomeRef();
        ref.setScopeTeamId("team-7");
        IScreen server = environment.getApiFactory().createScreen();
        ITextRow row = environment.getApiFactory().createTextRow();
        row.set_id("row-1");
        row.setText("3:1 gewonnen");
        server.setItems(new IAbstractRow[]{row});
        environment.answer = server;

        Recorder presenter = new Recorder();
        IScreenProvider<IMediaPickerPresenter> provider = new AmateurFactory(environment, sportstypes).defaultScreenProvider(ref);
        // The provider loads the screen for the ref and hands it to the presenter, whose recorded
        // calls the assertions read.
        provider.startUpdatingScreen(Recorder.of(IMediaPickerPresenter.class, presenter));

        // The scope team id of the ref becomes the scope_team_id query parameter: "team-7" gives
        // the URL checked here.
        assertEquals("/api/v5/public/home/screen?scope_team_id=team-7", environment.requestedUrls.get(0));
        // The first argument of the latest resetScreen call is the screen the presenter shows, and
        // its single row is the server's text row.
        IScreen shown = (IScreen) presenter.last("resetScreen")[0];
        assertEquals("3:1 gewonnen", ((ITextRow) shown.getItems()[0]).getText());
    }

    @Test
    public void aShareWhoseDataCannotBeLoadedShowsTheError() {
        ITeamHomeRef ref = environment.getApiFactory().createTeamHomeRef();
        ref.setScopeTeamId("team-7");
        // An empty screen lets the first load succeed, so the provider is running when the share
        // is tapped.
        environment.answer = environment.getApiFactory().createScreen();
        Recorder presenter = new Recorder();
        IScreenProvider<IMediaPickerPresenter> provider = new AmateurFactory(environment, sportstypes).defaultScreenProvider(ref);
        provider.startUpdatingScreen(Recorder.of(IMediaPickerPresenter.class, presenter));

        // the share data's request fails: the tap tells so instead of doing nothing
        environment.answer = null;
        // With answer now null, the environment replies with status 404 and a null entity to the
        // share data request.
        IShareAction share = environment.getApiFactory().createShareAction();
        share.setShareDataUrl("/api/v6/sharing/create_event_sharing.json?event_local_id=e1");
        provider.didInteractWithElement(new ClickEvent(share), share);

        // The failure must end in showFatalError, and that must be the presenter's last recorded
        // call.
        assertEquals("showFatalError", presenter.calls.get(presenter.calls.size() - 1));
    }

    /** Creates a soccer game through the create form as TikCreateFormPresenter drives it; returns the submit result. */
    private Recorder createGame(String home, String away) {
        // A null home team leaves the first team field empty, which the controller's validation
        // refuses on submit.
        ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
        ref.setSportstypeId("soccer");
        ICreateFormController controller = new UiFactory(environment, sportstypes).newCreateFormControllerInstance(ref);
        Recorder form = new Recorder();
        controller.startUpdatingForm(Recorder.of(ICreateFormPresenter.class, form), Recorder.of(IScreenPresenter.class, new Recorder()));
        // The form is built on the main looper, so its fields exist only after the looper is
        // idled.
        TestEnvironment.idle();
        // Team fields get values in the order they appear: the first gets home, then home takes
        // the away value for the next one. For example, createGame(null, "SV Gast") leaves the
        // first field null and sets the second to "SV Gast".
        for (Recorder.Field field : form.fields) {
            if (field.delegate instanceof ITeamFieldController) {
                field.value = home != null ? suggestion(home) : null;
                home = away;
            }
        }
        Recorder result = new Recorder();
        // On success the callback's first argument is the new game's local id and its second is an
        // ITickerWriteRef for that game.
        controller.submit(Recorder.of(ISubmitCallback.class, result));
        // Creating the game is answered on the main looper, so the result is only filled in after
        // this idle.
        TestEnvironment.idle();
        return result;
    }

    /**
     * Builds a suggestion with only a title, the form the team fields take as their value.
     */
    private ISuggestionItem suggestion(String title) {
        ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
        item.setTitle(title);
        return item;
    }

    /**
     * The single-element array lets the anonymous listener hand the loaded game out. onError
     * leaves it null, so an unknown id returns null.
     */
    private IGame game(String localId) {
        final IGame[] game = new IGame[1];
        environment.getGameManager().getGame(localId, new GameListener() {
            @Override
            public void onGameLoad(IGame loaded) {
                game[0] = loaded;
            }

            @Override
            public void onError(com.tickaroo.sync.Error error) {
            }
        });
        // The game manager answers on the main looper; without this idle the method would return
        // null.
        TestEnvironment.idle();
        return game[0];
    }

    @Test
    public void createFormRefusesAnEmptyTeamThenCreatesTheGame() {
        // The first submission has an empty home team and fails before anything is written; the
        // second, with both teams, creates the game.
        assertEquals("submitFailedWithValidationError", createGame(null, "SV Gast").calls.get(0));

        Recorder result = createGame("FC Heim", "SV Gast");
        assertEquals("submitSucceeded", result.calls.get(0));
        String localId = (String) result.arguments.get(0)[0];
        // The write ref in the success callback points at the same local id as the first argument.
        assertEquals(localId, ((ITickerWriteRef) result.arguments.get(0)[1]).getLocalId());
        IGame game = game(localId);
        assertEquals("soccer", game.getSportstype());
        // The two team fields end up as the home and away teams of the game's team meta info, in
        // form order.
        ITeamGameMetaInfo meta = (ITeamGameMetaInfo) game.getMetaInfo();
        assertEquals("FC Heim", meta.getHomeTeam().getName());
        assertEquals("SV Gast", meta.getAwayTeam().getName());
    }

    @Test
    public void summaryFormKeepsOurTeamWhenItPlaysAway() {
        // Our team ("team-7", the ref's scope) plays away, with "SV Gast" at home and a location
        // set.
        ITeamGameMetaInfo meta = environment.getWriteFactory().createTeamGameMetaInfo();
        meta.setHomeTeam(environment.getWriteFactory().createTeam());
        meta.getHomeTeam().setName("SV Gast");
        meta.setAwayTeam(environment.getWriteFactory().createTeam());
        meta.getAwayTeam().set_id("team-7");
        meta.getAwayTeam().setName("FC Heim");
        meta.setLocation(environment.getWriteFactory().createLocation());
        meta.getLocation().setName("Jahnstadion");
        IGame game = environment.getWriteFactory().createGame();
        game.setMetaInfo(meta);
        // The summary form loads the game by a write request without a body, which TestEnvironment
        // answers with writeAnswer.
        environment.writeAnswer = game;
        ITeamTickerSummaryEditRef ref = environment.getApiFactory().createTeamTickerSummaryEditRef();
        ref.setScopeTeamId("team-7");
        ref.setTickerSummaryId("g1");
        // The ref's scope team id is matched against the game's teams to decide which side is
        // ours.
        IDefaultFormProvider provider = new AmateurFactory(environment, sportstypes).defaultFormProvider(ref);
        Recorder form = new Recorder();
        provider.startUpdatingForm(Recorder.of(ICreateFormPresenter.class, form), Recorder.of(IScreenPresenter.class, new Recorder()));

        // our team plays away: the choice shows so, and the opponent field holds the home team
        Recorder.Field opponent = null;
        // The first string field is taken as the opponent, and the choice field must say that our
        // team plays away.
        for (Recorder.Field field : form.fields) {
            if (field.descriptor instanceof ChoiceFormFieldDescriptor) {
                assertEquals(environment.amateurLocale().gameOpponentSelfChoiceAway(), field.value);
            }
            if (field.descriptor instanceof StringFormFieldDescriptor && opponent == null) {
                opponent = field;
            }
        }
        // Since our team is away, the opponent field shows the home team's name.
        assertEquals("SV Gast", opponent.value);
        opponent.value = "SV Gast II";
        Recorder result = new Recorder();
        // The submit sends the edited game as its body, which TestEnvironment echoes back, so it
        // completes without an idle.
        provider.submit(Recorder.of(ISubmitCallback.class, result));

        assertEquals("submitSucceeded", result.calls.get(0));
        // Only the opponent side, here the home team, takes the edited name; our away team keeps
        // "FC Heim".
        assertEquals("SV Gast II", meta.getHomeTeam().getName());
        assertEquals("FC Heim", meta.getAwayTeam().getName());
    }

    @Test
    public void conferenceGameListAddsTheGameWhoseAddIsTapped() {
        // A real game from the store, so the list rows carry its local id.
        IGame game = game((String) createGame("FC Heim", "SV Gast").arguments.get(0)[0]);
        Recorder form = new Recorder();
        ICreateFormPresenter presenter = Recorder.of(ICreateFormPresenter.class, form);
        // The selection starts from empty conference meta info and an organization, with its final
        // flag set to true.
        TickerSelectFormFieldController selection = new TickerSelectFormFieldController(environment, sportstypes, presenter, null,
                environment.getWriteFactory().createConferenceGameMetaInfo(), environment.getWriteFactory().createOrganization(), true);
        // an editable list that shows a game not yet selected: its row offers the add action
        new TickerSelectListFormFieldController(environment, sportstypes, presenter, null, true, selection).setValue(Collections.singletonList(game));
        // The latest form field holds the list's row items; the first row's first action is the
        // one the list offers for a game that is not yet selected.
        IRubikAction add = (IRubikAction) ((IRubikActionableRowItem[]) form.fields.get(form.fields.size() - 1).value)[0].getActions()[0];
        assertEquals("action_item_add", add.get_id());
        ((IItemListFormFieldDelegate) form.last("createItemListFormField")[2]).triggerRubikAction(add);

        // Triggering the add action through the delegate passed to createItemListFormField puts
        // exactly the game's local id into the selection.
        assertArrayEquals(new String[]{game.getLocalId()}, selection.getValue());
    }

    @Test
    public void tickerWriteFormWritesAMessageIntoTheGame() {
        // The write form needs a game in the store, so one is created first.
        String localId = (String) createGame("FC Heim", "SV Gast").arguments.get(0)[0];
        // as WritePresenter starts the write screen
        ITickerWriteRef ref = environment.getApiFactory().createTickerWriteRef();
        ref.setLocalId(localId);
        TickerFormProvider provider = new AmateurFactory(environment, sportstypes).newTickerWriteFormProvider(ref);
        Recorder tickerForm = new Recorder();
        Recorder screen = new Recorder();
        provider.startUpdatingForm(Recorder.of(ITickerFormPresenter.class, tickerForm), Recorder.of(ITickerWriteScreenPresenter.class, screen));
        // The write screen loads the game on the main looper before the screen presenter is
        // called.
        TestEnvironment.idle();
        assertEquals("the write screen shows the game", "resetScreen", screen.calls.get(0));

        // the action panel's "pre-game message" entry opens the message form (as TikWritePresenter.showWriteMessageForm does)
        Object[] panel = tickerForm.last("createSimpleActionPanel");
        // In the descriptor passed to createSimpleActionPanel, the overlay action at index 1 must
        // be add_message; the delegate passed with it handles taps.
        IRubikMenuAction message = ((SimpleActionPanelDescriptor) panel[1]).getOverlayActions()[1];
        assertEquals("add_message", message.get_id());
        ((IActionPanelDelegate) panel[2]).triggerRubikAction(message);
        @SuppressWarnings("unchecked")
        IWriteMessageFormProvider<IWriteMessageScreenPresenter> messageForm = (IWriteMessageFormProvider<IWriteMessageScreenPresenter>) screen.last("showWriteMessageForm")[0];
        Recorder messagePresenter = new Recorder();
        // The same screen recorder acts as the screen presenter, so any further screen calls are
        // kept with the earlier ones.
        messageForm.startUpdatingForm(Recorder.of(IWriteMessageScreenPresenter.class, messagePresenter), Recorder.of(IScreenPresenter.class, screen));
        IAttributedText text = environment.getApiFactory().createTextAttributedText();
        text.setText("Anpfiff in 10 Minuten");
        // Setting the rich text field's value is what the message form reads on submit.
        for (Recorder.Field field : messagePresenter.fields) {
            if (field.descriptor instanceof RichTextAreaFormFieldDescriptor) {
                field.value = text;
            }
        }
        Recorder result = new Recorder();
        messageForm.submit(Recorder.of(ISubmitCallback.class, result));
        TestEnvironment.idle();

        assertEquals("submitSucceeded", result.calls.get(0));
        // The submit writes a single event into the game, titled with the message text.
        IEvent[] events = game(localId).getEvents();
        assertEquals(1, events.length);
        assertEquals("Anpfiff in 10 Minuten", events[0].getEventInfo().getTitle());
    }

    @Test
    public void conferenceMessageFormWritesTheHeadlineAndTheChosenGame() {
        // The member game is created through the form; the conference is then written to the store
        // directly.
        String member = (String) createGame("FC Heim", "SV Gast").arguments.get(0)[0];
        ICreateGameModification create = environment.getWriteFactory().createCreateGameModification();
        // A create modification needs a unique id and base 0, and the owner permission for the
        // current user lets that user write into the conference.
        create.set_id(UniqueIdGenerator.generateGUID(environment));
        create.setBase(0);
        create.setSportstype("conference");
        create.setPermissions(new IPermission[]{GamePermissionHelper.makeOwnerPermission(environment, environment.getUserId())});
        IConferenceGameMetaInfo meta = environment.getWriteFactory().createConferenceGameMetaInfo();
        meta.setTitle("Spieltag");
        // The conference lists the member game by its local id; this is what the message form
        // offers as reference.
        meta.setGameIds(new String[]{member});
        create.setMetaInfo(meta);
        environment.insert("conference-1", Collections.<IBasicModification>singletonList(create));
        ITickerWriteRef ref = environment.getApiFactory().createTickerWriteRef();
        ref.setLocalId("conference-1");
        // UiFactory, not AmateurFactory, picks the write screen for the game's conference
        // sportstype.
        ITickerWriteScreenProvider provider = new UiFactory(environment, sportstypes).newTickerWriteScreenProvider(ref);
        Recorder screen = new Recorder();
        provider.startUpdatingForm(Recorder.of(ITickerFormPresenter.class, new Recorder()), Recorder.of(ITickerWriteScreenPresenter.class, screen));
        TestEnvironment.idle();
        // Asks the provider to show the message form; the form provider comes back through
        // showWriteMessageForm on the screen recorder.
        provider.triggerWriteMessageForm(null);

        // the write screen's message views, as TikWriteFragment hands them to its presenter
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.support.v7.appcompat.R.style.Theme_AppCompat);
        LinearLayout reference = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_form_choice, null);
        TextInputLayout headline = (TextInputLayout) LayoutInflater.from(context).inflate(R.layout.row_form_string, null);
        TikRichTextAreaFormField text = new TikRichTextAreaFormField(context);
        TikWriteMessageScreenPresenter presenter = new TikWriteMessageScreenPresenter(text, null, null,
                new TikTextButtonFormField(context), new TikTextButtonFormField(context), reference, headline, null);
        @SuppressWarnings("unchecked")
        IWriteMessageFormProvider<IWriteMessageScreenPresenter> messageForm = (IWriteMessageFormProvider<IWriteMessageScreenPresenter>) screen.last("showWriteMessageForm")[0];
        // Real views replace the recorder here, so the form fills the spinner and text fields
        // directly.
        messageForm.startUpdatingForm(presenter, Recorder.of(IScreenPresenter.class, screen));
        // The choice row's second child is the spinner of games; it holds two entries, with the
        // member game at position 1.
        AppCompatSpinner games = (AppCompatSpinner) reference.getChildAt(1);
        assertEquals(2, games.getCount());
        // the user picks the member game
        AdapterView.OnItemSelectedListener pick = games.getOnItemSelectedListener();
        games.setOnItemSelectedListener(null);
        pick.onItemSelected(games, null, 1, 1);
        headline.getEditText().setText("Tor in Heim");
        text.setText("1:0 nach 12 Minuten");
        Recorder result = new Recorder();
        // Headline, text and picked game are read from the views when the form is submitted.
        messageForm.submit(Recorder.of(ISubmitCallback.class, result));
        TestEnvironment.idle();

        assertEquals("submitSucceeded", result.calls.get(0));
        IEvent event = game("conference-1").getEvents()[0];
        assertEquals("Tor in Heim", event.getHeadline());
        assertEquals("1:0 nach 12 Minuten", event.getEventInfo().getTitle());
        // The event's reference, cast to a game, must be the member game picked in the spinner.
        assertEquals(member, Helpers.nativeCast(environment, event.getReference(), IGame.class).getLocalId());
    }
}
