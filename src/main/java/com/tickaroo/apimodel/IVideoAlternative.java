/*
 * Pair of key and url strings, each readable and writable through a JavaScript property of the
 * same name. Nothing here enforces that keys are unique.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IVideoAlternative extends IApiObject, IModel {

  @JsProperty("key")
  String getKey();

  @JsProperty("key")
  void setKey(String key);

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);
}
