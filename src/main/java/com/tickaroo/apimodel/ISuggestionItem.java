/*
 * Suggestion resource exposing just a title and a subtitle, each bound through GWT to the
 * JavaScript key of the same name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ISuggestionItem extends com.tickaroo.apimodel.IAbstractResource, com.tickaroo.sharedmodel.IModel {

  @JsProperty("title")
  java.lang.String getTitle();

  @JsProperty("title")
  void setTitle(java.lang.String title);

  @JsProperty("subtitle")
  java.lang.String getSubtitle();

  @JsProperty("subtitle")
  void setSubtitle(java.lang.String subtitle);
}
