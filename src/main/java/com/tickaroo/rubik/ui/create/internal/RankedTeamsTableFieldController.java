/*
 * Maintains an editable table of the ranked starters held in an IRankedGameStateInfo, one row per
 * starter showing its team name, and keeps the starter array and the drawn table in step. The
 * constructor builds the table through the popover presenter and appends one empty starter when
 * none exist. Every later change replaces the starter array and redraws with a fresh headline and
 * fresh rows. Cell and row edit forms create team select fields that are kept in formFieldRows
 * under starter id and column id. On submit the fields are validated, the chosen team is written
 * into the starter's participant, the field is dropped and the table redrawn.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.EditRankedParticipantsFormProvider;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITeamStartersTournamentParticipant;
import com.tickaroo.sync.ITeamTournamentParticipant;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This controller handles the table form field for selecting the teams of a ranked game.
 */
@JsType
public class RankedTeamsTableFieldController implements IValidatable
{

	/**
	 * Set once createTable has built the table. addRow, deleteRow and the submit handlers redraw
	 * through it, so none of them may run before that assignment.
	 */
	private ITableFormField tableFormField;
	/**
	 * This map has a structure like the table as matrix. To each cell (row id and column id) there is a form field controller stored. Only those cells which
	 * should provide an edit form have a controller object in this map.
	 */
	private Map<String, Map<String, ITeamFieldController>> formFieldRows = new TreeMap<String, Map<String, ITeamFieldController>>();

	/** The rubik environment passed during construction */
	private final IRubikEnvironment environment;

	/**
	 * Holds the starter array that every row is built from. The controller replaces that array
	 * instead of editing it in place, and getScoreInfo returns this same object.
	 */
	private IRankedGameStateInfo gameStateInfo;

	private IScreenPresenter parent;

	/** The presenter the table form field is created with */
	private final IPopoverFormPresenter presenter;

	/** The group the table form field is added to */
	private final IFormFieldGroup mainGroup;

	/**
	 * Copied from the sportstype at construction. When true, createRows offers neither the add nor
	 * the delete row action, so the number of starters stays as given.
	 */
	private final boolean fixedGameStates;

	private final AbstractRankedSportstype rankedSportstype;
	private final IOrganization organization;
	private IGame game;
	private IRubikSportstypeManager sportstypeManager;

	@JsExport
	public RankedTeamsTableFieldController(IRubikEnvironment environment, IPopoverFormPresenter presenter, IScreenPresenter parent, IFormFieldGroup mainGroup,
			IRankedGameStateInfo gameStateInfo, AbstractRankedSportstype rankedSportstype, IOrganization organization, IGame game, IRubikSportstypeManager sportstypeManager)
	{
		super();
		this.environment = environment;
		this.gameStateInfo = gameStateInfo;
		this.parent = parent;

		this.presenter = presenter;

		this.mainGroup = mainGroup;
		this.fixedGameStates = rankedSportstype.fixedGameStates();

		this.rankedSportstype = rankedSportstype;
		this.organization = organization;

		this.game = game;

		this.sportstypeManager = sportstypeManager;

		// Runs last, after all fields are set, because building the table reads gameStateInfo,
		// environment and fixedGameStates and may append a first row.
		createTable();
	}

	/**
	 * Validates the form
	 * 
	 * @return boolean true if the form is valid
	 */
	@Override
	public boolean validate()
	{
		// Rebuilds the rows from the current starters and checks every cell without stopping at
		// the first failure, so every open team field with a blank value gets its error set. An
		// empty starter list counts as invalid. For example, one starter with no team yields a
		// name cell with an empty value, so validation fails.
		boolean valid = true;
		IRow[] rows = createRows();
		if (rows != null && rows.length > 0)
		{
			for (IRow row : rows)
			{
				// validate every row
				for (IColumn column : row.getItems())
				{
					if (validateMapEntry(column) == false)
					{
						valid = false;
					}
				}
			}
		}
		else
		{
			valid = false;
		}
		return valid;

	}

	public IRankedGameStateInfo getScoreInfo() {
		return gameStateInfo;
	}

