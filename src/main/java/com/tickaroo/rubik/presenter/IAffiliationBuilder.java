package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IGame;

/**
 * Builds the affiliations (sportstype, tournament, tags) shown with a game.
 */
public interface IAffiliationBuilder {

    IAffiliation[] buildAffiliations(IRubikEnvironment environment, IRenderingOptions options, IRubikSportstype sportstype, IGame game);
}
