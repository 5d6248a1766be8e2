/*
 * Text exposed to JavaScript as a text string plus attrs, an array of attributes such as the span
 * types in this package.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAttributedText extends IApiObject, IModel {

  @JsProperty("text")
  String getText();

  @JsProperty("text")
  void setText(String text);

  @JsProperty("attrs")
  IAbstractAttribute[] getAttrs();

  @JsProperty("attrs")
  void setAttrs(IAbstractAttribute[] attrs);
}
