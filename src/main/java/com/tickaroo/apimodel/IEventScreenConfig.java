/*
 * Screen config that adds three String properties, one each for the sky, leaderboard and mobile
 * banner codes. Each accessor pair reads and writes its own snake_case key, so the three values
 * are set independently.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEventScreenConfig extends IScreenConfig, IModel {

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
}
