/*
 * Pairs a ticker, named by ticker_local_id, with a permission string. ITickerList carries an array
 * of these in user_permissions, and nothing here limits which permission strings are allowed.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserTickerPermission extends IApiObject, IModel {

  @JsProperty("ticker_local_id")
  String getTickerLocalId();

  @JsProperty("ticker_local_id")
  void setTickerLocalId(String tickerLocalId);

  @JsProperty("permission")
  String getPermission();

  @JsProperty("permission")
  void setPermission(String permission);
}
