/*
 * Ad carrying an html string and an int height, plus the inherited probability and trackable
 * action.
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IHtmlAd extends IAbstractAd, IModel {

  @JsProperty("html")
  String getHtml();

  @JsProperty("html")
  void setHtml(String html);

  @JsProperty("height")
  int getHeight();

  @JsProperty("height")
  void setHeight(int height);
}
