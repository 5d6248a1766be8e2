/*
 * Authentication result holding an access_token string, a token_type string, an int expires_in and
 * a refresh_token string. Each is bound to a JavaScript property with exactly that name, so the
 * snake_case keys must stay unchanged for existing readers.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IUserAuthInfo extends IApiObject, IModel {

  @JsProperty("access_token")
  String getAccessToken();

  @JsProperty("access_token")
  void setAccessToken(String accessToken);

  @JsProperty("token_type")
  String getTokenType();

  @JsProperty("token_type")
  void setTokenType(String tokenType);

  @JsProperty("expires_in")
  int getExpiresIn();

  @JsProperty("expires_in")
  void setExpiresIn(int expiresIn);

  @JsProperty("refresh_token")
  String getRefreshToken();

  @JsProperty("refresh_token")
  void setRefreshToken(String refreshToken);
}
