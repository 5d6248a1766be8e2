/*
 * Declares one tennis set as a GWT JsType that JavaScript can read and write directly. Each getter
 * and setter pair below shares one snake_case key from its JsProperty annotation, so both halves
 * of a pair must keep the same name. The set holds the first serving player index and first
 * receiving player index for each side, the set's games, and its start and end values.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ITennisMatchSet extends IWriteModel {
    /**
     * Only the serve indexes have a matching selected flag; the receive indexes have none.
     */
    @JsProperty("away_first_serve_player_index_selected")
    boolean getAwayFirstServePlayerIndexSelected();

    @JsProperty("away_first_serve_player_index_selected")
    void setAwayFirstServePlayerIndexSelected(boolean in_awayfirstserveplayerindexselected);

    @JsProperty("away_first_receive_player_index")
    int getAwayFirstReceivePlayerIndex();

    @JsProperty("away_first_receive_player_index")
    void setAwayFirstReceivePlayerIndex(int in_awayfirstreceiveplayerindex);

    @JsProperty("away_first_serve_player_index")
    int getAwayFirstServePlayerIndex();

    @JsProperty("away_first_serve_player_index")
    void setAwayFirstServePlayerIndex(int in_awayfirstserveplayerindex);

    @JsProperty("home_first_serve_player_index_selected")
    boolean getHomeFirstServePlayerIndexSelected();

    @JsProperty("home_first_serve_player_index_selected")
    void setHomeFirstServePlayerIndexSelected(boolean in_homefirstserveplayerindexselected);

    @JsProperty("home_first_serve_player_index")
    int getHomeFirstServePlayerIndex();

    @JsProperty("home_first_serve_player_index")
    void setHomeFirstServePlayerIndex(int in_homefirstserveplayerindex);

    /**
     * The setter replaces the whole games array rather than adding to it.
     */
    @JsProperty("games")
    com.tickaroo.sync.scoreinfo.ITennisMatchGame[] getGames();

    @JsProperty("games")
    void setGames(com.tickaroo.sync.scoreinfo.ITennisMatchGame[] in_games);

    /**
     * ends_at and starts_at are plain ints with no conversion here.
     */
    @JsProperty("ends_at")
    int getEndsAt();

    @JsProperty("ends_at")
    void setEndsAt(int in_endsat);

    @JsProperty("home_first_receive_player_index")
    int getHomeFirstReceivePlayerIndex();

    @JsProperty("home_first_receive_player_index")
    void setHomeFirstReceivePlayerIndex(int in_homefirstreceiveplayerindex);

    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int in_startsat);
}
