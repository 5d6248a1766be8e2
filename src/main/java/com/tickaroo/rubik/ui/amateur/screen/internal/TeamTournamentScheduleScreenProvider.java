/*
 * Shows a team's tournament schedule and, for editable screens, offers an add-game menu action.
 * triggerRubikAction handles that action by building a TeamTickerSummaryEditRef for the current
 * team and opening it as the initial ref of an enter-process ref. All other actions go to the
 * superclass.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamTournamentScheduleScreenProvider extends AbstractAmateurScreenProvider {

	public final static String ActionAddGame = "TeamTournamentScheduleScreenProvider.action_add_game";

	private final IRubikAmateurEnvironment environment;

	@JsExport
	public TeamTournamentScheduleScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamTournamentScheduleRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TeamScheduleScreen, ref);
		this.environment = environment;
	}

	@Override
	protected void addFloatingActions(AbstractAmateurScreenProvider.FloatingActionBuilder actionBuilder, IScreen screen) {
		super.addFloatingActions(actionBuilder, screen);

		// Only getCanEdit is checked, because the new ref is built from the current ref rather
		// than from the screen's edit ref.
		if (screen.getCanEdit()) {
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionAddGame);
			action.set_sort(SortBuilder.createSort(0, 9, 0, 0));
			action.setTitle(environment.amateurLocale().addGameButton());
			action.setIcon("tik-iconpack://create_start.png");
			actionBuilder.addAction(action);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// The action id must not be null, since equals is called on it.
		if (action.get_id().equals(ActionAddGame)) {
			// The cast assumes the current ref is still a tournament schedule ref; only its scope
			// team id is copied into the new edit ref.
			ITeamTournamentScheduleRef current = (ITeamTournamentScheduleRef) getCurrentRef();
			ITeamTickerSummaryEditRef ref = environment.getApiFactory().createTeamTickerSummaryEditRef();
			ref.setScopeTeamId(current.getScopeTeamId());
			IEnterProcessRef processRef = environment.getApiFactory().createEnterProcessRef();
			processRef.setInitialRef(ref);
			navigateToRef(processRef);
		}

		else {
			super.triggerRubikAction(action);
		}
	}

}
