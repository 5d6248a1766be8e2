/*
 * A mixin that adds to any model both an inline IShareData under share and a share_data_url
 * string. Nothing here makes the two exclusive.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IShareable extends IModel {

  @JsProperty("share")
  IShareData getShare();

  @JsProperty("share")
  void setShare(IShareData share);

  @JsProperty("share_data_url")
  String getShareDataUrl();

  @JsProperty("share_data_url")
  void setShareDataUrl(String shareDataUrl);
}
