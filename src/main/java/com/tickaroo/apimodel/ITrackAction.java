/*
 * Action that carries one analytics IEvent under the property event. ITrackable holds such an
 * action in its trackable property.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITrackAction extends IAbstractAction, IModel {

  @JsProperty("event")
  IEvent getEvent();

  @JsProperty("event")
  void setEvent(IEvent event);
}
