/*
 * Navigation whose items are the root ITreeNavigationItem nodes of a tree, and each node holds its
 * own children.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITreeNavigation extends IAbstractNavigation, IModel {

  @JsProperty("items")
  ITreeNavigationItem[] getItems();

  @JsProperty("items")
  void setItems(ITreeNavigationItem[] items);
}
