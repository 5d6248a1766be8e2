/*
 * Edit reference that identifies a user by the user_id string property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserEditRef extends IAbstractEditRef, IModel {

  @JsProperty("user_id")
  String getUserId();

  @JsProperty("user_id")
  void setUserId(String userId);
}
