/*
 * A screen whose profile_header key holds an IDefaultProfileHeader, so a player profile header
 * also fits.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileScreen extends IScreen, IModel {

  @JsProperty("profile_header")
  IDefaultProfileHeader getProfileHeader();

  @JsProperty("profile_header")
  void setProfileHeader(IDefaultProfileHeader profileHeader);
}
