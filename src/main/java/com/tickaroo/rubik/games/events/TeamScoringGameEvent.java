package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

import java.util.List;

/**
 * Defines a scoring event worth a fixed amount to the home or away team. On create or edit,
 * createModifications adds a score update to the parent's modifications. The new score is the
 * game's current score plus the net change from changeAmounts. If that change is zero on both
 * sides, no score update is added.
 */
public class TeamScoringGameEvent extends DefaultGameEvent {
  /**
   * Points each event is worth, credited to the team the event names.
   */
  private final int amount;

  public TeamScoringGameEvent(IRubikSportstype sportstype, int id, String icon, TeamSelect teamSelect, PlayerSelect eventPlayerSelect, int amount) {
    super(sportstype, id, icon, teamSelect, eventPlayerSelect, PlayerSelect.None);
    this.amount = amount;
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventScore();
  }

  @Override
  public String getText(IRubikEnvironment environment) {
    return environment.locale().general().gameEventScoreText();
  }

  /**
   * Returns {homeDelta, awayDelta}, or null when both are zero. A null oldEvent means a new event;
   * otherwise the old event's amount is first taken off its team. Example with amount 3: moving an
   * event from home to away gives {-3, 3}. An edit that keeps the same team gives {0, 0}, and so
   * null. newEvent and oldEvent must carry event info.
   */
  static int[] changeAmounts(IEvent newEvent, IEvent oldEvent, int amount) {
    int homeAmount = 0;
    int awayAmount = 0;

    if (oldEvent != null) {
      if (oldEvent.getEventInfo().getIsHomeTeam()) {
        homeAmount -= amount;
      }
      else {
        awayAmount -= amount;
      }
    }

    if (newEvent.getEventInfo().getIsHomeTeam()) {
      homeAmount += amount;
    }
    else {
      awayAmount += amount;
    }

    if (homeAmount == 0 && awayAmount == 0) {
      return null;
    }
    else {
      return new int[] { homeAmount, awayAmount };
    }
  }

  @Override
  public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IEvent newEvent, IEvent oldEvent) {
    List<IBasicModification> modifications = super.createModifications(environment, game, newEvent, oldEvent);

    ITeamGameScoreInfo newScoreInfo = environment.getWriteFactory().createTeamGameScoreInfo();

    // If the game's score info is missing or of another kind, a freshly created one is used, so
    // the deltas apply to its starting scores.
    ITeamGameScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), ITeamGameScoreInfo.class);
    if (scoreInfo == null) {
      scoreInfo = environment.getWriteFactory().createTeamGameScoreInfo();
    }

    int[] changes = changeAmounts(newEvent, oldEvent, amount);
    if (changes != null) {
      newScoreInfo.setHomeScore(scoreInfo.getHomeScore() + changes[0]);
      newScoreInfo.setAwayScore(scoreInfo.getAwayScore() + changes[1]);

      IUpdateGameScoreInfoModification modification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
      modification.set_id(UniqueIdGenerator.generateGUID(environment));
      // The update is based on the game's current version.
      modification.setBase(game.getVersion());
      modification.setScoreInfo(newScoreInfo);

      modifications.add(modification);
    }
    else {
      newScoreInfo.setHomeScore(scoreInfo.getHomeScore());
      newScoreInfo.setAwayScore(scoreInfo.getAwayScore());
    }

    return modifications;
  }
}
