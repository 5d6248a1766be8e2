/*
 * Media item inside a row that combines the sync, menu, playback and reference contracts. It adds
 * preview image, ratio and slide list properties bound to snake_case JavaScript keys.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IRowMediaItem extends com.tickaroo.apimodel.IAbstractRowItem, com.tickaroo.apimodel.ISyncable, com.tickaroo.apimodel.IMenuable, com.tickaroo.apimodel.IPlayable, com.tickaroo.apimodel.IReferable, com.tickaroo.sharedmodel.IModel {

  /*
   The video preview url
   */
  @JsProperty("preview")
  java.lang.String getPreview();

  @JsProperty("preview")
  void setPreview(java.lang.String preview);

  /**
   * The ratio is typed as a string rather than a number.
   */
  @JsProperty("preview_ratio")
  java.lang.String getPreviewRatio();

  @JsProperty("preview_ratio")
  void setPreviewRatio(java.lang.String preview_ratio);

  @JsProperty("preview_slides")
  java.lang.String[] getPreviewSlides();

  @JsProperty("preview_slides")
  void setPreviewSlides(java.lang.String[] preview_slides);

  @Override
  @JsProperty("_id")
  java.lang.String get_id();

  @Override
  @JsProperty("_id")
  void set_id(java.lang.String _id);
}
