/*
 * Describes one screen as a JavaScript model: its identity, title and description, edit permission
 * and edit target, actions, navigation, styling config, and the rows and inputs it shows. Each
 * getter and setter pair shares one snake_case key.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IScreen extends IApiObject, IMenuable, IModel {

  @JsProperty("_id")
  String get_id();

  @JsProperty("_id")
  void set_id(String _id);

  @JsProperty("reset")
  boolean getReset();

  @JsProperty("reset")
  void setReset(boolean reset);

  /**
   * can_edit and edit_ref are independent properties, and nothing here ties a non-null edit_ref to
   * can_edit being true.
   */
  @JsProperty("can_edit")
  boolean getCanEdit();

  @JsProperty("can_edit")
  void setCanEdit(boolean canEdit);

  @JsProperty("edit_ref")
  IAbstractRef getEditRef();

  @JsProperty("edit_ref")
  void setEditRef(IAbstractRef editRef);

  @JsProperty("title")
  String getTitle();

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("desc")
  String getDesc();

  @JsProperty("desc")
  void setDesc(String desc);

  @JsProperty("actions")
  IAbstractAction[] getActions();

  @JsProperty("actions")
  void setActions(IAbstractAction[] actions);

  @JsProperty("navigation")
  IAbstractNavigation getNavigation();

  @JsProperty("navigation")
  void setNavigation(IAbstractNavigation navigation);

  @JsProperty("config")
  IScreenConfig getConfig();

  @JsProperty("config")
  void setConfig(IScreenConfig config);

  /**
   * items is typed as IAbstractRow, so any row subtype, such as ISeparatorRow or ITableRow, can
   * appear in it.
   */
  @JsProperty("items")
  IAbstractRow[] getItems();

  @JsProperty("items")
  void setItems(IAbstractRow[] items);

  @JsProperty("inputs")
  IAbstractInput[] getInputs();

  @JsProperty("inputs")
  void setInputs(IAbstractInput[] inputs);
}
