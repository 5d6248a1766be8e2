/*
 * Serves a team ticker summary screen that restarts as Outdated. For editable screens with an edit
 * ref, it adds a link action targeting that edit ref. The link action holds its ref itself, so
 * this class adds no action handling of its own.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamTickerSummaryScreenProvider extends AbstractAmateurScreenProvider {

	public final static String ActionEditTickerSummary = "TeamTickerSummaryScreenProvider.action_edit_ticker_summary";

	private final IRubikAmateurEnvironment environment;

	@JsExport
	public TeamTickerSummaryScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamTickerSummaryRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TeamTickerSummaryScreen, ref);
		this.environment = environment;
	}

	@Override
	protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
		return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
	}

	@Override
	protected void addFloatingActions(AbstractAmateurScreenProvider.FloatingActionBuilder actionBuilder, IScreen screen) {
		super.addFloatingActions(actionBuilder, screen);

		// Without an edit ref no action is added, even when getCanEdit is true.
		if (screen.getCanEdit() && screen.getEditRef() != null) {
			ILinkAction action = environment.getApiFactory().createLinkAction();
			action.set_id(ActionEditTickerSummary);
			action.set_sort(SortBuilder.createSort(0, 1, 0, 0));
			// The button title is built from the literal "Ticker", not from the screen's title.
			action.setTitle(environment.amateurLocale().editScreenButton("Ticker"));
			action.setIcon("tik-iconpack://action_write.png");
			action.setRef(screen.getEditRef());
			actionBuilder.addAction(action);
		}
	}

	@Override
	public void stopUpdatingScreen() {
		// Only delegates to the superclass, so stopping behaves exactly as it does there.
		super.stopUpdatingScreen();
	}

}
