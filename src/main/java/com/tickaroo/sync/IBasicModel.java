/*
 * Declares the bookkeeping fields shared by document types as a GWT JsInterop view. Each getter
 * and setter pair is bound by @JsProperty to the same snake_case JavaScript property, so a setter
 * writes exactly the field its matching getter reads.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Basic Model which contains information common to document types.
 */
@JsType
public interface IBasicModel extends IWriteModel {

  /**
   * Timestamps, version and local status are exposed as Java int, so values outside the signed
   * 32-bit range cannot be represented through these accessors.
   */
  @JsProperty("created_at")
  int getCreatedAt();

  @JsProperty("updated_at")
  int getUpdatedAt();

  @JsProperty("version")
  int getVersion();

  @JsProperty("user_id")
  String getUserId();

  @JsProperty("user_agent")
  String getUserAgent();

  @JsProperty("user_locale")
  String getUserLocale();

  @JsProperty("geo_ip")
  String getGeoIp();

  @JsProperty("local_id")
  String getLocalId();

  @JsProperty("app_id")
  String getAppId();

  @JsProperty("local_status")
  int getLocalStatus();

  @JsProperty("created_at")
  void setCreatedAt(int createdAt);

  @JsProperty("updated_at")
  void setUpdatedAt(int updatedAt);

  @JsProperty("version")
  void setVersion(int version);

  @JsProperty("user_id")
  void setUserId(String userId);

  @JsProperty("user_agent")
  void setUserAgent(String userAgent);

  @JsProperty("user_locale")
  void setUserLocale(String userLocale);

  @JsProperty("geo_ip")
  void setGeoIp(String geoIp);

  @JsProperty("local_id")
  void setLocalId(String localId);

  @JsProperty("app_id")
  void setAppId(String appId);

  @JsProperty("local_status")
  void setLocalStatus(int localStatus);
}
