/*
 * Mixin adding a footnotes array of IRowFootnote entries to any model that extends it, such as
 * IDualScoreRow.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFootnotable extends IModel {

  @JsProperty("footnotes")
  IRowFootnote[] getFootnotes();

  @JsProperty("footnotes")
  void setFootnotes(IRowFootnote[] footnotes);
}
