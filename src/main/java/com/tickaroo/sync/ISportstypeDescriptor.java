/*
 * Describes a sports type to JavaScript as a writable model with an id, a has_matches flag, string
 * values under class_* property names and a nested legacy_options object. Each value is read and
 * written through a getter/setter pair that @JsProperty binds to one property name. Unlike the
 * other fields, legacy_options is typed as another interface, IBasicGameOptions, so the descriptor
 * links to a separate options model instead of holding a plain value.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.options.IBasicGameOptions;

@JsType
public interface ISportstypeDescriptor extends IWriteModel {

    @JsProperty("_id")
    String get_id();

    /**
     * Each class_* accessor returns a plain String, and nothing here parses or checks it.
     */
    @JsProperty("class_options")
    String getClassOptions();

    @JsProperty("class_match_options")
    String getClassMatchOptions();

    @JsProperty("class_lineup_info")
    String getClassLineupInfo();

    @JsProperty("class_score_info")
    String getClassScoreInfo();

    @JsProperty("class_match_score_info")
    String getClassMatchScoreInfo();

    @JsProperty("class_game_meta_info")
    String getClassGameMetaInfo();

    @JsProperty("class_game_state_info")
    String getClassGameStateInfo();

    @JsProperty("class_match_state_info")
    String getClassMatchStateInfo();

    @JsProperty("class_event_info")
    String getClassEventInfo();

    @JsProperty("has_matches")
    boolean getHasMatches();

    @JsProperty("_id")
    void set_id(String _id);

    @JsProperty("class_options")
    void setClassOptions(String classOptions);

    @JsProperty("class_match_options")
    void setClassMatchOptions(String classMatchOptions);

    @JsProperty("class_lineup_info")
    void setClassLineupInfo(String classLineupInfo);

    @JsProperty("class_score_info")
    void setClassScoreInfo(String classScoreInfo);

    @JsProperty("class_match_score_info")
    void setClassMatchScoreInfo(String classMatchScoreInfo);

    @JsProperty("class_game_meta_info")
    void setClassGameMetaInfo(String classGameMetaInfo);

    @JsProperty("class_game_state_info")
    void setClassGameStateInfo(String classGameStateInfo);

    @JsProperty("class_match_state_info")
    void setClassMatchStateInfo(String classMatchStateInfo);

    @JsProperty("class_event_info")
    void setClassEventInfo(String classEventInfo);

    @JsProperty("has_matches")
    void setHasMatches(boolean hasMatches);

    /**
     * The legacy_options pair sits after the other setters but binds the same way, so both methods
     * must keep the identical name string.
     */
    @JsProperty("legacy_options")
    IBasicGameOptions getLegacyOptions();

    @JsProperty("legacy_options")
    void setLegacyOptions(IBasicGameOptions tIBasicGameOptionsLegacyGameOptions);


}
