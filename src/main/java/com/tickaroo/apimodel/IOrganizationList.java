package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOrganizationList extends com.tickaroo.apimodel.IAbstractResourceList, com.tickaroo.sharedmodel.IModel {

  /*
   Array of organizations
   */
  @JsProperty("items")
  com.tickaroo.apimodel.IOrganization[] getItems();

  /**
   * Both arrays sit under their own keys.
   */
  @JsProperty("items")
  void setItems(com.tickaroo.apimodel.IOrganization[] items);

  /*
   Array of users permissions which the logged in user has in this organization
   */
  @JsProperty("user_permissions")
  com.tickaroo.apimodel.IUserPermission[] getUserPermissions();

  /**
   * Nothing here ties user_permissions entries to items by position.
   */
  @JsProperty("user_permissions")
  void setUserPermissions(com.tickaroo.apimodel.IUserPermission[] user_permissions);
}
