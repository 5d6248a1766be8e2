/*
 * Turns a game's events into display rows, inserting a game-state headline row each time the state
 * changes between consecutive events. buildGameEventRows walks the events in the given order,
 * using makeGameStateRow for headlines and makeGameEventRow for each event, with all rows created
 * through the environment's API factory and sort values taken from the events or SortBuilder.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IGameEventRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.util.ArrayList;
import java.util.List;

public class GameEventRowBuilder {

    public static List<IAbstractRow> buildGameEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events) {
        List<IAbstractRow> rowList = new ArrayList<IAbstractRow>();
        IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
        // The game's current state seeds the comparison, so the first event only gets a headline
        // when its state differs from it.
        IGameState lastGamestate = sportstype.getGameState(environment, game);
        // A game that is likely over gets a headline for its current state without an event; its
        // sort comes from the state itself.
        if (lastGamestate.gameOverLikely()) {
            rowList.add(makeGameStateRow(environment, lastGamestate, null));
        }
        for (IEvent event : events) {
            // Deleted events become a bare row with the event's local id and the delete flag set,
            // and leave the tracked state alone.
            if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue()) {
                IGameEventRow row = environment.getApiFactory().createGameEventRow();
                row.set_id(event.getLocalId());
                row.set_delete(true);
                rowList.add(row);
            } else {
                // Events without state info get no headline and do not change the tracked state.
                IBasicGameStateInfo gameStateInfo = event.getStateInfo();
                if (gameStateInfo != null) {
                    IGameState gameState = sportstype.getGameEventState(environment, game, event);
                    // A headline is only added on a change, so a run of events in the same state
                    // shares one headline, sorted from the first event's sort by
                    // SortBuilder.makeHeadlineSort.
                    if ((lastGamestate == null) || (!gameState.equals(lastGamestate))) {
                        lastGamestate = gameState;
                        rowList.add(makeGameStateRow(environment, gameState, event));
                    }
                }
                rowList.add(makeGameEventRow(environment, sportstype, sportstypeManager, renderingOptions, game, event));
            }
        }
        return rowList;
    }

    public static IAbstractRow makeGameStateRow(IRubikEnvironment environment, IGameState gameState, IEvent event) {
        IGameEventRow row = environment.getApiFactory().createGameEventRow();
        // The id comes from the state's toString, so states with the same string form get the same
        // row id.
        row.set_id("ge_gs_head_" + gameState.toString());
        if (event != null) {
            row.set_sort(SortBuilder.makeHeadlineSort(event.getSort()));
        } else {
            row.set_sort(SortBuilder.createSort(gameState.toSortValue(), 0));
        }
        row.setIcon(gameState.getIcon());
        return row;
    }

    public static IAbstractRow makeGameEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent event) {
        IGameEventRow row = environment.getApiFactory().createGameEventRow();
        // Event rows are keyed by the event's local id with a "ge_" prefix, keeping them apart
        // from the "ge_gs_head_" headline ids.
        row.set_id("ge_" + event.getLocalId());
        row.set_sort(event.getSort());
        row.setState(StateBuilder.buildEventState(environment, sportstype, game, event));
        row.setIconAppearance(new String[]{"hexagon"});
        IGameEvent gameEvent = sportstype.getGameEvent(environment, event);
        // Events the sportstype does not know as game events keep only id, sort, state and the
        // hexagon icon appearance; known ones also get the icon, the home-team side and up to two
        // players.
        if (gameEvent != null) {
            row.setIcon(gameEvent.getIcon());
            row.setIsOpponent1(event.getEventInfo().getIsHomeTeam());
            if (event.getEventInfo().getPlayer() != null) {
                row.setPlayer1(RowPlayerBuilder.makePlayer(environment, event.getEventInfo().getPlayer()));
            }
            if (event.getEventInfo().getOtherPlayer() != null) {
                row.setPlayer2(RowPlayerBuilder.makePlayer(environment, event.getEventInfo().getOtherPlayer()));
            }
        }
        return row;
    }

}
