/*
 * A player row item that adds only an event_icons string array to ISimpleRowItem's title, subtitle
 * and image.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRowPlayer extends ISimpleRowItem, IModel {

  @JsProperty("event_icons")
  String[] getEventIcons();

  @JsProperty("event_icons")
  void setEventIcons(String[] eventIcons);
}
