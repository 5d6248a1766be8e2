/*
 * Builds the team home screen from the TeamHomeScreen endpoint. When the loaded screen is
 * editable, it adds one floating link action that points at the screen's edit ref. The action
 * carries its target ref itself, so this class does not override any action handling.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamHomeScreenProvider extends AbstractAmateurScreenProvider {

	public final static String ActionEditNews = "TeamHomeScreenProvider.action_edit_news";

	private final IRubikAmateurEnvironment environment;

	@JsExport
	public TeamHomeScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamHomeRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TeamHomeScreen, ref);
		this.environment = environment;
	}

	@Override
	protected void addFloatingActions(AbstractAmateurScreenProvider.FloatingActionBuilder actionBuilder, IScreen screen) {
		// Superclass actions are added first, and the edit-news action goes onto the same builder
		// after them.
		super.addFloatingActions(actionBuilder, screen);

		// Both conditions are needed: an editable screen with no edit ref gets no action, because
		// setRef below would have nothing to point at.
		if (screen.getCanEdit() && screen.getEditRef() != null) {
			ILinkAction action = environment.getApiFactory().createLinkAction();
			action.set_id(ActionEditNews);
			action.set_sort(SortBuilder.createSort(0, 1, 0, 0));
			action.setTitle(environment.amateurLocale().editScreenButton("News"));
			action.setIcon("tik-iconpack://action_write.png");
			action.setRef(screen.getEditRef());
			actionBuilder.addAction(action);
		}
	}

}
