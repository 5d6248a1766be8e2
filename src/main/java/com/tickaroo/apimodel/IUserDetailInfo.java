/*
 * Extra user detail data: a free-text info string, a website_url, a twitter_username, and image,
 * URL and id strings under the facebook_ properties. It also has a show_email flag.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserDetailInfo extends IApiObject, IModel {

  @JsProperty("info")
  String getInfo();

  @JsProperty("info")
  void setInfo(String info);

  @JsProperty("website_url")
  String getWebsiteUrl();

  @JsProperty("website_url")
  void setWebsiteUrl(String websiteUrl);

  @JsProperty("twitter_username")
  String getTwitterUsername();

  @JsProperty("twitter_username")
  void setTwitterUsername(String twitterUsername);

  @JsProperty("facebook_image")
  String getFacebookImage();

  @JsProperty("facebook_image")
  void setFacebookImage(String facebookImage);

  @JsProperty("facebook_url")
  String getFacebookUrl();

  @JsProperty("facebook_url")
  void setFacebookUrl(String facebookUrl);

  @JsProperty("facebook_id")
  String getFacebookId();

  @JsProperty("facebook_id")
  void setFacebookId(String facebookId);

  /**
   * This flag sits apart from the email itself, which is declared on IUser. This type has no email
   * property.
   */
  @JsProperty("show_email")
  boolean getShowEmail();

  @JsProperty("show_email")
  void setShowEmail(boolean showEmail);
}
