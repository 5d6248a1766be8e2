package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

/**
 * Helper class for making opponents
 */
public class OpponentBuilder {


    /**
     * Return a player name entry.
     *
     * @param players          an array of player objects
     * @param renderingOptions rubik rendering options
     * @return a joined string of player names
     */
    public static String joinPlayers(IPlayer[] players, IRenderingOptions renderingOptions) {
        // Null players are skipped without leaving a separator, e.g. [A, null, B] gives "A / B".
        // An empty or all-null array gives "".
        StringBuilder stringBuilder = new StringBuilder();
        boolean firstPlayer = true;
        for (int i = 0; i < players.length; i++) {
            IPlayer player = players[i];
            if (player != null) {
                if (firstPlayer) {
                    firstPlayer = false;
                } else {
                    stringBuilder.append(" / ");
                }
                String name = renderingOptions.getPlayerNameFormatter().formatPlayerObject(player);
                stringBuilder.append(name);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Return an opponent for a given team.
     *
     * @param environment      Rubik environment
     * @param renderingOptions Creation options
     * @param team             team object
     * @return opponent object
     */
    public static IOpponent makeOpponent(IRubikEnvironment environment, IRenderingOptions renderingOptions, ITeam team) {
        IOpponent opponent = environment.getApiFactory().createOpponent();

        // In case the team is a IPlayersTeam the title is made of its joined player names,
        // formatted by the player name formatter of the rendering options
        IPlayersTeam playersTeam = Helpers.nativeCast(environment, team, IPlayersTeam.class);
        // A team that does not cast to IPlayersTeam is titled by the team name formatter instead.
        if (playersTeam != null) {
            opponent.setTitle(joinPlayers(playersTeam.getPlayers(), renderingOptions));
        } else {
            opponent.setTitle(renderingOptions.getTeamNameFormatter().formatTeamObject(team));
        }

        // List items carry no team ref, matching MultiscoreboardBuilder.
        if (!renderingOptions.isListItem()) {
            opponent.setRef(RefBuilder.makeTeamRef(environment, team));
        }
        // An image is built only when the team has one, so the opponent image may stay unset.
        if (team.getImage() != null) {
            opponent.setImage(ImageBuilder.buildImage(environment, team.getImage(), MediaVersion.Row));
        }

        return opponent;
    }

    /**
     * Makes the home and away opponents
     *
     * @param environment the rubik environment
     * @param renderingOptions rendering options
     * @param metaInfo the meta info of the game
     * @return the home and away opponents, or null if the meta info is no team game meta info
     */
    public static Opponents makeOpponents(IRubikEnvironment environment, IRenderingOptions renderingOptions, IBasicGameMetaInfo metaInfo) {
        // These blank opponents remain only when the type check passes but the cast yields null.
        IOpponent homeOpponent = environment.getApiFactory().createOpponent();
        IOpponent awayOpponent = environment.getApiFactory().createOpponent();
        Opponents opponents = null;
        // This is an exact type match on typeOf. Metadata of any other type makes the method
        // return null.
        if (environment.typeOf(metaInfo) == ITeamGameMetaInfo.class) {
            ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, metaInfo, ITeamGameMetaInfo.class);
            if (teamGameMetaInfo != null) {
                homeOpponent = makeOpponent(environment, renderingOptions, teamGameMetaInfo.getHomeTeam());
                awayOpponent = makeOpponent(environment, renderingOptions, teamGameMetaInfo.getAwayTeam());
            }
            opponents = new Opponents(homeOpponent, awayOpponent);
        }
        return opponents;
    }


    /**
     * Wrapper class for the home and away opponent
     */
    public static class Opponents {
        private IOpponent homeOpponent;
        private IOpponent awayOpponent;

        /**
         * The constructor is private, so only makeOpponents creates instances.
         */
        private Opponents(IOpponent homeOpponent, IOpponent awayOpponent) {
            this.homeOpponent = homeOpponent;
            this.awayOpponent = awayOpponent;
        }

        public IOpponent getHomeOpponent() {
            return homeOpponent;
        }

        public IOpponent getAwayOpponent() {
            return awayOpponent;
        }
    }

}
