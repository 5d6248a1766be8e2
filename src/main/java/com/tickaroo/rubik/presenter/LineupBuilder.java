package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Helper class for the lineup builder
 */
public class LineupBuilder {

    /**
     * Build the lineup row
     *
     * @param environment the environment
     * @param renderingOptions the rendering options
     * @param sportstype the sportstype
     * @param game the game
     * @param playerEvents the list with player-bound events
     * @param lineupPositions the list of lineup positions
     * @param isHome true if we are building the home lineup row, false if we are building the away lineup row
     * @return the built lineup row
     */
    public static ILineupRow buildLineupRow(IRubikEnvironment environment, IRenderingOptions renderingOptions, IRubikSportstype sportstype, IGame game, List<IEvent> playerEvents, IPositionInfo[] lineupPositions, boolean isHome) {
        // get player-bound events of the game
        HashMap<String, ArrayList<String>> eventMap = null;
        // Player events are collected only when the sportstype shows them and a list is given.
        // Otherwise eventMap stays null and no row player gets event icons.
        if (sportstype.showEventsOfPlayers() && playerEvents != null) {
            eventMap = buildPlayerEvents(environment, sportstype, game, playerEvents);
        }

        ILineupRow lineupRow = environment.getApiFactory().createLineupRow();

        // prepare groups
        IRowLineupGroup[] lineupGroups = new IRowLineupGroup[lineupPositions.length];
        for (int i = 0; i < lineupPositions.length; i++) {
            IPositionInfo positionInfo = lineupPositions[i];

            // first create a lineup group
            IRowLineupGroup lineupGroup = environment.getApiFactory().createRowLineupGroup();

            // The title prefers the sportstype's lineup block name. It falls back to the raw
            // position name when the sportstype has no block for that name.
            IGameLineupBlock lineupBlock = sportstype.getGameLineupBlock(environment, positionInfo.getName());
            if (lineupBlock != null) {
                lineupGroup.setTitle(lineupBlock.getName(environment));
            } else {
                lineupGroup.setTitle(positionInfo.getName());
            }

            // Get players of this block
            IPlayer[] players = positionInfo.getPlayers();
            // There is one row player per IPlayer, in the same order as the position's players.
            IRowPlayer[] rowPlayers = new IRowPlayer[players.length];
            for (int i1 = 0; i1 < players.length; i1++) {
                IRowPlayer rowPlayer = environment.getApiFactory().createRowPlayer();
                IPlayer player = players[i1];

                rowPlayer.setTitle(player.getName());

                // add the events
                if (eventMap != null && eventMap.containsKey(player.get_id())) {
                    ArrayList<String> icons = eventMap.get(player.get_id());
                    rowPlayer.setEventIcons(icons.toArray(new String[icons.size()]));
                }

                rowPlayers[i1] = rowPlayer;
            }
            lineupGroup.setPlayers(rowPlayers);
            lineupGroups[i] = lineupGroup;
        }
        lineupRow.setGroups(lineupGroups);

        // The opponent is taken from the game's team meta info. isHome selects the home or the
        // away team.
        ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (isHome) {
            lineupRow.setOpponent(OpponentBuilder.makeOpponent(environment, renderingOptions, teamGameMetaInfo.getHomeTeam()));
        } else {
            lineupRow.setOpponent(OpponentBuilder.makeOpponent(environment, renderingOptions, teamGameMetaInfo.getAwayTeam()));
        }
        return lineupRow;
    }

    /**
     * Takes a list of events and builds a map with the player/icon pair in it
     * @param environment the environment
     * @param sportstype the sportstype
     * @param game the game
     * @param playerEvents the list of events that are bound to a player
     * @return a map with a player/icons mapping
     */
    private static HashMap<String, ArrayList<String>> buildPlayerEvents(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, List<IEvent> playerEvents) {
        // Keys are player ids and values are icon names, newest first. Events A, B, C for one
        // player give [C, B, A].
        HashMap<String, ArrayList<String>> eventMap = new HashMap<>();

        for (IEvent event : playerEvents) {
            IPlayer player = event.getEventInfo().getPlayer();
            IGameEvent gameEvent = sportstype.getGameEvent(environment, event);
            // Events with no player, or unknown to the sportstype, are skipped. Null or empty
            // icons are skipped too, so a player never maps to an empty list.
            if (player != null && gameEvent != null) {
                String playerId = player.get_id();
                String icon = gameEvent.getIcon();
                if (icon != null && !icon.isEmpty()) {
                    ArrayList<String> icons = new ArrayList<>();

                    // A player who is already in the map reuses his list, so icons accumulate
                    // across events.
                    if (eventMap.containsKey(playerId)) {
                        icons = eventMap.get(playerId);
                    }

                    // put at the front
                    icons.add(0, icon);
                    eventMap.put(playerId, icons);
                }
            }
        }

        return eventMap;
    }
}
