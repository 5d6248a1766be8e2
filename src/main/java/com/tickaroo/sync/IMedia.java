/*
 * Describes a media item on top of the shared base fields, giving its asset, credit, URL, subtype
 * and title as JavaScript properties.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IMedia extends IBasicModel {
  @JsProperty("asset")
  String getAsset();

  @JsProperty("credit")
  String getCredit();

  @JsProperty("url")
  String getUrl();

  @JsProperty("subtype")
  String getSubtype();

  @JsProperty("title")
  String getTitle();

  /**
   * The upload-from-device marker is a String rather than a boolean, so callers compare its text
   * instead of testing a flag.
   */
  @JsProperty("needs_upload_from_device")
  String getNeedsUploadFromDevice();

  @JsProperty("asset")
  void setAsset(String asset);

  @JsProperty("credit")
  void setCredit(String credit);

  @JsProperty("url")
  void setUrl(String url);

  @JsProperty("subtype")
  void setSubtype(String subtype);

  @JsProperty("title")
  void setTitle(String title);

  @JsProperty("needs_upload_from_device")
  void setNeedsUploadFromDevice(String needsUploadFromDevice);
}
