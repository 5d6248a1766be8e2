/*
 * An organization resource with a name, a short name, an image and a list of sport types.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IOrganization extends IAbstractResource, IModel {

  @JsProperty("name")
  String getName();

  @JsProperty("name")
  void setName(String name);

  @JsProperty("short_name")
  String getShortName();

  @JsProperty("short_name")
  void setShortName(String shortName);

  /**
   * image is a String here, not an IImage as in the row and header types.
   */
  @JsProperty("image")
  String getImage();

  @JsProperty("image")
  void setImage(String image);

  /**
   * sportstypes is a string array, replaced as a whole through its setter.
   */
  @JsProperty("sportstypes")
  String[] getSportstypes();

  @JsProperty("sportstypes")
  void setSportstypes(String[] sportstypes);
}
