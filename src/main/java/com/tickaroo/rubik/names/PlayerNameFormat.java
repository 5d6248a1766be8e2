/*
 * Exports the player name styles to JavaScript as enum constants; each constant wraps one
 * formatter instance, created once with the enum, and forwards both format calls to it. TLA yields
 * up to three letters or digits, Short a short name and Default the name unchanged.
 */
package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.sync.IPlayer;

@JsExport
public enum PlayerNameFormat implements IPlayerNameFormatter {
    TLA(new TLANameFormatter()),
    Short(new ShortNameFormatter()),
    Default(new DefaultNameFormatter());

    private final IPlayerNameFormatter formatter;
    @JsExport
    PlayerNameFormat(IPlayerNameFormatter formatter) {
        this.formatter = formatter;
    }

    public String formatPlayerObject(IPlayer player) {
        return formatter.formatPlayerObject(player);
    }

    public String formatPlayerName(String playerName) {
        return formatter.formatPlayerName(playerName);
    }

}
