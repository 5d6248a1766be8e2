/*
 * Load event covering several tickers at once, listed in ticker_ids, with LoadType and LoadReason
 * values and a found_content flag. It shares these load fields with ITickerLoadEvent, which names
 * a single ticker_id instead of an array.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IConferenceLoadEvent extends IEvent, IModel {

  @JsProperty("ticker_ids")
  String[] getTickerIds();

  @JsProperty("ticker_ids")
  void setTickerIds(String[] tickerIds);

  @JsProperty("loadtype")
  LoadType getLoadtype();

  @JsProperty("loadtype")
  void setLoadtype(LoadType loadtype);

  @JsProperty("loadreason")
  LoadReason getLoadreason();

  @JsProperty("loadreason")
  void setLoadreason(LoadReason loadreason);

  @JsProperty("found_content")
  boolean getFoundContent();

  @JsProperty("found_content")
  void setFoundContent(boolean foundContent);
}
