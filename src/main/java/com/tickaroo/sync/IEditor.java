/*
 * Exposes an editor entry, as held in a game's editors array, as a JavaScript object whose _id,
 * name and image properties are read and written through paired accessors.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IEditor extends IWriteModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("name")
  String getName();

  @JsProperty("image")
  String getImage();

  @JsProperty("_id")
  void set_id(String id);

  @JsProperty("name")
  void setName(String name);

  @JsProperty("image")
  void setImage(String image);
}
