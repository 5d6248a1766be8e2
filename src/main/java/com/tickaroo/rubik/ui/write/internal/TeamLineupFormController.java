/*
 * Builds a popover form for editing one team's lineup in a game, with one form group for each
 * lineup block the game's sportstype defines. The home flag chooses the team and its existing
 * positions. Each group shows the players already assigned as deletable rows, plus a player picker
 * that stays visible only while the block has room. On submit, each block is turned into position
 * info, and the non-empty ones are sent as a single positions modification through a change
 * operation that reports back to the submit callback.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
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

public class TeamLineupFormController extends AbstractPopoverFormProvider {

	/**
	 * Null until the form is first built; startUpdatingForm uses this to build the form only once.
	 */
	private List<FormLineupRow> lineupRows;
	private final boolean home;
	/**
	 * Existing positions for the chosen side, never null after the constructor; an empty array
	 * when the game has no lineup info.
	 */
	private IPositionInfo[] lineupPositions;
	private final IGame game;
	private IRubikSportstype sportstype;
	private final ITeam team;
	private IOrganization organization;

	public TeamLineupFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
			ITickerWriteMasterScreen tickerWriteScreenProvider, IOrganization organization, boolean home) {
		super(sportstypeManager, environment);

		this.home = home;
		this.game = tickerWriteScreenProvider.getGame();
		this.sportstype = sportstypeManager.findSportstype(game.getSportstype());
		this.organization = organization;

		// The home flag selects both the team here and the side of the lineup info below, so both
		// always refer to the same side.
		ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
		if (home) {
			this.team = teamGameMetaInfo.getHomeTeam();
		} else {
			this.team = teamGameMetaInfo.getAwayTeam();
		}

		ITeamGameLineupInfo lineupInfo = Helpers.nativeCast(environment, game.getLineupInfo(), ITeamGameLineupInfo.class);

		if (lineupInfo != null) {
			if (home) {
				lineupPositions = lineupInfo.getHomeTeamPositions();
			} else {
				lineupPositions = lineupInfo.getAwayTeamPositions();
			}
		}
		if (lineupPositions == null) {
			lineupPositions = new IPositionInfo[] {};
		}

	}

	/**
	 * Matches a stored position to a block by comparing the position name with the block id. When
	 * nothing matches it returns a fresh position, whose players may be null; FormLineupRow
	 * handles that case.
	 */
	private IPositionInfo positionInfoForBlock(IGameLineupBlock block) {
		for (IPositionInfo info : this.lineupPositions) {
			if (info.getName().equals(block.getId())) {
				return info;
			}
		}
		return this.environment.getWriteFactory().createPositionInfo();
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);
		if (this.lineupRows == null) {
			this.lineupRows = new ArrayList<FormLineupRow>();

			// The calls from willCreateForm to didCreateForm bracket every group and field
			// creation, with the submit buttons added last.
			formPresenter.willCreateForm();

			for (IGameLineupBlock lineupBlock : this.sportstype.getGameLineupBlocks()) {
				IPositionInfo positionInfo = positionInfoForBlock(lineupBlock);
				FormLineupRow lineupRow = new FormLineupRow(formPresenter, lineupBlock, positionInfo);
				this.lineupRows.add(lineupRow);
			}

			this.createDefaultSubmitButtons(formPresenter);
			formPresenter.didCreateForm();
		}

	}

	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();
	}

	/**
	 * One lineup block's UI: an item list of assigned players plus a player picker whose chosen
	 * player is appended to the list.
	 */
	private class FormLineupRow {
		private final IGameLineupBlock lineupBlock;
		PlayerSelectFormFieldController playerController;
		IFormFieldGroup group;
		IItemListFormFieldDelegate itemListFormFieldDelegate;
		IItemListFormField itemListFormField;

		/**
		 * Null players are replaced by an empty array, so the default rows and the picker's
		 * initial visibility can rely on a length.
		 */
		private FormLineupRow(IPopoverFormPresenter formPresenter, IGameLineupBlock lineupBlock, IPositionInfo positionInfo) {
			this.lineupBlock = lineupBlock;
			IPlayer[] oldPlayer = positionInfo.getPlayers();
			if (oldPlayer == null) {
				oldPlayer = new IPlayer[0];
			}			

			FormFieldGroupDescriptor groupDescriptor = new FormFieldGroupDescriptor(lineupBlock.getName(environment), FormGroupArea.MainArea, true);
			group = formPresenter.createFormGroup(groupDescriptor);

			IRubikActionableRowItem[] defaultValue = makeActionableItems(oldPlayer);
			ItemListFormFieldDescriptor itemListDescriptor = new ItemListFormFieldDescriptor(null, null, defaultValue, true);

			itemListFormFieldDelegate = new IItemListFormFieldDelegate() {

				@Override
				public void setFormField(IItemListFormField formField) {
					itemListFormField = formField;

				}

				@Override
				public void formFieldValueChanged() {
				}

				// Removes the first row whose delete action internal equals the triggered
				// action's, then renumbers every remaining action by position so later deletes
				// keep matching, and updates the picker's visibility.
				@Override
				public void triggerRubikAction(IRubikAction action) {
					IRubikActionableRowItem[] items = itemListFormField.getValue();
					String actionInternal = action.getInternal();
					for (IRubikActionableRowItem item : items) {
						String itemInternal = ((IRubikAction) item.getActions()[0]).getInternal();
						if (itemInternal.equals(actionInternal)) {
							items = Helpers.without(items, item);
							break;
						}
					}

					for (int i = 0; i < items.length; i++) {
						IRubikActionableRowItem item = items[i];
						((IRubikAction) item.getActions()[0]).setInternal(Integer.toString(i));
					}

					itemListFormField.setValue(items);
					recalculateVisiblity(items);
				}

			};

			itemListFormField = formPresenter.createItemListFormField(group, itemListDescriptor, this.itemListFormFieldDelegate);

			// needsExplicitChange and the handler mean a player is added to the list only when the
			// picker reports a value. The picker starts hidden if the block already holds its
			// maximum number of players.
			playerController = new PlayerSelectFormFieldController.Builder()
					.withOrganization(organization)
					.withTeamIds(new String[] { team.get_id() })
					.withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
					.isRequired(false).isDeletable(true).isVisible(defaultValue.length < lineupBlock.getMaxPlayers()).needsExplicitChange(true)
					.withValueHandler(new Handler<PlayerSelectFormFieldController>() {

						@Override
						public void handle(PlayerSelectFormFieldController result) {
							// A valid pick is appended with the next index, the picker is cleared
							// for another choice, and visibility is recomputed. An empty valid
							// pick shows the missing-player error instead.
							if (playerController.validate()) {
								IPlayer player = result.getValue();
								if (player != null) {
									IRubikActionableRowItem[] items = itemListFormField.getValue();
									IRubikActionableRowItem[] items1 = Helpers.concat(items, makeActionableItem(player, items.length));
									itemListFormField.setValue(items1);
									playerController.setValue(null);
									recalculateVisiblity(items1);
								} else {
									playerController.setError(environment.locale().general().formEventSelectPlayerMissing());
								}
							}
						}
					}).build(environment, formPresenter, group, sportstype.getId());

		}

		/**
		 * Example: with a maximum of 3, two rows keep the picker visible, and adding a third hides
		 * it because 3 < 3 is false.
		 */
		private void recalculateVisiblity(IRubikActionableRowItem[] items) {
			if (items.length < lineupBlock.getMaxPlayers()) {
				playerController.setVisible(true);
			} else {
				playerController.setVisible(false);
			}
		}

		/**
		 * The row id holds the player id and the internal value holds the name. makePlayerItems
		 * reads both back to rebuild players, while the delete action carries the row index.
		 */
		private IRubikActionableRowItem makeActionableItem(IPlayer player, int i) {
			IRubikActionableRowItem item = environment.getApiFactory().createRubikActionableRowItem();
			item.set_id(player.get_id());
			item.setInternal(player.getName());

			ISimpleRowItem simpleRowItem = environment.getApiFactory().createSimpleRowItem();
			simpleRowItem.setTitle(player.getName());
			item.setItem(simpleRowItem);

			IRubikMenuAction[] actions = new IRubikMenuAction[1];
			IRubikMenuAction deleteAction = environment.getApiFactory().createRubikMenuAction();
			deleteAction.set_id("action_item_delete");
			deleteAction.setInternal(Integer.toString(i));
			deleteAction.setTitle(environment.locale().general().actionItemDelete());
			deleteAction.setIcon("tik-iconpack://action_remove.png");
			actions[0] = deleteAction;
			item.setActions(actions);
			return item;
		}

		private IRubikActionableRowItem[] makeActionableItems(IPlayer[] players) {
			IRubikActionableRowItem[] ret = new IRubikActionableRowItem[players.length];
			for (int i = 0; i < players.length; i++) {
				ret[i] = makeActionableItem(players[i], i);
			}
			return ret;
		}

		/**
		 * Rebuilt players carry only id, name, sportstype and this team's id, not other fields of
		 * the originals.
		 */
		private IPlayer[] makePlayerItems(IRubikActionableRowItem[] items) {
			IPlayer[] ret = new IPlayer[items.length];
			for (int i = 0; i < items.length; i++) {
				IRubikActionableRowItem item = items[i];
				IPlayer player = environment.getWriteFactory().createPlayer();
				player.set_id(item.get_id());
				player.setName(item.getInternal());
				player.setSportstype(sportstype.getId());
				player.setTeamId(team.get_id());

				ret[i] = player;
			}
			return ret;
		}

		public void dispose() {
			if (playerController != null) {
				playerController.dispose();
				playerController = null;
			}
			itemListFormField = null;
			itemListFormFieldDelegate = null;
		}

		public boolean validate() {
			return true;
		}

		/**
		 * A player still selected but not yet added is included if valid, and an invalid one
		 * aborts submit through LineupValidationException. Returns null for a block with no
		 * players, so submit leaves that block out of the modification.
		 */
		public IPositionInfo toPositionInfo() {
			IPositionInfo positionInfo = environment.getWriteFactory().createPositionInfo();
			positionInfo.setName(lineupBlock.getId());

			IRubikActionableRowItem[] items = itemListFormField.getValue();
			IPlayer[] playersArr = makePlayerItems(items);

			IPlayer player = playerController.getValue();
			if (player != null) {
				if (playerController.validate()) {
					playersArr = Helpers.concat(playersArr, player);
				} else {
					throw new LineupValidationException();
				}
			}

			if (playersArr.length > 0) {
				positionInfo.setPlayers(playersArr);
			} else {
				positionInfo = null;
			}

			return positionInfo;
		}

	}

	/**
	 * Each row currently reports valid, so this returns true whenever rows exist.
	 */
	public boolean validate() {
		boolean validate = true;
		for (FormLineupRow lineupRow : this.lineupRows) {
			if (!lineupRow.validate()) {
				validate = false;
			}
		}
		return validate;
	}

	@Override
	public void submit(final ISubmitCallback callback) {
		if (validate()) {
			// The exception is caught outside the loop, so one invalid block stops the whole
			// submit before any modification is built.
			List<IPositionInfo> positionInfos = new ArrayList<>();
			try {
				for (FormLineupRow lineupRow : this.lineupRows) {
					IPositionInfo positionInfo = lineupRow.toPositionInfo();
					if (positionInfo != null) {
						positionInfos.add(positionInfo);
					}
				}
			} catch (LineupValidationException e) {
				callback.submitFailedWithValidationError();
				return;
			}

			IUpdateTeamGamePositionsModification modification = this.environment.getWriteFactory().createUpdateTeamGamePositionsModification();
			modification.setIsHome(home);
			// Only non-empty blocks are listed; the modification carries the same home flag that
			// chose the team.
			modification.setPositions(positionInfos.toArray(new IPositionInfo[positionInfos.size()]));

			List<IBasicModification> modifications = new ArrayList<>();
			modifications.add(modification);

			IChangeOperation changeOperation = new DefaultChangeOperation(this.environment, this.game, modifications);

			// The callback is told of success when the game reloads, and of failure with the error
			// message otherwise.
			changeOperation.appendGameListener(new GameListener() {

				@Override
				public void onGameLoad(IGame game) {
					callback.submitSucceeded(null, null);
				}

				@Override
				public void onError(com.tickaroo.sync.Error msg) {
					callback.submitFailedWithError(ErrorHandler.toString(msg));
				}
			});
			changeOperation.execute();
		}
	}

	/**
	 * Unchecked so that toPositionInfo can abort without declaring it; it is used only inside this
	 * class.
	 */
	private static class LineupValidationException extends RuntimeException {

		public LineupValidationException() {
		}

	}

}
