/*
 * Display and embed settings for a micro live view: colors, an image, several code snippets and
 * boolean switches. Each getter and setter pair reads and writes the snake_case JSON key named in
 * its annotation, so a JavaScript object with those keys can be used as this type directly.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMicroLiveConfig extends IApiClientConfig, IModel {

  @JsProperty("image")
  String getImage();

  @JsProperty("image")
  void setImage(String image);

  /**
   * Colors are held as plain strings, and this interface applies no format check to them.
   */
  @JsProperty("main_color")
  String getMainColor();

  @JsProperty("main_color")
  void setMainColor(String mainColor);

  @JsProperty("sub_color")
  String getSubColor();

  @JsProperty("sub_color")
  void setSubColor(String subColor);

  @JsProperty("link_color")
  String getLinkColor();

  @JsProperty("link_color")
  void setLinkColor(String linkColor);

  /**
   * The banner, onload and tracking entries are stored as raw strings; nothing here runs or checks
   * them, and they are only carried to whatever reads the config.
   */
  @JsProperty("sky_banner_code")
  String getSkyBannerCode();

  @JsProperty("sky_banner_code")
  void setSkyBannerCode(String skyBannerCode);

  @JsProperty("leaderboard_banner_code")
  String getLeaderboardBannerCode();

  @JsProperty("leaderboard_banner_code")
  void setLeaderboardBannerCode(String leaderboardBannerCode);

  @JsProperty("mobile_banner_code")
  String getMobileBannerCode();

  @JsProperty("mobile_banner_code")
  void setMobileBannerCode(String mobileBannerCode);

  @JsProperty("onload_code")
  String getOnloadCode();

  @JsProperty("onload_code")
  void setOnloadCode(String onloadCode);

  @JsProperty("tracking_code")
  String getTrackingCode();

  @JsProperty("tracking_code")
  void setTrackingCode(String trackingCode);

  /**
   * The boolean keys use get/set pairs rather than is-prefixed getters, so the Java name keeps the
   * is prefix from the JSON key.
   */
  @JsProperty("is_hockey_stick_banner")
  boolean getIsHockeyStickBanner();

  @JsProperty("is_hockey_stick_banner")
  void setIsHockeyStickBanner(boolean isHockeyStickBanner);

  /**
   * enable_header, enable_refresh_button and enable_ads follow the same pattern, with one boolean
   * key each.
   */
  @JsProperty("enable_header")
  boolean getEnableHeader();

  @JsProperty("enable_header")
  void setEnableHeader(boolean enableHeader);

  @JsProperty("enable_refresh_button")
  boolean getEnableRefreshButton();

  @JsProperty("enable_refresh_button")
  void setEnableRefreshButton(boolean enableRefreshButton);

  @JsProperty("enable_ads")
  boolean getEnableAds();

  @JsProperty("enable_ads")
  void setEnableAds(boolean enableAds);
}
