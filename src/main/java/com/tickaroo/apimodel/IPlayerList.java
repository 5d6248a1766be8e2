/*
 * Resource list whose items property holds an array of players, bound through GWT to the
 * JavaScript key "items".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayerList extends com.tickaroo.apimodel.IAbstractResourceList, com.tickaroo.sharedmodel.IModel {

  /*
   Array of players
   */
  @JsProperty("items")
  com.tickaroo.apimodel.IPlayer[] getItems();

  @JsProperty("items")
  void setItems(com.tickaroo.apimodel.IPlayer[] items);
}
