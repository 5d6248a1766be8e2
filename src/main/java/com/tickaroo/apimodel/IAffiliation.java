/*
 * A referable API object exposed to JavaScript with a single title string property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAffiliation extends IApiObject, IReferable, IModel {

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);
}
