/*
 * A row item that is also IActionable. It wraps an ISimpleRowItem under item, together with its
 * own _id and internal string.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRubikActionableRowItem extends IAbstractRowItem, IActionable, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("internal")
  String getInternal();

  @JsProperty("internal")
  void setInternal(String internal);

  /**
   * item nests a whole ISimpleRowItem instead of repeating its title, subtitle and image on this
   * type.
   */
  @JsProperty("item")
  ISimpleRowItem getItem();

  @JsProperty("item")
  void setItem(ISimpleRowItem item);
}
