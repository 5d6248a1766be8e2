/*
 * Produces short display names of at most 10 characters for teams, tournaments and players.
 * Tournament names are cut with Helpers.shortenOrNot, players use their stored short name or the
 * last word of the full name, and team names are assembled from their words in formatTeamName. The
 * object methods call the string methods through this, so a subclass that overrides the string
 * methods also changes the object results.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

import java.util.ArrayList;
import java.util.List;

class ShortNameFormatter implements ITeamNameFormatter, IPlayerNameFormatter, ITournamentNameFormatter {

    public ShortNameFormatter() {
    }

    @Override
    public String formatTournamentObject(ITournament tournament) {
        return Helpers.shortenOrNot(tournament.getName());
    }

    @Override
    public String formatTournamentName(String tournamentName) {
        return Helpers.shortenOrNot(tournamentName);
    }

    /**
     * Prefers the stored short name; a null or empty one falls back to formatPlayerName on the
     * full name.
     */
    @Override
    public String formatPlayerObject(IPlayer player) {
        String name = player.getShortName();
        if ((name == null) || name.equals("")) {
            name = formatPlayerName(player.getName());
        }
        return name;
    }

    @Override
    public String formatPlayerName(String playerName) {
        String ret;
        if (com.tickaroo.rubik.util.Helpers.isStringEmptyOrNull(playerName)) {
            ret = "";
        } else {
            // Only the last space-separated word is kept: "Alpha Beta" gives "Beta", and "Alpha
            // Betagammadelta" gives "Betagamma" plus an ellipsis because the word is over 10
            // chars.
            String[] parts = playerName.split(" ");
            ret = parts[parts.length - 1];
            if (ret.length() > 10) {
                ret = ret.substring(0, 9) + "\u2026";
            }
        }
        return ret;
    }

    @Override
    public String formatTeamObject(ITeam team) {
        return formatTeamName(team.getName());
    }

    @Override
    public String formatTeamName(String teamName) {
        String formatted;
        if (com.tickaroo.rubik.util.Helpers.isStringEmptyOrNull(teamName)) {
            formatted = "";
        } else {
            // Only whitespace-separated words made entirely of letters or digits take part: prefix
            // joins them with single spaces, shortened keeps the first such word when it has at
            // most 3 chars, truncated keeps the first word of 4 to 10 chars, and chosen keeps the
            // last later word of 5 to 10 chars.
            String parts[] = teamName.split("\\s");
            List<String> namesOnly = new ArrayList<>();
            boolean nonName = true;
            String shortened = null;
            String truncated = null;
            String chosen = null;
            String prefix = "";
            for (String s : parts) {
                if (Helpers.isName(s)) {
                    namesOnly.add(s);
                    if (prefix.length() > 0) {
                        prefix += " ";
                    }
                    prefix += s;
                    if (nonName && (s.length() <= 3)) {
                        nonName = false;
                        shortened = s;
                    }
                    if ((truncated == null) && (s.length() > 3) && (s.length() <= 10)) {
                        truncated = s;
                    } else if ((s.length() > 4) && (s.length() <= 10)) {
                        chosen = s;
                    }
                    nonName = false;
                }
            }
            // Rules are tried in order: no usable word falls back to shortening the raw name, a
            // joined prefix of up to 10 chars is used whole, and a single usable word is shortened
            // on its own.
            if (prefix.length() == 0) {
                chosen = Helpers.shortenOrNot(teamName);
            } else if (prefix.length() <= 10) {
                chosen = prefix;
            } else if (namesOnly.size() == 1) {
                chosen = Helpers.shortenOrNot(namesOnly.get(0));
            } else if (truncated != null) {
                // With a short leading word, both are joined when they fit in 10 chars: "FC Alpha
                // Rovers" gives "FC" + " " + "Alpha" = 8 chars, "FC Alpha"; otherwise a later 5 to
                // 10 char word wins over truncated.
                if (shortened != null) {
                    if (shortened.length() + truncated.length() + 1 <= 10) {
                        chosen = shortened + " " + truncated;
                    } else if (chosen == null) {
                        chosen = truncated;
                    }
                } else if ((chosen == null) || (chosen.length() < truncated.length())) {
                    chosen = truncated;
                }
            } else {
                // Reached when every usable word has 3 chars or fewer or more than 10, so the
                // joined words are simply cut to 10.
                chosen = Helpers.shortenOrNot(prefix);
            }
            formatted = chosen;
        }
        return formatted;
    }

}
