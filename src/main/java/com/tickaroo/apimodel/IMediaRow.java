/*
 * A row of media items that JavaScript can use directly; each getter and its setter read and write
 * the one JSON key named in their JsProperty annotation.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMediaRow extends IAbstractRow, IModel {

  @JsProperty("media_row_type")
  MediaRowType getMediaRowType();

  @JsProperty("media_row_type")
  void setMediaRowType(MediaRowType mediaRowType);

  @JsProperty("more_count")
  int getMoreCount();

  @JsProperty("more_count")
  void setMoreCount(int moreCount);

  /**
   * The items array is read and replaced as a whole through the "items" key; there is no
   * per-element access here.
   */
  @JsProperty("items")
  IRowMediaItem[] getItems();

  @JsProperty("items")
  void setItems(IRowMediaItem[] items);
}
