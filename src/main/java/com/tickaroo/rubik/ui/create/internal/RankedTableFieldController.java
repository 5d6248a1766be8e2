/*
 * Builds and edits the list of ranked game phases held in an IRankedScoreInfo, shown as a
 * two-column table of phase name and scoring, with add and delete actions on rows. The constructor
 * records the highest recurrence already in use when the game has started, then builds the table.
 * Table actions and cell or row form submissions come back through the table delegate and change
 * the score info's game-state array. Each change rebuilds the header and rows from that array.
 * Editing fields that are open are kept in a map keyed by recurrence and column id until their
 * values are validated and written back.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Controller to manage gamestates of a ranked game.
 *
 * This controller can add / delete / edit rankedGameStates.
 */
@JsType
public class RankedTableFieldController implements IValidatable {

    /**
     * Static counter read and incremented by makeNextId, so each call in the same runtime returns
     * a different id string.
     */
    private static int rankedFormId = 0;

    private final IRubikEnvironment environment;
    private final ICreateFormPresenter presenter;
    private final IFormFieldGroup mainGroup;
    /**
     * Copied from the sport type once; when true, name and scoring columns are read-only and no
     * add or delete actions are offered.
     */
    private final boolean fixedGameStates;
    private final AbstractRankedSportstype rankedSportstype;

    private ITableFormField tableFormField;
    /**
     * Working model that every edit changes; phases are added, removed or renumbered by replacing
     * its whole game-state array through setGameStates.
     */
    private IRankedScoreInfo scoreInfo;
    /**
     * Open editing fields, outer key is a row's recurrence as a string (the column's internal
     * value), inner key is the column id such as "2-name"; both levels are TreeMaps.
     */
    private Map<String, Map<String, IFormField<String>>> formFieldRows = new TreeMap();

    /**
     * Highest recurrence that existed when the controller was created for a game already past
     * state 0; rows at or below it cannot be deleted, 0 means no such limit.
     */
    private int lastRecurrence = 0;

