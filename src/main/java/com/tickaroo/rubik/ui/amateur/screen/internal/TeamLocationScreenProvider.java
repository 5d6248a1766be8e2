/*
 * Provides the team location screen from the TeamLocationScreen endpoint and adds no actions; it
 * changes only how the screen reloads on restart.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamLocationScreenProvider extends AbstractAmateurScreenProvider {

	@JsExport
	public TeamLocationScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamLocationRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TeamLocationScreen, ref);
	}

	/**
	 * A restarted screen uses the Outdated reload behaviour instead of whatever the superclass
	 * method returns.
	 */
	@Override
	protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
		return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
	}
}
