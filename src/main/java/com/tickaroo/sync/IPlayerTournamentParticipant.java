/*
 * Tournament participant that is a single IPlayer, stored under the player property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayerTournamentParticipant extends IAbstractTournamentParticipant {
    @JsProperty("player")
    IPlayer getPlayer();

    @JsProperty("player")
    void setPlayer(IPlayer player);
}
