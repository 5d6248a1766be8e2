/*
 * Defines motoball as a timed team sportstype. The constructor builds the game state chain, the
 * recordable events, the creatable event groups, one editable main score and three lineup blocks,
 * and registers each of them through the inherited add methods. newGame takes the superclass game
 * and attaches team meta info and timed options: four regular phases of length 20 and overtime of
 * length 20. legacyGameOptions builds a separate single-phase options object and does not touch
 * any game.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.SingleEditableMainScore;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.CornerGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.FreeKickGameEvent;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GreenCardGameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.SubstitutionEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Motoball extends TimedTeamSportstype {

	public Motoball() {
	
	    // States are built from the end of the flow backwards because each constructor takes the
	    // states it can lead to, so postMatch has to exist before shootout and running can name
	    // it.
	    PostGameState postMatch = new PostGameState();
    	// The shootout state reuses the soccer shootout titles from the locale; it receives 2 and
    	// has postMatch as its only successor.
    	SimpleRunningState shootout = new SimpleRunningState(2, postMatch){
    	    @Override public String getTitle(IRubikEnvironment env) { return env.locale().general().gameStateSoccerShootout(); }
    	    @Override public String getShortTitle(IRubikEnvironment env) { return env.locale().general().gameStateSoccerShootoutShort(); }    		
    	};
    	// The timed running state receives this sportstype and can lead either to the shootout or
    	// straight to postMatch.
    	TimedRunningState running = new TimedRunningState(this, 1, new IGameState[]{shootout, postMatch});
    	PreGameState preMatch = new PreGameState(running);
    	// Unlike postMatch, this post state is built with 3 and is not passed as a successor to
    	// any state above.
    	PostGameState postOvertime = new PostGameState(3);
	
		// Registers all five constructed states with the sportstype, successors included.
		addGameStates(preMatch, running, shootout, postOvertime, postMatch);
	
		IGameEvent goal = new GoalGameEvent(this);
		IGameEvent substitution = new SubstitutionEvent(this);
		IGameEvent yellowCard = new YellowCardGameEvent(this);
		IGameEvent redCard = new RedCardGameEvent(this);
		IGameEvent greenCard = new GreenCardGameEvent(this);
		// Corner kicks take a team selection, allow only the selected player and no second player;
		// the penalty kick below uses the same selection pattern.
		IGameEvent cornerKick = new CornerGameEvent(this, TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
		IGameEvent freeKick = new FreeKickGameEvent(this);
		// The penalty kick has no dedicated event class: it is an anonymous DefaultGameEvent given
		// 270, a penalty icon and the corner's selection pattern, with title and text from the
		// soccer penalty locale strings.
		IGameEvent penaltyKick = new DefaultGameEvent(this, 270, "tik-iconpack://icon_event_penalty.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
			@Override public String getTitle(IRubikEnvironment env) { return env.locale().general().gameEventSoccerPenaltyKick(); }
	    	@Override public String getText(IRubikEnvironment env) { return env.locale().general().gameEventSoccerPenaltyKickText(); }
	    };
		
		IGameEvent startgame = new StartgameEvent(this);
		IGameEvent endgame = new EndgameEvent(this);
		
		// Creatable groups wrap the raw events for entry; all of them wrap a single event except
		// cards, which combines three.
		ICreatableEvent goals = new DefaultCreatableEvent(this, goal);
		ICreatableEvent substitutions = new DefaultCreatableEvent(this, substitution);
		// Green, yellow and red cards share one group with the localized cards title, and the
		// green card icon serves as the group icon.
		ICreatableEvent cards = new DefaultCreatableEvent(this, greenCard, yellowCard, redCard) {
			@Override public String getTitle(IRubikEnvironment env) { return env.locale().general().gameEventCards(); }
			@Override public String getIcon(){ return "tik-iconpack://icon_event_cards_green.svg"; }
		};
		
		ICreatableEvent corner = new DefaultCreatableEvent(this, cornerKick);
		ICreatableEvent freeKicks = new DefaultCreatableEvent(this, freeKick);
		ICreatableEvent penalty = new DefaultCreatableEvent(this, penaltyKick);

		// The start and end events are registered here but do not appear in any creatable group
		// below.
		addGameEvents(startgame, goal, substitution, yellowCard, redCard, greenCard, cornerKick, freeKick, penaltyKick, endgame);
	
		// Groups are passed in this order, with substitutions last, which differs from the order
		// they were built in.
		addCreatableEvents(goals, cards, corner, freeKicks, penalty, substitutions);
	
		addGameScores(new SingleEditableMainScore());
	
		// The keeper block is built with 3, while the field player and bench blocks take no
		// arguments.
		IGameLineupBlock goalkeepers = new KeeperGameLineupBlock(3);
		IGameLineupBlock fieldPlayers = new FieldPlayerLineupBlock();
		IGameLineupBlock subs = new BenchGameLineupBlock();

		addGameLinupBlocks(goalkeepers, fieldPlayers, subs);
	
	}

	@Override
	public String getId() {
		return "motoball";
	}
	
	@Override
	public String getTitle(IRubikEnvironment env) {
		return env.locale().general().sportstypeMotoball();
	}
	
	@Override
	public IGame newGame(IRubikEnvironment env) {
	  // Starts from the game built by the superclass, then sets motoball meta info and options on
	  // it before returning it.
	  IGame game = super.newGame(env);
      // Team meta info comes from the environment's write factory and is filled with the inherited
      // team defaults before it is attached.
      ITeamGameMetaInfo metaInfo = env.getWriteFactory().createTeamGameMetaInfo();
      setTeamGameMetaInfoDefaults(metaInfo);
      
      game.setMetaInfo(metaInfo);
    
      ITimedGameOptions gameOptions = env.getWriteFactory().createTimedGameOptions();
      gameOptions.setNumRegularPhases(4);
      gameOptions.setRegularPhaseLength(20);
      gameOptions.setOvertimePhaseLength(20);
      // The timing type is stored as the internal value of the enum constant, not as a literal
      // string.
      gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
      
      game.setOptions(gameOptions);
      
      return game;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_motoball.svg";
	}
	
	@Override
	   public boolean isFastPaced() {
	   return false;
	}
	
	@Override
	   public boolean canHaveLineup() {
	      return true;
	   }
	
	@Override
	public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
	  // Legacy options are a fresh object: one regular phase of length 120, overtime length 0 and
	  // the literal timing string "au", unlike the enum-derived timing in newGame.
	  ITimedGameOptions gameOptions = env.getWriteFactory().createTimedGameOptions();
       gameOptions.setNumRegularPhases(1);
       gameOptions.setOvertimePhaseLength(0);
       gameOptions.setRegularPhaseLength(120);
       gameOptions.setTimingType("au");
       
       return gameOptions;
   }	

}
