/*
 * Builds and submits a popover form that creates, edits or follows up a game event. The
 * constructors choose the starting game-event variant and the preset team. startUpdatingForm then
 * creates groups for sub-event, team, reason, player and other player. updateFormSettings shows,
 * hides and retitles those groups and refilters player teams whenever the variant or team
 * selection changes. On save, submit validates the fields that apply and builds a new IEvent, asks
 * the chosen variant for modifications, adds a followup link when there is an origin event, and
 * passes the list to the game manager.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.IGameEventPlayer;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventFollowupEventIdModification;

import java.util.List;

/**
 * The class acts as its own save-button delegate. The mutable form state lives in
 * selectedGameEvent and selectedTeam, which the field handlers overwrite before calling
 * updateFormSettings again.
 */
@JsType class EventActionFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

    /**
     * The variant currently chosen from creatableEvent. It starts as the variant matching the
     * event, or else the first one, and only the sub-event handler replaces it.
     */
    private IGameEvent selectedGameEvent;
    private final IGame game;
    private final IOrganization organization;
    /**
     * Fixed at construction: true when there is no event or the event has no local id. submit uses
     * it to choose between reusing the event's local id and generating a new GUID.
     */
    private final boolean isNew;
    /**
     * Tri-state team choice: TRUE is home, FALSE is away, and null is undecided. selectTeams
     * offers both teams while it is null.
     */
    private Boolean selectedTeam;
    /**
     * Non-null only for a followup. It makes isFollowup true and makes submit add the
     * followup-link modification.
     */
    private IEvent originEvent;

    /**
     * These groups are created in startUpdatingForm. teamSelectGroup stays null for a new event
     * with a preset team, which is why updateFormSettings checks it for null.
     */
    private IFormFieldGroup teamSelectGroup = null;
    private IFormFieldGroup eventReasonSelectFormFieldControllerGroup = null;
    private IFormFieldGroup playerSelectGroup = null;
    private IFormFieldGroup otherPlayerSelectGroup = null;


    /**
     * Controllers are null before startUpdatingForm and are reset to null by stopUpdatingForm.
     * subEventSelectField exists only when creatableEvent offers more than one variant.
     */
    private SubEventSelectFormFieldController subEventSelectField = null;
    private TeamSelectFormFieldController teamSelectField = null;

    private EventReasonSelectFormFieldController eventReasonSelectFormFieldController = null;
    private IPlayerFormFieldController playerSelectField = null;
    private IPlayerFormFieldController otherPlayerSelectField = null;

    private final ICreatableEvent creatableEvent;
    private final IEvent event;
    private final IBasicGameStateInfo stateInfo;

    /**
     * Main constructor, to which the other three delegate. When no variant matches the event, the
     * first element of creatableEvent.getEvents() is used, so that array must not be empty.
     */
    @JsExport
    EventActionFormProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment,
      final IGame game,
      final IOrganization organization,
      final ICreatableEvent creatableEvent,
      final IEvent event,
      final IEvent originEvent,
      final IBasicGameStateInfo stateInfo,
      final Boolean selectedTeam) {
        super(sportstypeManager, environment);
        // Both a null event and an event without a local id count as new. A followup whose new
        // event has no local id is therefore also new.
        this.isNew = event == null || event.getLocalId() == null;
        this.game = game;
        this.organization = organization;
        this.creatableEvent = creatableEvent;
        this.selectedGameEvent = creatableEvent.findGameEventForEvent(event);
        if (selectedGameEvent == null) { selectedGameEvent = creatableEvent.getEvents()[0]; }
        this.event = event;
        this.stateInfo = stateInfo;
        this.selectedTeam = selectedTeam;
        this.originEvent = originEvent;
    }

    /**
     * Create or edit path. The event must be non-null, because its state info and home-team flag
     * are read here to preset the form.
     */
    EventActionFormProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment,
      final IGame game,
      final IOrganization organization,
      final ICreatableEvent creatableEvent,
      final IEvent event) { // create or edit
        this(sportstypeManager, environment, game, organization, creatableEvent, event, null, event.getStateInfo(), Boolean.valueOf(event.getEventInfo().getIsHomeTeam()));
    }

    /**
     * Followup path. newEvent fills the event slot and originEvent is kept, so the form edits the
     * new event and links it to the origin on submit.
     */
    EventActionFormProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment,
      final IGame game, final IOrganization organization,
      final ICreatableEvent creatableEvent,
      final IEvent originEvent, final IEvent newEvent) { // followup
        this(sportstypeManager, environment, game, organization, creatableEvent, newEvent, originEvent, newEvent.getStateInfo(), Boolean.valueOf(newEvent.getEventInfo().getIsHomeTeam()));
    }

    /**
     * Path with explicit state info and team preset and no origin event. Passing a null
     * selectedTeam makes startUpdatingForm show the team selector.
     */
    EventActionFormProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment,
      final IGame game, final IOrganization organization,
      final ICreatableEvent creatableEvent, final IEvent event, final IBasicGameStateInfo stateInfo, final Boolean selectedTeam) {
        this(sportstypeManager, environment, game, organization, creatableEvent, event, null, stateInfo, selectedTeam);
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isFollowup() { return originEvent != null; }

    /**
     * Maps a PlayerSelect rule to an ordered list of teams, using selectedTeam. For example,
     * SelectedPreferred with selectedTeam FALSE gives [away, home], and NotSelectedOnly with TRUE
     * gives [away]. With no selection, every rule except Home, Away and default yields both teams,
     * home first.
     */
    private ITeam[] selectTeams(final PlayerSelect playerSelect, final IGame game) {
        final ITeamGameMetaInfo teamGameMetaInfo =
          Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        final ITeam[] teams;
        // When the game's meta info does not cast to ITeamGameMetaInfo, no teams are returned,
        // whatever the rule.
        if (teamGameMetaInfo != null) {
            Boolean teamValue = this.selectedTeam;
            switch (playerSelect) {
                case Home:
                    teams = new ITeam[]{ teamGameMetaInfo.getHomeTeam() };
                    break;
                case Away:
                    teams = new ITeam[]{ teamGameMetaInfo.getAwayTeam() };
                    break;
                case Defense:
                case Offense:
                case SelectedOnly:
                    // Defense, Offense and SelectedOnly all reduce to just the selected team.
                    teams = teamValue == null
                      ? new ITeam[]{ teamGameMetaInfo.getHomeTeam(), teamGameMetaInfo.getAwayTeam() }
                      : (teamValue ? new ITeam[]{ teamGameMetaInfo.getHomeTeam() }
                      : new ITeam[]{ teamGameMetaInfo.getAwayTeam() });
                    break;
                case SelectedPreferred:
                    teams = teamValue == null
                      ? new ITeam[]{ teamGameMetaInfo.getHomeTeam(), teamGameMetaInfo.getAwayTeam() }
                      : (teamValue ? new ITeam[]{ teamGameMetaInfo.getHomeTeam(), teamGameMetaInfo.getAwayTeam() }
                      : new ITeam[]{ teamGameMetaInfo.getAwayTeam(), teamGameMetaInfo.getHomeTeam() });
                    break;
                case NotSelectedOnly:
                    teams = teamValue == null
                      ? new ITeam[]{ teamGameMetaInfo.getHomeTeam(), teamGameMetaInfo.getAwayTeam() }
                      : (teamValue ? new ITeam[]{ teamGameMetaInfo.getAwayTeam() }
                      : new ITeam[]{ teamGameMetaInfo.getHomeTeam() });
                    break;
                case NotSelectedPreferred:
                    teams = teamValue == null
                      ? new ITeam[]{ teamGameMetaInfo.getHomeTeam(), teamGameMetaInfo.getAwayTeam() }
                      : (teamValue ? new ITeam[]{ teamGameMetaInfo.getAwayTeam(), teamGameMetaInfo.getHomeTeam() }
                      : new ITeam[]{ teamGameMetaInfo.getHomeTeam(), teamGameMetaInfo.getAwayTeam() });
                    break;
                // Any other rule gets no teams.
                default:
                    teams = new ITeam[0];
            }
        } else {
            teams = new ITeam[0];
        }
        return teams;
    }

    /**
     * Same teams and order as selectTeams, reduced to their ids for the player fields' team
     * filter.
     */
    private String[] selectTeamIds(final PlayerSelect playerSelect, final IGame game) {
        final ITeam[] teams = selectTeams(playerSelect, game);
        final String[] ids = new String[teams.length];
        for (int i = 0; i < teams.length; i++) {
            ids[i] = teams[i].get_id();
        }
        return ids;
    }

    /**
     * When the rule resolves to exactly one team and that team casts to IPlayersTeam, a switch
     * over that team's players is built. Otherwise a non-required player select is built, filtered
     * by team ids within the organization. The kind is fixed here; later changes only go through
     * setTitle and setTeamIds.
     */
    private IPlayerFormFieldController createPlayerFieldController(
      final IPopoverFormPresenter formPresenter,
      final IFormFieldGroup group, final IPlayer selectedPlayer, final IGameEventPlayer playerSelect, final String title) {
        final ITeam[] teams = selectTeams(playerSelect.getPlayerSelect(), game);
        if (teams.length == 1) {
            final IPlayersTeam playersTeam = Helpers.nativeCast(environment, teams[0], IPlayersTeam.class);
            if (playersTeam != null) {
                return new PlayerSwitchFormFieldController(environment, formPresenter, group,
                  game.getSportstype(),
                  title, playersTeam.getPlayers(), selectedPlayer);
            }
        }
        return new PlayerSelectFormFieldController.Builder()
          .withDefaultValue(selectedPlayer)
          .withOrganization(this.organization)
          .withTeamIds(selectTeamIds(playerSelect.getPlayerSelect(), game))
          .withTitle(title)
          .isRequired(false)
          .build(environment, formPresenter, group, game.getSportstype());
    }

    /**
     * The order matters. All field controllers must exist before updateFormSettings runs, because
     * it dereferences them. willCreateForm and didCreateForm bracket every group and button
     * creation.
     */
    @Override public void startUpdatingForm(final IPopoverFormPresenter formPresenter,
      final IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);
        formPresenter.willCreateForm();

        // The sub-event selector appears only for multi-variant events. Its handler stores the
        // chosen variant and re-runs updateFormSettings so the other groups follow the new
        // variant.
        if (!creatableEvent.isSingleEvent()) {
            final IFormFieldGroup group =
              formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
            subEventSelectField = new SubEventSelectFormFieldController(
              environment, formPresenter, group, game.getSportstype(), game, creatableEvent, selectedGameEvent,
              new Handler<SubEventSelectFormFieldController>() {
                  @Override public void handle(final SubEventSelectFormFieldController result) {
                      EventActionFormProvider.this.selectedGameEvent = result.getValue();
                      updateFormSettings();
                  }
              });
        }

        // The team selector is shown when editing an existing event or when no team is preset. A
        // new event with a preset team has no selector, so its team cannot change in this form.
        if (!isNew() || this.selectedTeam == null) {
            teamSelectGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
            final ITeamGameMetaInfo teamGameMetaInfo =
              Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
            teamSelectField = new TeamSelectFormFieldController(environment, formPresenter, teamSelectGroup,
              game.getSportstype(), teamGameMetaInfo, this.selectedTeam, new Handler<TeamSelectFormFieldController>() {
                @Override public void handle(final TeamSelectFormFieldController result) {
                    // The choice is written back into selectedTeam, so the next updateFormSettings
                    // refilters the player fields by the new team.
                    EventActionFormProvider.this.selectedTeam = teamSelectField.getValue();
                    updateFormSettings();
                }
            });
        }

        eventReasonSelectFormFieldControllerGroup =
          formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        // The reason defaults to 0 when there is no event or no event info.
        int reason = 0;
        if (event != null) {
            if (event.getEventInfo() != null) {
                reason = event.getEventInfo().getEventReason();
            }
        }
        eventReasonSelectFormFieldController = new EventReasonSelectFormFieldController(environment, formPresenter,
          eventReasonSelectFormFieldControllerGroup, game, selectedGameEvent, reason);

        playerSelectGroup =
          formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        IPlayer selectedPlayer = null;
        if (event != null) {
            if (event.getEventInfo() != null) {
                selectedPlayer = event.getEventInfo().getPlayer();
            }
        }

        // The player field is always created, even when the variant's rule is None.
        // updateFormSettings then just hides its group.
        playerSelectField =
          createPlayerFieldController(formPresenter, playerSelectGroup, selectedPlayer, selectedGameEvent.getEventPlayer(),
            environment.locale().general().formGameEventSelectPlayerHeadline());

        otherPlayerSelectGroup =
          formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        IPlayer selectedOtherPlayer = null;
        if (event != null) {
            if (event.getEventInfo() != null) {
                selectedOtherPlayer = event.getEventInfo().getOtherPlayer();
            }
        }

        // The other-player field is created only if the variant selected at this point has an
        // other player. While it is null, updateFormSettings keeps its group hidden even after the
        // variant changes.
        if (selectedGameEvent.getEventOtherPlayer() != null) {
            otherPlayerSelectField =
              createPlayerFieldController(formPresenter, otherPlayerSelectGroup, selectedOtherPlayer, selectedGameEvent.getEventOtherPlayer(),
                environment.locale().general().formGameEventSelectOtherPlayerHeadline());
        }

        // Applies the initial visibility, titles and team filters once all fields exist.
        updateFormSettings();

        final IFormFieldGroup auxGroup =
          formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
        final FormButtonDescriptor formButtonDescriptor =
          new FormButtonDescriptor(environment.locale().general().save(),
            FormButtonType.Primary);
        // Passing this as delegate routes the save click to onFormButtonClicked.
        formPresenter.createFormButton(auxGroup, formButtonDescriptor, this);
        formPresenter.createCancelButton(environment.locale().general().cancel());

        formPresenter.didCreateForm();
    }

    /**
     * Re-syncs every group with selectedGameEvent and selectedTeam. It is called once after form
     * creation and again from the sub-event and team handlers.
     */
    private void updateFormSettings() {
        if (teamSelectGroup != null) {
            // Only the Select, Defense and Offense team rules need a visible team selector. It is
            // retitled from the variant's team descriptor.
            if (selectedGameEvent.getEventTeam().getTeamSelect() == TeamSelect.Select
              || selectedGameEvent.getEventTeam().getTeamSelect() == TeamSelect.Defense
              || selectedGameEvent.getEventTeam().getTeamSelect() == TeamSelect.Offense) {
                teamSelectGroup.setVisible(true);
                teamSelectField.setTitle(selectedGameEvent.getEventTeam().getTitle(environment));
            } else {
                teamSelectGroup.setVisible(false);
            }
        }

        // The reason group is shown only when the variant offers reasons for this game. The
        // controller is given the new variant before the group becomes visible.
        if (selectedGameEvent.getPossibleReasons(game).length > 0) {
            eventReasonSelectFormFieldController.setGameEvent(selectedGameEvent);
            eventReasonSelectFormFieldControllerGroup.setVisible(true);
        } else {
            eventReasonSelectFormFieldControllerGroup.setVisible(false);

        }

        // The title and team filter are refreshed on every call, because both depend on the
        // current variant and on selectedTeam.
        if (selectedGameEvent.getEventPlayer().getPlayerSelect() != PlayerSelect.None) {
            playerSelectGroup.setVisible(true);
            playerSelectField.setTitle(selectedGameEvent.getEventPlayer().getTitle(environment));
            playerSelectField.setTeamIds(selectTeamIds(selectedGameEvent.getEventPlayer().getPlayerSelect(), game));
        } else {
            playerSelectGroup.setVisible(false);
        }

        if (otherPlayerSelectField != null && selectedGameEvent.getEventOtherPlayer() != null && selectedGameEvent.getEventOtherPlayer().getPlayerSelect() != PlayerSelect.None) {
            otherPlayerSelectGroup.setVisible(true);
            otherPlayerSelectField.setTitle(selectedGameEvent.getEventOtherPlayer().getTitle(environment));
            otherPlayerSelectField.setTeamIds(selectTeamIds(selectedGameEvent.getEventOtherPlayer().getPlayerSelect(), game));
        } else {
            otherPlayerSelectGroup.setVisible(false);
        }

    }

    /**
     * Disposes each controller and nulls its field before the base class tears down, so the
     * handlers and updateFormSettings no longer reach disposed controllers.
     */
    @Override public void stopUpdatingForm() {
        if (subEventSelectField != null) {
            subEventSelectField.dispose();
            subEventSelectField = null;
        }
        if (eventReasonSelectFormFieldController != null) {
            eventReasonSelectFormFieldController.dispose();
            eventReasonSelectFormFieldController = null;
        }
        if (teamSelectField != null) {
            teamSelectField.dispose();
            teamSelectField = null;
        }
        if (playerSelectField != null) {
            playerSelectField.dispose();
            playerSelectField = null;
        }
        if (otherPlayerSelectField != null) {
            otherPlayerSelectField.dispose();
            otherPlayerSelectField = null;
        }
        super.stopUpdatingForm();
    }

    /**
     * Fields are checked in order: sub-event, team, player, other player. The first failure
     * reports a validation error and returns before any event or modification is created.
     */
    @Override public void submit(final ISubmitCallback callback) {
        if (!validate(subEventSelectField)) {
            callback.submitFailedWithValidationError();
            return;
        }
        // The team is validated unless the chosen variant's team rule is None.
        if (selectedGameEvent.getEventTeam().getTeamSelect() != TeamSelect.None
          && !validate(teamSelectField)) {
            callback.submitFailedWithValidationError();
            return;
        }
        if (playerSelectField != null
          && selectedGameEvent.getEventPlayer().getPlayerSelect() != PlayerSelect.None
          && !playerSelectField.validate()) {
            callback.submitFailedWithValidationError();
            return;
        }

        if (otherPlayerSelectField != null
          && selectedGameEvent.getEventOtherPlayer() != null
          && selectedGameEvent.getEventOtherPlayer().getPlayerSelect() != PlayerSelect.None
          && !otherPlayerSelectField.validate()) {
            callback.submitFailedWithValidationError();
            return;
        }

        // Takes the variant from the sub-event field when it exists, otherwise the first variant.
        // The sub-event handler keeps this in line with selectedGameEvent, which the player checks
        // below use.
        final IGameEvent gameEvent;
        if (subEventSelectField != null) {
            gameEvent = subEventSelectField.getValue();
        } else {
            gameEvent = creatableEvent.getEvents()[0];
        }
        final IEvent newEvent = environment.getWriteFactory().createEvent();
        final IBasicEventInfo eventInfo = environment.getWriteFactory().createBasicEventInfo();
        // An edit keeps the existing local id, so the modifications target the same event. A new
        // event gets a fresh GUID.
        if (!isNew) {
           newEvent.setLocalId(event.getLocalId());
        } else {
            newEvent.setLocalId(UniqueIdGenerator.generateGUID(environment));
        }
        newEvent.setStateInfo(stateInfo);

        // Only an explicit FALSE makes the event away. A null selection defaults to the home team.
        if (selectedTeam != null && !selectedTeam.booleanValue()) {
            eventInfo.setIsHomeTeam(false);
        } else {
            eventInfo.setIsHomeTeam(true);
        }

        // The reason id is stored only when a reason was picked. Otherwise the new event info
        // keeps its default.
        final IGameEvent reason = eventReasonSelectFormFieldController.getValue();
        if (reason != null) {
            eventInfo.setEventReason(reason.getId());
        }

        if (playerSelectField != null && selectedGameEvent.getEventPlayer().getPlayerSelect() != PlayerSelect.None) {
            eventInfo.setPlayer(playerSelectField.getValue());
        }
        if (otherPlayerSelectField != null && selectedGameEvent.getEventOtherPlayer() != null
          && selectedGameEvent.getEventOtherPlayer().getPlayerSelect() != PlayerSelect.None) {
            eventInfo.setOtherPlayer(otherPlayerSelectField.getValue());
        }

        // Title and attributes JSON are not edited by this form, so they are copied from the
        // existing event to keep them.
        if (event != null) {
            if (event.getEventInfo() != null) {
                final IBasicEventInfo oldEventInfo =  event.getEventInfo();
                eventInfo.setTitle(oldEventInfo.getTitle());
                eventInfo.setAttributesJson(oldEventInfo.getAttributesJson());
            }
        }

        newEvent.setEventInfo(eventInfo);
        // The previous event is passed only for a true edit. New events and followups pass null,
        // so the variant builds creation modifications.
        final List<IBasicModification> modifications = gameEvent.createModifications(environment, game, newEvent, !isNew() && !isFollowup() ? event : null);

        // For a followup, this modification is based on the current game version. It sets the
        // origin event's followup id to the new event's local id and is appended after the
        // variant's modifications.
        if (originEvent != null) {
            final IUpdateEventFollowupEventIdModification updateEventFollowupEventIdModification = environment.getWriteFactory().createUpdateEventFollowupEventIdModification();
            updateEventFollowupEventIdModification.set_id(UniqueIdGenerator.generateGUID(environment));
            updateEventFollowupEventIdModification.setBase(game.getVersion());
            updateEventFollowupEventIdModification.setEventLocalId(originEvent.getLocalId());
            updateEventFollowupEventIdModification.setFollowupEventId(newEvent.getLocalId());
            modifications.add(updateEventFollowupEventIdModification);
        }

        // On success the callback gets the game's local id and no next reference. On error, the
        // sync error is converted to a message string.
        environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
            @Override public void onGameLoad(final IGame game) {
                callback.submitSucceeded(game.getLocalId(), null);
            }

            @Override public void onError(final com.tickaroo.sync.Error msg) {
                callback.submitFailedWithError(ErrorHandler.toString(msg));
            }
        });
    }

    /**
     * The save button submits. Success finishes the form through the presenter, an error is shown
     * through the presenter, and a validation failure takes no further action here.
     */
    @Override public void onFormButtonClicked() {
        submit(new ISubmitCallback() {
            @Override public void submitSucceeded(String localId, IAbstractRef nextRef) {
                EventActionFormProvider.this.withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(null));
            }

            @Override public void submitFailedWithValidationError() {

            }

            @Override public void submitFailedWithError(String error) {
                EventActionFormProvider.this.withFormPresenter(new DefaultErrorCallableWithPresenter<>(error));
            }
        });
    }

}
