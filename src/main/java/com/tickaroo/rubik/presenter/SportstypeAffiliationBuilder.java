/*
 * Builds the affiliation list for a game as a single entry. The entry's title is the sportstype's
 * display title for the environment, and its live reference carries the sportstype id stored on
 * the game. Both objects come from the environment's API factory, so the game is linked to its
 * sport rather than to a team or league.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;

public class SportstypeAffiliationBuilder implements IAffiliationBuilder {
    @Override
    public IAffiliation[] buildAffiliations(IRubikEnvironment environment, IRenderingOptions options, IRubikSportstype sportstype, IGame game)
    {
        String sportstypeId = game.getSportstype();

        IAffiliation affiliation = environment.getApiFactory().createAffiliation();
        affiliation.setTitle(sportstype.getTitle(environment));

        ILiveRef ref = environment.getApiFactory().createLiveRef();
        ref.setSportstypeId(sportstypeId);
        affiliation.setRef(ref);

        return Helpers.array(new IAffiliation[] {affiliation});
    }
}
