/*
 * Drives an editable table of ranked starters, one row per starter with a player cell, four score
 * cells, an extra fifth score cell and a sum cell, and keeps the starters array in step with what
 * the user edits. The constructor builds the table through the popover presenter and hands it an
 * anonymous delegate; every later add, delete, cell or row submission comes back through that
 * delegate. Opening a cell or row form creates editor fields that are parked in formFieldRows,
 * keyed by starter id and column id, until submission validates them and copies their values into
 * the starters. After a structural change the whole header and row set is rebuilt from the
 * starters array and pushed with updateTable. Sums combine the current first four scores with
 * totals from previousStarters for the same player.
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
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.score.NinepinsRankedScore;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITextParagraphElement;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.internal.PlayerSelectFormFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayerTournamentParticipant;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.ISingleScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@JsType
public class RankedParticipantsTableFieldController implements IValidatable
{
private IRubikEnvironment environment;
private ITableFormField tableFormField;
/**
 * Editor fields opened for cells or rows, keyed first by ranked starter id (the column's internal
 * value) and then by column id. The values are PlayerSelectFormFieldController,
 * ITextParagraphElement or string form fields, so readers cast by column id suffix.
 */
private Map<String, Map<String, Object>> formFieldRows = new TreeMap<String, Map<String, Object>>();
/**
 * Current starters shown in the table; addRow, deleteRow and updateCellFromMapEntry replace the
 * array rather than growing it in place. After construction it is never null, because createTable
 * adds a first row when it is null or empty.
 */
private IRankedStarter [] starters;
private IPopoverFormPresenter presenter;
private IFormFieldGroup mainGroup;
/**
 * Starters from earlier rounds, only read by getPreviousSum to add a player's prior total to the
 * sum column.
 */
private List<IRankedStarter> previousStarters;
/**
 * When true, score cells are read-only and rows get neither add nor delete actions.
 */
private boolean fixedGameStates;
private AbstractRankedSportstype rankedSportstype;
private IOrganization organization;
private String teamId;

@JsExport
public RankedParticipantsTableFieldController(IRubikEnvironment environment, IPopoverFormPresenter presenter, IFormFieldGroup mainGroup, IRankedStarter [] starters, List<IRankedStarter> previousStarters, AbstractRankedSportstype rankedSportstype, IOrganization organization, String teamId)
{
	this.environment = environment;
	this.starters = starters;
	this.previousStarters = previousStarters;
	this.presenter = presenter;
	this.mainGroup = mainGroup;
	// rankedSportstype must be non-null here, since fixedGameStates is read from it before
	// anything else.
	this.fixedGameStates = rankedSportstype.fixedGameStates();
	this.rankedSportstype = rankedSportstype;
	this.organization = organization;
	this.teamId = teamId;

	// Must run last: createTable reads every field assigned above and may call addRow, which needs
	// environment and tableFormField.
	createTable();
}

@Override
public boolean validate()
{
	boolean valid = true;
	// The rows are rebuilt with the fifth score column included so that its column ids are also
	// checked against formFieldRows.
	IRow rows [] = createRows(true);
	if(rows == null || rows.length <= 0) { return false; }
	for(IRow row : rows)
	{
		for(IColumn column : row.getItems())
		{
			if(!validateMapEntry(column))
			{
				valid = false;
			}
		}
	}
	return valid;
}

public IRankedStarter [] getStarters()
{
	// Returns a new array holding the same starter objects, so callers can't resize the
	// controller's array but can change the starters. Arrays.asList requires starters to be
	// non-null, which construction ensures.
	List<IRankedStarter> list = Arrays.asList(starters);
	return list.toArray(new IRankedStarter[list.size()]);
}


