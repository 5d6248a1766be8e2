/*
 * Load event naming a ticker_id and a sharing_id, with the same loadtype, loadreason and
 * found_content fields as ITickerLoadEvent. It does not extend that type, so the shared fields are
 * declared again here and a change to one does not reach the other.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISharedEventLoadEvent extends IEvent, IModel {

  @JsProperty("ticker_id")
  String getTickerId();

  @JsProperty("ticker_id")
  void setTickerId(String tickerId);

  @JsProperty("sharing_id")
  String getSharingId();

  @JsProperty("sharing_id")
  void setSharingId(String sharingId);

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
