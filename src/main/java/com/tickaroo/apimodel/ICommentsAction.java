/*
 * A link action whose count property is a string rather than a number.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ICommentsAction extends ILinkAction, IModel {

  @JsProperty("count")
  String getCount();

  @JsProperty("count")
  void setCount(String count);
}
