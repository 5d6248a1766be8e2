/*
 * Shows a team's tournament gameday screen and lets a GroupedNavigationFilter step between
 * gamedays in place. The filter exists only between startUpdatingScreen and stopUpdatingScreen.
 * While it exists, it maintains the screen on every reset and update and gets the first chance at
 * each action. When the user navigates, the filter calls handleFilterNavigationFinish, which
 * replaces ref and reloads the same endpoint with the new ref's params; currentFilterNavigationRef
 * then reports that ref back to the filter.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.internal.GroupedNavigationFilter;
import com.tickaroo.rubik.ui.screen.internal.INavigationFilterDelegate;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

@JsType
public class TeamTournamentGamedayScreenProvider extends AbstractAmateurScreenProvider implements INavigationFilterDelegate {

	private GroupedNavigationFilter groupedNavigationFilter;
	private final IRubikAmateurEnvironment environment;
	/**
	 * Not final, because handleFilterNavigationFinish replaces it with the gameday the user moved
	 * to.
	 */
	private ITeamTournamentGamedayRef ref;

	@JsExport
	public TeamTournamentGamedayScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamTournamentGamedayRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TeamGamedayScreen, ref);
		this.environment = environment;
		this.ref = ref;
	}

	@Override
	protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
		return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
	}

	// Navigation Filter becomes active
	@Override
	public void startUpdatingScreen(IMediaPickerPresenter presenter) {
		groupedNavigationFilter = new GroupedNavigationFilter(this, sportstypeManager, environment, this);
		// The filter is created before the reset is requested and before
		// super.startUpdatingScreen, so willResetScreen finds it already set.
		doResetOnNextScreen();
		super.startUpdatingScreen(presenter);
	}

	// Navigation Filter becomes disabled
	@Override
	public void stopUpdatingScreen() {
		groupedNavigationFilter = null;
		super.stopUpdatingScreen();
	}

	// Screen is up to date or not
	@Override
	protected void willUpdateScreen(ScreenBuilder screenBuilder) {
		// Calling willResetScreen here means every update runs the filter and the superclass reset
		// step first, then the superclass update step.
		willResetScreen(screenBuilder);
		super.willUpdateScreen(screenBuilder);
	}

	// Screen needs refresh
	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder) {
		if (groupedNavigationFilter != null) {
			groupedNavigationFilter.maintainScreen(screenBuilder);
		}
		super.willResetScreen(screenBuilder);
	}

	// If filter action delivers true, they have handled that action
	@Override
	public void triggerRubikAction(IRubikAction action) {
		// While the filter is null, the action is dropped and is not passed to the superclass
		// either.
		if ((groupedNavigationFilter != null) && !groupedNavigationFilter.triggerFilterAction(action)) {
			super.triggerRubikAction(action);
		}
	}

	// Return null to have filter handle the name
	@Override
	public String makeButtonTitle(INavigationItem navigationItem) {
		return null;
	}

	// Filter calls this if user press navigation button
	@Override
	public boolean handleFilterNavigationFinish(IAbstractRef nextRef) {
		boolean handled = false;
		// Any other ref type leaves ref unchanged and returns false.
		if (environment.getApiFactory().isInstanceOf(nextRef, ITeamTournamentGamedayRef.class)) {
			this.ref = (ITeamTournamentGamedayRef) nextRef;
			// Moving to another gameday stores its ref first, so currentFilterNavigationRef
			// already returns it while TeamGamedayScreen reloads with params built from that ref.
			this.navigateInPlace(ApiEndpoint.TeamGamedayScreen, new ParamsBuilder().addParam(nextRef));
			handled = true;
		}

		return handled;
	}

	// Current ref for filter to maintain view correctly (Button state)
	@Override
	public IAbstractRef currentFilterNavigationRef() {
		return ref;
	}

}
