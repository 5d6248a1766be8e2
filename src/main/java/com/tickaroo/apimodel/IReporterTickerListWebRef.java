/*
 * A reference that adds three string properties to IAbstractRef, each mapped to the exact key in
 * its annotation.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReporterTickerListWebRef extends IAbstractRef, IModel {

  @JsProperty("sportstype_id")
  String getSportstypeId();

  @JsProperty("sportstype_id")
  void setSportstypeId(String sportstypeId);

  @JsProperty("owner_id")
  String getOwnerId();

  @JsProperty("owner_id")
  void setOwnerId(String ownerId);

  /**
   * time_period is a free-form string, so its accepted values are not checked on this side.
   */
  @JsProperty("time_period")
  String getTimePeriod();

  @JsProperty("time_period")
  void setTimePeriod(String timePeriod);
}
