/*
 * Base for ticker write forms bound to one game. At construction it resolves the game's sportstype
 * and, for organization-owned games, the owning organization. It then reacts to ticker actions.
 * Timing actions ask the current game state for its successors. A single successor is applied
 * directly; otherwise a popover menu of next and previous states opens, and the chosen entry comes
 * back through triggerRubikAction and is looked up in currentMenuStates. Applying a state turns it
 * into modifications inserted through the game manager. Unmatched actions go to the base provider
 * and then to the master screen.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.EditTeamLineupFormProvider;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTickerFormProvider extends AbstractFormProvider<ITickerFormPresenter, IScreenPresenter> implements NotificationListener, ITickerFormProvider {

    /**
     * Game states offered by the last menu, in menu order, next states first and then previous
     * ones. Each menu action's internal value indexes this list, so the list is rebuilt on every
     * showGameStateMenu call.
     */
    private List<IGameState> currentMenuStates;

    /**
     * Cleared in stopUpdatingForm and restorable through setTickerWriteMasterScreen. The roll-back
     * and fallback branches of triggerRubikAction dereference it, so those branches need it set.
     */
    protected ITickerWriteMasterScreen tickerWriteMasterScreen;

    protected final IOrganization organization;
    protected final String sportstypeId;
    protected IGame game;
    protected final IRubikSportstype sportstype;
    protected final IReporterMetaInfos reporterMetaInfos;

    public AbstractTickerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IReporterMetaInfos reporterMetaInfos, IGame game, final ITickerWriteMasterScreen tickerWriteMasterScreen) {
        super(sportstypeManager, environment);


        this.tickerWriteMasterScreen = tickerWriteMasterScreen;

        // Only an owner whose type is the string Organization yields an organization, found among
        // the reporter's meta infos by owner id. No owner or any other type leaves it null.
        if (game.getOwner() != null && game.getOwner().getOwnerType().equals("Organization")) {
            organization = GamePermissionHelper.findOrganization(reporterMetaInfos, game.getOwner().get_id());
        } else {
            organization = null;
        }

        sportstypeId = game.getSportstype();
        this.game = game;
        this.sportstype = sportstypeManager.findSportstype(sportstypeId);

        this.reporterMetaInfos = reporterMetaInfos;
    }

    @Override
    public void setTickerWriteMasterScreen(ITickerWriteMasterScreen tickerWriteMasterScreen) {
        this.tickerWriteMasterScreen = tickerWriteMasterScreen;
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        this.tickerWriteMasterScreen = null;
    }

    @Override
    public void submit(ISubmitCallback callback) {
        // This provider has no submit path, so any call throws instead of reaching the callback.
        throw new RuntimeException("This form can not be submitted!");
    }

    @Override
    public IGame getGame() {
        return game;
    }

    @Override
    public void triggerRubikAction(final IRubikAction action) {
        if (action.get_id().equals("edit_lineup")) {
            // The team flag is true only when the internal value is exactly home.
            triggerEditLineupForm(action.getInternal().equals("home"));
        } else if (action.get_id().equals("timing_next")) {
            IGameState gameState = sportstype.getGameState(environment, game);
            IGameState[] nextStates = gameState.getNextPossibleStates(environment, game);

            // Zero successors list only previous states, and exactly one is applied at once with
            // no menu. Two or more show both lists; e.g. successors [A, B] give entries state_0
            // and state_1 mapping to A and B.
            if (nextStates.length == 0) {
                //menu anzeigen aber ohne next...
                IGameState[] prevStates = sportstype.getStateHistory(environment, game);
                showGameStateMenu(gameState, null, prevStates);
            } else if (nextStates.length == 1) {
                IGameState nextState = nextStates[0];
                changeGameState(StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0), nextState);
            } else {
                IGameState[] prevStates = sportstype.getStateHistory(environment, game);
                showGameStateMenu(gameState, nextStates, prevStates);
            }
        } else if (action.get_id().equals("timing_gameover")) {
            IGameState gameState = sportstype.getGameState(environment, game);
            IGameState[] nextStates = gameState.getNextPossibleStates(environment, game);
            // Applies the first successor that is a PostGameState and stops; if there is none,
            // nothing changes.
            for (IGameState nextState : nextStates) {
                if (nextState instanceof PostGameState) {
                    changeGameState(StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0), nextState);
                    break;
                }
            }
        } else if (action.get_id().equals("timing_roll_back")) {
            // Reads the history of the master screen's game rather than this provider's game field
            // and applies entry 0. A null or empty history leaves the game unchanged.
            IBasicGameStateInfo[] stateHistory = tickerWriteMasterScreen.getGame().getStateHistory();
            if (stateHistory != null && stateHistory.length > 0) {
                changeGameState(stateHistory[0], new TimedRunningState(sportstype, 1, null));
            }
        } else if (action.get_id().startsWith("state_") || action.get_id().startsWith("prev_state_")) {
            // The internal value indexes currentMenuStates, so this branch needs a menu to have
            // been shown. For prev_state_ it differs from the id suffix; e.g. with two next
            // states, prev_state_0 carries index 2.
            int index = Integer.parseInt(action.getInternal());
            IGameState nextState = currentMenuStates.get(index);
            changeGameState(StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0), nextState);
        } else {
            // Both the base provider and the master screen see every action not matched above, in
            // that order.
            super.triggerRubikAction(action);
            tickerWriteMasterScreen.triggerRubikAction(action);
        }
    }

    public void switchToRunningStateIfPossible() {
        IGameState gameState = sportstype.getGameState(environment, game);
        IGameState[] nextStates = gameState.getNextPossibleStates(environment, game);
        for (IGameState nextState : nextStates) {
            // Applies the first TimedRunningState successor, or does nothing when the current
            // state offers none.
            if (nextState instanceof TimedRunningState) {
                changeGameState(StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, nextState, 0), nextState);
                break;
            }
        }
    }


    private void triggerEditLineupForm(boolean home) {
        IPopoverFormProvider provider;
        // The sportstype manager's lineupV2 flag picks which lineup provider opens.
        if (sportstypeManager.lineupV2()) {
            provider = new TeamLineupFormController(sportstypeManager, environment, tickerWriteMasterScreen, organization, home);
        } else {
            provider = new EditTeamLineupFormProvider(sportstypeManager, environment, tickerWriteMasterScreen, organization, home);
        }

        // provider is assigned in two branches, so a final copy is needed for the anonymous
        // callback to capture it.
        final IPopoverFormProvider provider1 = provider;
        withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
            @Override
            public void call(ITickerFormPresenter presenter) {
                presenter.showPopoverForm(provider1);
            }
        });
    }

    @Override
    public void changeGameState(IBasicGameStateInfo stateInfo, IGameState gameState) {
        List<IBasicModification> modifications = gameState.createModifications(environment, game, sportstype, stateInfo);
        // Modifications are inserted under the game's local id. Success needs no handling, while
        // errors go to the screen presenter through withPresenter rather than to the form
        // presenter.
        environment.getGameManager().insertModifications(game.getLocalId(), modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {

            }

            @Override
            public void onError(com.tickaroo.sync.Error msg) {
                withPresenter(new DefaultErrorCallableWithPresenter<>(msg));
            }
        });
    }

    private void showGameStateMenu(IGameState currentState, IGameState[] states, IGameState[] prevStates) {
        // A fresh list per call keeps indices from an earlier menu from pointing into this one.
        currentMenuStates = new ArrayList<>();
        List<DefaultMenuFormProvider.Entry> entries = new ArrayList<>();

        if (states != null) {
            List<IRubikMenuAction> actions = new ArrayList<>();
            for (int i = 0; i < states.length; i++) {
                IGameState gameState = states[i];
                IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
                action.set_id("state_" + i);
                // The list size before adding is exactly the position this state takes in
                // currentMenuStates.
                action.setInternal("" + currentMenuStates.size());
                action.setIcon(gameState.getIcon());
                action.setTitle(gameState.getTitle(environment));
                action.setSubtitle(gameState.getTransitionTitle(environment, currentState));
                actions.add(action);

                currentMenuStates.add(gameState);
            }

            if (actions.size() > 0) {
                DefaultMenuFormProvider.Entry mainEntry = new DefaultMenuFormProvider.Entry(
                        environment.locale().general().gameStateSelectNext(),
                        actions.toArray(new IRubikMenuAction[actions.size()])
                );

                entries.add(mainEntry);
            }
        }


        // Previous states continue the same index sequence after the next states. prevStates is
        // iterated without a null check.
        List<IRubikMenuAction> prevActions = new ArrayList<>();
        for (int i = 0; i < prevStates.length; i++) {
            IGameState gameState = prevStates[i];
            IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
            action.set_id("prev_state_" + i);
            action.setInternal("" + currentMenuStates.size());
            action.setIcon("tik-iconpack://gamestate_rollback.svg");
            action.setTitle(gameState.getTitle(environment));
            action.setSubtitle(gameState.getTransitionTitle(environment, currentState));
            prevActions.add(action);

            currentMenuStates.add(gameState);
        }

        if (prevActions.size() > 0) {
            // When a next-state entry exists, previous states go into a collapsable area;
            // otherwise they fill the main area.
            FormGroupArea area = entries.size() > 0 ? FormGroupArea.CollapsableArea : FormGroupArea.MainArea;
            DefaultMenuFormProvider.Entry prevEntry = new DefaultMenuFormProvider.Entry(
                    environment.locale().general().gameStateSelectPrev(),
                    prevActions.toArray(new IRubikMenuAction[prevActions.size()]),
                    area
            );
            entries.add(prevEntry);
        }


        if (entries.size() > 0) {
            // The chosen action goes back to triggerRubikAction, whose state_ and prev_state_
            // branch resolves it.
            final DefaultMenuFormProvider defaultMenuFormProvider = new DefaultMenuFormProvider(sportstypeManager, environment, entries.toArray(new DefaultMenuFormProvider.Entry[entries.size()]), new Handler<IRubikMenuAction>() {
                @Override
                public void handle(IRubikMenuAction result) {
                    triggerRubikAction(result);
                }
            });


            withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                @Override
                public void call(ITickerFormPresenter presenter) {
                    presenter.showPopoverForm(defaultMenuFormProvider);
                }
            });

        } else {
            // With neither next nor previous states there is nothing to choose, so an error
            // message is shown instead.
            withFormPresenter(new DefaultErrorCallableWithPresenter<ITickerFormPresenter>(environment.locale().general().errorFunctionNotAvailableForOldTicker()));
        }
    }


    public ITickerWriteMasterScreen getTickerWriteMasterScreen() {
        return tickerWriteMasterScreen;

    }
}
