/*
 * User action with anchor, title and alignment properties, all plain Strings. Here alignment is
 * not an enum, unlike the Gravity used by IFloatingActionButton.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFloatingAnchorLinkAction extends IUserAction, IModel {

  @JsProperty("anchor")
  String getAnchor();

  @JsProperty("anchor")
  void setAnchor(String anchor);

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("alignment")
  String getAlignment();

  @JsProperty("alignment")
  void setAlignment(String alignment);
}
