/*
 * A user tied to an organization; it adds one permission string to the properties of IUser.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOrganizationUser extends IUser, IModel {

  @JsProperty("permission")
  String getPermission();

  @JsProperty("permission")
  void setPermission(String permission);
}
