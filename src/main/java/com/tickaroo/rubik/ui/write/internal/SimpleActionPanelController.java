package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.IActionPanelPresenter;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel offering one menu action per creatable event of the game, plus overlay actions that depend
 * on the current game state. It is its own delegate, so triggered actions go back to the form
 * provider.
 */
@JsType
public class SimpleActionPanelController implements IActionPanelDelegate {

	private final IRubikSportstypeManager sportstypeManager;
	private final IRubikEnvironment environment;
	private final IActionPanelPresenter formPresenter;
	private final IFormFieldGroup group;
	private final IRubikSportstype sportstype;
	private final ITickerFormProvider formProvider;

	// Internal links to allow quick access to form fields for updating
	ISimpleActionPanel actionPanel;
	ICreatableEvent[] creatableEvents;

	@JsExport
	public SimpleActionPanelController(IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment,
			IActionPanelPresenter formPresenter,
			IFormFieldGroup group,
			IRubikSportstype sportstype,
			ITickerFormProvider formProvider) {
		this.sportstypeManager = sportstypeManager;
		this.environment = environment;
		this.formPresenter = formPresenter;
		this.group = group;
		this.sportstype = sportstype;
		this.formProvider = formProvider;

		// makeDescriptor reads every field assigned above and fills creatableEvents, so it must
		// run after them and before the panel is created.
		SimpleActionPanelDescriptor descriptor = makeDescriptor();
		actionPanel = formPresenter.createSimpleActionPanel(group, descriptor, this);
	}

	/**
	 * Rebuilds the descriptor from the provider's current game. Do not call this after dispose,
	 * because actionPanel is then null.
	 */
	public void updatePanelContent() {
		actionPanel.updateDescriptor(makeDescriptor());
	}


	/**
	 * Each call replaces creatableEvents. Event id 7 gives the id "event_7" with internal value
	 * "7".
	 */
	private SimpleActionPanelDescriptor makeDescriptor() {

		IGame game = formProvider.getGame();

		// Menu actions, one per creatable event
		List<IRubikMenuAction> menuActionList = new ArrayList<>();
		// Retrieve all creatable events
		creatableEvents = sportstype.getCreatableEvents(environment, game);

		for (ICreatableEvent event : creatableEvents) {
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id("event_" + event.getId());
			action.setInternal(Integer.toString(event.getId()));
			action.setTitle(event.getTitle(environment));
			action.setIcon(event.getIcon());
			menuActionList.add(action);
		}

		// Overlay actions

		IRubikMenuAction[] overlayActions = getOverlayActions(sportstype, environment, formProvider);

		// Create and return panel descriptor
		return new SimpleActionPanelDescriptor(menuActionList.toArray(new IRubikMenuAction[menuActionList.size()]), overlayActions);
	}


	/**
	 * Static so that SplitActionPanelController applies the same overlay rules. Returns null, not
	 * an empty array, when the state is not post game and allows creatable events.
	 */
	public static IRubikMenuAction[] getOverlayActions(IRubikSportstype sportstype, IRubikEnvironment environment, ITickerFormProvider formProvider) {
		IRubikMenuAction[] overlayActions = null;

		// Overlays
		IGameState state = sportstype.getGameState(environment, formProvider.getGame());

		// Considerations:
		//   1. Post Game is assumed to have no other actionable events and supports adding a game story
		//   2. If the state allows creatable events, they are in charge of providing their own overlay buttons
		//   3. For other states, a single next state gets a dedicated transition action,
		//      several next states get a generic continue action.

		// [1]
		if (state instanceof PostGameState) {
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			// Shares the "add_message" id with the pre game story action below. Only the title
			// differs.
			action.set_id("add_message");
			action.setTitle(environment.locale().general().gameEventWritePostGameStory());

			overlayActions = new IRubikMenuAction[1];
			overlayActions[0] = action;


			// [2]
		} else if (state.creatableEventsAllowed() == false) {

			// [3]
			IGameState[] nextStates = state.getNextPossibleStates(environment, formProvider.getGame());
			// A single null next state is handled like no next state and yields an empty array.
			if (nextStates.length == 1 && nextStates[0] != null) {
				// Create a simple transition action
				IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
				// Same id as the generic continue action, so both are handled alike by id.
				action.set_id("timing_next");
				action.setTitle(nextStates[0].getTransitionTitle(environment, state));

				// If state is Pre Game, we can add message
				if (state instanceof PreGameState) {
					IRubikMenuAction messageAction = environment.getApiFactory().createRubikMenuAction();
					messageAction.set_id("add_message");
					messageAction.setTitle(environment.locale().general().gameEventWritePreGameStory());
					// The transition comes first and the message action second.
					overlayActions = new IRubikMenuAction[2];
					overlayActions[0] = action;
					overlayActions[1] = messageAction;
				} else {
					overlayActions = new IRubikMenuAction[1];
					overlayActions[0] = action;
				}


			} else if (nextStates.length > 1) {
				// Always make continue action
				IRubikMenuAction continueAction = environment.getApiFactory().createRubikMenuAction();
				continueAction.set_id("timing_next");
				continueAction.setTitle(environment.locale().general().actionContinueTicker());

				// Add game over button only when completion is likely
				if (state.gameOverLikely()) {
					IRubikMenuAction stopAction = environment.getApiFactory().createRubikMenuAction();
					stopAction.set_id("timing_gameover");
					stopAction.setTitle(environment.locale().general().actionGameOver());
					overlayActions = new IRubikMenuAction[2];
					overlayActions[0] = continueAction;
					overlayActions[1] = stopAction;

				} else {
					// No need to allow game over
					overlayActions = new IRubikMenuAction[1];
					overlayActions[0] = continueAction;
				}
			} else {
				// No next states means an empty overlay, unlike the null returned when creatable
				// events are allowed.
				overlayActions = new IRubikMenuAction[0];
			}
		}


		return overlayActions;
	}

	/**
	 * After this, updatePanelContent fails on the null panel.
	 */
	public void dispose() {
		// Cleanup references
		actionPanel = null;
	}


	@Override
	public void triggerRubikAction(IRubikAction action) {
		formProvider.triggerRubikAction(action);
	}
}
