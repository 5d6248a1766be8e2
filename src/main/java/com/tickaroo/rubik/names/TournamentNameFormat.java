/*
 * Exports the tournament name styles to JavaScript as enum constants that forward to one formatter
 * each. TLA keeps the first three letters or digits of the name, Short cuts names over 10 chars to
 * 9 plus an ellipsis, and Default returns the name unchanged.
 */
package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.sync.ITournament;

@JsExport
public enum TournamentNameFormat implements ITournamentNameFormatter {
    TLA(new TLANameFormatter()),
    Short(new ShortNameFormatter()),
    Default(new DefaultNameFormatter());

    private final ITournamentNameFormatter formatter;
    @JsExport
    TournamentNameFormat(ITournamentNameFormatter formatter) {
        this.formatter = formatter;
    }

    public String formatTournamentObject(ITournament tournament) {
        return formatter.formatTournamentObject(tournament);
    }

    public String formatTournamentName(String tournamentName) {
        return formatter.formatTournamentName(tournamentName);
    }

}
