/*
 * An API client resource. Besides the inherited _id, it has a name, an origins string array, and a
 * config object typed as IApiClientConfig, all exposed to JavaScript.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IApiClient extends IAbstractResource, IModel {

  @JsProperty("name")
  String getName();

  @JsProperty("name")
  void setName(String name);

  @JsProperty("origins")
  String[] getOrigins();

  @JsProperty("origins")
  void setOrigins(String[] origins);

  @JsProperty("config")
  IApiClientConfig getConfig();

  @JsProperty("config")
  void setConfig(IApiClientConfig config);
}
