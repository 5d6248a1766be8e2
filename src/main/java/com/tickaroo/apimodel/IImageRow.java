/*
 * Row model wrapping a single IImage under the image key, with no other properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IImageRow extends IAbstractRow, IModel {

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);
}
