/*
 * Builds at most one affiliation for a game: its tournament, titled by the rendering options'
 * tournament name formatter and linked through a tournament reference that carries the tournament
 * id. This only applies when the game's meta info can be cast to team game meta info and names a
 * tournament.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class TournamentAffiliationBuilder implements IAffiliationBuilder {
  @Override
  public IAffiliation[] buildAffiliations(final IRubikEnvironment environment, final IRenderingOptions options,
                                          final IRubikSportstype sportstype,
                                          final IGame game) {
    // When the cast gives null, or no tournament is set, the method returns null rather than an
    // empty array, so callers must handle null.
    ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
    if (teamGameMetaInfo != null) {
      ITournament tournament = teamGameMetaInfo.getTournament();
      if (tournament != null) {
        IAffiliation affiliation = environment.getApiFactory().createAffiliation();
        affiliation.setTitle(options.getTournamentNameFormatter().formatTournamentObject(tournament));
        ITournamentRef ref = environment.getApiFactory().createTournamentRef();
        ref.setTournamentId(tournament.get_id());
        affiliation.setRef(ref);
        return Helpers.array(new IAffiliation[]{affiliation});
      }
    }
    return null;
  }
}
