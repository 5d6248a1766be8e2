/*
 * Holds three boolean switches, for editorial publishing, comments and the show_on_tickaroo
 * visibility, exposed as JavaScript properties; each setter writes the property that its matching
 * getter reads.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGameDefaults extends IWriteModel {

  @JsProperty("editorial_publishing")
  boolean getEditorialPublishing();

  @JsProperty("allow_comments")
  boolean getAllowComments();

  @JsProperty("show_on_tickaroo")
  boolean getShowOnTickaroo();

  @JsProperty("editorial_publishing")
  void setEditorialPublishing(boolean editorialPublishing);

  @JsProperty("allow_comments")
  void setAllowComments(boolean allowComments);

  @JsProperty("show_on_tickaroo")
  void setShowOnTickaroo(boolean showOnTickaroo);
}
