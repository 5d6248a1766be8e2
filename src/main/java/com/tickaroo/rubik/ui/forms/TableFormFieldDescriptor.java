/*
 * Carries a table field's initial header and rows to the presenter that creates the field.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;

/**
 * The initial header and rows of a table field.
 */
@JsType
public class TableFormFieldDescriptor {

	private final IHeaderRow header;
	/**
	 * getRows returns this same array, so the caller that built the descriptor and any reader
	 * share it.
	 */
	private final IRow[] rows;

	@JsExport
	public TableFormFieldDescriptor(IHeaderRow header, IRow[] rows) {
		this.header = header;
		this.rows = rows;
	}

	public IHeaderRow getHeader() {
		return header;
	}

	public IRow[] getRows() {
		return rows;
	}
}