	private void createTable() {

		// Captured for the participant edit action, which looks up starters in the state info
		// object held when the table was created.
		final IRankedGameStateInfo fGameStateInfo = gameStateInfo;

		TableFormFieldDescriptor descriptor = new TableFormFieldDescriptor(createHeadline(), createRows());
		this.tableFormField = presenter.createTableFormField(mainGroup, descriptor, new ITableFormFieldDelegate()
		{
			@Override
			public void triggerRubikAction(IRubikAction action) {
				// Actions are dispatched by the ids set in createRow. The internal value is the
				// starter id for add and delete, and the team id for participant editing.
				if (action.get_id().equals("action_item_delete"))
				{
					deleteRow(action.getInternal());
				}
				else if (action.get_id().equals("action_item_add"))
				{
					// A new row is appended only while every existing row passes validation, so a
					// row without a team name blocks adding further rows.
					boolean isVal = validate();
					if (!isVal)
					{
						return;
					}
					addRow();
				}
				else if (action.get_id().equals("edit_ranked_participants"))
				{
					final String teamId = action.getInternal();

					// Looks up the participant by team id, so the first starter whose team has
					// that id is the one edited.
					final ITeamStartersTournamentParticipant teamParticipant = getTeamStartersTournamentParticipant(teamId, fGameStateInfo);

					EditRankedParticipantsFormProvider formProvider = new EditRankedParticipantsFormProvider(sportstypeManager,
							environment, game, organization, teamParticipant.getStarters(),
							null, teamId, new SubmitHandler<IRankedStarter[]>()
					{
						@Override
						public void handle(IRankedStarter[] result, ISubmitCallback callback)
						{
							// The chosen starters are stored directly on the participant object.
							// The table is not redrawn, since rows show only the team name.
							teamParticipant.setStarters(result);
							callback.submitSucceeded(null, null);
						}
					});

					parent.showPopoverForm(formProvider);
				}

			};

			@Override
			public void createCellForm(IColumn column, ICreateFormPresenter presenter) {
				presenter.willUpdateForm();
				// The field is added to a fresh secondary-area group, bracketed by willUpdateForm
				// and didUpdateForm.
				IFormFieldGroup formFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
				createFormField(column, formFieldGroup, presenter);
				presenter.didUpdateForm();
			}

			@Override
			public void cellFormSubmited(IColumn column, ICreateFormPresenter presenter) {
				boolean valid = validateMapEntry(column);
				if (valid)
				{
					// The team is written back before the field is removed from the map, because
					// updateCellFromMapEntry reads the field from there. The table is then rebuilt
					// to show the new name. On failure the field stays in the map with its error
					// set.
					updateCellFromMapEntry(column);
					removeMapEntry(column);
					tableFormField.updateTable(createHeadline(), createRows());
				}
			}

			@Override
			public void createRowForm(IRow row, ICreateFormPresenter presenter) {
				presenter.willUpdateForm();
				IFormFieldGroup formFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
				for (IColumn column : row.getItems())
				{
					createFormField(column, formFieldGroup, presenter);
				}
				presenter.didUpdateForm();
			}

			@Override
			public void rowFormSubmited(IRow row, ICreateFormPresenter presenter) {
				// Every cell is validated before any is written, so a row with one blank team
				// changes nothing.
				boolean valid = true;
				for (IColumn column : row.getItems())
				{
					if (!validateMapEntry(column))
					{
						valid = false;
					}
				}

				if (valid)
				{
					for (IColumn column : row.getItems())
					{
						updateCellFromMapEntry(column);
						removeMapEntry(column);
					}
					tableFormField.updateTable(createHeadline(), createRows());
				}
			}

			@Override
			public void setFormField(ITableFormField formField)
			{
			}

			@Override
			public void formFieldValueChanged()
			{
			}
		});

		// Runs after tableFormField is assigned, since addRow redraws through it. A game with no
		// starters therefore opens with one empty row.
		if (gameStateInfo.getStarters() == null || gameStateInfo.getStarters().length == 0)
		{
			addRow();
		}
	}

