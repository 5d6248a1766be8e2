/*
 * Mixin exposing _cache_key. The Java accessors are named get_cacheKey and set_cacheKey, but both
 * map to that single property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ICacheable extends IModel {

  @JsProperty("_cache_key")
  String get_cacheKey();

  @JsProperty("_cache_key")
  void set_cacheKey(String _cacheKey);
}
