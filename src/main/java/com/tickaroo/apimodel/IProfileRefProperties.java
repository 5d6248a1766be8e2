/*
 * Mix-in of profile reference settings: a "more" string and three booleans for the follow button,
 * media and followers. IOrganizationRef picks these up alongside its own keys.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IProfileRefProperties extends IModel {

  @JsProperty("more")
  String getMore();

  @JsProperty("more")
  void setMore(String more);

  /**
   * Each show flag is a separate boolean key, read and written independently.
   */
  @JsProperty("show_follow_button_row")
  boolean getShowFollowButtonRow();

  @JsProperty("show_follow_button_row")
  void setShowFollowButtonRow(boolean showFollowButtonRow);

  @JsProperty("show_media")
  boolean getShowMedia();

  @JsProperty("show_media")
  void setShowMedia(boolean showMedia);

  @JsProperty("show_followers")
  boolean getShowFollowers();

  @JsProperty("show_followers")
  void setShowFollowers(boolean showFollowers);
}
