/*
 * An event row that adds one comment property, typed as IRowComment, on top of the properties of
 * IAbstractEventRow.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ICommentEventRow extends IAbstractEventRow, IModel {

  @JsProperty("comment")
  IRowComment getComment();

  @JsProperty("comment")
  void setComment(IRowComment comment);
}
