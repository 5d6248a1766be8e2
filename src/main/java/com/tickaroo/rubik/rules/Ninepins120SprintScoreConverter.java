/*
 * Translates both ways between a ninepins game's stored per-set scores and the editable rows of a
 * scoring screen. Going to the screen, each set gives a row titled by its recurrence, and a drawn
 * set also gets a sudden-victory row. A read-only "main" row then counts set points, and an "mt"
 * row for the match tiebreak appears when the points tie after the maximum number of sets.
 * makeGamestateScore depends on those ids and on each sudden-victory row directly following its
 * set to rebuild the sets and the match tiebreak.
 */
package com.tickaroo.rubik.rules;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.util.ArrayList;

public class Ninepins120SprintScoreConverter implements IScoreConverter {
  private final IRubikEnvironment environment;
  private final IRubikSportstype sportstype;
  private final FramedRunningState mainGameState;

  public Ninepins120SprintScoreConverter(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game) {
    this.environment = environment;
    this.sportstype = sportstype;
    this.mainGameState = (FramedRunningState) sportstype.getMainGameState(environment, game);
  }

  /**
   * Copies one set's recurrence as the title and its home and away scores as text, for example set
   * 2 at 110:98 gives title "2" and scores "110" and "98".
   */
  private void updateScoreCommons(IGamestateScore gamestateScore, IScore out) {
    out.setTitle(Integer.toString(gamestateScore.getStateInfo().getRecurrence()));
    out.setScore1(Integer.toString(gamestateScore.getHomeScore()));
    out.setScore2(Integer.toString(gamestateScore.getAwayScore()));
  }

  /**
   * Used for both sudden-victory and match tiebreak rows. A null score shows as "0" and "0" rather
   * than leaving the fields unset.
   */
  private void updateTiebreakScoreCommons(com.tickaroo.sync.scoreinfo.IScore tiebreakScore, IScore out) {
    out.setTitle(environment.locale().general().scoreboardSuddenVictory());
    if (tiebreakScore != null) {
      out.setScore1(Integer.toString(tiebreakScore.getHomeScore()));
      out.setScore2(Integer.toString(tiebreakScore.getAwayScore()));
    } else {
      out.setScore1("0");
      out.setScore2("0");
    }
  }

  /**
   * Creates a 0:0 set with the given recurrence in the main game state, giving a new game a first
   * row to enter.
   */
  private IGamestateScore makeEmptyScore(int recurrence) {
    IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
    basicGameStateInfo.setGamestate(mainGameState.getId());
    basicGameStateInfo.setRecurrence(recurrence);

    IGamestateScore firstScore = environment.getWriteFactory().createGamestateScore();
    firstScore.setStateInfo(basicGameStateInfo);
    firstScore.setHomeScore(0);
    firstScore.setAwayScore(0);

    return firstScore;
  }

