/*
 * Describes an event document on top of the shared base fields, adding publishing, ordering and
 * linking properties plus nested media, game state and event info objects. Every accessor maps
 * through @JsProperty onto a snake_case JavaScript property, and IGame holds these events in its
 * events array.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IEvent extends IBasicModel {

  @JsProperty("publish_at")
  int getPublishAt();

  /**
   * Sort is typed as a String, not a number, so any ordering built on it compares text.
   */
  @JsProperty("sort")
  String getSort();

  @JsProperty("highlight")
  String getHighlight();

  @JsProperty("is_sticky")
  boolean getIsSticky();

  @JsProperty("source_event_id")
  String getSourceEventId();

  @JsProperty("followup_event_id")
  String getFollowupEventId();

  @JsProperty("media")
  IMedia[] getMedia();

  @JsProperty("headline")
  String getHeadline();

  /**
   * Reference is typed as the base write model, so any write model type can be attached here.
   */
  @JsProperty("reference")
  IWriteModel getReference();

  @JsProperty("state_info")
  IBasicGameStateInfo getStateInfo();

  @JsProperty("event_info")
  IBasicEventInfo getEventInfo();

  @JsProperty("publish_at")
  void setPublishAt(int publishAt);

  @JsProperty("sort")
  void setSort(String sort);

  @JsProperty("highlight")
  void setHighlight(String highlight);

  @JsProperty("is_sticky")
  void setIsSticky(boolean isSticky);

  @JsProperty("source_event_id")
  void setSourceEventId(String relatedEventId);

  @JsProperty("followup_event_id")
  void setFollowupEventId(String eventId);

  @JsProperty("media")
  void setMedia(IMedia[] media);

  @JsProperty("headline")
  void setHeadline(String headline);

  @JsProperty("reference")
  void setReference(IWriteModel writeModel);

  @JsProperty("state_info")
  void setStateInfo(IBasicGameStateInfo stateInfo);

  @JsProperty("event_info")
  void setEventInfo(IBasicEventInfo eventInfo);
}
