/*
 * Highlight item that adds one headline string on top of the properties of IAbstractHighlightItem.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMilestoneItem extends IAbstractHighlightItem, IModel {

  @JsProperty("headline")
  String getHeadline();

  @JsProperty("headline")
  void setHeadline(String headline);
}
