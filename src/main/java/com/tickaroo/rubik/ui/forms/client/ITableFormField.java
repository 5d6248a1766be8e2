package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;

/**
 * A table whose header and rows are replaced as a whole.
 */
@JsType
public interface ITableFormField {

	void updateTable(IHeaderRow header, IRow[] rows);
}
