/*
 * Action carrying a single url string, exposed to JavaScript under the property name url.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUntilAction extends IAbstractAction, IModel {

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);
}
