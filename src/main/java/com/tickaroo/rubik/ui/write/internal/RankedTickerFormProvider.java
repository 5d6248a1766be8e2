/*
 * Builds the write form for ranked games: a timing group plus an action group whose one menu entry
 * opens an editor for the starters or teams of the current recurrence. After the form is built it
 * observes the game manager for local changes and sync notifications on this game. Each
 * notification swaps in the new game object and refreshes the timing field and the action panel.
 * Triggered actions go through a dispatcher, and a submitted starter edit is written into the
 * matching recurrence of the score info and sent as one score-info update modification.
 * stopUpdatingForm disposes the timing controller and removes both observers added at start.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own action panel delegate, so menu actions chosen in the panel come back through
 * triggerRubikAction.
 */
public class RankedTickerFormProvider extends AbstractTickerFormProvider implements IActionPanelDelegate {

    /**
     * Group holding the action panel; updateActionPanel shows or hides it depending on the game's
     * active state.
     */
    private IFormFieldGroup actionGroup;

    private ISimpleActionPanel simpleActionPanel;

    /**
     * Null before startUpdatingForm and after stopUpdatingForm; getCurrentStateInfo and
     * onNotification both check for that.
     */
    private TimingFormFieldController timingFormField;

    @JsExport
    public RankedTickerFormProvider(
            IRubikSportstypeManager sportstypeManager,
            IRubikEnvironment environment,
            IGame game,
            IReporterMetaInfos reporterMetaInfos,
            ITickerWriteMasterScreen masterScreen
    ) {
        super(sportstypeManager, environment, reporterMetaInfos, game, masterScreen);
    }

    @Override
    public void startUpdatingForm(final ITickerFormPresenter formPresenter, final IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);

        // willCreateForm and didCreateForm bracket the creation of every group and field of this
        // form.
        formPresenter.willCreateForm();

        IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        timingFormField = new TimingFormFieldController(environment, formPresenter, group, sportstype, this);

        actionGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
        // The panel is created with empty action lists because updateActionPanel needs
        // simpleActionPanel to exist; the real actions are filled in right after.
        SimpleActionPanelDescriptor simpleActionPanelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[0], new IRubikMenuAction[0]);
        simpleActionPanel = formPresenter.createSimpleActionPanel(
                actionGroup,
                simpleActionPanelDescriptor,
                this
        );
        updateActionPanel();

        formPresenter.didCreateForm();

        // Observers are added only after the panel exists, because each notification calls
        // updateActionPanel on it. The same names and local id are removed in stopUpdatingForm.
        environment.getGameManager().addObserver(this, "GameDidChangeLocal", game.getLocalId());
        environment.getGameManager().addObserver(this, "GameDidSyncNot", game.getLocalId());
    }

    private void updateActionPanel() {
        IGameState gameState = sportstype.getGameState(environment, game);

        SimpleActionPanelDescriptor simpleActionPanelDescriptor;
        // Before and after the game, no edit action is offered and the whole group is hidden.
        if (gameState.getActiveState() == ActiveState.Pre || gameState.getActiveState() == ActiveState.Post) {

            simpleActionPanelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[0], new IRubikMenuAction[0]);
            actionGroup.setVisible(false);

        } else {

            IRubikMenuAction editAction = environment.getApiFactory().createRubikMenuAction();
            // Only these two sportstype ids set an id and title on the edit action; the id is what
            // the dispatcher below routes on.
            if (game.getSportstype().equals("ninepins120_ranked")) {
                editAction.set_id("edit_ranked_participants");
                editAction.setTitle(environment.locale().general().formEditRankedParticipants());
            } else if (game.getSportstype().equals("ninepins120_team_ranked")) {
                editAction.set_id("edit_ranked_teams");
                editAction.setTitle(environment.locale().general().formEditRankedTeams());
            }
            // The edit action goes in the second action array of the descriptor, and the first
            // array stays empty.
            simpleActionPanelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[0], new IRubikMenuAction[]{editAction});
            actionGroup.setVisible(true);
        }

        simpleActionPanel.updateDescriptor(simpleActionPanelDescriptor);
    }

    @Override
    public void editEvent(IEvent event) {

    }

    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        // While the form is live, the state comes from the timing field, so it can include unsaved
        // edits. Otherwise the game's stored state info is returned.
        return timingFormField != null ? timingFormField.getValue() : getGame().getStateInfo();
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();

        if (timingFormField != null) {
            timingFormField.dispose();
            timingFormField = null;
        }

        // Only the reference is dropped; the panel itself receives no dispose call here.
        if (simpleActionPanel != null) {
            simpleActionPanel = null;
        }

        environment.getGameManager().removeObserver(this, "GameDidSyncNot", game.getLocalId());
        environment.getGameManager().removeObserver(this, "GameDidChangeLocal", game.getLocalId());

    }

    @Override
    public void onNotification(Object object, String name, String hint) {
        // The notifying object replaces game, so later reads, including those in triggered
        // actions, see the latest version.
        game = (IGame) object;

        if (timingFormField != null) timingFormField.updateFormField();

        updateActionPanel();
    }

    @Override
    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {

    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // Edit actions are handled here; add-message and unrecognised actions fall back to the
        // base provider.
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {

            @Override
            protected void actionEditRankedParticipants(final String teamId) {
                // The recurrence is captured once so the submit handler writes to this same
                // recurrence even if the game changes while the popover is open.
                final int recurrence = game.getStateInfo().getRecurrence();
                IRankedScoreInfo scoreInfo = (IRankedScoreInfo) game.getScoreInfo();
                IRankedGameStateInfo gameStateInfo = getRankedGameStateInfo(recurrence, scoreInfo);
                // If no game state matches the current recurrence, no editor is shown.
                if (gameStateInfo != null) {
                    // Previous starters are passed only when the score calculation is Add;
                    // otherwise the editor gets null.
                    final EditRankedParticipantsFormProvider formProvider = new EditRankedParticipantsFormProvider(
                            sportstypeManager,
                            environment,
                            game,
                            organization, gameStateInfo.getStarters(),
                            gameStateInfo.getScoreCalculation() == TikEnums.TikModelScoreCalculation.Add.getInternalValue().intValue() ? getPreviousStarters(recurrence, scoreInfo) : null,
                            teamId,
                            new SubmitHandler<IRankedStarter[]>() {
                                @Override
                                public void handle(IRankedStarter[] result, ISubmitCallback callback) {
                                    List<IBasicModification> modifications = new ArrayList<IBasicModification>();

                                    // The score info is read from the game again at submit time
                                    // rather than reusing the one read when the editor opened.
                                    IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);
                                    if (scoreInfo != null) {
                                        for (IRankedGameStateInfo gameStateInfo : scoreInfo.getGameStates()) {
                                            if (gameStateInfo.getRecurrence() == recurrence) {
                                                gameStateInfo.setStarters(result);
                                                break;
                                            }
                                        }
                                    }

                                    // When the cast yields null, no modification is built, and an
                                    // empty list is still inserted.
                                    if (scoreInfo != null) {
                                        int version = 0;
                                        // Non-positive game versions are sent as base 0, for
                                        // example version -1 gives base 0, version 5 gives base 5.
                                        if (game.getVersion() > 0) version = game.getVersion();

                                        IUpdateGameScoreInfoModification updateGameScoreInfoModification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
                                        updateGameScoreInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
                                        updateGameScoreInfoModification.setBase(version);
                                        updateGameScoreInfoModification.setScoreInfo(scoreInfo);

                                        modifications.add(updateGameScoreInfoModification);
                                    }

                                    // Success reports the local id of the game delivered by the
                                    // listener; errors are turned into text for the form.
                                    environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {

                                        @Override
                                        public void onGameLoad(IGame game) {
                                            callback.submitSucceeded(game.getLocalId(), null);
                                        }

                                        @Override
                                        public void onError(com.tickaroo.sync.Error msg) {
                                            callback.submitFailedWithError(ErrorHandler.toString(msg));
                                        }
                                    });
                                }
                            }
                    );
                    withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                        @Override
                        public void call(ITickerFormPresenter presenter) {
                            presenter.showPopoverForm(formProvider);
                        }
                    });
                }
            }

            @Override
            protected void actionEditRankedTeams() {
                // The team editor receives only the current recurrence and loads the rest from the
                // game itself.
                final EditRankedTeamsFormProvider formProvider = new EditRankedTeamsFormProvider(
                        sportstypeManager,
                        environment,
                        game,
                        reporterMetaInfos,
                        game.getStateInfo().getRecurrence()
                );
                withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                    @Override
                    public void call(ITickerFormPresenter presenter) {
                        presenter.showPopoverForm(formProvider);
                    }
                });
            }

            @Override
            protected void actionAddMessage() {
                RankedTickerFormProvider.super.triggerRubikAction(action);
            }

            @Override
            protected void unknownAction(IRubikAction action) {
                RankedTickerFormProvider.super.triggerRubikAction(action);
            }
        });
    }

    /**
     * Returns the first game state whose recurrence matches, or null if none does.
     */
    private IRankedGameStateInfo getRankedGameStateInfo(int recurrence, IRankedScoreInfo scoreInfo) {
        for (IRankedGameStateInfo gameStateInfo : scoreInfo.getGameStates()) {
            if (gameStateInfo.getRecurrence() == recurrence) return gameStateInfo;
        }
        return null;
    }

    /**
     * Collects starters from every game state listed before the first one with this recurrence, in
     * list order. For states with recurrences 1, 2 and 3 and a recurrence of 3, it returns the
     * starters of 1 and 2. If none matches, the starters of all states are returned.
     */
    private List<IRankedStarter> getPreviousStarters(int recurrence, IRankedScoreInfo scoreInfo) {
        List<IRankedStarter> previousStarters = new ArrayList<IRankedStarter>();
        for (IRankedGameStateInfo rGameStateInfo : scoreInfo.getGameStates()) {
            if (rGameStateInfo.getRecurrence() == recurrence) break;
            previousStarters.addAll(Arrays.asList(rGameStateInfo.getStarters()));
        }
        return previousStarters;
    }
}
