/*
 * Loads a profile's followers screen through the read-screen base class. The request sends the
 * reference's refid and reftype, plus a flag asking for the follow-button row, and the screen is
 * fetched again whenever it restarts.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class ProfileFollowersScreenProvider extends SimpleReadScreenProvider {

	public ProfileFollowersScreenProvider(
			IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, IFollowersRef ref) {
		super(sportstypeManager, environment,
				ApiEndpoint.ProfileFollowersScreen,
				new ParamsBuilder()
						.addParam("refid", ref.getRefid())
						.addParam("reftype", ref.getReftype())
						.addParam("show_follow_button_row",
								"true"));
	}

	@Override
	protected ReloadBehaviour restartReloadBehaviour() {
		// Returning Always makes each restart reload the screen.
		return ReloadBehaviour.Always;
	}
}
