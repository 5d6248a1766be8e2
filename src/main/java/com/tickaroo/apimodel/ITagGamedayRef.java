/*
 * A reference that holds a tag and a date. The date is a string, not the int used for start_date
 * in IReporterTickerListRef.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITagGamedayRef extends IAbstractRef, IModel {

  @JsProperty("tag")
  String getTag();

  @JsProperty("tag")
  void setTag(String tag);

  @JsProperty("date")
  String getDate();

  @JsProperty("date")
  void setDate(String date);
}
