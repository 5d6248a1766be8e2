/*
 * A list object whose items property is an array of IAbstractResource, read and written through
 * one getter and setter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractResourceList extends IApiObject, IModel {

  @JsProperty("items")
  IAbstractResource[] getItems();

  @JsProperty("items")
  void setItems(IAbstractResource[] items);
}
