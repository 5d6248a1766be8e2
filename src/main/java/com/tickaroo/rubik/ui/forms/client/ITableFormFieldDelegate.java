package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

/**
 * Delegate of a table field. A cell or a row is edited in a form that the delegate builds into the
 * given presenter and reads back when that form is submitted.
 */
@JsType
public interface ITableFormFieldDelegate extends IFormFieldDelegate<ITableFormField> {

	void triggerRubikAction(IRubikAction action);

	void createCellForm(IColumn column, ICreateFormPresenter presenter);

	void cellFormSubmited(IColumn column, ICreateFormPresenter presenter);

	void createRowForm(IRow row, ICreateFormPresenter presenter);

	void rowFormSubmited(IRow row, ICreateFormPresenter presenter);
}
