/*
 * Serves a single player's screen and lets editors change the photo or open the player editor.
 * addFloatingActions adds two menu actions for editable screens. triggerRubikAction turns the
 * edit-player action into a TeamPlayerEditRef built from the current ref, and every other action,
 * including the photo one, goes to the superclass. Photo uploads go to the person update endpoint
 * under a key built by getS3Key.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamPlayerScreenProvider extends AbstractAmateurScreenProvider {

	public final static String ActionEditPlayer = "TeamPlayerScreenProvider.action_edit_player";

	private final IRubikAmateurEnvironment environment;
	/**
	 * Kept from the constructor because addFloatingActions needs a ref to pass to getS3Key.
	 */
	private final IAbstractRef currentRef;

	@JsExport
	public TeamPlayerScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamPlayerRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TeamPlayerScreen, ref);
		this.environment = environment;
		this.currentRef = ref;
	}

	@Override
	protected String getS3Key(IAbstractRef ref) {
		// Each call gives a new key: player "17" yields "image.player_17_" followed by a fresh
		// GUID. The cast requires a team player ref.
		return "image.player_" + ((ITeamPlayerRef) ref).getPlayerId() + "_" + UniqueIdGenerator.generateGUID(environment);
	}

	@Override
	protected ApiEndpoint getMediaUploadEndpoint() {
		return ApiEndpoint.WritePersonUpdate;
	}

	@Override
	protected void addFloatingActions(AbstractAmateurScreenProvider.FloatingActionBuilder actionBuilder, IScreen screen) {
		super.addFloatingActions(actionBuilder, screen);

		// A concatenated string is never null, so the key check passes whenever it is reached;
		// evaluating it still generates one GUID that is then discarded.
		if (screen.getCanEdit() && (getMediaUploadEndpoint() != null) && (getS3Key(currentRef) != null)) {
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id("AbstractAmateurScreenProvider.action_edit_photo");
			action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
			action.setTitle(environment.amateurLocale().editPhotoButton());
			action.setIcon("tik-iconpack://create_photo.png");
			actionBuilder.addAction(action);
		}

		if (screen.getCanEdit()) {
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionEditPlayer);
			action.set_sort(SortBuilder.createSort(0, 9, 0, 0));
			action.setTitle(environment.amateurLocale().editScreenButton(screen.getTitle()));
			action.setIcon("tik-iconpack://action_write.png");
			actionBuilder.addAction(action);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// The action id must not be null, since equals is called on it.
		if (action.get_id().equals(ActionEditPlayer)) {
			// The cast assumes getCurrentRef still returns a team player ref; its player id and
			// scope team id are copied into the edit ref.
			ITeamPlayerRef current = (ITeamPlayerRef) getCurrentRef();
			ITeamPlayerEditRef ref = environment.getApiFactory().createTeamPlayerEditRef();
			ref.setPlayerId(current.getPlayerId());
			ref.setScopeTeamId(current.getScopeTeamId());
			navigateToRef(ref);
		} else {
			super.triggerRubikAction(action);
		}
	}
}
