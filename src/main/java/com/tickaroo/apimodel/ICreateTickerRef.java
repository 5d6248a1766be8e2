package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Both ids are plain strings. Nothing here checks that they are present.
 */
@JsType
public interface ICreateTickerRef extends com.tickaroo.apimodel.IAbstractRef, com.tickaroo.sharedmodel.IModel {

  /*
   The organization within you want to create a ticker
   */
  @JsProperty("organization_id")
  java.lang.String getOrganizationId();

  @JsProperty("organization_id")
  void setOrganizationId(java.lang.String organization_id);

  /*
   The sportstype you want to create a ticker for
   */
  @JsProperty("sportstype_id")
  java.lang.String getSportstypeId();

  /**
   * The key "sportstype_id" must match the getter's key exactly.
   */
  @JsProperty("sportstype_id")
  void setSportstypeId(java.lang.String sportstype_id);
}
