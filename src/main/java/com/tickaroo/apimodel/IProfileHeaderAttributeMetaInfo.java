/*
 * A meta info entry that adds an attribute type and an icon, both strings, and gets appearance
 * through IAppearable.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileHeaderAttributeMetaInfo extends IProfileHeaderMetaInfo, IAppearable, IModel {

  /**
   * attribute_type is a free string, and no set of values is enforced here.
   */
  @JsProperty("attribute_type")
  String getAttributeType();

  @JsProperty("attribute_type")
  void setAttributeType(String attributeType);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);
}
