/*
 * Wraps one match of a tennis team scoring game, found by local id in the constructor, together
 * with a CalculatedTennisMatchScoreInfo built from that match. Most methods read that calculated
 * info for the current set, game, point, server, receiver, side change and ball change rule.
 * buildMatchMultiScoreboard and currentScoreLine turn this into API scoreboards. ballChangeDone,
 * ballWarningAccepted and reverseUmpirePosition return change sets built through the inherited
 * createModification and changes helpers. The calculated info is created once and held in a final
 * field, while buildMatchMultiScoreboard looks the match up again by id.
 */
package com.tickaroo.rubik.sports;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.AbstractSports;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchGame;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchPoint;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchScoreInfo;
import com.tickaroo.rubik.sports.tennisteamscoring.MatchStatistics;
import com.tickaroo.sync.IChangeSet;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.modification.IChangeMatchUmpirePositionModification;
import com.tickaroo.sync.modification.ITennisMatchBallChangeModification;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;

import java.util.ArrayList;
import java.util.List;

@JsType
public class TennisTeamScoringMatch extends AbstractSports {
	private final IGame   game;
	private final String  matchId;
	private final IMatch  match;
	/**
	 * Created once from the match found at construction and shared by the scoreboard, ball change,
	 * server, side and statistics methods.
	 */
	private final CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo;
	
	@JsExport
	public TennisTeamScoringMatch(IRubikEnvironment environment,IGame game,String matchId) {
		super(environment);
		this.game=game;
		this.matchId=matchId;
		// findMatch returns null when the game has no matches or none has this local id; the check
		// below runs before the score info is built from the match.
		this.match=findMatch(game, matchId);
		LogicError.notNull(this.match, "Match with id " + matchId + " not found");
		this.calculatedTennisMatchScoreInfo = new CalculatedTennisMatchScoreInfo(environment,this.match);
	}
	

	/**
	 * Returned by ballChangeState, which maps the games left until a ball change onto these
	 * values.
	 */
	@JsExport
	public enum BallChangeState {
		ChangeNow,ChangeWarning,NoChange,NotApplicable
	}
	

	/**
	 * Picks the output by gamestate: below 2 a placeholder "Sets" score with a Pre state; from 2
	 * to 99 the calculated scores, set or tiebreak text, server and active set marker; exactly 100
	 * a Post state with the winner and any loser suffix. Tags become affiliations in every case,
	 * and a null state info leaves only opponents and affiliations.
	 */
	public IMultiScoreboard buildMatchMultiScoreboard(IRenderingOptions options) {
		// Looks the match up again by id instead of using the field, with the same null check as
		// the constructor.
		IMatch match=findMatch(game, matchId);
		LogicError.notNull(match, "Match with id " + matchId + " not found");
		
		// The null check below covers a missing state info, which skips every score and live state
		// branch.
		ITennisGameStateInfo stateInfo = Helpers.dynamicCast(match.getStateInfo());
			
		IMultiScoreboard scoreboard = environment.getApiFactory().createMultiScoreboard();
		scoreboard.setSportstype("tennis_team_scoring");
		
		ILiveState liveState = environment.getApiFactory().createLiveState();
		scoreboard.setState(liveState);

		MetaInfoHelper metaInfoHelper=new MetaInfoHelper(environment);
		
		IOpponent  opponent1 = metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(),true,options.getPlayerNameFormatter());
		scoreboard.setOpponent1(opponent1);
		
