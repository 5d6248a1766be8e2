/*
 * Narrows IShortenedItemRow's items to IRowMediaItem entries.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShortenedMediaRow extends IShortenedItemRow, IModel {

  /**
   * The covariant getter and the overloaded setter both target the same items key, so the
   * inherited setter still writes that property with any row item type.
   */
  @JsProperty("items")
  IRowMediaItem[] getItems();

  @JsProperty("items")
  void setItems(IRowMediaItem[] items);
}
