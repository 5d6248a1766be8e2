/*
 * Defines a baseball run event worth a fixed number of runs, titled as a home run or a plain run.
 * createModifications copies the game's baseball score info and adds the run deltas to the
 * per-phase score matching the current gamestate and recurrence, or appends a new entry for that
 * phase. It also counts one hit for the scoring side and appends an update modification carrying
 * the copy. cloneScoreInfo and cloneScore build that copy from new objects, so the edits land on
 * them rather than on the game's own score info.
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
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;

import java.util.List;

public class BaseballScoringGameEvent extends DefaultGameEvent {
  /**
   * Runs added per event; it is also the scale passed to changeAmounts.
   */
  private final int amount;
  /**
   * Only selects the home-run or run wording for title and text.
   */
  private final boolean isHomerun;

  public BaseballScoringGameEvent(IRubikSportstype sportstype, int id, String icon, int amount,
      boolean isHomerun) {
    super(sportstype, id, icon, TeamSelect.Offense, PlayerSelect.Offense, PlayerSelect.None);
    this.amount = amount;
    this.isHomerun = isHomerun;
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return isHomerun ?
        environment.locale().general()
            .gameEventHomerunScore(amount) : environment.locale().general().gameEventRun(amount);
  }

  @Override
  public String getText(IRubikEnvironment environment) {
    return isHomerun ?
        environment.locale().general().gameEventHomerunText(amount) : environment.locale().general()
            .gameEventRunText(amount);
  }

  @Override
  public List<IBasicModification> createModifications(IRubikEnvironment environment,
      IGame game,
      IEvent newEvent, IEvent oldEvent) {
    List<IBasicModification> modifications = super
        .createModifications(environment, game, newEvent, oldEvent);

    IBasicGameStateInfo currentStateInfo = game.getStateInfo();
    IBaseballScoreInfo scoreInfo = Helpers.nativeCast(
        environment, game.getScoreInfo(), IBaseballScoreInfo.class);

    // A game without baseball score info starts from an empty one, so the code below never sees
    // null.
    if (scoreInfo == null) {
      scoreInfo = environment.getWriteFactory().createBaseballScoreInfo();
    }

    IBaseballScoreInfo newScoreInfo = cloneScoreInfo(environment, scoreInfo);

    IGamestateScore scoreToUpdate = null;

    // A phase entry matches only when both gamestate id and recurrence agree, so each recurrence
    // keeps its own score.
    for (IGamestateScore score : newScoreInfo.getSetScores()) {
      if (score.getStateInfo().getGamestate() == currentStateInfo.getGamestate()
          && score.getStateInfo().getRecurrence() == currentStateInfo.getRecurrence()) {
        scoreToUpdate = score;
        break;
      }
    }

    // Deltas are scaled by amount: if changeAmounts returns {2, 0} for a two-run event, the
    // matched home score grows by 2. Without an array, only the base modifications are returned.
    final int[] changes = TeamScoringGameEvent.changeAmounts(newEvent, oldEvent, amount);
    if (changes != null) {
      if (scoreToUpdate != null) {
        scoreToUpdate.setHomeScore(scoreToUpdate.getHomeScore() + changes[0]);
        scoreToUpdate.setAwayScore(scoreToUpdate.getAwayScore() + changes[1]);
      } else {
        // The first run in this phase creates an entry that starts at the deltas themselves.
        final IGamestateScore newScore = environment.getWriteFactory().createGamestateScore();

        newScore.setStateInfo(currentStateInfo);
        newScore.setHomeScore(changes[0]);
        newScore.setAwayScore(changes[1]);
        newScoreInfo.setSetScores(
            Helpers.concat(newScoreInfo.getSetScores(), newScore));
      }

      // Each scoring event also counts as one hit, added to the hit totals from before this event.
      final int[] hitChanges = TeamScoringGameEvent.changeAmounts(newEvent, oldEvent, 1);
      if (scoreInfo != null) {
        newScoreInfo.setHomeHits(scoreInfo.getHomeHits() + hitChanges[0]);
        newScoreInfo.setAwayHits(scoreInfo.getAwayHits() + hitChanges[1]);
      }
      final IUpdateGameScoreInfoModification modification =
          environment.getWriteFactory()
              .createUpdateGameScoreInfoModification();
      modification
          .set_id(UniqueIdGenerator.generateGUID(environment));
      modification.setBase(game.getVersion());
      modification.setScoreInfo(newScoreInfo);
      modifications.add(modification);
    }
    return modifications;
  }

  /**
   * Builds new score info and new per-phase score objects so the edits in createModifications stay
   * off the game's existing ones. A missing score array becomes an empty one, so the lookup loop
   * and concat have an array to work on. Hit and error totals are copied unchanged.
   */
  public IBaseballScoreInfo cloneScoreInfo(IRubikEnvironment environment,
      IBaseballScoreInfo scoreInfo) {
    // Clone score and scoreinfo
    IBaseballScoreInfo newScoreInfo = environment.getWriteFactory().createBaseballScoreInfo();
    if (scoreInfo.getSetScores() != null) {
      IGamestateScore[] newScores = new IGamestateScore[scoreInfo.getSetScores().length];
      int i = 0;
      for (IGamestateScore score : scoreInfo.getSetScores()) {
        newScores[i] = cloneScore(environment, score);
        i++;
      }
      newScoreInfo.setSetScores(newScores);
    } else {
      newScoreInfo.setSetScores(new IGamestateScore[0]);
    }
    newScoreInfo.setHomeHits(scoreInfo.getHomeHits());
    newScoreInfo.setAwayHits(scoreInfo.getAwayHits());
    newScoreInfo.setHomeErrors(scoreInfo.getHomeErrors());
    newScoreInfo.setAwayErrors(scoreInfo.getAwayErrors());
    return newScoreInfo;
  }

  private IGamestateScore cloneScore(IRubikEnvironment environment, IGamestateScore score) {
    IGamestateScore newScore = environment.getWriteFactory().createGamestateScore();
    newScore.setStateInfo(score.getStateInfo());
    newScore.setHomeScore(score.getHomeScore());
    newScore.setAwayScore(score.getAwayScore());
    return newScore;
  }

}
