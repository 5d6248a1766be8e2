/*
 * Shows a form table as plain Android views and turns taps into dialogs that the delegate fills in
 * and reads back. The header and rows come first from the descriptor and later from updateTable.
 * While a view is attached, each data change makes buildTable discard every child view and rebuild
 * the table from the current header and rows. The visible flag is kept even when no view is
 * attached and is applied once setView supplies one. onDestroyView drops only the view reference
 * and keeps the data for the next setView.
 */
package com.tickaroo.rubik.mvp.form;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.mvp.R;
import com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter;
import com.tickaroo.rubik.mvp.presenter.TikFormPresenter;
import com.tickaroo.rubik.mvp.ui.TikCreateFormUIHelper;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;

/**
 * A table of a form (e.g. the starters of a ranked game): a header line and one line per row, each
 * followed by the row's actions. Tapping an editable cell edits that cell, tapping another part of
 * a row edits the whole row; the delegate builds that form into a dialog and reads it back when the
 * dialog is confirmed.
 */
public class TikTableFormField extends TikForm implements ITableFormField {

    /**
     * Builds the cell and row forms, receives them back on OK, and runs the row actions.
     */
    private final ITableFormFieldDelegate delegate;
    /**
     * Replaced as a whole by updateTable; when it or its items are null, no header line is drawn.
     */
    private IHeaderRow header;
    /**
     * May be null, in which case the table shows at most the header line.
     */
    private IRow[] rows;
    /**
     * Null before setView and after onDestroyView; buildTable and setVisible check for this, so
     * data updates in between are only stored.
     */
    private LinearLayout tableView;
    /**
     * Remembered so that a visibility set before setView can be applied when the view arrives.
     */
    private boolean visible = true;

    public TikTableFormField(IFormFieldGroup formFieldGroup, TableFormFieldDescriptor descriptor, ITableFormFieldDelegate delegate) {
        super(formFieldGroup);
        this.delegate = delegate;
        this.header = descriptor.getHeader();
        this.rows = descriptor.getRows();
    }

    public void setView(LinearLayout tableView) {
        this.tableView = tableView;
        // Rebuilds the table into the new view, then applies the visibility that was stored while
        // no view was attached.
        buildTable();
        setVisible(visible);
    }

    @Override
    public void updateTable(IHeaderRow header, IRow[] rows) {
        this.header = header;
        this.rows = rows;
        buildTable();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (tableView != null) {
            tableView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Keeps header, rows and the visible flag, so a later setView can rebuild the same table.
        tableView = null;
    }

    private void buildTable() {
        if (tableView == null) {
            return;
        }
        // Clears the previous build so that repeated updates don't stack duplicate lines.
        tableView.removeAllViews();
        Context context = tableView.getContext();
        if (header != null && header.getItems() != null) {
            // The header line is built without a row, so makeLine attaches no click listeners to
            // its cells.
            tableView.addView(makeLine(context, null, header.getItems()));
        }
        if (rows == null) {
            return;
        }
        for (final IRow row : rows) {
            LinearLayout line = makeLine(context, row, row.getItems());
            // A tap anywhere on the line that no editable cell consumes opens the form for the
            // whole row.
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openForm(row, null);
                }
            });
            tableView.addView(line);
            if (row.getActions() != null) {
                for (IAbstractAction action : row.getActions()) {
                    // Only IRubikAction instances become buttons; other kinds of action are
                    // skipped.
                    if (action instanceof IRubikAction) {
                        tableView.addView(makeActionButton(context, (IRubikAction) action));
                    }
                }
            }
        }
    }

    private LinearLayout makeLine(Context context, final IRow row, IColumn[] columns) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        if (columns == null) {
            return line;
        }
        for (final IColumn column : columns) {
            TextView cell = new TextView(context);
            cell.setText(column.getValue());
            // The padding is 8 raw pixels, because setPadding takes pixels, not dp.
            cell.setPadding(8, 8, 8, 8);
            // A width of 0 with weight 1 makes all columns share the line equally, so three
            // columns each get a third.
            cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Only the non-read-only cells of a data row open a cell form; read-only cells leave
            // the tap to the line's row listener.
            if (row != null && !column.getReadOnly()) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openForm(row, column);
                    }
                });
            }
            line.addView(cell);
        }
        return line;
    }

    private TextView makeActionButton(Context context, final IRubikAction action) {
        TextView button = new TextView(context);
        // A menu action shows its title; any other IRubikAction falls back to its id as the label.
        button.setText(action instanceof IRubikMenuAction ? ((IRubikMenuAction) action).getTitle() : action.get_id());
        button.setTextColor(context.getResources().getColor(R.color.rubik_form_action));
        button.setPadding(8, 8, 8, 8);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.triggerRubikAction(action);
            }
        });
        return button;
    }

    /**
     * Lets the delegate build the form of the cell (or, without a column, of the row) and shows it
     * in a dialog; OK hands the form back to the delegate.
     */
    private void openForm(final IRow row, final IColumn column) {
        // This method is reached only from click listeners of lines built into the attached table
        // view.
        final Context context = tableView.getContext();
        // A one-element array lets the anonymous callback hand back the created model; it stays
        // null until the callback's didCreateForm runs.
        final TikFormModel[] formModel = new TikFormModel[1];
        final TikCreateFormPresenter form = new TikCreateFormPresenter(null);
        form.attachView(context, new TikFormPresenter.ITikFormPresenterCallback() {
            @Override
            public void willCreateForm() {
            }

            @Override
            public void didCreateForm(TikFormModel model) {
                formModel[0] = model;
            }

            @Override
            public void didFinishForm(IAbstractRef abstractRef) {
            }
        });
        // A column means a cell was tapped, otherwise the whole row was. The same choice is made
        // again on OK, so the matching submit method receives the same presenter.
        if (column != null) {
            delegate.createCellForm(column, form);
        } else {
            delegate.createRowForm(row, form);
        }
        form.didCreateForm();

        ScrollView scrollView = new ScrollView(context);
        LinearLayout container = new LinearLayout(context);
        container.setId(R.id.container);
        container.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(container);
        TikCreateFormUIHelper.createFormUI(null, scrollView, scrollView, formModel[0], null);

        // Cancel has no callback, so dismissing the dialog discards the edits without telling the
        // delegate.
        new MaterialDialog.Builder(context)
                .customView(scrollView, false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (column != null) {
                            delegate.cellFormSubmited(column, form);
                        } else {
                            delegate.rowFormSubmited(row, form);
                        }
                    }
                })
                .show();
    }
}
