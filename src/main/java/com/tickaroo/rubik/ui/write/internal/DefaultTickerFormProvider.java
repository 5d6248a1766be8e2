/*
 * Builds the live ticker write form and turns the actions it triggers into game events or popover
 * forms. startUpdatingForm creates a timing controller and one action panel controller, then
 * registers this provider as an observer of "GameDidChangeLocal" and "GameDidSyncNot" for the
 * game's local id. stopUpdatingForm disposes those controllers and removes both observers, so the
 * two calls must come in pairs. In between, onNotification swaps in the updated game and refreshes
 * whichever controllers exist. Actions whose id starts with "event_" post an event directly or
 * open an event popover; "followup_" actions open a follow-up popover; all other actions go to the
 * superclass.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of the ticker form provider.
 */
@JsType
public class DefaultTickerFormProvider extends AbstractTickerFormProvider implements NotificationListener,
        ITickerFormProvider {

   /**
    * Set only when the sportstype is not fast paced; null otherwise and after stopUpdatingForm.
    */
   private SimpleActionPanelController simpleActionPanelController;
   /**
    * Set only for fast-paced sportstypes; null otherwise and after stopUpdatingForm.
    */
   private SplitActionPanelController splitActionPanelController;
   /**
    * Also the source of the current game state info while the form is running; null before start
    * and after stop.
    */
   private TimingFormFieldController  timingFormField;

   @JsExport
   public DefaultTickerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
                                    IGame game, IReporterMetaInfos reporterMetaInfos,
                                    ITickerWriteMasterScreen masterScreen) {

      super(sportstypeManager, environment, reporterMetaInfos, game, masterScreen);
   }

   @Override
   public void startUpdatingForm(ITickerFormPresenter formPresenter, IScreenPresenter screenPresenter) {
      super.startUpdatingForm(formPresenter, screenPresenter);

      // Build form
      formPresenter.willCreateForm();

      // Both groups have no headline. The first holds the timing field and the second holds the
      // action panel.
      IFormFieldGroup group1 = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
      IFormFieldGroup group2 = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

      // Add timing controller
      // as first field group.
      timingFormField = new TimingFormFieldController(environment, formPresenter, group1, sportstype, this);

      // Exactly one of the two panel controllers is created per start, so the other one stays
      // null.
      if (sportstype.isFastPaced()) {
         splitActionPanelController = new SplitActionPanelController(environment, formPresenter, group2, sportstype, this);
      } else {
         simpleActionPanelController = new SimpleActionPanelController(sportstypeManager, environment, formPresenter, group2, sportstype, this);
      }

      formPresenter.didCreateForm();

      // Observers are registered after the form is built, so a notification always finds the
      // controllers that were just created.
      environment.getGameManager().addObserver(this, "GameDidChangeLocal", game.getLocalId());
      environment.getGameManager().addObserver(this, "GameDidSyncNot", game.getLocalId());
   }

   /**
    * Inserts the event at once when it is a single event and either the team is known or its first
    * event needs no team. For example, a single event with TeamSelect.None and homeTeam null is
    * inserted with isHomeTeam left unset. Every other case opens an EventActionFormProvider
    * popover so the remaining details can be entered there.
    */
   private void postEvent(ICreatableEvent creatableEvent, Boolean homeTeam) {

      IBasicGameStateInfo stateInfo = getCurrentStateInfo();

      if (creatableEvent.isSingleEvent()
            && (homeTeam != null || creatableEvent.getEvents()[0].getEventTeam().getTeamSelect() == TeamSelect.None)) {
         IEvent event = environment.getWriteFactory().createEvent();
         // Each new event gets a fresh GUID as its local id.
         event.setLocalId(UniqueIdGenerator.generateGUID(environment));
         // The state comes from getCurrentStateInfo, meaning the timing field's value when it
         // exists and the game's stored state otherwise.
         event.setStateInfo(stateInfo);

         IBasicEventInfo eventInfo = environment.getWriteFactory().createBasicEventInfo();

         // isHomeTeam is only set when a side was chosen.
         if (homeTeam != null) {
            eventInfo.setIsHomeTeam(homeTeam);
         }

         eventInfo.setEventType(creatableEvent.getEvents()[0].getId());
         event.setEventInfo(eventInfo);

         // The modifications come from the first event definition of the creatable event.
         List<IBasicModification> modifications = creatableEvent.getEvents()[0].createModifications(environment, game, event, null);

         // Both callbacks are empty, so neither a load nor an error is acted on here.
         environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
               // Nothing to do.
            }

            @Override
            public void onError(com.tickaroo.sync.Error msg) {
               // Nothing to do.
            }
         });
      } else {

         // The popover receives the same state info and the homeTeam value, which may be null.
         final EventActionFormProvider eventActionFormProvider = new EventActionFormProvider(sportstypeManager, environment, game, organization, creatableEvent,
               null, stateInfo, homeTeam);
         withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
            @Override
            public void call(ITickerFormPresenter presenter) {
               presenter.showPopoverForm(eventActionFormProvider);
            }
         });
      }

   }

   @Override
   public void editEvent(IEvent event) {
      // When the sportstype maps the event to no creatable event, nothing is opened.
      ICreatableEvent creatableEvent = sportstype.getCreatableEvent(environment, event);
      if (creatableEvent != null) {

         final EventActionFormProvider eventActionFormProvider = new EventActionFormProvider(sportstypeManager,
               environment,
               game, organization, creatableEvent, event);
         withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
            @Override
            public void call(ITickerFormPresenter presenter) {
               presenter.showPopoverForm(eventActionFormProvider);
            }
         });
      }
   }

   @Override
   public IBasicGameStateInfo getCurrentStateInfo() {
      // Falls back to the game's own state info when no timing field exists, that is, before
      // startUpdatingForm or after stopUpdatingForm.
      return timingFormField != null ? timingFormField.getValue() : getGame().getStateInfo();
   }

   @Override
   public void stopUpdatingForm() {
      super.stopUpdatingForm();

      // Each controller is disposed and then nulled, so a later notification skips it and a second
      // stop does not dispose it again.
      if (timingFormField != null) {
         timingFormField.dispose();
         timingFormField = null;
      }

      if (simpleActionPanelController != null) {
         simpleActionPanelController.dispose();
         simpleActionPanelController = null;
      }

      if (splitActionPanelController != null) {
         splitActionPanelController.dispose();
         splitActionPanelController = null;
      }

      // Removes the same two observers that startUpdatingForm added for this game's local id.
      environment.getGameManager().removeObserver(this, "GameDidSyncNot", game.getLocalId());
      environment.getGameManager().removeObserver(this, "GameDidChangeLocal", game.getLocalId());
   }

   @Override
   public void onNotification(Object object, String name, String hint) {
      // The notification object is taken to be the updated game; replacing the field makes later
      // reads see that version.
      game = (IGame) object;

      if (timingFormField != null) {
         timingFormField.updateFormField();
      }

      if (splitActionPanelController != null) {
         splitActionPanelController.updatePanelContent();
      }

      if (simpleActionPanelController != null) {
         simpleActionPanelController.updatePanelContent();
      }
   }

   @Override
   public void onScoreboardClicked(IAbstractScoreboard scoreboard) {

      IGameState state = sportstype.getGameState(environment, game);
      OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, new RenderingOptionsBuilder().build(), game.getMetaInfo());

      // The scoreboard editor only opens when the game is past its Pre state and opponents could
      // be built from its meta info.
      if (state.getActiveState() != ActiveState.Pre && opponents != null) {

         final MainScoreboardEditFormProvider scoreboardEditFormProvider = new MainScoreboardEditFormProvider
               (sportstypeManager, environment, this);
         withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
            @Override
            public void call(ITickerFormPresenter presenter) {
               presenter.showPopoverForm(scoreboardEditFormProvider);
            }
         });
      }
   }

   public IRubikSportstypeManager getSportstypeManager() {
      return sportstypeManager;
   }

   @Override
   public void triggerRubikAction(IRubikAction action) {
      IGame game = getGame();
      // For follow-ups, the internal value has the form "eventId:creatableId". For example,
      // "abc:7" finds the origin event "abc" and creatable event 7. Integer.parseInt throws
      // NumberFormatException if the second part is not a number.
      if (action.get_id().startsWith("followup_")) {
         String[] splits = action.getInternal().split(":");
         String eventId = splits[0];
         int clickedId = Integer.parseInt(splits[1]);

         ICreatableEvent creatableEvent = sportstype.getCreatableEventById(environment, clickedId);
         if (creatableEvent != null) {
            IEvent originEvent = WriteHelper.findEvent(getGame(), eventId);
            IEvent newEvent = creatableEvent.makeFollowUpEvent(environment, getGame(), originEvent);
            // The new event's state is taken from the master screen's current state info.
            newEvent.setStateInfo(tickerWriteMasterScreen.getCurrentStateInfo());
            final EventActionFormProvider eventActionFormProvider = new EventActionFormProvider(sportstypeManager, environment, game, organization, creatableEvent,
                  originEvent, newEvent);
            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
               @Override
               public void call(ITickerFormPresenter presenter) {
                  presenter.showPopoverForm(eventActionFormProvider);
               }
            });
         }

      } else if (action.get_id().startsWith("event_")) {
         // For events, the internal value is "creatableId" or "creatableId|side". For example,
         // "12|left" posts event 12 for the home team (true), "12|right" posts it for the other
         // team (false), and "12" or any other side posts it with no team (null).
         String[] splits = action.getInternal().split("\\|");

         int clickedId = Integer.parseInt(splits[0]);

         ICreatableEvent creatableEvent = sportstype.getCreatableEventById(environment, clickedId);
         if (creatableEvent != null) {

            // The clock is paused before posting. This needs timingFormField, so the action is
            // only valid between startUpdatingForm and stopUpdatingForm.
            if (creatableEvent.stopsClock()) {
               timingFormField.pause();
            }

            if (splits.length == 2) {
               if (splits[1].equals("left")) {
                  postEvent(creatableEvent, true);
               } else if (splits[1].equals("right")) {
                  postEvent(creatableEvent, false);
               } else {
                  postEvent(creatableEvent, null);
               }

            } else {
               postEvent(creatableEvent, null);
            }
         }

      } else {
         super.triggerRubikAction(action);
      }
   }

   /**
    * Wraps the scores in a single update modification with a fresh GUID as its id and the game's
    * current version as its base, then inserts it for this game. The caller's listener receives
    * the result.
    */
   public void updateScores(IBasicScoreInfo scores, GameListener gameListener) {
      IUpdateGameScoreInfoModification updateGameScoreInfoModification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
      updateGameScoreInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
      updateGameScoreInfoModification.setBase(game.getVersion());
      updateGameScoreInfoModification.setScoreInfo(scores);

      List<IBasicModification> modifications = new ArrayList<>();
      modifications.add(updateGameScoreInfoModification);

      environment.getGameManager().insertModifications(game.getLocalId(), modifications, gameListener);
   }
}
