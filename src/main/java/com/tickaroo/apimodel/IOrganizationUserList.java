/*
 * Resource list whose items property holds an array of organization users, bound through GWT to
 * the JavaScript key "items".
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOrganizationUserList extends com.tickaroo.apimodel.IAbstractResourceList, com.tickaroo.sharedmodel.IModel {

  /*
   Array of organization users
   */
  @JsProperty("items")
  com.tickaroo.apimodel.IOrganizationUser[] getItems();

  @JsProperty("items")
  void setItems(com.tickaroo.apimodel.IOrganizationUser[] items);
}
