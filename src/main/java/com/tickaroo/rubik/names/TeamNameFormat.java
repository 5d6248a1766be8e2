/*
 * Exports the team name styles to JavaScript as enum constants, each forwarding both team format
 * calls to the formatter it was built with; TLA gives a three-character code, Short at most 10
 * chars and Default the unchanged name.
 */
package com.tickaroo.rubik.names;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.sync.ITeam;

@JsExport
public enum TeamNameFormat implements ITeamNameFormatter {
    TLA(new TLANameFormatter()),
    Short(new ShortNameFormatter()),
    Default(new DefaultNameFormatter());

    private final ITeamNameFormatter formatter;
    @JsExport
    TeamNameFormat(ITeamNameFormatter formatter) {
        this.formatter = formatter;
    }

    public String formatTeamObject(ITeam team) {
        return formatter.formatTeamObject(team);
    }

    public String formatTeamName(String teamName) {
        return formatter.formatTeamName(teamName);
    }

}