private void createTable()
{
	boolean useAb = useAb();
	// The header and rows must be built with the same useAb flag, otherwise header and row column
	// counts would differ.
	TableFormFieldDescriptor descriptor = new TableFormFieldDescriptor(createHeadline(useAb),
	                                                                   createRows(useAb));
	tableFormField = presenter.createTableFormField(mainGroup, descriptor, new ITableFormFieldDelegate()
	{
		@Override
		public void setFormField(ITableFormField formField)
		{
		}

		@Override
		public void triggerRubikAction(IRubikAction action)
		{
			// Delete and add actions are told apart by their id; the delete action carries the
			// starter id in its internal value, as set in createRow.
			if(action.get_id().equals("action_item_delete"))
			{
				deleteRow(action.getInternal());
			}
			else if(action.get_id().equals("action_item_add"))
			{
				// A new row is only appended once all currently open fields validate, so an
				// invalid entry blocks adding.
				if(validate())
				{
					addRow();
				}
			}
		}

		@Override
		public void formFieldValueChanged()
		{

		}

		/*
		 * For columns
		 */
		@Override
		public void createCellForm(IColumn column, ICreateFormPresenter presenter)
		{
			// Field creation is bracketed by willUpdateForm and didUpdateForm so the presenter can
			// batch the form change.
			presenter.willUpdateForm();

			IFormFieldGroup formFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));

			createFormField(column, formFieldGroup, presenter);

			presenter.didUpdateForm();
		}

		@Override
		public void cellFormSubmited(IColumn column, ICreateFormPresenter presenter)
		{
			//Validate Values, only when everything is valid update the cell with the new values
			if(validateMapEntry(column))
			{
				boolean useAbFirst = useAb();

				// Writes the value into the starter and, for score cells, refreshes the open sum
				// field in place; the full table is only rebuilt when the useAb result differs
				// before and after this update.
				updateCellFromMapEntry(column);

				boolean useAbSecond = useAb();

				if(useAbSecond!=useAbFirst)
				{
					removeMapEntry(column);
					tableFormField.updateTable(createHeadline(useAbSecond), createRows(useAbSecond));
				}

			}
		}

		/*
		 * For Rows
		 */
		@Override
		public void createRowForm(IRow row, ICreateFormPresenter presenter)
		{
			presenter.willUpdateForm();

			IFormFieldGroup formFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
			for(IColumn column : row.getItems())
			{
				createFormField(column, formFieldGroup, presenter);
			}

			presenter.didUpdateForm();
		}

		@Override
		public void rowFormSubmited(IRow row, ICreateFormPresenter presenter)
		{
			//Validate the values, only when everything is valid update the row with the new values
			boolean valid = true;

			// All columns are validated before any is applied, so a row with one bad cell leaves
			// the starter untouched.
			for(IColumn column : row.getItems())
			{
				if(!validateMapEntry(column))
				{
					valid = false;
				}
			}

			if(valid)
			{
				// Each value is applied and then its parked field is dropped, so a later validate
				// no longer checks the closed form.
				for(IColumn column : row.getItems())
				{
					updateCellFromMapEntry(column);
					removeMapEntry(column);
				}
				boolean useAb = useAb();

				tableFormField.updateTable(createHeadline(useAb), createRows(useAb));
			}
		}
	});

	// Guarantees at least one row, and with it the add action, when there are no starters yet.
	if(starters == null || starters.length == 0)
	{
		addRow();
	}
}

/**
 * Rebuilds the starters array with one extra starter appended at the end, then redraws the table;
 * the new row becomes the one carrying the add action.
 */
private void addRow()
{
	List<IRankedStarter> rankedStarters = new ArrayList<IRankedStarter>();
	if(starters != null && starters.length > 0)
	{
		for(IRankedStarter rankedStarter : starters)
		{
			rankedStarters.add(rankedStarter);
		}
	}

	IRankedStarter rankedStarter = environment.getWriteFactory().createRankedStarter();
	rankedStarter.set_id(makeNextId());
	List<ISingleScore> scores = new ArrayList<>();
	// Six empty single scores are created: indexes 0 to 3 feed the four score columns and index 4
	// the extra column; index 5 is not shown in the table.
	for(int i=0; i < 6; i++)
	{
		ISingleScore score = environment.getWriteFactory().createSingleScore();
		scores.add(score);
	}

	rankedStarter.setScores(scores.toArray(new ISingleScore[scores.size()]));

	IPlayerTournamentParticipant participant = environment.getWriteFactory().createPlayerTournamentParticipant();
	// The participant is marked active and gets a fresh, empty player that the player select later
	// replaces.
	participant.setStatus(TikEnums.TikModelTournamentsParticipantStatus.Active.getInternalValue());
	participant.set_id(makeNextId());
	IPlayer player = environment.getWriteFactory().createPlayer();
	participant.setPlayer(player);

	rankedStarter.setParticipant(participant);

	rankedStarters.add(rankedStarter);

	starters = rankedStarters.toArray(new IRankedStarter[rankedStarters.size()]);

	boolean useAb = useAb();
	tableFormField.updateTable(createHeadline(useAb), createRows(useAb));
}

/**
 * Keeps every starter whose id differs from the given one, so an unknown id leaves the starters
 * unchanged apart from a redraw. Parked editor fields for the removed starter stay in
 * formFieldRows.
 */
