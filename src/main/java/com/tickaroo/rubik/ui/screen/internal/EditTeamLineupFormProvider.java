/*
 * Builds a popover form for editing one team's lineup in a game and submits it as a position
 * update. The constructor picks the home or away team and that side's stored positions from the
 * game's meta and lineup info. startUpdatingForm then creates one FormLineupRow per lineup block
 * of the sportstype, once; each row is a group of player-select fields seeded from the matching
 * stored position. On submit every row is validated, and rows with at least one chosen player
 * become position infos. These are sent in a single modification through a change operation whose
 * listener reports success, or the error text, to the submit callback.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.AbstractPopoverFormProvider;
import com.tickaroo.rubik.ui.write.internal.PlayerSelectFormFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateTeamGamePositionsModification;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EditTeamLineupFormProvider extends AbstractPopoverFormProvider
{

	private final ITickerWriteMasterScreen tickerWriteScreenProvider;
	private IGame game;
	private IRubikSportstype sportstype;
	private IOrganization organization;
	/**
	 * Stored positions for the chosen side; never null after the constructor, and an empty array
	 * when the game has no lineup info or none for this side.
	 */
	private IPositionInfo[] lineupPositions;
	private ITeam team;

	/**
	 * Null until the first startUpdatingForm, which also uses it as the marker that the form has
	 * already been built.
	 */
	private List<FormLineupRow> lineupRows;
	/**
	 * Selects home (true) or away (false) for the team, the stored positions and the submitted
	 * modification alike.
	 */
	private final boolean home;

	public EditTeamLineupFormProvider(
			IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, ITickerWriteMasterScreen tickerWriteScreenProvider, IOrganization organization, boolean home)
	{
		super(sportstypeManager, environment);
		this.tickerWriteScreenProvider = tickerWriteScreenProvider;
		this.home = home;
		this.game = tickerWriteScreenProvider.getGame();
		this.sportstype = sportstypeManager.findSportstype(game.getSportstype());
		this.organization = organization;
		// The cast result is used without a null check, so the game is expected to carry team meta
		// info.
		ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
		if(home) {
			team = teamGameMetaInfo.getHomeTeam();
		} else {
			team = teamGameMetaInfo.getAwayTeam();
		}
		ITeamGameLineupInfo lineupInfo = Helpers.nativeCast(environment, game.getLineupInfo(), ITeamGameLineupInfo.class);
		if(lineupInfo != null) {
			if(home) {
				lineupPositions = lineupInfo.getHomeTeamPositions();
			} else {
				lineupPositions = lineupInfo.getAwayTeamPositions();
			}
		}
		// Ensures positionInfoForBlock can always iterate the array.
		if(lineupPositions == null) {
			lineupPositions = new IPositionInfo[]{};
		}




	}

	/**
	 * Returns the stored position whose name equals the block id; when none matches, returns a
	 * fresh empty position info from the write factory, so row construction always receives an
	 * object.
	 */
	private IPositionInfo positionInfoForBlock(IGameLineupBlock block) {
		for(IPositionInfo info: lineupPositions) {
			if(info.getName().equals(block.getId())) {
				return info;
			}
		}
		return environment.getWriteFactory().createPositionInfo();
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter)
	{
		super.startUpdatingForm(formPresenter, screenPresenter);
		// The form is built once; later calls keep the existing rows and whatever values their
		// fields hold.
		if(lineupRows == null) {
			lineupRows = new ArrayList<EditTeamLineupFormProvider.FormLineupRow>();

			// willCreateForm and didCreateForm bracket the creation of all groups and the submit
			// buttons.
			formPresenter.willCreateForm();

			for(IGameLineupBlock lineupBlock : sportstype.getGameLineupBlocks()) {
				IPositionInfo positionInfo = positionInfoForBlock(lineupBlock);

				FormLineupRow lineupRow = new FormLineupRow(formPresenter,lineupBlock, positionInfo);
				lineupRows.add(lineupRow);
			}

			createDefaultSubmitButtons(formPresenter);

			formPresenter.didCreateForm();

		}

	}

	@Override
	public void stopUpdatingForm()
	{
		super.stopUpdatingForm();
	}

	/**
	 * Checks every row rather than stopping at the first failure, so each controller runs its own
	 * validation; returns true only if all rows pass.
	 */
	public boolean validate()
	{

		boolean validate = true;

		for(FormLineupRow lineupRow : lineupRows) {
			if(!lineupRow.validate()) {
				validate = false;
			}
		}


		return validate;
	}

	@Override
	public void submit(final ISubmitCallback callback)
	{

		// On failed validation nothing is sent and the callback is not called.
		if(validate()) {

			List<IPositionInfo> positionInfos = new ArrayList<IPositionInfo>();

			for(FormLineupRow lineupRow : lineupRows) {
				IPositionInfo positionInfo = lineupRow.toPositionInfo();
				// Rows without any selected player return null and are left out, so the positions
				// array holds only filled blocks.
				if(positionInfo != null) {
					positionInfos.add(positionInfo);
				}
			}


			IUpdateTeamGamePositionsModification modification = environment.getWriteFactory().createUpdateTeamGamePositionsModification();
			modification.setIsHome(home);
			modification.setPositions(positionInfos.toArray(new IPositionInfo[positionInfos.size()]));

			List<IBasicModification> modifications = new ArrayList<>();
			modifications.add(modification);

			// The change operation applies the modification to the game; the listener maps a game
			// load to success and an error to its message via ErrorHandler.
			IChangeOperation changeOperation = new DefaultChangeOperation(environment, game, modifications);
			changeOperation.appendGameListener(new GameListener() {

				@Override
				public void onGameLoad(IGame game)
				{
					callback.submitSucceeded(null, null);
				}

				@Override
				public void onError(com.tickaroo.sync.Error msg)
				{
					callback.submitFailedWithError(ErrorHandler.toString(msg));

				}
			});
			changeOperation.execute();

		}





	}

	/**
	 * One form group per lineup block, holding getMaxPlayers() player-select controllers, of which
	 * only a leading run is visible.
	 */
	private class FormLineupRow {

		private final IGameLineupBlock lineupBlock;
		List<PlayerSelectFormFieldController> playerControllers;
		IFormFieldGroup group;
		/**
		 * Index of the last field made visible during construction.
		 */
		int visibleIndex = 0;

		public FormLineupRow(IPopoverFormPresenter formPresenter, IGameLineupBlock lineupBlock, IPositionInfo positionInfo) {
			this.lineupBlock = lineupBlock;

			IPlayer[] oldPlayer = positionInfo.getPlayers();

			if(oldPlayer == null) {
				oldPlayer = new IPlayer[]{};
			}

			playerControllers = new ArrayList<PlayerSelectFormFieldController>();

			FormFieldGroupDescriptor groupDescriptor = new FormFieldGroupDescriptor(lineupBlock.getName(environment), FormGroupArea.MainArea , true);
			group = formPresenter.createFormGroup(groupDescriptor);

			// A field is visible for each stored player, for one empty slot right after them, and
			// for every index below the block minimum. Example: 2 stored players, min 1, max 5
			// gives indexes 0–2 visible and 3–4 hidden.
			for (int i = 0; i < lineupBlock.getMaxPlayers(); i++) {

				boolean visible = false;
				IPlayer defaultvalue = null;


				if(i < oldPlayer.length) {
					visible = true;
					defaultvalue = oldPlayer[i];
					visibleIndex = i;
				} else if(i == oldPlayer.length ) {
					visible = true;
					visibleIndex = i;
				} else if(i < lineupBlock.getMinPlayers()){
					visible = true;
					visibleIndex = i;
				}

				PlayerSelectFormFieldController controller = new PlayerSelectFormFieldController.Builder()
						.withDefaultValue(defaultvalue)
						.withOrganization(organization)
						.withTeamIds(new String[] { team.get_id() })
						.withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
						.isRequired(false)
						.isDeletable(true)
						.isVisible(visible)
						.withValueHandler(new Handler<PlayerSelectFormFieldController>(){
							@Override
							public void handle(PlayerSelectFormFieldController result)
							{
								// Selecting or clearing a player recomputes which fields are
								// shown.
								recalculateVisiblity();
							}
						})
						.build(environment, formPresenter, group, sportstype.getId());

				playerControllers.add(controller);

			}
		}


		public void dispose() {
			playerControllers = null;
		}

		/**
		 * Finds the last controller with a value and shows fields from 0 through one past it, but
		 * at least through the block minimum index. Example: values at 0 and 2 with min 1 show
		 * 0–3; with no values and min 3, the index becomes 1, is raised to 3, and 0–3 are shown.
		 */
		public void recalculateVisiblity() {
			int newVisibilityIndex = 0;
			for(int i = 0; i < playerControllers.size(); i++) {
				PlayerSelectFormFieldController controller = playerControllers.get(i);
				IPlayer value = controller.getValue();
				if(value != null) {
					newVisibilityIndex = i;
				}
			}
			++newVisibilityIndex;

			if(newVisibilityIndex < this.lineupBlock.getMinPlayers()) {
				newVisibilityIndex  = this.lineupBlock.getMinPlayers();
			}

			for(int i = 0; i < playerControllers.size(); i++) {
				PlayerSelectFormFieldController controller = playerControllers.get(i);
				if(i <= newVisibilityIndex) {
					controller.setVisible(true);
				} else {
					controller.setVisible(false);
				}
			}

		}

		/**
		 * Runs every controller's validation without short-circuiting and returns false if any
		 * fails.
		 */
		public boolean validate(){
			boolean validate = true;

			for(PlayerSelectFormFieldController controller : playerControllers) {
				if(!controller.validate()) {
					validate = false;
				}
			}
			return validate;
		}

		/**
		 * Collects the non-null selections in field order, skipping gaps, into a new position info
		 * named by the block id; returns null when no player is selected.
		 */
		public IPositionInfo toPositionInfo(){
			IPositionInfo positionInfo = environment.getWriteFactory().createPositionInfo();
			positionInfo.setName(lineupBlock.getId());
			List<IPlayer> players = new ArrayList<IPlayer>();
			for(PlayerSelectFormFieldController controller : playerControllers) {
				IPlayer player = controller.getValue();

				if(player != null) {
					players.add(player);
				}
			}
			if(players.size() > 0) {
				positionInfo.setPlayers(players.toArray(new IPlayer[players.size()]));
			} else {
				positionInfo = null;
			}
			return positionInfo;
		}
	}


}
