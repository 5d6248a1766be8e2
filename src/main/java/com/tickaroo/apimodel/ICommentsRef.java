/*
 * A reference exposed to JavaScript through five string properties: refid, reftype, refresh, more
 * and event_local_id. refresh and more are strings too, not flags or objects, and each property
 * has its own getter and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ICommentsRef extends IAbstractRef, IModel {

  @JsProperty("refid")
  String getRefid();

  @JsProperty("refid")
  void setRefid(String refid);

  @JsProperty("reftype")
  String getReftype();

  @JsProperty("reftype")
  void setReftype(String reftype);

  @JsProperty("refresh")
  String getRefresh();

  @JsProperty("refresh")
  void setRefresh(String refresh);

  @JsProperty("more")
  String getMore();

  @JsProperty("more")
  void setMore(String more);

  @JsProperty("event_local_id")
  String getEventLocalId();

  @JsProperty("event_local_id")
  void setEventLocalId(String eventLocalId);
}
