/*
 * Deep-linkable profile reference to a user, with an int limit and a user_id string. It has the
 * same shape as ITournamentRef apart from the id property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {

  @JsProperty("limit")
  int getLimit();

  @JsProperty("limit")
  void setLimit(int limit);

  @JsProperty("user_id")
  String getUserId();

  @JsProperty("user_id")
  void setUserId(String userId);
}
