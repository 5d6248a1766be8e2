/*
 * Has the same ticker_summary_id property as the edit variant, but builds on the plain
 * IAbstractRef base instead of IAbstractEditRef, together with ITeamScope.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITeamTickerSummaryRef extends IAbstractRef, ITeamScope, IModel {

  @JsProperty("ticker_summary_id")
  String getTickerSummaryId();

  @JsProperty("ticker_summary_id")
  void setTickerSummaryId(String tickerSummaryId);
}
