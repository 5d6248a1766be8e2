/*
 * Input object with one boolean property, needsLoggedInUser, spelled in camel case rather than
 * snake_case like target_screen_config.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractInput extends IApiObject, IModel {

  @JsProperty("needsLoggedInUser")
  boolean getNeedsLoggedInUser();

  @JsProperty("needsLoggedInUser")
  void setNeedsLoggedInUser(boolean needsLoggedInUser);
}
