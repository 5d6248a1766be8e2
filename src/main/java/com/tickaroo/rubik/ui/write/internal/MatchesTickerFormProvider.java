/*
 * Builds the ticker write form for games scored as a list of individual matches: a timing field
 * group plus an action group whose panel offers a create-match action only while the game is
 * neither in its Pre nor its Post state. startUpdatingForm builds both groups between
 * willCreateForm and didCreateForm, then subscribes to two game manager events keyed by the game's
 * local id; stopUpdatingForm disposes the timing controller and unsubscribes. Each notification
 * swaps in the changed game, refreshes the timing field and rebuilds the panel. triggerRubikAction
 * opens popover forms for creating a match or editing a match's scoreboard or opponents, and hands
 * every other action to the superclass.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;

public class MatchesTickerFormProvider extends AbstractTickerFormProvider implements IActionPanelDelegate {

	/**
	 * Set only between startUpdatingForm and stopUpdatingForm; while it is null,
	 * getCurrentStateInfo falls back to the state info stored on the game.
	 */
	private TimingFormFieldController timingFormField;
	private ISimpleActionPanel simpleActionPanel;
	/**
	 * Shown or hidden by updateActionPanel, so the panel takes up no space before or after play.
	 */
	private IFormFieldGroup actionGroup;

	public @JsExport MatchesTickerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
			IGame game, IReporterMetaInfos reporterMetaInfos, ITickerWriteMasterScreen tickerWriteMasterScreen) {
		super(sportstypeManager, environment, reporterMetaInfos, game, tickerWriteMasterScreen);

	}

	@Override public void startUpdatingForm(ITickerFormPresenter formPresenter,
			IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);
		formPresenter.willCreateForm();
		IFormFieldGroup formFieldGroup = formPresenter
				.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

		timingFormField = new TimingFormFieldController(environment, formPresenter, formFieldGroup, sportstype, this);

		// A second group is created so the action panel can be hidden without hiding the timing
		// field in the first group.
		actionGroup = formPresenter
				.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

		// The panel starts with empty action lists; updateActionPanel fills it right away, and it
		// can only run once both actionGroup and simpleActionPanel are assigned, because it
		// dereferences both.
		SimpleActionPanelDescriptor simpleActionPanelDescriptor = new SimpleActionPanelDescriptor(
				new IRubikMenuAction[] {}, new IRubikMenuAction[] {});

		simpleActionPanel = formPresenter.createSimpleActionPanel(actionGroup, simpleActionPanelDescriptor, this);

		updateActionPanel();

		formPresenter.didCreateForm();

		// Both notifications call updateActionPanel, so they are registered only after the form
		// and panel exist.
		environment.getGameManager().addObserver(this, "GameDidChangeLocal", game.getLocalId());
		environment.getGameManager().addObserver(this, "GameDidSyncNot", game.getLocalId());
	}

	private void updateActionPanel() {
		IGameState gameState = sportstype.getGameState(environment, game);

		SimpleActionPanelDescriptor simpleActionPanelDescriptor;
		// In the Pre or Post state the panel gets two empty lists and the group is hidden; in any
		// other state it gets a single create-match action in the second list.
		if (gameState.getActiveState() == ActiveState.Pre || gameState.getActiveState() == ActiveState.Post) {
			simpleActionPanelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {},
					new IRubikMenuAction[] {});
			actionGroup.setVisible(false);

		} else {
			IRubikMenuAction createMatchAction = environment.getApiFactory().createRubikMenuAction();
			// This id identifies the action when the panel triggers it.
			createMatchAction.set_id("create_match");
			createMatchAction.setTitle(environment.locale().general().formGameCreateMatch());
			simpleActionPanelDescriptor = new SimpleActionPanelDescriptor(new IRubikMenuAction[] {},
					new IRubikMenuAction[] { createMatchAction });
			actionGroup.setVisible(true);
		}
		simpleActionPanel.updateDescriptor(simpleActionPanelDescriptor);
	}

	@Override public void editEvent(IEvent event) {

	}

	@Override public void stopUpdatingForm() {
		super.stopUpdatingForm();
		// The null check lets this run even when startUpdatingForm never did; clearing the field
		// makes getCurrentStateInfo read the game instead.
		if (timingFormField != null) {
			timingFormField.dispose();
			timingFormField = null;
		}

		if(simpleActionPanel!=null){
			simpleActionPanel = null;
		}

		// Unsubscribes the same two event names and local id that startUpdatingForm subscribed.
		environment.getGameManager().removeObserver(this, "GameDidSyncNot", game.getLocalId());
		environment.getGameManager().removeObserver(this, "GameDidChangeLocal", game.getLocalId());

	}

	// observer
	@Override public void onNotification(Object observable, String event, String hint) {
		// The observable replaces the stored game, so the panel rebuild and any popover opened
		// later read the changed game; the cast relies on both subscribed events passing an IGame.
		game = (IGame) observable;

		if (timingFormField != null) {
			timingFormField.updateFormField();
		}

		updateActionPanel();
	}

	@Override public IBasicGameStateInfo getCurrentStateInfo() {
		// While the form is open, the timing field's current value is returned, so timing edits
		// that are not yet saved are included.
		return timingFormField != null ? timingFormField.getValue() : getGame().getStateInfo();
	}

	@Override public void triggerRubikAction(final IRubikAction action) {
		// The dispatcher picks which overridden callback runs for the given action.
		RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {

			@Override protected void actionCreateMatch() {
				// A null match makes this provider create a new match; actionEditMatchOpponents
				// passes an existing match to the same provider instead.
				final IPopoverFormProvider formProvider = new CreateIndividualMatchFormProvider(sportstypeManager,
						environment, game, reporterMetaInfos, null);
				withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {

					@Override public void call(ITickerFormPresenter formPresenter) {
						formPresenter.showPopoverForm(formProvider);
					}
				});

			}

			@Override protected void actionAddMessage() {
				MatchesTickerFormProvider.super.triggerRubikAction(action);
			}

			@Override protected void actionEditMatchScoreboard(String matchId) {
				IIndividualMatchesScoreInfo scoreinfo = Helpers.nativeCast(environment, game.getScoreInfo(),
						IIndividualMatchesScoreInfo.class);

				// If the score info is not a matches score info or has no match list, nothing
				// opens.
				if (scoreinfo == null || scoreinfo.getMatches() == null) {
					return;
				}

				// The first match whose local id equals matchId opens; if none matches, nothing
				// happens.
				for (final IIndividualMatch match : scoreinfo.getMatches()) {
					if (match.getLocalId().equals(matchId)) {
						final IPopoverFormProvider scoreEdit = new IndividualMatchScoreboardEditFormProvider(
								sportstypeManager, environment, tickerWriteMasterScreen, MatchesTickerFormProvider.this,
								match);

						withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
							@Override public void call(ITickerFormPresenter presenter) {
								presenter.showPopoverForm(scoreEdit);
							}
						});

						return;
					}
				}

			}

			@Override protected void actionEditMatchOpponents(String matchId) {
				IIndividualMatchesScoreInfo scoreinfo = Helpers.nativeCast(environment, game.getScoreInfo(),
						IIndividualMatchesScoreInfo.class);

				if (scoreinfo == null || scoreinfo.getMatches() == null) {
					return;
				}

				for (final IIndividualMatch match : scoreinfo.getMatches()) {
					if (match.getLocalId().equals(matchId)) {
						final IPopoverFormProvider formProvider = new CreateIndividualMatchFormProvider(sportstypeManager,
								environment, game, reporterMetaInfos, match);
						withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
							@Override public void call(ITickerFormPresenter presenter) {
								presenter.showPopoverForm(formProvider);
							}
						});

						return;
					}
				}

			}

			// Lineup edits and adding messages fall through to the superclass handling.
			@Override protected void actionEditLineup(boolean home) {
				MatchesTickerFormProvider.super.triggerRubikAction(action);
			}

			// This passes on its own parameter, not the captured action, though the dispatcher was
			// given that same action.
			@Override protected void unknownAction(IRubikAction action) {
				MatchesTickerFormProvider.super.triggerRubikAction(action);
			}

		});
	}

	@Override public void onScoreboardClicked(IAbstractScoreboard scoreboard) {

	}
}
