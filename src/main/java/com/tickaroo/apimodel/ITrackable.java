/*
 * Gives a model a trackable property that holds an ITrackAction. IAbstractAd mixes it in for every
 * ad type.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITrackable extends IModel {

  @JsProperty("trackable")
  ITrackAction getTrackable();

  @JsProperty("trackable")
  void setTrackable(ITrackAction trackable);
}
