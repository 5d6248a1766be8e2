package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITickerMetaInfo extends com.tickaroo.apimodel.IApiObject, com.tickaroo.sharedmodel.IModel {

  /*
   The id of the ticker
   */
  @JsProperty("_id")
  java.lang.String get_id();

  /**
   * This is the server id. local_id under it is a separate id for the editor's local context.
   */
  @JsProperty("_id")
  void set_id(java.lang.String _id);

  /*
   The id in the local context of the editor
 */
  @JsProperty("local_id")
  java.lang.String getLocalId();

  @JsProperty("local_id")
  void setLocalId(java.lang.String local_id);

  /*
   Whether the ticker was created by the current logged in user
   */
  @JsProperty("is_own")
  boolean getIsOwn();

  /**
   * is_own and following are primitive booleans, so they cannot express an unknown state.
   */
  @JsProperty("is_own")
  void setIsOwn(boolean is_own);

  /*
   Whether the ticker is followed by the current logged in user
   */
  @JsProperty("following")
  boolean getFollowing();

  @JsProperty("following")
  void setFollowing(boolean following);

  /*
   How many people are following this ticker
   */
  @JsProperty("followers")
  int getFollowers();

  /**
   * The counts are int, so none can exceed Integer.MAX_VALUE. Nothing here rejects negative
   * values.
   */
  @JsProperty("followers")
  void setFollowers(int followers);

  /*
   How many mediaelements are in the ticker
   */
  @JsProperty("media")
  int getMedia();

  @JsProperty("media")
  void setMedia(int media);

  /*
   How many views are there for this ticker
   */
  @JsProperty("views")
  int getViews();

  @JsProperty("views")
  void setViews(int views);

  /*
   How many comments are there for this ticker
   */
  @JsProperty("comments")
  int getComments();

  /**
   * The key "comments" must match the getter. Each count pairs its getter and setter by key.
   */
  @JsProperty("comments")
  void setComments(int comments);
}
