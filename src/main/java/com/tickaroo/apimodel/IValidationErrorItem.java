/*
 * One entry of IValidationError's errors array, holding an attribute string and an error string,
 * each bound to a JavaScript property of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IValidationErrorItem extends IApiObject, IModel {

  @JsProperty("attribute")
  String getAttribute();

  @JsProperty("attribute")
  void setAttribute(String attribute);

  @JsProperty("error")
  String getError();

  @JsProperty("error")
  void setError(String error);
}
