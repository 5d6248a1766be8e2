/*
 * Mix-in of underscore-prefixed control keys: an id, a delete flag, a sort string, a group string
 * and a column int. The Java names keep the underscore so each one matches its JSON key exactly.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IRefreshable extends IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("_delete")
  boolean get_delete();

  @JsProperty("_delete")
  void set_delete(boolean _delete);

  @JsProperty("_sort")
  String get_sort();

  @JsProperty("_sort")
  void set_sort(String _sort);

  @JsProperty("_group")
  String get_group();

  @JsProperty("_group")
  void set_group(String _group);

  /**
   * _col is the only int key here; the others are strings except the _delete boolean.
   */
  @JsProperty("_col")
  int get_col();

  @JsProperty("_col")
  void set_col(int _col);
}
