/*
 * Event for viewing a media item, named by ticker_id and media_id, with a free subtype string and
 * a LoadReason value. Unlike the load events, it has no loadtype or found_content.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaViewEvent extends IEvent, IModel {

  @JsProperty("ticker_id")
  String getTickerId();

  @JsProperty("ticker_id")
  void setTickerId(String tickerId);

  @JsProperty("media_id")
  String getMediaId();

  @JsProperty("media_id")
  void setMediaId(String mediaId);

  @JsProperty("subtype")
  String getSubtype();

  @JsProperty("subtype")
  void setSubtype(String subtype);

  @JsProperty("loadreason")
  LoadReason getLoadreason();

  @JsProperty("loadreason")
  void setLoadreason(LoadReason loadreason);
}
