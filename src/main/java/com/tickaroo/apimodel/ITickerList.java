/*
 * Ticker list with links, an array of IScoreRow items and an array of per-user ticker permissions,
 * each mapped to a snake_case JavaScript property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerList extends IApiObject, IModel {

  @JsProperty("links")
  ILinks getLinks();

  @JsProperty("links")
  void setLinks(ILinks links);

  @JsProperty("items")
  IScoreRow[] getItems();

  @JsProperty("items")
  void setItems(IScoreRow[] items);

  /**
   * Each entry pairs a ticker_local_id with a permission string, as declared in
   * IUserTickerPermission.
   */
  @JsProperty("user_permissions")
  IUserTickerPermission[] getUserPermissions();

  @JsProperty("user_permissions")
  void setUserPermissions(IUserTickerPermission[] userPermissions);
}
