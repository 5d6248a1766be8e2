/*
 * A navigation with next and prev items, each an INavigationItem under its own key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IPageNavigation extends IAbstractNavigation, IModel {

  /**
   * next and prev are independent keys that are set one at a time.
   */
  @JsProperty("next")
  INavigationItem getNext();

  @JsProperty("next")
  void setNext(INavigationItem next);

  @JsProperty("prev")
  INavigationItem getPrev();

  @JsProperty("prev")
  void setPrev(INavigationItem prev);
}
