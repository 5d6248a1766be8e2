/*
 * Serves a team's squad screen and offers editors a team photo change plus adding a player or a
 * coach. addFloatingActions adds these three menu actions only for editable screens.
 * triggerRubikAction maps both add actions to a TeamPlayerEditRef scoped to the current team and
 * opens it wrapped in an enter-process ref. The photo action and all other actions go to the
 * superclass, and photo uploads target the team update endpoint.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamSquadScreenProvider extends AbstractAmateurScreenProvider {

	public final static String ActionAddPlayer = "TeamSquadScreenProvider.action_add_player";
	public final static String ActionAddCoach = "TeamSquadScreenProvider.action_add_coach";

	private final IRubikAmateurEnvironment environment;
	/**
	 * Stored so addFloatingActions can pass it to getS3Key.
	 */
	private final IAbstractRef currentRef;

	@JsExport
	public TeamSquadScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment, ITeamSquadRef ref) {
		super(sportstypeManager, environment, ApiEndpoint.TeamSquadScreen, ref);
		this.environment = environment;
		this.currentRef = ref;
	}

	@Override
	protected String getS3Key(IAbstractRef ref) {
		// Team "42" yields "image.team_42_" plus a new GUID, so every call returns a different
		// key.
		return "image.team_" + ((ITeamSquadRef) ref).getScopeTeamId() + "_" + UniqueIdGenerator.generateGUID(environment);
	}

	@Override
	protected ApiEndpoint getMediaUploadEndpoint() {
		return ApiEndpoint.WriteTeamUpdate;
	}

	@Override
	protected void addFloatingActions(AbstractAmateurScreenProvider.FloatingActionBuilder actionBuilder, IScreen screen) {
		super.addFloatingActions(actionBuilder, screen);

		// The key is a concatenation and never null, so only getCanEdit and the endpoint decide
		// here; building the key also generates one GUID that is not used.
		if (screen.getCanEdit() && (getMediaUploadEndpoint() != null) && (getS3Key(currentRef) != null)) {
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id("AbstractAmateurScreenProvider.action_edit_photo");
			action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
			action.setTitle(environment.amateurLocale().editTeamPhotoButton());
			action.setIcon("tik-iconpack://create_photo.png");
			actionBuilder.addAction(action);
		}

		if (screen.getCanEdit()) {
			IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionAddPlayer);
			// The add-player and add-coach actions differ in id, title and the second sort
			// argument (1 and 2); both use the same icon.
			action.set_sort(SortBuilder.createSort(0, 1, 0, 0));
			action.setTitle(environment.amateurLocale().addPlayerButton());
			action.setIcon("tik-iconpack://create_start.png");
			actionBuilder.addAction(action);

			action = environment.getApiFactory().createRubikMenuAction();
			action.set_id(ActionAddCoach);
			action.set_sort(SortBuilder.createSort(0, 2, 0, 0));
			action.setTitle(environment.amateurLocale().addCoachButton());
			action.setIcon("tik-iconpack://create_start.png");
			actionBuilder.addAction(action);
		}
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Both add actions share this branch, and the id is checked again below to pick the player
		// id.
		if (action.get_id().equals(ActionAddPlayer) || action.get_id().equals(ActionAddCoach)) {
			ITeamSquadRef current = (ITeamSquadRef) getCurrentRef();
			ITeamPlayerEditRef ref = environment.getApiFactory().createTeamPlayerEditRef();
			ref.setScopeTeamId(current.getScopeTeamId());
			if (action.get_id().equals(ActionAddCoach)) {
				// Coach and player entries differ only in this player id; the scope team id is set
				// the same way for both.
				ref.setPlayerId("coach.new");
			} else {
				ref.setPlayerId("player.new");
			}

			// Unlike the player screen's edit action, this edit ref is not opened directly but set
			// as the initial ref of an enter-process ref.
			IEnterProcessRef processRef = environment.getApiFactory().createEnterProcessRef();
			processRef.setInitialRef(ref);
			navigateToRef(processRef);
			
		} else {
			super.triggerRubikAction(action);
		}
	}
}
