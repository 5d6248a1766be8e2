/*
 * Builds and refreshes an action panel split into a home (left) half and an away (right) half.
 * Each half gets one menu action per creatable event of the sport type, and the overlay actions
 * are shared with SimpleActionPanelController. The constructor builds the first descriptor and
 * creates the panel from it. updatePanelContent rebuilds the whole descriptor from the current
 * game and pushes it to the same panel. Actions clicked on either side or in the overlay are
 * forwarded unchanged to the form provider.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.presenter.OpponentBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.client.IActionPanelPresenter;
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

@JsType
public class SplitActionPanelController implements IActionPanelDelegate {

	private final IRubikEnvironment environment;
	private final IActionPanelPresenter formPresenter;
	private final IFormFieldGroup group;
	private final IRubikSportstype sportstype;
	/**
	 * Supplies the game for every rebuild and receives every triggered action.
	 */
	private DefaultTickerFormProvider formProvider;

	// Internal links to allow quick access to form fields for updating
	ISplitActionPanel actionPanel;
	/**
	 * Replaced on each makeDescriptor call, so it matches the menus last sent to the panel.
	 */
	ICreatableEvent[] creatableEvents;


	@JsExport
	public SplitActionPanelController(IRubikEnvironment environment,
			ITickerFormPresenter formPresenter, IFormFieldGroup group,
			IRubikSportstype sportstype, DefaultTickerFormProvider formProvider) {
		this.environment = environment;
		this.formPresenter = formPresenter;
		this.group = group;
		this.sportstype = sportstype;
		this.formProvider = formProvider;

		SplitActionPanelDescriptor descriptor = makeDescriptor();
		// The panel is created from the first descriptor; until this line returns, actionPanel is
		// null.
		actionPanel = formPresenter.createSplitActionPanel(group, descriptor, this);
	}


	public void updatePanelContent() {
		// Must be called between construction and dispose, since dispose clears actionPanel.
		actionPanel.updateDescriptor(makeDescriptor());
	}



	private SplitActionPanelDescriptor makeDescriptor() {

		IGame game = formProvider.getGame();

		// Create events for both sides separately

		List<IRubikMenuAction> leftActionList = new ArrayList<>();
		List<IRubikMenuAction> rightActionList = new ArrayList<>();

		// Retrieve all creatable events
		creatableEvents = sportstype.getCreatableEvents(environment, game);

		// Generate menu for both sides
		for (ICreatableEvent event : creatableEvents) {
			// For HOME side
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			// For an event with id 7 this gives ids event_left_7 and event_right_7 and internal
			// values 7|left and 7|right; the title and icon are the same on both sides, so only
			// the id and the internal value tell the sides apart.
			action.set_id("event_left_" + event.getId());
			action.setInternal(event.getId() + "|left");
			action.setTitle(event.getTitle(environment));
			action.setIcon(event.getIcon());
			leftActionList.add(action);

			// And AWAY side
			action = environment.getApiFactory().createRubikMenuAction();
			action.set_id("event_right_" + event.getId());
			action.setInternal(event.getId() + "|right");
			action.setTitle(event.getTitle(environment));
			action.setIcon(event.getIcon());
			rightActionList.add(action);
		}

		// Overlay actions
		IRubikMenuAction[] overlayActions = SimpleActionPanelController.getOverlayActions(sportstype, environment, formProvider);

		// Ask OpponentBuilder to create the opponents.

		OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, new RenderingOptionsBuilder().build(), game.getMetaInfo());

		// The home title heads the left list and the away title heads the right list, matching the
		// left and right suffixes above; both come from the game's meta info, rendered with
		// default options.
		return new SplitActionPanelDescriptor(opponents.getHomeOpponent().getTitle(), opponents.getAwayOpponent().getTitle(),
				leftActionList.toArray(new IRubikMenuAction[leftActionList.size()]),
				rightActionList.toArray(new IRubikMenuAction[rightActionList.size()]), overlayActions);
	}


	/**
	 * Only the panel reference is dropped; the presenter and provider are kept.
	 */
	public void dispose() {
		actionPanel = null;
	}


	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Every action, from either side or from the overlay, goes to the same provider method
		// without being inspected here.
		formProvider.triggerRubikAction(action);
	}

}
