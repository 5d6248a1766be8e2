/*
 * Match model extending IBasicModel that splits per-match data into four parts, score_info,
 * match_options, match_meta_info and state_info, each typed by an IBasic base interface from its
 * own package, alongside tags and a sportstype string.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

@JsType
public interface IMatch extends IBasicModel {
    @JsProperty("tags")
    ITag[] getTags();

    @JsProperty("tags")
    void setTags(ITag[] tags);

    /**
     * The getters and setters use the IBasic base types, so any implementation of each can be
     * stored here.
     */
    @JsProperty("score_info")
    IBasicScoreInfo getScoreInfo();

    @JsProperty("score_info")
    void setScoreInfo(IBasicScoreInfo scoreInfo);

    @JsProperty("match_options")
    IBasicMatchOptions getMatchOptions();

    @JsProperty("match_options")
    void setMatchOptions(IBasicMatchOptions matchOptions);

    @JsProperty("match_meta_info")
    IBasicMatchMetaInfo getMatchMetaInfo();

    @JsProperty("match_meta_info")
    void setMatchMetaInfo(IBasicMatchMetaInfo matchMetaInfo);

    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo stateInfo);

    /**
     * sportstype is a plain string, not an ISportstype model.
     */
    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);
}
