/*
 * Records scores per set or game state. createModifications takes the parent's modifications and
 * reads the game's set-based score info, creating an empty one if there is none. It clones that
 * info, applies the home and away change derived from the new and old event to the set whose
 * gamestate and recurrence match the game's current state, and adds one score-info update. The
 * clone means the score info held by the game is only read here, while the update carries the new
 * values.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;

import java.util.List;

public class SetScoringGameEvent extends DefaultGameEvent {

  public SetScoringGameEvent(IRubikSportstype sportstype, int id,
    String icon, TeamSelect teamSelect) {
    super(sportstype, id, icon, teamSelect, PlayerSelect.None, PlayerSelect.None);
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
   * The game must not be null, and its state info is needed for the set lookup.
   */
  @Override
  public List<IBasicModification> createModifications(
    IRubikEnvironment environment, IGame game, IEvent newEvent, IEvent oldEvent) {

    List<IBasicModification> modifications = super.createModifications(environment, game, newEvent,
      oldEvent);

    IBasicGameStateInfo currentStateInfo = game.getStateInfo();
    ISetBasedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), ISetBasedScoreInfo.class);
    // A null result from the cast means a game with no score info yet, or one of another type;
    // both start from an empty set-based info.
    if (scoreInfo == null) {
      scoreInfo = environment.getWriteFactory().createSetBasedScoreInfo();
    }

    ISetBasedScoreInfo newScoreInfo = cloneScoreInfo(environment, scoreInfo);

    IGamestateScore scoreToUpdate = null;
    // The first set whose gamestate and recurrence both equal the current state is used; later
    // matches are ignored.
    for (IGamestateScore score : newScoreInfo.getSetScores()) {
      if (score.getStateInfo().getGamestate()
        == currentStateInfo.getGamestate() &&
        score.getStateInfo().getRecurrence()
          == currentStateInfo.getRecurrence()) {
        scoreToUpdate = score;
        break;
      }
    }

    // The returned array holds the home change at index 0 and the away change at index 1. A null
    // array means no modification is added, and the list from the parent is returned unchanged.
    int[] changes = TeamScoringGameEvent.changeAmounts(newEvent, oldEvent, 1);
    if (changes != null) {

      // Example: changes of {1, 0} on a matching set at 3:2 give 4:2. With no matching set, a new
      // set score starts at exactly the change values, here 1:0.
      if (scoreToUpdate != null) {
        scoreToUpdate.setHomeScore(scoreToUpdate.getHomeScore() + changes[0]);
        scoreToUpdate.setAwayScore(scoreToUpdate.getAwayScore() + changes[1]);
      } else {
        IGamestateScore newScore = environment.getWriteFactory().createGamestateScore();
        newScore.setStateInfo(currentStateInfo);
        newScore.setHomeScore(changes[0]);
        newScore.setAwayScore(changes[1]);
        newScoreInfo.setSetScores(Helpers.concat(newScoreInfo.getSetScores(), newScore));
      }

      IUpdateGameScoreInfoModification modification = environment.getWriteFactory().createUpdateGameScoreInfoModification();
      modification.set_id(UniqueIdGenerator.generateGUID(environment));
      // The base is the game's current version, so the update is tied to the state it was computed
      // from.
      modification.setBase(game.getVersion());
      modification.setScoreInfo(newScoreInfo);
      modifications.add(modification);

    }
    return modifications;
  }

  /**
   * Builds a new info holding a new score object per set. A null set array becomes an empty array,
   * which gives the search loop in createModifications an array to walk.
   */
  public ISetBasedScoreInfo cloneScoreInfo(IRubikEnvironment environment, ISetBasedScoreInfo scoreInfo) {
    ISetBasedScoreInfo newScoreInfo = environment.getWriteFactory()
      .createSetBasedScoreInfo();
    if (scoreInfo.getSetScores() != null) {
      IGamestateScore[] newScores = new IGamestateScore[scoreInfo.getSetScores().length];
      int i = 0;
      for (IGamestateScore score : scoreInfo.getSetScores()) {
        newScores[i++] = cloneScore(environment, score);
      }
      newScoreInfo.setSetScores(newScores);
    } else {
      newScoreInfo.setSetScores(new IGamestateScore[0]);
    }
    return newScoreInfo;
  }

  /**
   * Copies the state info, home score and away score onto a score from the write factory.
   */
  private IGamestateScore cloneScore(IRubikEnvironment environment, IGamestateScore score) {
    IGamestateScore newScore = environment.getWriteFactory()
      .createGamestateScore();
    newScore.setStateInfo(score.getStateInfo());
    newScore.setHomeScore(score.getHomeScore());
    newScore.setAwayScore(score.getAwayScore());
    return newScore;
  }
}
