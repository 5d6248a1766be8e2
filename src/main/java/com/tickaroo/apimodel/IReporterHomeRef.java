/*
 * A reference that adds two things to IAbstractRef: a sportstypes string array and an is_secondary
 * flag. Both are read and written through the JavaScript keys given in their @JsProperty
 * annotations.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IReporterHomeRef extends IAbstractRef, IModel {

  @JsProperty("sportstypes")
  String[] getSportstypes();

  @JsProperty("sportstypes")
  void setSportstypes(String[] sportstypes);

  @JsProperty("is_secondary")
  boolean getIsSecondary();

  @JsProperty("is_secondary")
  void setIsSecondary(boolean isSecondary);
}
