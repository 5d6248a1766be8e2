/*
 * Gives game states their shared behaviour: transition wording, turning a game, event or match
 * into its state info for the abstract state-info deriveState, and building the modifications that
 * move a game to a new state. createModifications always emits one update-state modification. When
 * the target gamestate id differs from the game's current one, it can add a start-of-game or
 * end-of-game event. Either event is added only if the sport defines it and the game has none of
 * that type yet. gameOverLikely answers true unless a subclass overrides it.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.events.EventType;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameStateModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract GameState implementation
 */
public abstract class AbstractGameState implements IGameState {

  /**
   * Picks the start wording when this state's id is above the current state's id, or equal with a
   * recurrence at least the current one. Otherwise the return wording is used, for a move back.
   */
  @Override public String getTransitionTitle(IRubikEnvironment environment, IGameState currentState) {
    // Example: this id 4 against current id 3 gives the start wording whatever the recurrences.
    // This id 3 recurrence 1 against current id 3 recurrence 2 fails the recurrence test and gives
    // the return wording.
    if (getId() >= currentState.getId() && (getId() > currentState.getId() || getRecurrence() >= currentState.getRecurrence())) {
      return environment.locale().general().gameStateTransitionStartState(getTitle(environment));
    } else {
      return environment.locale().general().gameStateTransitionReturnState(getTitle(environment));
    }
  }

  @Override public IGameState deriveState(IRubikEnvironment environment, IGame game) {
    // Each overload only picks the state info from its source, so a subclass implements derivation
    // once, in the state-info overload.
    return deriveState(environment, game, game.getStateInfo());
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game, IEvent event) {
    return deriveState(environment, game, event.getStateInfo());
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game, IMatch match) {
    return deriveState(environment, game, match.getStateInfo());
  }

  @Override public List<IBasicModification> createModifications(
      IRubikEnvironment environment, IGame game, IRubikSportstype sportstype, IBasicGameStateInfo stateInfo) {
    List<IBasicModification> modifications = new ArrayList<>();
    // create state modification
    IUpdateGameStateModification updateGameStateModification = environment.getWriteFactory().createUpdateGameStateModification();
    // Every modification gets its own GUID and carries the game's current version as its base.
    updateGameStateModification.set_id(UniqueIdGenerator.generateGUID(environment));
    updateGameStateModification.setBase(game.getVersion());
    updateGameStateModification.setStateInfo(stateInfo);
    modifications.add(updateGameStateModification);
    // check eventTrigger
    if (stateInfo.getGamestate() != game.getStateInfo().getGamestate()) {
      // This tests the game's current state, not the target: leaving a pre-game state means the
      // game starts. The end branch instead resolves the target info. Because of the else-if, a
      // direct jump from pre-game to post-game yields only the start event.
      if (sportstype.getGameState(environment, game) instanceof PreGameState) {
        // Creating game has started
        IGameEvent gameEvent = sportstype.getGameEventById(environment, EventType.Startgame);
        // only if there is no "start of game" event yet
        if (gameEvent!=null && !containsEventId(game.getEvents(), EventType.Startgame)) {
          IUpsertEventInfoModification eventInfoModification = environment.getWriteFactory().createUpsertEventInfoModification();
          eventInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
          eventInfoModification.setBase(game.getVersion());
          eventInfoModification.setStateInfo(stateInfo);
          // The event's local id is a second GUID, separate from the modification's own id.
          eventInfoModification.setEventLocalId(UniqueIdGenerator.generateGUID(environment));
          IBasicEventInfo eventInfo = environment.getWriteFactory().createBasicEventInfo();
          eventInfo.setEventType(EventType.Startgame);
          eventInfoModification.setEventInfo(eventInfo);
          modifications.add(eventInfoModification);
        }
      } else if (sportstype.getGameStateByInfo(environment, game, stateInfo) instanceof PostGameState) {
        // Creating game has ended
        IGameEvent gameEvent = sportstype.getGameEventById(environment, EventType.Endgame);
        // only if there is no "end of game" event yet
        if (gameEvent!=null && !containsEventId(game.getEvents(), EventType.Endgame)) {
          IUpsertEventInfoModification eventInfoModification = environment.getWriteFactory().createUpsertEventInfoModification();
          eventInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
          eventInfoModification.setBase(game.getVersion());
          eventInfoModification.setStateInfo(stateInfo);
          eventInfoModification.setEventLocalId(UniqueIdGenerator.generateGUID(environment));
          IBasicEventInfo eventInfo = environment.getWriteFactory().createBasicEventInfo();
          eventInfo.setEventType(EventType.Endgame);
          eventInfoModification.setEventInfo(eventInfo);
          modifications.add(eventInfoModification);
        }
      }
    }
    return modifications;
  }

  /**
   * Helper method to test if a given array of events contain a certain event with the given id
   */
  private boolean containsEventId(IEvent events[], int eventId) {
    // Returns false for a null or empty array. Events without event info are skipped, and the loop
    // stops at the first match.
    boolean result = false;
    if (events != null && events.length > 0) {
      for(IEvent event : events) {
        if (event.getEventInfo()!=null && event.getEventInfo().getEventType()==eventId) {
          result = true;
          break;
        }
      }
    }

    return result;
  }


  /**
   * Default for every state; subclasses may answer false.
   */
  @Override public boolean gameOverLikely() {
    return true;
  }
}