	/**
	 * Returns the participant of the first starter whose team id equals teamId, or null when none
	 * match. Every participant is cast to the team-starters type, and participants without a team
	 * are skipped.
	 */
	private ITeamStartersTournamentParticipant getTeamStartersTournamentParticipant(String teamId, IRankedGameStateInfo gameStateInfo)
	{
		ITeamStartersTournamentParticipant participant = null;

		for (IRankedStarter starter : gameStateInfo.getStarters())
		{
			participant = (ITeamStartersTournamentParticipant) starter.getParticipant();
			if (participant.getTeam() != null && participant.getTeam().get_id().equals(teamId))
			{
				return participant;
			}
		}
		return null;
	}

	/**
	 * Adds a new row to the table
	 */
	private void addRow() {
		// Copies the current starters, accepting a null array. It then appends a new starter whose
		// own id and participant id are fresh GUIDs, and whose participant is active with no team
		// yet. Replacing the whole array and redrawing puts the new row last, which is where
		// createRows places the add action.
		List<IRankedStarter> rankedStarters = new ArrayList<IRankedStarter>();
		if (gameStateInfo.getStarters() != null)
		for (IRankedStarter rankedStarter : gameStateInfo.getStarters())
		{
			rankedStarters.add(rankedStarter);
		}

		IRankedStarter rankedStarter = environment.getWriteFactory().createRankedStarter();
		rankedStarter.set_id(makeNextId());

		ITeamStartersTournamentParticipant participant = environment.getWriteFactory().createTeamStartersTournamentParticipant();
		participant.setStatus(TikEnums.TikModelTournamentsParticipantStatus.Active.getInternalValue());
		participant.set_id(makeNextId());

		rankedStarter.setParticipant(participant);

		rankedStarters.add(rankedStarter);

		gameStateInfo.setStarters(rankedStarters.toArray(new IRankedStarter[rankedStarters.size()]));
		tableFormField.updateTable(createHeadline(), createRows());
	}

	/**
	 * Deletes a row from the table
	 * 
	 * @param id the id of the ranked starter
	 */
	private void deleteRow(String id) {
		// Keeps every starter whose id differs from the given one, so all starters sharing that id
		// are removed. The starter array must not be null here.
		List<IRankedStarter> rankedStarters = new ArrayList<IRankedStarter>();
		for (IRankedStarter rankedStarter : gameStateInfo.getStarters())
		{
			if (!rankedStarter.get_id().equals(id))
			{
				rankedStarters.add(rankedStarter);
			}
		}

		gameStateInfo.setStarters(rankedStarters.toArray(new IRankedStarter[rankedStarters.size()]));
		tableFormField.updateTable(createHeadline(), createRows());
	}

	private void createFormField(IColumn column, IFormFieldGroup formFieldGroup, ICreateFormPresenter presenter) {
		// Only the team name cell, whose id contains -name, gets an edit field. Its internal value
		// is the starter id, which is used to find the team to preselect; that team stays null for
		// a starter without one. Any field already stored for the same cell is replaced.
		if (column.get_id().contains("-name"))
		{
			ITeam team = null;
			for (IRankedStarter starter : gameStateInfo.getStarters())
			{
				if (starter.get_id().equals(column.getInternal()))
				{
					team = ((ITeamTournamentParticipant) starter.getParticipant()).getTeam();
					break;
				}
			}

			// create select box 
			ITeamFieldController teamField = TeamGameMetaInfoNoOptionsFormController.createTeamField(environment, presenter,
					formFieldGroup, rankedSportstype, team, organization, false, true,
					true, null);

			// add it to the formfield map
			setMapEntry(column, teamField);
		}
	}

	private void setMapEntry(IColumn column, ITeamFieldController formField) {
		String rankedStarterId = column.getInternal();
		String id = column.get_id();

		// The inner map for a starter is created on first use.
		if (!formFieldRows.containsKey(rankedStarterId))
		{
			formFieldRows.put(rankedStarterId, new TreeMap<String, ITeamFieldController>());
		}

		Map<String, ITeamFieldController> row = formFieldRows.get(rankedStarterId);
		row.put(id, formField);
	}