  @Override
  public IEditableScore[] makeEditableScores(IGamestateScore[] scores, com.tickaroo.sync.scoreinfo.IScore matchTiebreakScore) {
    int homeScore = 0;
    int awayScore = 0;

    // An empty or null input becomes one blank set 1, which also makes the match tiebreak check
    // compare a length of 1.
    if (scores == null || scores.length == 0) {
      scores = new IGamestateScore[]{makeEmptyScore(1)};
    }

    ArrayList<IEditableScore> editableScores = new ArrayList<>();

    IEditableScore score = null;
    for (int i = 0; i < scores.length; ++i) {
      IGamestateScore gamestateScore = scores[i];

      score = environment.getApiFactory().createEditableScore();
      score.set_id(Integer.toString(gamestateScore.getStateInfo().getRecurrence()));
      updateScoreCommons(gamestateScore, score);
      editableScores.add(score);

      // A drawn set is decided by a sudden victory round
      if (gamestateScore.getHomeScore() > 0 && gamestateScore.getHomeScore() == gamestateScore.getAwayScore()) {
        IEditableScore svScore = environment.getApiFactory().createEditableScore();
        svScore.set_id(Integer.toString(gamestateScore.getStateInfo().getRecurrence()) + "-SV");

        com.tickaroo.sync.scoreinfo.IScore tiebreakScore = gamestateScore.getTiebreakScore();
        updateTiebreakScoreCommons(tiebreakScore, svScore);
        editableScores.add(svScore);

        if (tiebreakScore != null) {
          if (tiebreakScore.getHomeScore() > tiebreakScore.getAwayScore()) {
            homeScore++;
          } else if (tiebreakScore.getAwayScore() > tiebreakScore.getHomeScore()) {
            awayScore++;
          }
        }
      } else if (gamestateScore.getHomeScore() > gamestateScore.getAwayScore()) {
        homeScore++;
      } else if (gamestateScore.getAwayScore() > gamestateScore.getHomeScore()) {
        awayScore++;
      }
    }

    IEditableScore mainScore = environment.getApiFactory().createEditableScore();
    mainScore.set_id("main");
    mainScore.setTitle(environment.locale().general().scoreboardPoints());
    mainScore.setScore1(Integer.toString(homeScore));
    mainScore.setScore2(Integer.toString(awayScore));
    mainScore.setReadonly(true);

    editableScores.add(mainScore);

    // For example, points 2:2 with exactly the maximum number of sets add the "mt" row. Points
    // 0:0, or fewer sets than the maximum, do not.
    if (homeScore > 0 && homeScore == awayScore && scores.length == mainGameState.getMax()) {
      score = environment.getApiFactory().createEditableScore();
      score.set_id("mt");
      updateTiebreakScoreCommons(matchTiebreakScore, score);

      editableScores.add(score);
    }

    return editableScores.toArray(new IEditableScore[editableScores.size()]);
  }

  @Override
  public Pair<IGamestateScore[], com.tickaroo.sync.scoreinfo.IScore> makeGamestateScore(IEditableScore[] scores) {
    // Walks the rows in order. "main" is ignored because it is recomputed from the sets. "mt" sets
    // the match tiebreak, and a "-SV" row is attached as the tiebreak of the set row read just
    // before it. The returned match tiebreak is null when the rows contain no "mt".
    ArrayList<IGamestateScore> gamestateScores = new ArrayList<>();

    com.tickaroo.sync.scoreinfo.IScore matchTiebreakScore = null;
    IGamestateScore latestScore = null;
    for (int i = 0; i < scores.length; ++i) {
      IEditableScore score = scores[i];

      IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
      basicGameStateInfo.setGamestate(mainGameState.getId());
      IGamestateScore gamestateScore = null;

      String id = score.get_id();
      if (id.equals("main")) {
        gamestateScore = null;
      } else if (id.equals("mt")) {
        matchTiebreakScore = environment.getWriteFactory().createScore();
        matchTiebreakScore.setHomeScore(Helpers.safeParseInt(score.getScore1()));
        matchTiebreakScore.setAwayScore(Helpers.safeParseInt(score.getScore2()));
      } else if (id.endsWith("-SV")) {
        com.tickaroo.sync.scoreinfo.IScore tiebreakScore = environment.getWriteFactory().createScore();
        tiebreakScore.setHomeScore(Helpers.safeParseInt(score.getScore1()));
        tiebreakScore.setAwayScore(Helpers.safeParseInt(score.getScore2()));

        latestScore.setTiebreakScore(tiebreakScore);
      } else {
        // The id of a plain set row is its recurrence number, so "3" becomes set 3.
        basicGameStateInfo.setRecurrence(Helpers.safeParseInt(id));
        gamestateScore = environment.getWriteFactory().createGamestateScore();
        gamestateScore.setStateInfo(basicGameStateInfo);
        gamestateScore.setHomeScore(Helpers.safeParseInt(score.getScore1()));
        gamestateScore.setAwayScore(Helpers.safeParseInt(score.getScore2()));

        latestScore = gamestateScore;
      }

      if (gamestateScore != null) {
        gamestateScores.add(gamestateScore);
      }
    }

    return new Pair<IGamestateScore[], com.tickaroo.sync.scoreinfo.IScore>(gamestateScores.toArray(new IGamestateScore[gamestateScores.size()]), matchTiebreakScore);
  }
}
