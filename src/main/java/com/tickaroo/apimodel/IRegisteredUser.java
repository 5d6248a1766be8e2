/*
 * Exposes a registered user to JavaScript through @JsType. Each getter and setter pair reads and
 * writes the single property named in its @JsProperty, such as _id or auth, so the key strings set
 * the wire names, not the method names.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRegisteredUser extends IApiObject, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("username")
  String getUsername();

  @JsProperty("username")
  void setUsername(String username);

  @JsProperty("auth")
  IUserAuthInfo getAuth();

  @JsProperty("auth")
  void setAuth(IUserAuthInfo auth);

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);
}
