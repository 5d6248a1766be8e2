/*
 * Models the full game document as a JsInterop view over a JavaScript object. It extends the
 * shared base fields with ownership, tags, upstream sources and sport type, plus nested info
 * objects for state, meta data, scores, lineups, archive, options and marketplace. It also embeds
 * collections of permissions, editors, matches, events and past game states. Each getter and
 * setter pair targets the same snake_case property, so a value set here is what the matching
 * getter later returns.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.upstream.IAbstractUpstream;

/**
 * Represents the Game document
 */
@JsType
public interface IGame extends IBasicModel {

  @JsProperty("owner")
  IOwner getOwner();

  @JsProperty("tags")
  ITag[] getTags();

  @JsProperty("upstreams")
  IAbstractUpstream[] getUpstreams();

  @JsProperty("organization_id")
  String getOrganizationId();

  @JsProperty("sportstype")
  String getSportstype();

  /**
   * State_info and state_info_set are separate properties, and nothing here keeps the flag in step
   * with the object, so a caller that sets one must set the other itself.
   */
  @JsProperty("state_info")
  IBasicGameStateInfo getStateInfo();

  @JsProperty("state_info_set")
  boolean getStateInfoSet();

  @JsProperty("sync_state")
  int getSyncState();

  @JsProperty("meta_info")
  IBasicGameMetaInfo getMetaInfo();

  @JsProperty("score_info")
  IBasicScoreInfo getScoreInfo();

  @JsProperty("lineup_info")
  IBasicLineupInfo getLineupInfo();

  @JsProperty("archive")
  IArchive getArchive();

  @JsProperty("options")
  IBasicGameOptions getOptions();

  @JsProperty("permissions")
  IPermission[] getPermissions();

  @JsProperty("editors")
  IEditor[] getEditors();

  /**
   * Spectator count is a plain int property, and nothing in this interface bounds or validates it.
   */
  @JsProperty("spectator_count")
  int getSpectatorCount();

  /**
   * History entries use the same state info type as state_info, so the current state and earlier
   * states share one shape.
   */
  @JsProperty("state_history")
  IBasicGameStateInfo[] getStateHistory();

  @JsProperty("matches")
  IMatch[] getMatches();

  /**
   * Each embedded event carries its own state_info, independent of the game's state_info above.
   */
  @JsProperty("events")
  IEvent[] getEvents();

  @JsProperty("marketplace_info")
  IBasicMarketplaceInfo getMarketplaceInfo();

  @JsProperty("owner")
  void setOwner(IOwner owner);

  @JsProperty("tags")
  void setTags(ITag[] tags);

  @JsProperty("upstreams")
  void setUpstreams(IAbstractUpstream[] upstreams);

  @JsProperty("organization_id")
  void setOrganizationId(String organizationId);

  @JsProperty("sportstype")
  void setSportstype(String sportstype);

  @JsProperty("state_info")
  void setStateInfo(IBasicGameStateInfo stateInfo);

  @JsProperty("state_info_set")
  void setStateInfoSet(boolean stateInfoSet);

  @JsProperty("sync_state")
  void setSyncState(int syncState);

  @JsProperty("meta_info")
  void setMetaInfo(IBasicGameMetaInfo metaInfo);

  @JsProperty("score_info")
  void setScoreInfo(IBasicScoreInfo scoreInfo);

  @JsProperty("lineup_info")
  void setLineupInfo(IBasicLineupInfo lineupInfo);

  @JsProperty("archive")
  void setArchive(IArchive archive);

  @JsProperty("options")
  void setOptions(IBasicGameOptions basicGameOptions);

  @JsProperty("permissions")
  void setPermissions(IPermission[] permissions);

  @JsProperty("editors")
  void setEditors(IEditor[] editors);

  @JsProperty("spectator_count")
  void setSpectatorCount(int spectatorCount);

  @JsProperty("state_history")
  void setStateHistory(IBasicGameStateInfo[] stateHistory);

  @JsProperty("matches")
  void setMatches(IMatch[] matches);

  @JsProperty("events")
  void setEvents(IEvent[] events);

  @JsProperty("marketplace_info")
  void setMarketplaceInfo(IBasicMarketplaceInfo marketplaceInfo);
}