		IOpponent  opponent2 = metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(),false,options.getPlayerNameFormatter());
		scoreboard.setOpponent2(opponent2);
		
		
		//Pregame  handling
		if(stateInfo!=null) {
			// Pre-match states use no calculated score, only a dash on both sides; a gamestate
			// below 0 gets the dashes but no live state text.
			if (stateInfo.getGamestate()<2) {
				IScore  mainScore = environment.getApiFactory().createScore();
				mainScore.setScore1("–");
				mainScore.setScore2("–");
				mainScore.setTitle("Sets");
				
				scoreboard.setMainScores(new IScore[] {mainScore});
				
				if (stateInfo.getGamestate()==0) {
					liveState.setActivestate(ActiveState.Pre);
					liveState.setText("Pregame");
				}
				else if(stateInfo.getGamestate()==1) {
					liveState.setActivestate(ActiveState.Pre);
					liveState.setText("Warmup");
				}
			}
			else {
				
				// Runs before the running branch because that branch marks the first main score as
				// active, which relies on this call having set a non-empty main score array.
				calculatedTennisMatchScoreInfo.fillMultiScoreboard(scoreboard);
				
				//Running
				if (stateInfo.getGamestate()<100) {
					// The set index is zero-based, so index 1 shows as "Set 2"; tiebreak and
					// second serve text may replace or prefix this default.
					liveState.setActivestate(ActiveState.Running);
					//default sub text
					liveState.setText("Set " + Integer.toString(calculatedTennisMatchScoreInfo.getCurrentSetIndex() + 1));
											
				    // When there is no current game, no play-by-play score is set and the text
				    // stays "Set n".
				    CalculatedTennisMatchGame  currentGame=calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame(); 
				    if (currentGame!=null) {
				    	IScore playByPlayScore=currentGame.toApiScore();
				    	scoreboard.setPlayByPlayScores( new IScore[] { playByPlayScore});
				    	
				    	// Only the two tiebreak kinds replace the set text; any other type keeps
				    	// it, since the switch has no default.
				    	switch (currentGame.getTiebreakType()) {
				    	case Tiebreak:
				    		liveState.setText("Tiebreak");
				    		break;
				    	case MatchTiebreak:
				    		liveState.setText("Match-Tiebreak");
				    		break;
				    	}
				    	
				    	// A fault on the current point means a second serve, so the earlier text
				    	// is kept as a suffix, e.g. "Tiebreak" becomes "2nd Serve; Tiebreak".
				    	if (currentGame.getCurrentPoint().isFault()) { 				    		
				    		String oldSubText = liveState.getText();
				    		if (oldSubText != null) {
				    			liveState.setText("2nd Serve; " + oldSubText);
				    		}
				    		else {
				    			liveState.setText("2nd Serve");
				    		}
					    }
				    }
				    
				    // The serving side is marked as in offense; opponents are null-checked because
				    // the helper may return none.
				    if (calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home && opponent1 != null) {
				    	opponent1.setInOffense(true);
				    }
				    else if (calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Away && opponent2 != null) {
				    	opponent2.setInOffense(true);
				    }
				    
				    //Set Set marker to active
					scoreboard.getMainScores()[0].setActive(true);
				}
				else if (stateInfo.getGamestate()==100) {
					
					liveState.setActivestate(ActiveState.Post);
					liveState.setText("Game Over");
					
					// Winner and reason are compared as internal string values; the suffix goes on
					// the losing side, so a Home win by retirement turns opponent2's title "X"
					// into "X (ret.)".
					if (stateInfo.getWinner().equals(TikEnums.TikModelOpponentSelect.Home.getInternalValue())) {
						if(stateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Retirement.getInternalValue())) {
							if (opponent2 != null) { opponent2.setTitle(opponent2.getTitle() + " (ret.)"); }
						}
						else if(stateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Penalty.getInternalValue())) {
							if (opponent2 != null) { opponent2.setTitle(opponent2.getTitle()+" (def.)"); }
						}
						if (opponent1 != null) { opponent1.setIsWinner(true); }
					}
					else if (stateInfo.getWinner().equals(TikEnums.TikModelOpponentSelect.Away.getInternalValue())) {
						if(stateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Retirement.getInternalValue())) {
							if (opponent1 != null) { opponent1.setTitle(opponent1.getTitle() + " (ret.)"); }
						}
						else if(stateInfo.getGameOverReason().equals(TikEnums.TikModelGameStateInfoGameOverReason.Penalty.getInternalValue())) {
							if (opponent1 != null) { opponent1.setTitle(opponent1.getTitle()+" (def.)"); }
						}
						if (opponent2 != null) { opponent2.setIsWinner(true); }
					}
				}
			}
		}
		
		// Each tag becomes an affiliation titled with its name; affiliations are set only when at
		// least one tag exists.
		List<IAffiliation> affiliations=new ArrayList<IAffiliation>();
		ITag[] tags=match.getTags();
		if (tags!=null) {
			for(ITag tag:tags) {
				IAffiliation tagAffiliation=environment.getApiFactory().createAffiliation();
				tagAffiliation.setTitle(tag.getName());
				affiliations.add(tagAffiliation);
			}
		}
		if (affiliations.size()>0) {
			IAffiliation[] simpleArray=new IAffiliation[affiliations.size()];
			affiliations.toArray(simpleArray);
			scoreboard.setAffiliations(simpleArray);
		}
				
		return scoreboard;
		
	}

	/**
	 * Records for the current set and game that the balls were both warned and changed.
	 */
	public IChangeSet ballChangeDone() {
		ITennisMatchBallChangeModification mod=createModification(game,environment.getWriteFactory().createTennisMatchBallChangeModification());
		mod.setMatchLocalId(matchId);
		mod.setSetIndex(calculatedTennisMatchScoreInfo.getCurrentSetIndex());
		mod.setGameIndex(calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGameIndex());
		mod.setBallsWarned(true);
		mod.setBallsChanged(true);
		return changes(mod);
	}

	/**
	 * Records that the warning was acknowledged while the balls stay unchanged.
	 */
	public IChangeSet ballWarningAccepted() {
		ITennisMatchBallChangeModification mod=createModification(game,environment.getWriteFactory().createTennisMatchBallChangeModification());
		mod.setMatchLocalId(matchId);
		mod.setSetIndex(calculatedTennisMatchScoreInfo.getCurrentSetIndex());
		mod.setGameIndex(calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGameIndex());
		mod.setBallsWarned(true);
		mod.setBallsChanged(false);
		return changes(mod);
	}
	
	/**
	 * Asks the current ball change rule how many games remain, passing whether the current game
	 * already had its change. A change that would fall at or after the maximum games left is
	 * reported as -1: 4 with 3 games left gives -1, while 2 with 5 left gives 2.
	 */
	public int ballChangeIn() {
		boolean ballsChanged = calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame().getGame().getBallChangeDone();
		int gamesLeft = calculatedTennisMatchScoreInfo.maxGamesLeft();
		
		int ballChangeIn = calculatedTennisMatchScoreInfo.getCurrentBallChange().gamesTillChange(ballsChanged);
	
		if(ballChangeIn>=gamesLeft) { 
			ballChangeIn=-1;
		}
		
		return ballChangeIn;
	}
	
	public int  maxGamesLeft() {
		return calculatedTennisMatchScoreInfo.maxGamesLeft();
	}
	
	/**
	 * Maps ballChangeIn: -1 gives NotApplicable, 0 gives ChangeNow, 1 or 2 without a warning in
	 * the current game gives ChangeWarning, and 2 after a warning or 3 and more gives NoChange.
	 */
	public BallChangeState ballChangeState(){
		int ballChangeIn=ballChangeIn();
		int gamesLeft = calculatedTennisMatchScoreInfo.maxGamesLeft();
		
		return ballChangeIn<gamesLeft?
			   ballChangeIn<0?BallChangeState.NotApplicable:ballChangeIn==0?BallChangeState.ChangeNow:ballChangeIn<=2 && calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame().getGame().getBallChangeWarningDone()==false?BallChangeState.ChangeWarning:BallChangeState.NoChange:BallChangeState.NotApplicable;
	}
	
	/**
	 * Builds a compact scoreboard with opponents in TLA name format, the server marked as in
	 * offense, and one play-by-play score for each point of the current game.
	 */
	public IMultiScoreboard currentScoreLine() {
		CalculatedTennisMatchGame  currentGame=calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame();
		MetaInfoHelper  metaInfoHelper=new MetaInfoHelper(environment);
		
		IMultiScoreboard  scoreboard=environment.getApiFactory().createMultiScoreboard();

		IOpponent  opponent1=metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(), true, PlayerNameFormat.TLA);
		scoreboard.setOpponent1(opponent1);
		
		IOpponent  opponent2=metaInfoHelper.matchMetaInfoToOpponent(match.getMatchMetaInfo(), false, PlayerNameFormat.TLA);
		scoreboard.setOpponent2(opponent2);

		if (calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home&&opponent1!=null) {
	    	opponent1.setInOffense(true);
	    }
	    else if (calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Away&&opponent2!=null) {
	    	opponent2.setInOffense(true);
	    }

		List<IScore>  scores=new ArrayList<IScore>();
		
		// The bound is inclusive so the point in progress is listed too.
		for(int i=0;i<=currentGame.getCurrentPointIndex();i++) {
			CalculatedTennisMatchPoint  calculatedPoint=currentGame.getPoint(i);
			ITennisMatchPoint  		 	point=calculatedPoint.getPoint();
			
			IScore  score=environment.getApiFactory().createScore();
			
			String  homeScore="";
			String  awayScore="";
			
			// The point value goes to the side named by opponent "1" or "2"; a null or other value
			// leaves both sides empty.
			if (point.getOpponent()!=null) {
				if (point.getOpponent().equals("1")) {
					homeScore+=point.getPoint();
				}
				else if (point.getOpponent().equals("2")) {
					awayScore+=point.getPoint();
				}
			}
			
			// a first-serve fault is marked with a dot on the server's side
			if(point.getFault1()!=null&&!point.getFault1().equals("")) {
				// For example, a point for opponent "2" with a first fault while Home serves gives
				// score1 "." and score2 the point value.
				if (calculatedPoint.getServer().getCurrentOpponent().equals(TikEnums.TikModelOpponentSelect.Home)) {
					homeScore+=".";
				}
				else if (calculatedPoint.getServer().getCurrentOpponent().equals(TikEnums.TikModelOpponentSelect.Away)) {
					awayScore+=".";
				}
				
			}
			
			score.setScore1(homeScore);
			score.setScore2(awayScore);
			
			scores.add(score);
		}
		
		scoreboard.setPlayByPlayScores(scores.toArray(new IScore[scores.size()]));
		
		return  scoreboard;
	}
	


	/**
	 * Delegates to the calculated info's current receiver.
	 */
	public int currentReceiverPlayerIndex() {
		return calculatedTennisMatchScoreInfo.currentReceiver().getCurrentPlayerIndex();
	}
	
	/** 
	 * @return the opponent playing on the left side, also taking the umpire position swap into account
	 */
	public TikEnums.TikModelOpponentSelect  opponentPlayingLeft() {
		// A reversed umpire position flips the calculated starting side; a missing score info uses
		// the calculated side as is.
		ITennisMatchScoreInfo  scoreInfo=Helpers.dynamicCast(match.getScoreInfo());
		return scoreInfo!=null&&scoreInfo.getUmpireReversed()==true?
			   Helpers.invertOpponent(calculatedTennisMatchScoreInfo.currentSideChange().currentOpponentStartsLeft()):
			   calculatedTennisMatchScoreInfo.currentSideChange().currentOpponentStartsLeft();	
	}
	
	/**
	 * Writes the opposite of the stored umpire flag, so a missing score info or a false flag asks
	 * for reversed.
	 */
	public IChangeSet reverseUmpirePosition() {
		IChangeMatchUmpirePositionModification mod=createModification(game,environment.getWriteFactory().createChangeMatchUmpirePositionModification());
		mod.setMatchLocalId(matchId);
		
		ITennisMatchScoreInfo  scoreInfo=Helpers.dynamicCast(match.getScoreInfo());
		if (scoreInfo!=null&&scoreInfo.getUmpireReversed()==true) {
			mod.setIsReversed(false);
		}
		else {
			mod.setIsReversed(true);
		}
		return changes(mod);
	}
	
	public CalculatedTennisMatchScoreInfo getCalculatedScoreInfo() {
		return calculatedTennisMatchScoreInfo;
	}
	
	/**
	 * Splits the stored coin toss into its parts, or uses the default when the match has no tennis
	 * score info.
	 */
	public DecomposedTossSelect buildDecomposedTossSelect() {
		ITennisMatchScoreInfo  scoreInfo=Helpers.dynamicCast(match.getScoreInfo());
		return scoreInfo!=null?
			   new DecomposedTossSelect(scoreInfo.getCoinToss()):new DecomposedTossSelect();
	}
	
	/**
	 * Delegates to the calculated info.
	 */
	public MatchStatistics buildMatchStatistics() {
	    return calculatedTennisMatchScoreInfo.buildMatchStatistics();
	}
	
	/**
	 * Linear scan by local id; the first equal id wins, and null is returned when the game has no
	 * matches or none fits.
	 */
	public IMatch  findMatch(IGame game,String matchId) {
		IMatch   matches[]=game.getMatches();
		if (matches!=null) {
			for(IMatch match:matches) {
				if (match.getLocalId().equals(matchId)) {
					return match;
				}
			}
		}
		return null;
	}
}
