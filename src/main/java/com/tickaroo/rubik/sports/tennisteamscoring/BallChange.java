/*
 * Tracks when the match balls are due to be changed, either every N games or after a set count,
 * depending on the change type's getGames() and getSets() values. Instances never change:
 * advanceGame and advanceSet each return a new BallChange with one counter bumped, so a caller
 * must keep the returned value. gamesTillChange turns the counters into the number of games left
 * before a change.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.sync.TikEnums;

public class BallChange {
    private final TennisTeamScoring.MatchBallChangeType ballChangeType;
    private final int gamesCount;
    private final int setsCount;
    private final int ballChangeDelay;


    /**
     * gamesCount starts at 2, and CalculatedTennisMatchGame's constructor advances it once per
     * game. setsCount starts at 0, and CalculatedTennisMatchScoreInfo advances it once per set.
     */
    public BallChange(TennisTeamScoring.MatchBallChangeType ballChangeType) {
        this(ballChangeType, 2, 0, 0);
    }

    private BallChange(TennisTeamScoring.MatchBallChangeType ballChangeType,int gamesCount,int setsCount,int ballChangeDelay){
        this.ballChangeType = ballChangeType;
        this.gamesCount = gamesCount;
        this.setsCount = setsCount;
        this.ballChangeDelay = ballChangeDelay;
    }

    /**
     * Tiebreak games only: when the change was one game away, the delay grows by 2 while
     * gamesCount grows by 1. Example with getGames() 7: gamesCount 7 and delay 0 give 1 left;
     * after this call, 8 and 2 give gamesPlayed 5, so 2 left instead of 0.
     */
    public BallChange advanceGame(TikEnums.TikModelMatchOptionsTennisTiebreakType tiebreakType){
        if(tiebreakType != null && tiebreakType != TikEnums.TikModelMatchOptionsTennisTiebreakType.None){
            if(gamesTillChange(false) == 1){
                return new BallChange(ballChangeType,gamesCount+1,setsCount,ballChangeDelay+2);
            }
            return new BallChange(ballChangeType,gamesCount+1,setsCount,ballChangeDelay);
        }
        return new BallChange(ballChangeType,gamesCount+1,setsCount,ballChangeDelay);
    }

    public BallChange advanceSet(){
        return new BallChange(ballChangeType,gamesCount,setsCount+1,ballChangeDelay);
    }

    /**
     * Games mode: gamesPlayed = gamesCount - 1 - delay. Example with getGames() 7 and gamesCount
     * 8: 7 % 7 is 0, so the result is 0, or 7 if balls were just changed. Sets mode gives 0 only
     * when setsCount - 1 equals getSets(). Every other case returns -1.
     */
    public int gamesTillChange(boolean didChangeBalls){
        if(ballChangeType.getGames() > 0) {
            int gamesPlayed = gamesCount - 1 - ballChangeDelay;
            if (gamesPlayed % ballChangeType.getGames() == 0) {
                if (didChangeBalls) {
                    return ballChangeType.getGames();
                } else {
                    return 0;
                }
            } else {
                return ballChangeType.getGames() - (gamesPlayed % ballChangeType.getGames());
            }
        }else if(ballChangeType.getSets() > 0){
            if(setsCount -1 == ballChangeType.getSets()){
                return 0;
            }else{
                return -1;
            }
        }else{
            return -1;
        }
    }

}