    /**
     * Create Controller for ranked score settings.
     *
     * @param environment       the Rubik environment.
     * @param presenter         the presenter.
     * @param mainGroup         the main form field group.
     * @param game              the game.
     * @param scoreInfo         the score Info.
     * @param rankedSportstype  this sports type.
     */
    @JsExport
    public RankedTableFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup mainGroup,
                                      IGame game, IRankedScoreInfo scoreInfo, AbstractRankedSportstype rankedSportstype) {
        this.environment = environment;
        this.scoreInfo = scoreInfo;
        this.presenter = presenter;
        this.mainGroup = mainGroup;
        this.fixedGameStates = rankedSportstype.fixedGameStates();
        this.rankedSportstype = rankedSportstype;

        // Only a game whose state info reports a gamestate above 0 locks its existing phases; for
        // a new game lastRecurrence stays 0.
        if (game != null && game.getStateInfo() != null && game.getStateInfo().getGamestate() > 0) {
            // find last recurrence in edit relevant code
            if (scoreInfo.getGameStates() != null && scoreInfo.getGameStates().length > 0) {
                // Keeps the maximum, e.g. recurrences 1, 3, 2 give lastRecurrence 3, so only
                // phases added later (4 and up) can be deleted.
                for (IRankedGameStateInfo gameStateInfo : scoreInfo.getGameStates()) {
                    if (gameStateInfo.getRecurrence() > lastRecurrence) {
                        lastRecurrence = gameStateInfo.getRecurrence();
                    }
                }
            }
        }

        // Called last because createRows reads lastRecurrence and fixedGameStates, which must be
        // set before the first table is built.
        createTable();
    }


    /**
     * Validate this form data.
     *
     * @return true if valid.
     */
    public boolean validate() {
        // Checks only columns whose editing field is registered in formFieldRows; columns never
        // opened for editing count as valid.
        boolean result = true;
        IRow[] rows = createRows();
        if (rows != null && rows.length > 0) {
            for (IRow row : rows) {
                for (IColumn column : row.getItems()) {
                    if (!validateMapEntry(column)) {
                        result = false;
                    }
                }
            }
        }
        else {
            // A score info with no game states is invalid, so at least one phase must exist.
            result = false;
        }
        return result;
    }

    /**
     * Get score Info.
     *
     * @return scoreInfo
     */
    public IRankedScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    private void createTable() {
        TableFormFieldDescriptor formFieldDescriptor = new TableFormFieldDescriptor(createHeadline(), createRows());
        // The delegate is the only route by which table interactions reach this controller; the
        // returned field is stored because addRow, deleteRow and row submission all refresh it.
        tableFormField = presenter.createTableFormField(mainGroup, formFieldDescriptor, new ITableFormFieldDelegate() {

            @Override
            public void formFieldValueChanged() {

            }

            @Override
            public void setFormField(ITableFormField tableFormField) {

            }

            @Override
            public void triggerRubikAction(IRubikAction action) {
                // The action's internal value is the row's recurrence as a string; any id other
                // than the delete id is handled as an add.
                if (action.get_id().equals("action_item_delete")) {
                    deleteRow(Integer.parseInt(action.getInternal()));
                }
                else {
                    addRow(Integer.parseInt(action.getInternal()));
                }
            }

            @Override
            public void createCellForm(IColumn column, ICreateFormPresenter presenter) {
                // The new group is built between willUpdateForm and didUpdateForm so the presenter
                // handles the editor as one form update.
                presenter.willUpdateForm();
                IFormFieldGroup formFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
                createFormField(column, formFieldGroup, presenter);
                presenter.didUpdateForm();
            }

            @Override
            public void cellFormSubmited(IColumn column, ICreateFormPresenter presenter) {
                // Writes the single cell straight into the score info; unlike row submission it
                // neither removes the map entry nor refreshes the table.
                if (validateMapEntry(column)) {
                    updateGameStateFromMapEntry(column);
                }
            }

            @Override
            public void createRowForm(IRow row, ICreateFormPresenter presenter) {
                presenter.willUpdateForm();
                IFormFieldGroup formFieldGroup = presenter.createFormGroup(new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea));
                for (IColumn column : row.getItems()) {
                    createFormField(column, formFieldGroup, presenter);
                }
                presenter.didUpdateForm();
            }

            @Override
            public void rowFormSubmited(IRow row, ICreateFormPresenter presenter) {
                // Every column is validated before anything is written, so a blank field leaves
                // the whole row unchanged and every blank field gets its error shown.
                boolean isRowValid = true;
                for (IColumn column : row.getItems()) {
                    if (!validateMapEntry(column)) {
                        isRowValid = false;
                    }
                }
                if (isRowValid) {
                    for (IColumn column : row.getItems()) {
                        updateGameStateFromMapEntry(column);
                        // Dropping the entry after writing means the next validate no longer
                        // checks this field.
                        removeMapEntry(column);
                    }
                    tableFormField.updateTable(createHeadline(), createRows());
                }

            }
        });

        // Runs after tableFormField is assigned, since addRow refreshes it; with no phases, one is
        // created with recurrence 1.
        if (scoreInfo.getGameStates() == null || scoreInfo.getGameStates().length == 0) {
            addRow(0);
        }

    }

    /**
     * The argument is the recurrence of the row whose add action was pressed; the add action is
     * only on the last row, so the new phase gets the next number, e.g. pressing add on row 3
     * creates recurrence 4.
     */
    private void addRow(int recurrence) {
        List<IRankedGameStateInfo> rankedGameStateInfoList = new ArrayList<IRankedGameStateInfo>();
        if (scoreInfo.getGameStates() != null && scoreInfo.getGameStates().length > 0) {
            for (IRankedGameStateInfo rankedGameStateInfo : scoreInfo.getGameStates()) {
                rankedGameStateInfoList.add(rankedGameStateInfo);
            }
        }
        // New phases default to gamestate 1 and to the first entry of the sport type's scoring
        // settings.
        IRankedGameStateInfo newGameState = environment.getWriteFactory().createRankedGameStateInfo();
        newGameState.setGamestate(1);
        newGameState.setRecurrence(recurrence + 1);
        Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation> scoringSetting = rankedSportstype.getScoringSettings().get(0);
        newGameState.setScoreType(scoringSetting.getValue0().getInternalValue());
        newGameState.setScoreCalculation(scoringSetting.getValue1().getInternalValue());
        rankedGameStateInfoList.add(newGameState);
        scoreInfo.setGameStates(rankedGameStateInfoList.toArray(new IRankedGameStateInfo[rankedGameStateInfoList.size()]));
        tableFormField.updateTable(createHeadline(), createRows());
    }

    /**
     * Phases at or below lastRecurrence are kept; createRow withholds their delete action as well.
     */
    private void deleteRow(int recurrence) {
        if (lastRecurrence <= 0 || recurrence > lastRecurrence) {
            List<IRankedGameStateInfo> rankedGameStateInfoList = new ArrayList<IRankedGameStateInfo>();
            // Remaining phases are renumbered from 1 in array order, e.g. deleting 2 out of 1, 2,
            // 3 leaves 1 and 2, where the old 3 becomes 2.
            int counter = 1;
            for (IRankedGameStateInfo rankedGameStateInfo : scoreInfo.getGameStates()) {
                if (rankedGameStateInfo.getRecurrence() != recurrence) {
                    rankedGameStateInfo.setRecurrence(counter);
                    rankedGameStateInfoList.add(rankedGameStateInfo);
                    counter++;
                }
            }
            scoreInfo.setGameStates(rankedGameStateInfoList.toArray(new IRankedGameStateInfo[rankedGameStateInfoList.size()]));
            tableFormField.updateTable(createHeadline(), createRows());
        }
    }

    /**
     * Chooses the editor from the column id suffix that createRow sets: a text field for "-name",
     * a choice field for "-scoring"; any other column gets null and nothing is registered.
     */
    private IFormField<String> createFormField(IColumn column, IFormFieldGroup formFieldGroup, ICreateFormPresenter presenter) {
        IFormField<String> formField = null;
        if (column.get_id().contains("-name")) {
            IFormFieldDelegate<IStringFormField> formFieldDelegate = new IFormFieldDelegate<IStringFormField>() {
                @Override
                public void formFieldValueChanged() {
                }

                @Override
                public void setFormField(IStringFormField formField) {
                }
            };
            formField = presenter.createStringFormField(formFieldGroup, new StringFormFieldDescriptor(null, null, column.getValue()), formFieldDelegate);
            setMapEntry(column, formField);
        }
        else if (column.get_id().contains("-scoring")) {
            // The scoring column shows the same "type / calculation" text as the choice titles
            // from makeChoices, so matching titles finds the item id to preselect; with no match
            // the empty string is passed.
            String preSelection = "";
            ISuggestionList suggestionList = makeChoices();
            for (ISuggestionItem item : suggestionList.getItems()) {
                if (item.getTitle().equals(column.getValue())) {
                    preSelection = item.get_id();
                    break;
                }
            }
            ChoiceFormFieldDescriptor formFieldDescriptor = new ChoiceFormFieldDescriptor(null, null, preSelection, true, suggestionList);
            formField = presenter.createChoiceFormField(formFieldGroup, formFieldDescriptor, new IFormFieldDelegate<IChoiceFormField>() {

                @Override
                public void formFieldValueChanged() {

                }

                @Override
                public void setFormField(IChoiceFormField formField) {

                }

            });
            setMapEntry(column, formField);
        }
        return formField;
    }

    /**
     * Opening the same cell again replaces its earlier field under the same recurrence and column
     * keys.
     */
    private void setMapEntry(IColumn column, IFormField<String> formField) {
        String recurrenceKey = column.getInternal();
        String fieldKey = column.get_id();
        if (!formFieldRows.containsKey(recurrenceKey)) {
            formFieldRows.put(recurrenceKey, new TreeMap<String, IFormField<String>>());
        }
        Map<String, IFormField<String>> row = formFieldRows.get(recurrenceKey);
        row.put(fieldKey, formField);
    }

    /**
     * Returns null when the row or the column has no registered field, which callers treat as
     * nothing to validate.
     */
    private IFormField<String> getMapEntry(IColumn column) {
        String recurrenceKey = column.getInternal();
        String fieldKey = column.get_id();
        return formFieldRows.containsKey(recurrenceKey) && formFieldRows.get(recurrenceKey).containsKey(fieldKey) ? formFieldRows.get(recurrenceKey).get(fieldKey) : null;
    }

    private void removeMapEntry(IColumn column) {
        String recurrenceKey = column.getInternal();
        String fieldKey = column.get_id();
        if (formFieldRows.containsKey(recurrenceKey) && formFieldRows.get(recurrenceKey).containsKey(fieldKey)) {
            IFormField<String> formField = formFieldRows.get(recurrenceKey).get(fieldKey);
            formFieldRows.get(recurrenceKey).remove(fieldKey);
        }
    }

    /**
     * Only a registered field with an empty or null value fails; its error is set to the localized
     * blank-field message.
     */
    private boolean validateMapEntry(IColumn column) {
        IFormField<String> formField = getMapEntry(column);
        boolean result = true;
        if (formField != null && Helpers.isStringEmptyOrNull(formField.getValue())) {
            formField.setError(environment.locale().general().formFieldErrorBlank());
            result = false;
        }
        return result;
    }

    /**
     * Finds the phase whose recurrence matches the column's internal string; if several match, the
     * last one wins.
     */
    private void updateGameStateFromMapEntry(IColumn column) {
        String recurrence = column.getInternal();
        String fieldKey = column.get_id();
        IFormField<String> formField = getMapEntry(column);
        List<IRankedGameStateInfo> rankedGameStateInfoList = new ArrayList<IRankedGameStateInfo>();
        IRankedGameStateInfo editRankedGameStateInfo = null;
        for (IRankedGameStateInfo rankedGameStateInfo : scoreInfo.getGameStates()) {
            if (recurrence.equals("" + rankedGameStateInfo.getRecurrence())) {
                editRankedGameStateInfo = rankedGameStateInfo;
            }
            // Every phase in the array is set to gamestate 1 as it is copied, not just the one
            // being edited.
            rankedGameStateInfo.setGamestate(1);
            rankedGameStateInfoList.add(rankedGameStateInfo);
        }

        // When no phase has this recurrence, a new one is appended with the parsed recurrence, so
        // a non-numeric internal value throws NumberFormatException.
        if (editRankedGameStateInfo == null) {
            editRankedGameStateInfo = environment.getWriteFactory().createRankedGameStateInfo();
            editRankedGameStateInfo.setGamestate(1);
            editRankedGameStateInfo.setRecurrence(Integer.parseInt(recurrence));
            rankedGameStateInfoList.add(editRankedGameStateInfo);
        }

        if (fieldKey.contains("-name")) {
            editRankedGameStateInfo.setName(formField.getValue());
        }
        else {
            // Choice values are the "<type>_<calculation>" ids from makeChoices, e.g. "3_1" splits
            // into type 3 and calculation 1; any value that does not split into exactly two parts
            // changes nothing.
            String[] vals = formField.getValue().split("_");
            if (vals.length == 2) {
                editRankedGameStateInfo.setScoreType(Integer.parseInt(vals[0]));
                editRankedGameStateInfo.setScoreCalculation(Integer.parseInt(vals[1]));
            }
        }
        scoreInfo.setGameStates(rankedGameStateInfoList.toArray(new IRankedGameStateInfo[rankedGameStateInfoList.size()]));
    }

    /**
     * Two read-only header columns with localized titles; the ids end in "-headline", which
     * createFormField matches to neither editor.
     */
    private IHeaderRow createHeadline() {
        IHeaderRow headerRow = environment.getApiFactory().createTablesHeaderRow();
        List<IColumn> columnList = new ArrayList<IColumn>();
        IColumn column = environment.getApiFactory().createTablesColumn();

        column = environment.getApiFactory().createTablesColumn();
        String title = environment.locale().general().formCreateGamePhaseTitle();
        column.set_id(title + "-headline");
        column.setInternal(title);
        column.setValue(title);
        column.setVisibility(TableColumnVisibility.Truncate);
        column.setReadOnly(true);
        columnList.add(column);

        column = environment.getApiFactory().createTablesColumn();
        title = environment.locale().general().formCreateGamePhaseScoringTitle();
        column.set_id(title + "-headline");
        column.setInternal(title);
        column.setValue(title);
        column.setVisibility(TableColumnVisibility.Truncate);
        column.setReadOnly(true);
        columnList.add(column);

        headerRow.setItems(columnList.toArray(new IColumn[columnList.size()]));
        return headerRow;
    }

    /**
     * Phases become rows in array order; only the last row gets an add action, and delete actions
     * need more than one phase; both are dropped when phases are fixed.
     */
    private IRow[] createRows() {
        List<IRow> rowList = new ArrayList<IRow>();

        IRankedGameStateInfo[] gameStates = scoreInfo.getGameStates();
        if (gameStates != null) {
            for (int i = 0; i < gameStates.length; i++) {
                rowList.add(createRow(i + 1, gameStates[i].getName(), gameStates[i].getRecurrence(), gameStates[i].getScoreType(), gameStates[i].getScoreCalculation(),
                                      i == gameStates.length - 1 && !fixedGameStates,
                                      gameStates.length > 1 && !fixedGameStates));
            }
        }
        return rowList.toArray(new IRow[rowList.size()]);
    }

    /**
     * The row and both columns carry the recurrence as their internal value, which the delegate
     * and formFieldRows use to find the phase again.
     */
    private IRow createRow(int rowCounter, String title, int recurrence, int scoreType, int calculationType, boolean addAction, boolean deleteAction) {
        IRow row = environment.getApiFactory().createTablesRow();
        row.setInternal("" + recurrence);
        row.set_id("_rubikid_ranked_row_" + recurrence + "_search");

        List<IColumn> columnList = new ArrayList<IColumn>();
        IColumn column = environment.getApiFactory().createTablesColumn();

        column = environment.getApiFactory().createTablesColumn();
        // The "-name" and "-scoring" suffixes here are what createFormField and
        // updateGameStateFromMapEntry test for.
        column.set_id(recurrence + "-name");
        column.setInternal("" + recurrence);
        column.setValue(title);
        column.setVisibility(TableColumnVisibility.Truncate);
        column.setReadOnly(fixedGameStates);
        columnList.add(column);

        column = environment.getApiFactory().createTablesColumn();
        column.set_id(recurrence + "-scoring");
        column.setInternal("" + recurrence);
        // Display text is built the same way as the choice titles in makeChoices so a scoring
        // editor can preselect the current setting.
        column.setValue(getTranslatedScoreType(TikEnums.TikModelScoreType.fromInternalValue(scoreType))
                                + " / "
                                + getTranslatedScoreCalculation(TikEnums.TikModelScoreCalculation.fromInternalValue(calculationType)));
        column.setReadOnly(fixedGameStates);
        columnList.add(column);

        row.setItems(columnList.toArray(new IColumn[columnList.size()]));

        List<IRubikMenuAction> actionList = new ArrayList<IRubikMenuAction>();
        // Delete is offered only on phases added after the locked ones, e.g. with lastRecurrence 3
        // only rows 4 and up get it.
        if (deleteAction && (lastRecurrence == 0 || recurrence > lastRecurrence)) {
            IRubikMenuAction menuItem = environment.getApiFactory().createRubikMenuAction();
            menuItem.set_id("action_item_delete");
            menuItem.setInternal("" + recurrence);
            menuItem.setTitle(environment.locale().general().actionItemDelete());
            menuItem.setIcon("tik-iconpack://action_remove.png");
            actionList.add(menuItem);
            row.setActions(new IRubikMenuAction[] { menuItem });
        }
        if (addAction) {
            IRubikMenuAction menuItem = environment.getApiFactory().createRubikMenuAction();
            menuItem.set_id("action_item_add");
            menuItem.setInternal("" + recurrence);
            menuItem.setTitle(environment.locale().general().actionItemAdd());
            menuItem.setIcon("tik-iconpack://action_plus.png");
            actionList.add(menuItem);
        }

        // Replaces any actions set earlier, so the row ends up with delete, add, both or neither
        // in that order.
        row.setActions(actionList.toArray(new IRubikMenuAction[actionList.size()]));
        return row;
    }

    /**
     * One choice per scoring setting of the sport type; a null settings list yields an empty list.
     */
    private ISuggestionList makeChoices() {
        ISuggestionList result = environment.getApiFactory().createSuggestionList();

        List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();
        if (rankedSportstype.getScoringSettings() != null) {
            for (Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation> pair : rankedSportstype.getScoringSettings()) {
                ISuggestionItem scoringChoice = environment.getApiFactory().createSuggestionItem();
                // The id joins the two internal values with "_", the format
                // updateGameStateFromMapEntry splits apart.
                scoringChoice.set_id(pair.getValue0().getInternalValue() + "_" + pair.getValue1().getInternalValue());
                scoringChoice.setTitle(getTranslatedScoreType(pair.getValue0()) + " / " + getTranslatedScoreCalculation(pair.getValue1()));
                items.add(scoringChoice);
            }
        }

        result.setItems(items.toArray(new ISuggestionItem[items.size()]));
        return result;
    }

    /**
     * Score types other than Time, Point and Pins map to an empty label.
     */
    private String getTranslatedScoreType(TikEnums.TikModelScoreType scoreType) {
        return scoreType == TikEnums.TikModelScoreType.Time ? environment.locale().general().scoreTypeTime()
                : scoreType == TikEnums.TikModelScoreType.Point ? environment.locale().general().scoreTypePoint() :
                scoreType == TikEnums.TikModelScoreType.Pins ? environment.locale().general().scoreTypePins() : "";
    }

    /**
     * Calculations other than Single, Add and Subtract map to an empty label.
     */
    private String getTranslatedScoreCalculation(TikEnums.TikModelScoreCalculation scoreCalculation) {
        return scoreCalculation == TikEnums.TikModelScoreCalculation.Single ? environment.locale().general().scoreCalculationSingle()
                : scoreCalculation == TikEnums.TikModelScoreCalculation.Add ? environment.locale().general().scoreCalculationAdd()
                : scoreCalculation == TikEnums.TikModelScoreCalculation.Subtract ? environment.locale().general().scoreCalculationSubtract() : "";
    }

    /**
     * Post-increment makes the first returned id use 0, and each later call uses the next number.
     */
    private static String makeNextId() {
        return "_rubikid_ranked_" + (rankedFormId++) + "_search";
    }

}
