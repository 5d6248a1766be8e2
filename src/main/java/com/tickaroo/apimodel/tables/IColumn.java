/*
 * Describes one column entry of a table row to JavaScript through GWT. Each getter and setter pair
 * is bound by @JsProperty to one snake_case property, such as table_appearance or read_only.
 * Besides the id and the internal string, it carries a display value, an icon string, an optional
 * image, appearance strings, a read-only flag and a visibility.
 */
package com.tickaroo.apimodel.tables;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IColumn extends IApiObject, IAppearable, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("internal")
  String getInternal();

  @JsProperty("internal")
  void setInternal(String internal);

  @JsProperty("value")
  String getValue();

  @JsProperty("value")
  void setValue(String value);

  @JsProperty("icon")
  String getIcon();

  @JsProperty("icon")
  void setIcon(String icon);

  @JsProperty("image")
  IImage getImage();

  @JsProperty("image")
  void setImage(IImage image);

  @JsProperty("table_appearance")
  String[] getTableAppearance();

  @JsProperty("table_appearance")
  void setTableAppearance(String[] tableAppearance);

  @JsProperty("read_only")
  boolean getReadOnly();

  @JsProperty("read_only")
  void setReadOnly(boolean readOnly);

  @JsProperty("visibility")
  TableColumnVisibility getVisibility();

  @JsProperty("visibility")
  void setVisibility(TableColumnVisibility visibility);
}
