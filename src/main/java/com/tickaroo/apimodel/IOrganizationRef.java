/*
 * A profile reference to an organization by id, with a limit, plus profile flags and deep-link
 * support from its parent interfaces.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOrganizationRef extends IAbstractProfileRef, IProfileRefProperties, IDeepLinkable, IModel {

  /**
   * limit is an int, and this interface does not check its meaning or range.
   */
  @JsProperty("limit")
  int getLimit();

  @JsProperty("limit")
  void setLimit(int limit);

  @JsProperty("organization_id")
  String getOrganizationId();

  @JsProperty("organization_id")
  void setOrganizationId(String organizationId);
}
