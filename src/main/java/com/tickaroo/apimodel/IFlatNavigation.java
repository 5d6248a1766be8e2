/*
 * Navigation model holding an array of navigation items. IDropdownNavigation extends it without
 * adding properties.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFlatNavigation extends IAbstractNavigation, IModel {

  @JsProperty("items")
  INavigationItem[] getItems();

  @JsProperty("items")
  void setItems(INavigationItem[] items);
}
