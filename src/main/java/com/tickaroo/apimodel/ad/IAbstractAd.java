/*
 * Base of every ad type in this package. It adds an int probability and, through ITrackable, a
 * trackable action that carries an analytics event.
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ITrackable;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractAd extends IApiObject, ITrackable, IModel {

  @JsProperty("probability")
  int getProbability();

  @JsProperty("probability")
  void setProbability(int probability);
}
