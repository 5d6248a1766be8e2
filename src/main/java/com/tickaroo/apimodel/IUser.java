/*
 * User resource with username and email strings. Further detail fields are declared in
 * IUserDetailInfo, which does not extend this type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUser extends IAbstractResource, IModel {

  @JsProperty("username")
  String getUsername();

  @JsProperty("username")
  void setUsername(String username);

  @JsProperty("email")
  String getEmail();

  @JsProperty("email")
  void setEmail(String email);
}
