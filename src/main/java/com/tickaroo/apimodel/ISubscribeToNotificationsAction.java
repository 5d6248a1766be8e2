/*
 * A bar action that lists INotificationChannel entries alongside an exclusive flag.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ISubscribeToNotificationsAction extends IUserAction, IBarAction, IModel {

  @JsProperty("channels")
  INotificationChannel[] getChannels();

  @JsProperty("channels")
  void setChannels(INotificationChannel[] channels);

  /**
   * exclusive is only a stored flag next to channels, and this interface does not act on it.
   */
  @JsProperty("exclusive")
  boolean getExclusive();

  @JsProperty("exclusive")
  void setExclusive(boolean exclusive);
}
