/*
 * Exports to JavaScript a fixed set of ways to label a game with affiliations. Each constant holds
 * an ordered list of builders; buildAffiliations calls them all in order and concatenates their
 * results, while the nested OrAffiliationBuilder uses only the first builder that returns a
 * non-null array. joinAffiliations turns such a result into one comma-separated line of titles.
 */
package com.tickaroo.rubik.presenter;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;

@JsExport
@JsType
public enum AffiliationFormat implements IAffiliationBuilder {

    /**
     * Holds no builders, so this constant always yields an empty array.
     */
    None(),
    Tournament(new TournamentAffiliationBuilder()),
    Sportstype(new SportstypeAffiliationBuilder()),
    SportstypeAndTournament(new SportstypeAffiliationBuilder(),new TournamentAffiliationBuilder()),
    /**
     * Gives tournament affiliations whenever that builder returns any array, and sportstype ones
     * only when it returns null.
     */
    TournamentOrSportstype(new OrAffiliationBuilder(new TournamentAffiliationBuilder(),new SportstypeAffiliationBuilder())),
    /**
     * The tournament-or-sportstype result comes first, followed by the tag affiliations.
     */
    TournamentOrSportstypeAndTags(new OrAffiliationBuilder(new TournamentAffiliationBuilder(),new SportstypeAffiliationBuilder()),new TagAffiliationBuilder())
    ;

    private final IAffiliationBuilder[] formatters;

    @JsExport
    private AffiliationFormat(IAffiliationBuilder... affiliationBuilder) {
        formatters = affiliationBuilder;
    }

    @Override
    public IAffiliation[] buildAffiliations(IRubikEnvironment eenvironment, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
        ArrayList<IAffiliation> affiliations = new ArrayList<IAffiliation>();
        for (int i = 0; i < formatters.length; i++) {
            IAffiliationBuilder formatter = formatters[i];
            IAffiliation[] newAffiliations = formatter.buildAffiliations(eenvironment, options, sportstype, game);
            // A null result from a builder adds nothing, so the returned array is never null.
            if (newAffiliations != null) {
                    for (IAffiliation affiliation : newAffiliations) {
                        affiliations.add(affiliation);
                    }
            }
        }
        return affiliations.toArray(new IAffiliation[affiliations.size()]);
    }

    /**
     * Joins titles in array order separated by ", "; an empty array gives an empty string, and a
     * null element throws.
     */
    public static String joinAffiliations(IAffiliation[] affiliations) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < affiliations.length; i++) {
            if (i != 0) {
                ret.append(", ");
            }
            ret.append(affiliations[i].getTitle());
        }
        return ret.toString();
    }

    private static class OrAffiliationBuilder implements IAffiliationBuilder {
        private final IAffiliationBuilder[] formatters;

        public OrAffiliationBuilder(IAffiliationBuilder... affiliationBuilder) {
            formatters = affiliationBuilder;
        }

        @Override
        public IAffiliation[] buildAffiliations(IRubikEnvironment eenvironment, IRenderingOptions options, IRubikSportstype sportstype, IGame game) {
            ArrayList<IAffiliation> affiliations = new ArrayList<IAffiliation>();
            for (int i = 0; i < formatters.length; i++) {
                IAffiliationBuilder formatter = formatters[i];
                IAffiliation[] newAffiliations = formatter.buildAffiliations(eenvironment, options,sportstype, game);
                if (newAffiliations != null) {
                    for (IAffiliation affiliation : newAffiliations) {
                        affiliations.add(affiliation);
                    }
                    // Stops after the first non-null result, even an empty array, so later
                    // builders are not consulted.
                    break;
                }
            }
            return affiliations.toArray(new IAffiliation[affiliations.size()]);
        }
    }
}
