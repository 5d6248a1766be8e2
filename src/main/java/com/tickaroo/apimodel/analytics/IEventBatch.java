/*
 * Wraps an array of IEvent so that several events travel together. Because the array is typed by
 * the base, entries may be any IEvent subtype.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventBatch extends IApiObject, IModel {

  @JsProperty("events")
  IEvent[] getEvents();

  @JsProperty("events")
  void setEvents(IEvent[] events);
}
