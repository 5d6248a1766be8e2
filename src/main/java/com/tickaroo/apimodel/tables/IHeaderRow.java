/*
 * A table row type with no members beyond those of IDefaultRow.
 */
package com.tickaroo.apimodel.tables;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IHeaderRow extends IDefaultRow, IModel {
}
