/*
 * Shows a ticker loaded from the TickerShowScreen endpoint, with the ticker id passed as the "id"
 * parameter. Each screen reset also starts a MetaInfoActionHandler for the ticker's meta info
 * endpoint. Both resets and updates clear the screen title after the superclass has run. An edit
 * action is offered when the screen is editable and has an edit ref; that ref is stored in editRef
 * so triggerRubikAction can navigate to it later.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.read.action.internal.MetaInfoActionHandler;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class TeamTickerShowScreenProvider extends AbstractAmateurScreenProvider {

	public final static String ActionEditTicker = "TeamTickerShowScreenProvider.action_edit_ticker";

	/**
	 * Written only by addFloatingActions and never cleared, so it holds the edit ref of the latest
	 * screen that offered one, and is null until then.
	 */
	private IAbstractRef editRef;
	private final IRubikAmateurEnvironment environment;
	private final IAbstractRef currentRef;

	@JsExport
	public TeamTickerShowScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITickerRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TickerShowScreen, ref, new ParamsBuilder().addParam("id", ref.getTickerId()));
		this.environment = environment;
		this.currentRef = ref;
	}

	@Override
	protected void addFloatingActions(AbstractAmateurScreenProvider.FloatingActionBuilder actionBuilder, IScreen screen) {
		super.addFloatingActions(actionBuilder, screen);

		if (screen.getCanEdit() && screen.getEditRef() != null) {
			editRef = screen.getEditRef();
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionEditTicker);
			action.set_sort(SortBuilder.createSort(0, 9, 0, 0));
			action.setTitle(environment.amateurLocale().editScreenButton(screen.getTitle()));
			action.setIcon("tik-iconpack://action_write.png");
			actionBuilder.addAction(action);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Until addFloatingActions has recorded an edit ref, the edit action falls through to the
		// superclass.
		if (action.get_id().equals(ActionEditTicker) && editRef != null) {
			navigateToRef(editRef);
		}

		else {
			super.triggerRubikAction(action);
		}
	}

	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder) {
		IMetaInfoAction action = environment.getApiFactory().createMetaInfoAction();
		// The meta info URL uses the id of the current screen state, not the ticker ref given to
		// the constructor.
		action.setUrl(ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(new ParamsBuilder().addParam("id", screenBuilder.getCurrentScreenState().get_id())));

		MetaInfoActionHandler handler = new MetaInfoActionHandler(environment, action);
		handler.start(screenBuilder, this);
		// The title is set to null after the superclass step, so it replaces any title set there.
		super.willResetScreen(screenBuilder);
		screenBuilder.setTitle(null);
	}
	
	@Override
	protected void willUpdateScreen(ScreenBuilder screenBuilder) {
		super.willUpdateScreen(screenBuilder);
		screenBuilder.setTitle(null);
	}
}
