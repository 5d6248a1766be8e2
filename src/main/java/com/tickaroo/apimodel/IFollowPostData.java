/*
 * Post data model that names a target by reftype and refid strings and adds boolean follow and
 * with_suggestions flags. IFollowersRef uses the same reftype and refid keys, so the two models
 * serialize those values the same way.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IFollowPostData extends IAbstractPostData, IModel {

  @JsProperty("reftype")
  String getReftype();

  @JsProperty("reftype")
  void setReftype(String reftype);

  @JsProperty("refid")
  String getRefid();

  @JsProperty("refid")
  void setRefid(String refid);

  @JsProperty("follow")
  boolean getFollow();

  @JsProperty("follow")
  void setFollow(boolean follow);

  @JsProperty("with_suggestions")
  boolean getWithSuggestions();

  @JsProperty("with_suggestions")
  void setWithSuggestions(boolean withSuggestions);
}
