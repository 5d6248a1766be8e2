/*
 * Ref model adding group and organization_id String properties. It uses the same organization_id
 * key as ICreateTickerSportstypeGroupSelectRef, so both models serialize that value under one
 * name.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ICreateTickerSportstypeSelectRef extends IAbstractRef, IModel {

  @JsProperty("group")
  String getGroup();

  @JsProperty("group")
  void setGroup(String group);

  @JsProperty("organization_id")
  String getOrganizationId();

  @JsProperty("organization_id")
  void setOrganizationId(String organizationId);
}
