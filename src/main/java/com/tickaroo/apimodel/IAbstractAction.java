/*
 * Action object exposed to JavaScript through GWT. On top of its type and refresh properties, it
 * holds two arrays of further actions under failure_actions and sucess_actions.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractAction extends IApiObject, IRefreshable, IModel {

  @JsProperty("failure_actions")
  IAbstractAction[] getFailureActions();

  @JsProperty("failure_actions")
  void setFailureActions(IAbstractAction[] failureActions);

  @JsProperty("sucess_actions")
  IAbstractAction[] getSucessActions();

  @JsProperty("sucess_actions")
  void setSucessActions(IAbstractAction[] sucessActions);
}
