/*
 * Row model holding two headline strings, title1 and title2, with each one kept under its own
 * JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IDualHeadlineRow extends IAbstractRow, IModel {

  @JsProperty("title1")
  String getTitle1();

  @JsProperty("title1")
  void setTitle1(String title1);

  @JsProperty("title2")
  String getTitle2();

  @JsProperty("title2")
  void setTitle2(String title2);
}
