/*
 * Action model carrying a target_group string and an item typed as IAbstractRow, so any row
 * subtype, such as IEmptyMessageRow, can be attached.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEmptyMessageAction extends IAbstractAction, IModel {

  @JsProperty("target_group")
  String getTargetGroup();

  @JsProperty("target_group")
  void setTargetGroup(String targetGroup);

  @JsProperty("item")
  IAbstractRow getItem();

  @JsProperty("item")
  void setItem(IAbstractRow item);
}
