/*
 * Team subtype that adds an array of IPlayer, under players, to the ITeam properties.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayersTeam extends ITeam {
    @JsProperty("players")
    IPlayer[] getPlayers();

    @JsProperty("players")
    void setPlayers(IPlayer[] players);
}
