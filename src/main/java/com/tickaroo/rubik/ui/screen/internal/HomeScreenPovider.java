/*
 * Builds the phone home screen as a simple read screen from the home phone index endpoint. A
 * logged_in flag is added to the request parameters when the environment has a user id at
 * construction time. Each start requests a reset before updating. On that reset, if no user id is
 * set, a headline row, a text row and a login button row are added to the screen builder.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

/**
 * Screen provider for the phone home screen, which is a simple read
 * screen.
 * 
 * The home provider handles special case, when user is logged out. It injects
 * a login teaser message on top of the home screen.
 */
public class HomeScreenPovider extends SimpleReadScreenProvider<IScreenPresenter> {

	public HomeScreenPovider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IHomeRef ref) {
		// makeParams is static because it must run before the super constructor call, when the
		// instance cannot be used yet. The logged_in flag therefore reflects the user at
		// construction only.
		super(sportstypeManager, environment, ApiEndpoint.HomePhoneIndexScreen, makeParams(environment));
	}
	
	@Override
	protected ReloadBehaviour restartReloadBehaviour() {
		// Same reload behaviour on restart as the live screen provider.
		return ReloadBehaviour.Outdated;
	}

	private static ParamsBuilder makeParams(IRubikEnvironment environment) {
		ParamsBuilder paramsBuilder = new ParamsBuilder();
		// With no user id, no logged_in parameter is sent at all, rather than a value of "false".
		if (environment.getUserId() != null){
			paramsBuilder.addParam("logged_in", "true");
		}
		return paramsBuilder;
	}
	
	
	@Override
	public void startUpdatingScreen(IScreenPresenter presenter) {
		// The reset is requested before super starts updating, so every start begins from a reset
		// screen.
		doResetOnNextScreen();
		super.startUpdatingScreen(presenter);
	}
	
	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder) {
		// The user id is read again on every reset, not taken from construction. So the teaser
		// disappears on the next reset after a login, even though the request parameters stay
		// unchanged.
		if (environment.getUserId() == null){
			ISectionHeadlineRow loginTeaser = environment.getApiFactory().createSectionHeadlineRow();
			loginTeaser.set_id("login-teaser-head");
			// The three teaser rows share the first and third sort components and differ only in
			// the second (1020, 1015, 1010). This gives them a fixed relative order under
			// SortBuilder.
			loginTeaser.set_sort(SortBuilder.createSort(8, 1020, 0));
			loginTeaser.setTitle(environment.locale().general().homeScreenLoginTeaser());
			screenBuilder.addItem(loginTeaser);
			
			ITextRow textRow = environment.getApiFactory().createTextRow();
			textRow.set_id("login-teaser-text");
			textRow.set_sort(SortBuilder.createSort(8, 1015, 0));
			textRow.setText(environment.locale().general().homeScreenLoginTeaserText());
			screenBuilder.addItem(textRow);
			
			IButtonRow loginButton = environment.getApiFactory().createButtonRow();
			loginButton.set_id("login-teaser-button");
			loginButton.set_sort(SortBuilder.createSort(8, 1010, 0));
			loginButton.setTitle(environment.locale().general().homeScreenLoginButton());
			// The button gets no direct target; it carries an action ref wrapping a menu action
			// whose internal value is "login".
			IRubikMenuAction rubikMenuAction = environment.getApiFactory().createRubikMenuAction();
			rubikMenuAction.set_id("action_login");
			rubikMenuAction.setInternal("login");
			IRubikActionRef ref = environment.getApiFactory().createRubikActionRef();
			ref.setAction(rubikMenuAction);
			loginButton.setRef(ref);
			screenBuilder.addItem(loginButton);
		}
	}

	@Override
	public void stopUpdatingScreen() {		
		// Adds no behaviour beyond the superclass.
		super.stopUpdatingScreen();
	}
}
