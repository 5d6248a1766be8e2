/*
 * Slideshow row holding its URL, its ticker, an optional linked event and a set of video
 * alternatives. It also takes the tracking, syncing, sharing and playback contracts. Each property
 * binds through GWT to the JavaScript key given in its annotation.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ISlideshowRow extends com.tickaroo.apimodel.IAbstractRow, com.tickaroo.apimodel.ITrackable, com.tickaroo.apimodel.ISyncable, com.tickaroo.apimodel.IShareable, com.tickaroo.apimodel.IPlayable, com.tickaroo.sharedmodel.IModel {

  /*
   The url of the slideshow
   */
  @JsProperty("url")
  java.lang.String getUrl();

  @JsProperty("url")
  void setUrl(java.lang.String url);

  /*
   The ticker of the row
   */
  @JsProperty("ticker")
  com.tickaroo.apimodel.IRowTicker getTicker();

  @JsProperty("ticker")
  void setTicker(com.tickaroo.apimodel.IRowTicker ticker);

  /*
   The event if the row is connected to one
   */
  @JsProperty("event")
  com.tickaroo.apimodel.IEventRow getEvent();

  @JsProperty("event")
  void setEvent(com.tickaroo.apimodel.IEventRow event);

  /**
   * The singular key "video" holds an array of alternatives.
   */
  @JsProperty("video")
  com.tickaroo.apimodel.IVideoAlternative[] getVideo();

  @JsProperty("video")
  void setVideo(com.tickaroo.apimodel.IVideoAlternative[] video);
}
