/*
 * Shows the selected games as rows in an item list field and turns row actions into calls on the
 * owning TickerSelectFormFieldController. When the field reports a change, the rows' internal ids,
 * in their new order, are sent back to the owner, which sorts its games to match. In editable mode
 * each row gets exactly one action, delete or add, depending on whether the owner has that game
 * selected.
 */
package com.tickaroo.rubik.ui.create.internal.conference;

import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

public class TickerSelectListFormFieldController {

	private final IRubikEnvironment environment;
	private final IRubikSportstypeManager sportstypeManager;
	private final ICreateFormPresenter presenter;
	private final IFormFieldGroup group;
	private final boolean isEditable;
	private TickerSelectFormFieldController controller;

	private IItemListFormField itemListFormField;
	/**
	 * The list last passed to setValue, which the owner passes as its own selection list. Add
	 * actions look up their game here.
	 */
	private List<IGame> games;
	
	public TickerSelectListFormFieldController(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, ICreateFormPresenter presenter, IFormFieldGroup group, boolean isEditable, TickerSelectFormFieldController controller) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
		this.presenter = presenter;
		this.group = group;
		this.isEditable = isEditable;
		
		this.controller = controller;
		
		// The field starts with no rows until setValue is first called.
		IRubikActionableRowItem[] items = new IRubikActionableRowItem[0];

		ItemListFormFieldDescriptor descriptor = new ItemListFormFieldDescriptor(null, environment.locale().general().formCreateConferenceNoTickerSelected(), items, true);
		this.itemListFormField = presenter.createItemListFormField(group, descriptor, new IItemListFormFieldDelegate() {

			@Override
			public void triggerRubikAction(IRubikAction action) {
				TickerSelectListFormFieldController.this.triggerRubikAction(action);
			}

			@Override
			public void setFormField(
					IItemListFormField formField) {
				TickerSelectListFormFieldController.this.itemListFormField = formField;
			}

			@Override
			public void formFieldValueChanged() {
				IRubikActionableRowItem[] items = itemListFormField.getValue();
				
				// The internal values follow the field's current row order. For example, rows
				// reordered to g2, g1 give ["g2","g1"], and the owner's games are sorted to that
				// order.
				String[] idList = new String[items.length];
				for (int i = 0;i < idList.length;i++) {
					idList[i] = items[i].getInternal();
				}
				
				controller.sortGames(idList);
			}
		});
	}
	
	/**
	 * All rows are rebuilt on every call. Both the row id and the internal value carry the game's
	 * local id, which sortGames and the add and delete actions rely on.
	 */
	public void setValue(List<IGame> games) {
		this.games = games;
		// The options are rebuilt on each call. Each row shows the tournament or sportstype plus
		// tags as its affiliation.
		IRenderingOptions renderingOptions = new RenderingOptionsBuilder().withAffiliationFormat(AffiliationFormat.TournamentOrSportstypeAndTags).build();
		
		List<IRubikActionableRowItem> rowItems = new ArrayList<IRubikActionableRowItem>();
		
		for (IGame game : games) {
			IRubikActionableRowItem item = this.environment.getApiFactory().createRubikActionableRowItem();
			item.set_id(game.getLocalId());
			item.setInternal(game.getLocalId());
			
			// The sportstype is looked up for each game so its row can be rendered.
			IRubikSportstype sportstype = this.sportstypeManager.findSportstype(game.getSportstype());
			IRowTicker ticker = RowItemBuilder.buildRowTicker(this.environment, renderingOptions, sportstype, game);
			item.setItem(ticker);
			// Non-editable rows get no actions.
			if (isEditable) {
				// When called with the owner's own selection, as the owner does, every game here
				// is selected, so each row gets the delete action.
				if (this.controller.isSelectedGame(game)) {
					IRubikMenuAction menuAction = this.environment.getApiFactory().createRubikMenuAction();
					menuAction.set_id("action_item_delete");
					menuAction.setInternal(game.getLocalId());
					menuAction.setTitle(environment.locale().general().actionItemDelete());
					menuAction.setIcon("tik-iconpack://action_remove.png");
					item.setActions(new IRubikMenuAction[]{menuAction});
				} else {
					IRubikMenuAction menuAction = this.environment.getApiFactory().createRubikMenuAction();
					menuAction.set_id("action_item_add");
					menuAction.setInternal(game.getLocalId());
					menuAction.setTitle(environment.locale().general().actionItemAdd());
					menuAction.setIcon("tik-iconpack://action_plus.png");
					item.setActions(new IRubikMenuAction[]{menuAction});
				}
			}
			rowItems.add(item);
		}
		
		// Replaces all rows at once. A reorder made in the field has already been applied to the
		// owner's list through sortGames.
		this.itemListFormField.setValue(rowItems.toArray(new IRubikActionableRowItem[rowItems.size()]));
	}
	
	/**
	 * Drops the field and the owner, so this controller can no longer handle actions after
	 * disposal.
	 */
	public void dispose() {
		this.itemListFormField = null;
		this.controller = null;
	}
	
	private void triggerRubikAction(IRubikAction action) {
		// The action's internal value is the local id of the game to remove, or of the row's game
		// to add.
		if (action.get_id().equals("action_item_delete")) {
			String gameId = action.getInternal();
			
			this.controller.removeGameId(gameId);
		} else if (action.get_id().equals("action_item_add")) {
			String gameId = action.getInternal();
			
			// Searches only the games last given to setValue. Only the first game with a matching
			// id is added.
			for (IGame game : this.games) {
				if (game.getLocalId().equals(gameId)) {
					this.controller.addGame(game);
					break;
				}
			}
		}
	}
}
