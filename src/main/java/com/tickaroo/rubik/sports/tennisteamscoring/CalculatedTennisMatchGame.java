/*
 * Rebuilds one stored tennis game from its list of points and scores it. It wraps each stored
 * point with the server worked out for its index. The game score is recomputed from the point
 * winners, and while no winner exists an open point is kept at the end to take the next input.
 * applyPoint and applyFault save an undo copy, change the current point in place, then score again
 * and advance in the same order the constructor uses. The ball-change state is advanced once when
 * the game is built.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.ScoreHelper;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

import java.util.ArrayList;
import java.util.List;

public class CalculatedTennisMatchGame {

    private final IRubikEnvironment environment;
    private final ITennisMatchGame game;
    private final ITennisMatchOptions matchOptions;
    private final TikEnums.TikModelMatchOptionsTennisTiebreakType tiebreakType;

    /**
     * Server of the game's first point; tiebreak servers are derived from it by index.
     */
    private final Serve firstServer;
    private final BallChange ballChange;
    private int index;

    private IScore score;
    private final List<CalculatedTennisMatchPoint> points;
    private CalculatedTennisMatchPoint currentPoint;
    private int currentPointIndex;


    public CalculatedTennisMatchGame(IRubikEnvironment environment, ITennisMatchGame game, ITennisMatchOptions matchOptions, TikEnums.TikModelMatchOptionsTennisTiebreakType tiebreakType, Serve firstServer, BallChange initialBallChange,int index) {
        this.environment = environment;
        this.game = game;
        this.matchOptions = matchOptions;
        this.tiebreakType = tiebreakType;

        this.firstServer = firstServer;
        // Bumps the counters once for this game, so the caller passes the state from before this
        // game.
        this.ballChange = initialBallChange.advanceGame(tiebreakType);
        this.index = index;


        this.points = new ArrayList<>();

        if (game.getPoints() != null) {
            for (int i = 0; i < game.getPoints().length; i++) {
                ITennisMatchPoint point = game.getPoints()[i];
                // Stored points are wrapped by reference, so later applyPoint or applyFault calls
                // change the objects in game.getPoints() directly.
                currentPoint = new CalculatedTennisMatchPoint(point, serverForPointIndex(i),i);
                currentPointIndex = i;
                points.add(currentPoint);
            }
        }
        // Scoring must come before advanceIfNecessary, which reads winner() from the new score.
        recalculateScore();
        advanceIfNecessary();
    }

    private Serve serverForPointIndex(int i) {
        if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak || tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
            if (i == 0) {
                return firstServer;
            } else {
                // In tiebreaks the serve moves after the first point and then every two points:
                // indices 1 and 2 pass 1, and indices 3 and 4 pass 2.
                return firstServer.advance((i + 1) / 2);
            }
        } else {
            return firstServer;
        }
    }


    /**
     * Builds a fresh score on every call, so the tally always matches the current points list
     * exactly, with nothing carried over from earlier.
     */
    private void recalculateScore() {
        this.score = environment.getWriteFactory().createScore();
        score.setHomeScore(0);
        score.setAwayScore(0);

        for (CalculatedTennisMatchPoint point : points) {
            ScoreHelper.applyToScore(point.winner(),score);
        }
    }


    /**
     * Acts only while the game is open. An empty list gets point 0. If the last point already has
     * a winner, a new blank point is added after it. Otherwise the last point stays current. Once
     * the game is won, currentPoint keeps pointing to its final point.
     */
    private void advanceIfNecessary() {
        if (winner() == TikEnums.TikModelOpponentSelect.None) {
            currentPointIndex = points.size() - 1;
            if (currentPointIndex == -1) {
                currentPointIndex = 0;
                currentPoint = new CalculatedTennisMatchPoint(environment.getWriteFactory().createTennisMatchPoint(), serverForPointIndex(currentPointIndex),currentPointIndex);
                points.add(currentPoint);
            } else {
                currentPoint = points.get(currentPointIndex);
                if(currentPoint.winner() != TikEnums.TikModelOpponentSelect.None) {
                    currentPointIndex++;
                    currentPoint = new CalculatedTennisMatchPoint(environment.getWriteFactory().createTennisMatchPoint(), serverForPointIndex(currentPointIndex),currentPointIndex);
                    points.add(currentPoint);
                }
            }
        }
    }

    public IScore getScore() {
        return score;
    }

    /**
     * Tiebreak: 7 points with a 2-point lead wins (7-5 wins, 7-6 does not). MatchTiebreak: the
     * same rule with 10. Classic advantage: more than 3 points with a 2-point lead (4-2 wins, 4-3
     * does not, 5-3 wins). Any other advantage type: the first side to exactly 4 wins, checking
     * home first.
     */
    public TikEnums.TikModelOpponentSelect winner() {
        if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak) {
            if (score.getHomeScore() >= 7 || score.getAwayScore() >= 7) {
                if (score.getHomeScore() - score.getAwayScore() >= 2) {
                    return TikEnums.TikModelOpponentSelect.Home;
                } else if (score.getAwayScore() - score.getHomeScore() >= 2) {
                    return TikEnums.TikModelOpponentSelect.Away;
                }
            }
        } else if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
            if (score.getHomeScore() >= 10 || score.getAwayScore() >= 10) {
                if (score.getHomeScore() - score.getAwayScore() >= 2) {
                    return TikEnums.TikModelOpponentSelect.Home;
                } else if (score.getAwayScore() - score.getHomeScore() >= 2) {
                    return TikEnums.TikModelOpponentSelect.Away;
                }
            }

        } else {
            if (TennisTeamScoring.MatchAdvantageType.valueOf(matchOptions.getAdvantageType()) == TennisTeamScoring.MatchAdvantageType.Classic) {
                if (score.getHomeScore() > 3 || score.getAwayScore() > 3) {
                    if (score.getHomeScore() - score.getAwayScore() >= 2) {
                        return TikEnums.TikModelOpponentSelect.Home;
                    } else if (score.getAwayScore() - score.getHomeScore() >= 2) {
                        return  TikEnums.TikModelOpponentSelect.Away;
                    }
                }
            } else {
                if (score.getHomeScore() == 4) {
                    return TikEnums.TikModelOpponentSelect.Home;
                } else if (score.getAwayScore() == 4) {
                    return TikEnums.TikModelOpponentSelect.Away;
                }
            }
        }
        return TikEnums.TikModelOpponentSelect.None;
    }


    /**
     * Precondition: the game has no winner yet. The undo gets a copy of the stored point at the
     * current index, made before the change, because the current point may wrap that same object.
     * It gets null when the point is new and not stored yet.
     */
    public void applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType pointType, TikEnums.TikModelOpponentSelect opponentSelect, ITennisMatchUpdatePointModification mod, ITennisMatchUpdatePointModification undoMod) {
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None,"Can not apply point on finished game");
        mod.setPointIndex(currentPointIndex);
        undoMod.setPointIndex(currentPointIndex);
        ITennisMatchPoint[] oldPoints = game.getPoints();
        if(oldPoints != null && currentPointIndex < oldPoints.length){
            undoMod.setPoint(duplicatePoint(oldPoints[currentPointIndex]));
        }else{
            undoMod.setPoint(null);
        }

        currentPoint.applyPoint(pointType,opponentSelect,mod);
        recalculateScore();
        advanceIfNecessary();
    }

    /**
     * Same undo capture and rescoring as applyPoint. A fault wins the point only when it is the
     * second one.
     */
    public void applyFault(String fault, ITennisMatchUpdatePointModification mod, ITennisMatchUpdatePointModification undoMod) {
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None,"Can not apply point on finished game");
        mod.setPointIndex(currentPointIndex);
        undoMod.setPointIndex(currentPointIndex);
        ITennisMatchPoint[] oldPoints = game.getPoints();
        if(oldPoints != null && currentPointIndex < oldPoints.length){
            undoMod.setPoint(duplicatePoint(oldPoints[currentPointIndex]));
        }else{
            undoMod.setPoint(null);
        }
        currentPoint.applyFault(fault,mod);
        recalculateScore();
        advanceIfNecessary();
    }



    /**
     * Tiebreaks show raw point counts. NoAd shows 0/15/30/40. Classic shows 40-40 once both sides
     * reach 3 and are level, and "Ad" for the side one point ahead; for example, 4-3 shows Ad and
     * 40. The local API score here is a separate object from the score field.
     */
    public com.tickaroo.apimodel.IScore toApiScore() {
        
        IScore gameScore = getScore();
        TennisTeamScoring.MatchAdvantageType advantageType = TennisTeamScoring.MatchAdvantageType.valueOf(matchOptions.getAdvantageType());

        
        int homePoints = gameScore.getHomeScore();
        int awayPoints = gameScore.getAwayScore();

    
        // Construct a score info showing exact score
        com.tickaroo.apimodel.IScore score = environment.getApiFactory().createScore();
        score.setTitle("Points");
        score.setActive(true);
        
        if (tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak || tiebreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak) {
            score.setScore1(Integer.toString(homePoints));
            score.setScore2(Integer.toString(awayPoints));
        } else {
            if (advantageType == TennisTeamScoring.MatchAdvantageType.NoAd) {
                score.setScore1(pointsToScore(homePoints));
                score.setScore2(pointsToScore(awayPoints));
            } else {
                if (homePoints >= 3 && awayPoints >= 3) {
                    if (homePoints == awayPoints) {
                        score.setScore1("40");
                        score.setScore2("40");
                    } else if (homePoints > awayPoints) {
                        score.setScore1("Ad");
                        score.setScore2("40");
                    } else {
                        score.setScore1("40");
                        score.setScore2("Ad");
                    }
                } else {
                    score.setScore1(pointsToScore(homePoints));
                    score.setScore2(pointsToScore(awayPoints));
                }
            }
        }
        

        return score;
    }
    
    
    /**
     * Counts above 3 map to an empty string.
     */
    private String pointsToScore(int points) {
        switch (points) {
            case 0: return "0";
            case 1: return "15";
            case 2: return "30";
            case 3: return "40";
            default: return "";
        }
    }

    public int getCurrentPointIndex() {
        return currentPointIndex;
    }

    public CalculatedTennisMatchPoint getCurrentPoint() {
        return currentPoint;
    }

    public TikEnums.TikModelMatchOptionsTennisTiebreakType getTiebreakType() {
        return tiebreakType;
    }
    
    public ITennisMatchGame getGame(){
        return game;
    }

    /**
     * Visits the game once, then each point in order, including any blank trailing point added by
     * advanceIfNecessary.
     */
    public void buildMatchstatistics(CalculatedTennisMatchSet calculatedTennisMatchSet, MatchStatistics m) {
        m.visit(calculatedTennisMatchSet,this);
        for (CalculatedTennisMatchPoint point : points) {
            m.visit(calculatedTennisMatchSet,this,point);
        }
    }

    public int getIndex() {
        return index;
    }
    

    /**
     * Copies the fields into a new object so the undo snapshot is not affected by later in-place
     * changes.
     */
    protected ITennisMatchPoint duplicatePoint(ITennisMatchPoint point) {
        ITennisMatchPoint matchPoint = environment.getWriteFactory().createTennisMatchPoint();
        matchPoint.setFault1(point.getFault1());
        matchPoint.setFault2(point.getFault2());
        matchPoint.setOpponent(point.getOpponent());
        matchPoint.setPoint(point.getPoint());
        return matchPoint;
    }

    /**
     * Throws from ArrayList when i is outside the points list.
     */
    public CalculatedTennisMatchPoint getPoint(int i) {
        return points.get(i);

    }

    public BallChange getCurrentBallChange() {
        return ballChange;
    }
}