	private Object getMapEntry(IColumn column) {
		String rankedStarterId = column.getInternal();
		String id = column.get_id();
		// Returns null when no edit form is open for that cell.
		return formFieldRows.containsKey(rankedStarterId) && formFieldRows.get(rankedStarterId).containsKey(id) ? formFieldRows.get(rankedStarterId).get(id) : null;
	}

	private void removeMapEntry(IColumn column) {
		String rankedStarterId = column.getInternal();
		String id = column.get_id();
		// Only the inner entry is removed; the starter's inner map stays, possibly empty.
		if (formFieldRows.containsKey(rankedStarterId) && formFieldRows.get(rankedStarterId).containsKey(id))
		{
			Object object = formFieldRows.get(rankedStarterId).get(id);
			formFieldRows.get(rankedStarterId).remove(id);
		}
	}

	private boolean validateMapEntry(IColumn column) {
		final Object formField = getMapEntry(column);
		if (column.get_id().contains("-name"))
		{
			ITeamFieldController field = (ITeamFieldController) formField;
			// Fails when the field has no team selected or the selected team's name is empty. The
			// blank-field error is set on the field itself.
			// Without an open edit form, the cell's shown team name is checked instead.
			String name = field != null ? (field.getValue() != null ? field.getValue().getName() : null) : column.getValue();
			if ((Helpers.isStringEmptyOrNull(name)) &&
					column.get_id().contains("-name"))
			{
				if (field != null)
				{
					field.setError(environment.locale().general().formFieldErrorBlank());
				}
				return false;
			}
		}
		// Cells other than the team name always pass.
		return true;
	}

	private void updateCellFromMapEntry(IColumn column) {
		String rankedStarterId = column.getInternal();
		String id = column.get_id();
		Object formField = getMapEntry(column);
		// Rebuilds the array with the same starters in the same order, remembering the one whose
		// id matches the cell's starter id. If none matches, the array is written back unchanged.
		List<IRankedStarter> rankedStarters = new ArrayList<IRankedStarter>();

		IRankedStarter rankedStarterEdit = null;

		for (IRankedStarter rankedStarter : gameStateInfo.getStarters())
		{
			if (rankedStarterId.equals(rankedStarter.get_id()))
			{
				rankedStarterEdit = rankedStarter;
			}
			rankedStarters.add(rankedStarter);
		}

		if (rankedStarterEdit != null)
		{
			// Only name cells carry a field. The team selected in the stored field becomes the
			// participant's team.
			if (id.contains("-name"))
			{
				ITeamFieldController field = (ITeamFieldController) formField;
				((ITeamTournamentParticipant) rankedStarterEdit.getParticipant()).setTeam(field.getValue());
			}
		}

		gameStateInfo.setStarters(rankedStarters.toArray(new IRankedStarter[rankedStarters.size()]));
	}

	/**
	 * This creates the headline of the table. The header cells are read only.
	 */
	private IHeaderRow createHeadline() {
		// Builds two read-only header cells. The first is the localized team name label with
		// default visibility. The second is an unlabeled actions column with compact visibility,
		// whose id becomes -actions-headline.
		IHeaderRow headerRow = environment.getApiFactory().createTablesHeaderRow();
		List<IColumn> columns = new ArrayList<IColumn>();

		IColumn column = environment.getApiFactory().createTablesColumn();
		column = environment.getApiFactory().createTablesColumn();

		// first column: team name
		String id = environment.locale().general().teamName();
		column.set_id(id + "-headline");
		column.setInternal(id);
		column.setValue(id);
		column.setVisibility(TableColumnVisibility.Default);
		column.setReadOnly(true);
		columns.add(column);

		// second column: actions
		column = environment.getApiFactory().createTablesColumn();
		id = "";
		column.set_id(id + "-actions-headline");
		column.setInternal(id);
		column.setValue(id);
		column.setVisibility(TableColumnVisibility.Compact);
		column.setReadOnly(true);
		columns.add(column);

		headerRow.setItems(columns.toArray(new IColumn[columns.size()]));

		return headerRow;
	}

