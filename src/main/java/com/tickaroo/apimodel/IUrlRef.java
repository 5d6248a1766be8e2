/*
 * Reference holding a url, an alt_url and an is_internal flag. The flag's accessors keep the Is
 * prefix, which gives getIsInternal and setIsInternal.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUrlRef extends IAbstractRef, IModel {

  @JsProperty("url")
  String getUrl();

  @JsProperty("url")
  void setUrl(String url);

  @JsProperty("alt_url")
  String getAltUrl();

  @JsProperty("alt_url")
  void setAltUrl(String altUrl);

  @JsProperty("is_internal")
  boolean getIsInternal();

  @JsProperty("is_internal")
  void setIsInternal(boolean isInternal);
}