private void deleteRow(String id)
{
	List<IRankedStarter> rankedStarters = new ArrayList<IRankedStarter>();

	for(IRankedStarter rankedStarter : starters)
	{
		if(!rankedStarter.get_id().equals(id))
		{
			rankedStarters.add(rankedStarter);
		}
	}

	starters = rankedStarters.toArray(new IRankedStarter[rankedStarters.size()]);

	boolean useAb = useAb();

	tableFormField.updateTable(createHeadline(useAb), createRows(useAb));
}

private void createFormField(IColumn column, IFormFieldGroup formFieldGroup, ICreateFormPresenter presenter)
{
	// The column id suffix picks the editor: "-name" gives a player select, "-score" (the sum
	// cell) a read-only text paragraph, and anything else, such as "-2-scoring", a numeric string
	// field.
	if(column.get_id().contains("-name"))
	{
		IPlayer player = null;

		// The player default comes from the starter whose id matches the column's internal value;
		// if none matches, the select opens with a null default.
		for(IRankedStarter starter : starters)
		{
			if(starter.get_id().equals(column.getInternal()))
			{
				player = ((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer();
				break;
			}
		}

		PlayerSelectFormFieldController playerField = new PlayerSelectFormFieldController.Builder().withDefaultValue(player).withOrganization(organization)
		                                                                                           .withTeamIds(Helpers.isStringNotEmpty(teamId)? new String[]{teamId}: null)
		                                                                                           .withAltText(environment.locale().general().formLineupSelectPlayerFieldAltText())
		                                                                                           .isRequired(true)
		                                                                                           .isDeletable(false)
		                                                                                           .isVisible(true)
		                                                                                           .build(environment, presenter, formFieldGroup, rankedSportstype.getId());

		setMapEntry(column, playerField);
	}
	else if(column.get_id().contains("-score"))
	{
		ITextParagraphElement formField = presenter.createTextParagraph(formFieldGroup, new FormTextParagraphDescriptor(FormTextParagraphType.Default, column.getValue()));

		setMapEntry(column, formField);
	}
	else
	{
		IFormFieldDelegate<IStringFormField> stringFieldDelegate = new IFormFieldDelegate<IStringFormField>()
		{
			@Override
			public void setFormField(IStringFormField formField)
			{
			}

			@Override
			public void formFieldValueChanged()
			{
			}
		};


		IStringFormField formField = presenter.createStringFormField(formFieldGroup, new StringFormFieldDescriptor(null, null, column.getValue(), StringFormFieldDescriptor.KeyboardType.Number),
		                                                             stringFieldDelegate);

		setMapEntry(column, formField);
	}
}

/**
 * The three setMapEntry overloads do the same thing: create the starter's inner map on first use
 * and store the field under the column id, replacing any field already parked for that column.
 */
private void setMapEntry(IColumn column, PlayerSelectFormFieldController formField)
{
	String rankedStarterId = column.getInternal();
	String id = column.get_id();
	if(!formFieldRows.containsKey(rankedStarterId))
	{
		formFieldRows.put(rankedStarterId, new TreeMap<String, Object>());
	}

	Map<String, Object> row = formFieldRows.get(rankedStarterId);

	row.put(id, formField);
}

private void setMapEntry(IColumn column, ITextParagraphElement formField)
{
	String rankedStarterId = column.getInternal();
	String id = column.get_id();
	if(!formFieldRows.containsKey(rankedStarterId))
	{
		formFieldRows.put(rankedStarterId, new TreeMap<String, Object>());
	}

	Map<String, Object> row = formFieldRows.get(rankedStarterId);

	row.put(id, formField);
}

private void setMapEntry(IColumn column, IFormField<String> formField)
{
	String rankedStarterId = column.getInternal();
	String id = column.get_id();
	if(!formFieldRows.containsKey(rankedStarterId))
	{
		formFieldRows.put(rankedStarterId, new TreeMap<String, Object>());
	}

	Map<String, Object> row = formFieldRows.get(rankedStarterId);

	row.put(id, formField);
}

/**
 * Returns null both when the starter has no map yet and when the column has no field, so callers
 * cannot tell the two apart.
 */
private Object getMapEntry(IColumn column)
{
	String rankedStarterId = column.getInternal();
	String id = column.get_id();

	if(!formFieldRows.containsKey(rankedStarterId) || !formFieldRows.get(rankedStarterId).containsKey(id))
	{
		// Entry or row doesn't exist
		return null;
	}
	else
	{
		return formFieldRows.get(rankedStarterId).get(id);
	}
}

private void removeMapEntry(IColumn column)
{
	String rankedStarterId = column.getInternal();
	String id = column.get_id();

	if(formFieldRows.containsKey(rankedStarterId) && formFieldRows.get(rankedStarterId).containsKey(id))
	{
		formFieldRows.get(rankedStarterId).get(id);

		formFieldRows.get(rankedStarterId).remove(id);
	}
}

/**
 * Fails only in two cases: a name field whose selected player has no name, and a non-empty scoring
 * field that does not parse as an integer. Columns with no parked field and the sum column always
 * pass.
 */
private boolean validateMapEntry(IColumn column)
{
	boolean result = false;

	Object formField = getMapEntry(column);

	if(formField != null)
	{
		if(column.get_id().contains("-name"))
		{
			PlayerSelectFormFieldController field = (PlayerSelectFormFieldController) formField;

			String value;

			if(field!=null && field.getValue() != null)
			{
				value = field.getValue().getName();
			}
			else
			{
				value = null;
			}

			if(Helpers.isStringEmptyOrNull(value))
			{
				if(column.get_id().contains("-name"))
				{
					field.setError(environment.locale().general().formFieldErrorBlank());
					return result;
				}
			}
			else
			{
				field.setError("");
			}
		}
		else if(formField != null && column.get_id().contains("-scoring"))
		{
			IFormField<String> formFieldString = (IFormField<String>) formField;

			String value = formFieldString.getValue();

			formFieldString.setError("");

			if(Helpers.isStringNotEmpty(value)){
				try
				{
					Integer.parseInt(value);
				}
				catch(Exception e)
				{
					formFieldString.setError(environment.locale().general().formNumberFieldErrorOutOfBounds(0, 10000));
					return result;
				}
			}
		}

	}

	return true;
}

/**
 * Applies one parked field to the matching starter: a player for "-name" columns, a score for
 * "-scoring" columns. It rebuilds the starters array with the same order and objects.
 */
private void updateCellFromMapEntry(IColumn column)
{
	String rankedStarterId = column.getInternal();
	String id = column.get_id();

	Object formField = getMapEntry(column);

	List<IRankedStarter> rankedStarters = new ArrayList<IRankedStarter>();
	IRankedStarter rankedStarterEdit = null;

	for(IRankedStarter rankedStarter : starters)
	{
		if(rankedStarterId.equals(rankedStarter.get_id()))
		{
			rankedStarterEdit = rankedStarter;
		}

		rankedStarters.add(rankedStarter);
	}

	if(rankedStarterEdit != null)
	{
		if(id.contains("-name"))
		{
			PlayerSelectFormFieldController field = (PlayerSelectFormFieldController) formField;

			((IPlayerTournamentParticipant) rankedStarterEdit.getParticipant()).setPlayer(field.getValue());
		}
		else
		{
			// A scoring id such as "abc-2-scoring" splits into ["abc", "2", "scoring"], giving
			// counter 2 and scores[2]; ids that don't split into exactly three parts are not
			// applied.
			String[] ids = column.get_id().split("-");
			if(ids.length == 3)
			{
				int counter = Integer.parseInt(ids[1]);

				ISingleScore[] scores = rankedStarterEdit.getScores();

				if(scores.length > counter)
				{
					// A value that fails to parse falls back to 0, which createRow then shows as a
					// blank cell.
					int score = 0;
					try{
						score = Integer.parseInt((String) ((IFormField) formField).getValue());
					} catch (Exception e){}

						scores[counter].setScore(score);

				}

				//Update sum of the Player
				IColumn scoreColumn = environment.getApiFactory().createTablesColumn();
				scoreColumn.set_id(ids[0] + "-score");
				scoreColumn.setInternal(column.getInternal());
				ITextParagraphElement textParagraphElement = (ITextParagraphElement) getMapEntry(scoreColumn);
				if(textParagraphElement != null)
				{
					int sum = getPreviousSum(((IPlayerTournamentParticipant) rankedStarterEdit.getParticipant()).getPlayer().get_id());
					// Only the first four scores count toward the sum; index 4 from the extra
					// column is left out once there are five or more scores. Example: previous
					// total 400 and scores 100, 0, 120, 95, 30 give 400 + 100 + 120 + 95 = 715.
					if(scores.length < 5)
					{
						for(ISingleScore score : scores)
						{
							if(score.getScore() > 0)
							{
								sum += score.getScore();
							}
						}
					}
					else
					{
						for(int i = 0; i < 4; i++)
						{
							if(scores[i].getScore() > 0)
							{
								sum += scores[i].getScore();
							}
						}
					}

					textParagraphElement.updateText(sum + "");
				}


			}
		}
	}

	starters = rankedStarters.toArray(new IRankedStarter[rankedStarters.size()]);
}

/**
 * Column order must match createRow: player name, four untitled score columns, the optional
 * "Abräumer" column, then the pins sum. Every header cell is read-only.
 */
private IHeaderRow createHeadline(boolean useAb)
{
	IHeaderRow headerRow = environment.getApiFactory().createTablesHeaderRow();
	List<IColumn> columns = new ArrayList<IColumn>();
	environment.getApiFactory().createTablesColumn();
	IColumn column;

	column = environment.getApiFactory().createTablesColumn();
	String text = environment.locale().general().playerName();
	column.set_id(text + "-headline");
	column.setInternal(text);
	column.setValue(text);
	column.setVisibility(TableColumnVisibility.Default);
	column.setReadOnly(true);
	columns.add(column);

	column = environment.getApiFactory().createTablesColumn();
	text = "";
	column.set_id(text + "-headline");
	column.setInternal(text);
	column.setValue(text);
	column.setVisibility(TableColumnVisibility.Compact);
	column.setReadOnly(true);
	columns.add(column);

	column = environment.getApiFactory().createTablesColumn();
	text = "";
	column.set_id(text + "-headline");
	column.setInternal(text);
	column.setValue(text);
	column.setVisibility(TableColumnVisibility.Compact);
	column.setReadOnly(true);
	columns.add(column);

	column = environment.getApiFactory().createTablesColumn();
	text = "";
	column.set_id(text + "-headline");
	column.setInternal(text);
	column.setValue(text);
	column.setVisibility(TableColumnVisibility.Compact);
	column.setReadOnly(true);
	columns.add(column);

	column = environment.getApiFactory().createTablesColumn();
	text = "";
	column.set_id(text + "-headline");
	column.setInternal(text);
	column.setValue(text);
	column.setVisibility(TableColumnVisibility.Compact);
	column.setReadOnly(true);
	columns.add(column);

	if(useAb)
	{
		column = environment.getApiFactory().createTablesColumn();
		text = "Abr\u00e4umer";
		column.set_id(text + "-headline");
		column.setInternal(text);
		column.setValue(text);
		column.setVisibility(TableColumnVisibility.Compact);
		column.setReadOnly(true);
		columns.add(column);
	}

	column = environment.getApiFactory().createTablesColumn();
	text = environment.locale().general().scoreboardNinepinsPins();
	column.set_id(text + "-headline");
	column.setInternal(text);
	column.setValue(text);
	column.setVisibility(TableColumnVisibility.Compact);
	column.setReadOnly(true);
	columns.add(column);

	headerRow.setItems(columns.toArray(new IColumn[columns.size()]));

	return headerRow;
}

private IRow[] createRows(boolean useAb)
{
	List<IRow> rows = new ArrayList<IRow>();

	if(starters != null && starters.length > 0)
	{
		for(int i = 0; i < starters.length; i++)
		{
			// Rows are numbered from 1. The add action goes only on the last row and the delete
			// action on every row when there is more than one starter, both only when game states
			// are not fixed. With three starters, all three rows can be deleted and only the third
			// offers add.
			rows.add(createRow(i+1, starters[i], (i == starters.length - 1 && !fixedGameStates), (starters.length > 1 && !this.fixedGameStates), useAb));
		}
	}

	return rows.toArray(new IRow[rows.size()]);
}

/**
 * Always true, so every table built here includes the fifth score column.
 */
private boolean useAb()
{
	return true;
}

private IRow createRow(int rowCounter, IRankedStarter rankedStarter, boolean addAction, boolean deleteAction, boolean useAb)
{
	String rankeStarterId = rankedStarter.get_id();
	IRow row = environment.getApiFactory().createTablesRow();
	// The row's internal value is the starter id, which the edit callbacks use to find the starter
	// again.
	row.setInternal("" + rankeStarterId);
	row.set_id("_rubikid_ranked_participants_row_" + rankeStarterId + "_" + "search");

	List<IColumn> columns = new ArrayList<IColumn>();

	IColumn column = environment.getApiFactory().createTablesColumn();

	String playerName = "";
	String playerId = "";

	//Player
	if(rankedStarter.getParticipant() != null && ((IPlayerTournamentParticipant) rankedStarter.getParticipant()).getPlayer() != null)
	{
		IPlayer player = ((IPlayerTournamentParticipant) rankedStarter.getParticipant()).getPlayer();
		playerName = player.getName();
		playerId = player.get_id();
	}

	column = environment.getApiFactory().createTablesColumn();
	// Cell ids are the starter id plus a suffix such as "-name", "-0-scoring" or "-score", and
	// each cell's internal value is the starter id; createFormField, validateMapEntry and
	// updateCellFromMapEntry rely on both.
	column.set_id(rankeStarterId + "-name");
	column.setInternal(rankeStarterId);
	column.setValue(playerName);
	column.setVisibility(TableColumnVisibility.Default);
	columns.add(column);

	//Scores 1,2,3,4
	ISingleScore[] scores = rankedStarter.getScores();

	int sumScores = 0;

	for(int i = 0;  i < 4; i++)
	{
		String scoreValue = "";
		if(scores != null && scores.length > i)
		{
			// Zero and negative scores are shown as an empty cell and left out of the sum.
			if(scores[i].getScore() > 0)
			{
				scoreValue = scores[i].getScore() + "";
				sumScores += scores[i].getScore();
			}
		}
		column = environment.getApiFactory().createTablesColumn();
		column.set_id(rankeStarterId + "-" + i + "-scoring");
		column.setInternal(rankeStarterId);
		column.setValue(scoreValue);
		column.setReadOnly(fixedGameStates);
		column.setVisibility(TableColumnVisibility.Compact);
		columns.add(column);
	}

	//Ab
	if(useAb)
	{
		column = environment.getApiFactory().createTablesColumn();
		column.set_id(rankeStarterId + "-4-scoring");
		column.setInternal(rankeStarterId);
		//Score 5
		column.setValue(scores != null && scores.length > 4 && scores[4].getScore() > 0 ? (scores[4].getScore() + "") : "");
		column.setReadOnly(fixedGameStates);
		column.setVisibility(TableColumnVisibility.Compact);
		columns.add(column);
	}

	//Sum
	sumScores += getPreviousSum(playerId);

	column = environment.getApiFactory().createTablesColumn();
	column.set_id(rankeStarterId + "-score");
	column.setInternal(rankeStarterId);
	column.setValue(sumScores + "");
	column.setReadOnly(false);
	column.setVisibility(TableColumnVisibility.Compact);
	columns.add(column);

	row.setItems(columns.toArray(new IColumn[columns.size()]));

	/* Row Actions */
	List<IRubikMenuAction> actions = new ArrayList<IRubikMenuAction>();
	if(deleteAction)
	{
		IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
		menuAction.set_id("action_item_delete");
		menuAction.setInternal(rankeStarterId);
		menuAction.setTitle(environment.locale().general().actionItemDelete());
		menuAction.setIcon("tik-iconpack://action_remove.png");
		actions.add(menuAction);

		row.setActions(new IRubikMenuAction[] {menuAction});
	}

	if(addAction)
	{
		IRubikMenuAction menuAction = environment.getApiFactory().createRubikMenuAction();
		menuAction.set_id("action_item_add");
		menuAction.setInternal(rankeStarterId);
		menuAction.setTitle(environment.locale().general().actionItemAdd());
		menuAction.setIcon("tik-iconpack://action_plus.png");
		actions.add(menuAction);
	}

	// Replaces the actions set just above, so the final actions list holds delete, add, both or
	// neither as the flags decide.
	row.setActions(actions.toArray(new IRubikMenuAction[actions.size()]));

	return row;
}

private String makeNextId() {
	// Ids for new starters and participants come from the environment's GUID generator, so
	// deleteRow and cell lookups can match them by string equality.
	return UniqueIdGenerator.generateGUID(environment).toString();
}

/**
 * Adds the NinepinsRankedScore sum of every previous starter whose player id equals playerId; a
 * player with several earlier starters gets all of them added. A null playerId or no previous
 * starters gives 0.
 */
private int getPreviousSum(String playerId)
{
	int sum = 0;

	if(previousStarters != null && previousStarters.size() > 0)
	{
		for(IRankedStarter starter : previousStarters)
		{
			if(playerId != null && playerId.equals(((IPlayerTournamentParticipant) starter.getParticipant()).getPlayer().get_id()))
			{
				NinepinsRankedScore previousNinepinsRankedScore = new NinepinsRankedScore("" , starter.getScores());
				sum += previousNinepinsRankedScore.sum();
			}
		}
	}

	return sum;
}

}
