/*
 * A reference holding a sportstypes string array and a start_date/end_date pair, where each getter
 * and setter shares one JavaScript key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReporterTickerListRef extends IAbstractRef, IModel {

  @JsProperty("sportstypes")
  String[] getSportstypes();

  @JsProperty("sportstypes")
  void setSportstypes(String[] sportstypes);

  /**
   * The bounds are plain ints, so callers must agree on their encoding, and nothing here checks
   * that start_date comes before end_date.
   */
  @JsProperty("start_date")
  int getStartDate();

  @JsProperty("start_date")
  void setStartDate(int startDate);

  @JsProperty("end_date")
  int getEndDate();

  @JsProperty("end_date")
  void setEndDate(int endDate);
}
