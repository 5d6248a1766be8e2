/*
 * An owner with a name and an IImage, referable through the ref key it gets from IReferable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOwner extends IApiObject, IReferable, IModel {

  @JsProperty("name")
  String getName();

  @JsProperty("name")
  void setName(String name);

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);
}