	/**
	 * This creates the rows of the table, one for each ranked starter.
	 */
	private IRow[] createRows() {
		List<IRow> rows = new ArrayList<IRow>();

		// A null starter array is treated as empty, which gives no rows.
		IRankedStarter[] rankedStarters = gameStateInfo.getStarters() != null ? gameStateInfo.getStarters() : new IRankedStarter[0];

		for (int i = 0; i < rankedStarters.length; i++)
		{
			// Row numbers start at 1. The add action goes only on the last row, and delete only
			// when there are at least two rows; fixedGameStates suppresses both. With three
			// starters, all three rows get delete and only the third gets add. A single starter
			// gets add but no delete, so the last row cannot be removed.
			rows.add(createRow(i + 1, rankedStarters[i], i == rankedStarters.length - 1 && (!fixedGameStates),
					rankedStarters.length > 1 && (!fixedGameStates)));
		}

		return rows.toArray(new IRow[rows.size()]);
	}

	/**
	 * Creates a single row of the table
	 */
	private IRow createRow(int rowCounter, IRankedStarter rankedStarter, boolean addAction, boolean deleteAction) {
		String rankeStarterId = rankedStarter.get_id();

		IRow row = environment.getApiFactory().createTablesRow();
		row.setInternal("" + rankeStarterId);
		row.set_id("_rubikid_ranked_participants_row_"
				+ rankeStarterId + "_search");

		List<IColumn> columns = new ArrayList<IColumn>();

		IColumn column = environment.getApiFactory().createTablesColumn();

		String teamName = "";
		String teamId = "";

		if (rankedStarter.getParticipant() != null && ((ITeamTournamentParticipant) rankedStarter.getParticipant()).getTeam() != null)
		{
			ITeam team = ((ITeamTournamentParticipant) rankedStarter.getParticipant()).getTeam();

			teamName = team.getName();
			teamId = team.get_id();
		}

		IColumn column1 = environment.getApiFactory().createTablesColumn();

		// The cell id must stay the starter id plus -name, and the internal value the starter id.
		// createFormField, the map lookups and updateCellFromMapEntry all rely on them.
		column1.set_id(rankeStarterId + "-name");
		column1.setInternal(rankeStarterId);
		column1.setValue(teamName);
		column1.setVisibility(TableColumnVisibility.Default);
		columns.add(column1);

		row.setItems(columns.toArray(new IColumn[columns.size()]));

		List<IRubikMenuAction> actions = new ArrayList<IRubikMenuAction>();

		// edit ranked participants
		IRubikMenuAction menuActionPlayers = environment.getApiFactory().createRubikMenuAction();

		// Participant editing is offered only once a team with a non-empty id is set. The action
		// carries the team id, not the starter id.
		if (Helpers.isStringNotEmpty(teamId))
		{
			menuActionPlayers.set_id("edit_ranked_participants");
			menuActionPlayers.setInternal(teamId);
			menuActionPlayers.setTitle(environment.locale().general().actionEditRankedParticipants());
			actions.add(menuActionPlayers);
		}

		// delete item
		if (deleteAction)
		{
			IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
			menuAction.set_id("action_item_delete");
			menuAction.setInternal(rankeStarterId);
			menuAction.setTitle(environment.locale().general().actionItemDelete());
			menuAction.setIcon("tik-iconpack://action_remove.png");
			actions.add(menuAction);
		}

		// add item
		if (addAction)
		{
			IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
			menuAction.set_id("action_item_add");
			menuAction.setInternal(rankeStarterId);
			menuAction.setTitle(environment.locale().general().actionItemAdd());
			menuAction.setIcon("tik-iconpack://action_plus.png");
			actions.add(menuAction);
		}

		row.setActions(actions.toArray(new IRubikMenuAction[actions.size()]));

		return row;
	}

	/**
	 * Returns a new unique id to be used for new ranked starters
	 * @return new unique id of type string
	 */
	private String makeNextId()
	{
		// Both the starter id and the participant id in addRow come from here.
		return UniqueIdGenerator.generateGUID(environment).toString();
	}
}
