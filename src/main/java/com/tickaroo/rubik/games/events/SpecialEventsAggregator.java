/*
 * Sorts a game's events into up to three groups for display: goals, milestone highlights and
 * events tied to a player. Each event is matched to the sports type's game-event definition, which
 * decides whether it counts as a goal or a player event, and one event can fall into more than one
 * group. Empty groups are left out; the rest come back in goal, highlight, player order.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;

import java.util.ArrayList;
import java.util.List;

public class SpecialEventsAggregator {

  public static List<SpecialEvents> aggregate(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game) {

    List<IEvent> goalEvents = new ArrayList<>();
    List<IEvent> highlightEvents = new ArrayList<>();
    List<IEvent> playerEvents = new ArrayList<>();

    if (game.getEvents() != null) {
      for (IEvent event : game.getEvents()) {
        // Events marked deleted locally are dropped before any other check, so they never show up
        // in any group.
        if (event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
          continue;
        }

        // Events without info are dropped as well; the player check below calls
        // getEventInfo().getPlayer() without its own null check.
        if (event.getEventInfo() == null) {
          continue;
        }

        // A null definition only skips the goal and player checks; the milestone test sits outside
        // this block, so such an event can still be a highlight.
        IGameEvent gameEvent = sportstype.getGameEvent(environment, event);
        if (gameEvent != null) {
          // Goals and own goals both join the goal group only when their definition opts in
          // through publishAsGoalEvent().
          if (gameEvent instanceof GoalGameEvent) {
            if (((GoalGameEvent) gameEvent).publishAsGoalEvent()) {
              goalEvents.add(event);
            }
          }

          if (gameEvent instanceof OwnGoalGameEvent) {
            if (((OwnGoalGameEvent) gameEvent).publishAsGoalEvent()) {
              goalEvents.add(event);
            }
          }

          // A player event needs the sports type, the event definition and an attached player to
          // all allow it.
          if (sportstype.showEventsOfPlayers()) {
            IPlayer player = event.getEventInfo().getPlayer();

            if (player != null && gameEvent.showEventsOfPlayers()) {
              playerEvents.add(event);
            }
          }

        }

        // Comparing from the constant's side means an event with a null highlight simply fails the
        // test.
        if (TikEnums.TikModelEventHighlightType.Milestone.getInternalValue().equals(event.getHighlight())) {
          highlightEvents.add(event);
        }
      }
    }

    List<SpecialEvents> specialEvents = new ArrayList<>();

    if (!goalEvents.isEmpty()) {
      specialEvents.add(new SpecialEvents(SpecialEventsType.Goal, goalEvents));
    }

    if (!highlightEvents.isEmpty()) {
      specialEvents.add(new SpecialEvents(SpecialEventsType.Highlight, highlightEvents));
    }

    if (!playerEvents.isEmpty()) {
      specialEvents.add(new SpecialEvents(SpecialEventsType.PlayerEvent, playerEvents));
    }

    return specialEvents;
  }
}
