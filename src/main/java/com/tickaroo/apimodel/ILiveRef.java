/*
 * Deep-linkable ref carrying time_period, sportstype_id and sportstype_group_id strings, plus
 * integer more and limit values.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ILiveRef extends IAbstractRef, IDeepLinkable, IModel {

  @JsProperty("time_period")
  String getTimePeriod();

  @JsProperty("time_period")
  void setTimePeriod(String timePeriod);

  @JsProperty("sportstype_id")
  String getSportstypeId();

  @JsProperty("sportstype_id")
  void setSportstypeId(String sportstypeId);

  @JsProperty("sportstype_group_id")
  String getSportstypeGroupId();

  @JsProperty("sportstype_group_id")
  void setSportstypeGroupId(String sportstypeGroupId);

  /**
   * On this ref more is an int, while IConferenceRef declares its more key as a String, so code
   * shared between the two refs must handle both types.
   */
  @JsProperty("more")
  int getMore();

  @JsProperty("more")
  void setMore(int more);

  @JsProperty("limit")
  int getLimit();

  @JsProperty("limit")
  void setLimit(int limit);
}
