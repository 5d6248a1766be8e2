/*
 * A reference that adds only a media_id string to the abstract ref, while IMediaSlideshowRef also
 * carries refid and reftype.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IMicroLiveSlideshowRef extends IAbstractRef, IModel {

  @JsProperty("media_id")
  String getMediaId();

  @JsProperty("media_id")
  void setMediaId(String mediaId);
}
