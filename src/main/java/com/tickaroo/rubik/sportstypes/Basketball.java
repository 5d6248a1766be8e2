/*
 * Defines basketball as a timed team sport: the constructor builds the game states, game events,
 * creatable events and lineup block once per instance and registers them through the inherited add
 * methods. newGame takes the base game from the superclass and attaches team meta info plus timed
 * options: four regular phases of length 12, overtime of length 12 and count-down timing.
 * legacyGameOptions builds matching options but gives the timing type as a literal. The other
 * overrides return fixed identity and capability values.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedTimedState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TeamScoringGameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Basketball extends TimedTeamSportstype {

	public Basketball() {
		//@formatter:off
		PostGameState postState = new PostGameState();
		// firstState anchors the running phase: postState is its only listed follow-up, and every
		// MappedTimedState below is built on it.
		TimedRunningState firstState = new TimedRunningState(this, 1, new IGameState[] {postState});
		// The pre-game state points at firstState, so play enters the running phase there.
		IGameState preState = new PreGameState(firstState);
		
		// The first number of each mapped state continues from firstState's 1 up to 6, and
		// PostGameState(7) takes the next number; the remaining arguments differ from state to
		// state.
		IGameState secondState = new MappedTimedState(firstState, 2, 2, false);
		IGameState thirdState = new MappedTimedState(firstState, 3, 2, true);
		IGameState fourthState = new MappedTimedState(firstState, 4, 3, false);
		IGameState otState = new MappedTimedState(firstState, 5, 4, false);
		IGameState otRunningState = new MappedTimedState(firstState, 6, 5, false);
		
		IGameState postGameState = new PostGameState(7);
		
		// The list order does not follow the numbering: postGameState (7) sits between firstState
		// and secondState, and the argument-less postState comes last.
		addGameStates(preState, firstState, postGameState, secondState, thirdState, fourthState, otState, otRunningState, postState);
		
		// Each scoring event overrides only its localized title and text; the last constructor
		// argument matches the count in its title, so the one-, two- and three-point events pass
		// 1, 2 and 3.
		IGameEvent oneEvent = new TeamScoringGameEvent(this, 101, "tik-iconpack://icon_event_basketball_one_point.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 1) {
			
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventOnePoint();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventOnePointText();
			}
			
		};
		
		IGameEvent twoEvent = new TeamScoringGameEvent(this, 102, "tik-iconpack://icon_event_basketball_two_point.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 2) {
			
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventTwoPoints();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventTwoPointsText();
			}
			
		};
		
		IGameEvent threeEvent = new TeamScoringGameEvent(this, 103, "tik-iconpack://icon_event_basketball_three_point.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 3) {
			
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventThreePoint();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventThreePointText();
			}
			
		};
		
	
		// The free throw uses id 260, outside the 101 to 103 run, and passes 1 like the one-point
		// event; it differs from that event only in id, icon and texts.
		IGameEvent freeThrowEvent = new TeamScoringGameEvent(this, 260 , "tik-iconpack://icon_event_basketball_free_throw.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 1) {
			
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventFreeThrow();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventFreeThrowText();
			}
			
		};
		
		// The foul event is a plain DefaultGameEvent rather than a scoring event; its title comes
		// from gameEventFoul but its text from gameEventPenaltyText.
		IGameEvent penaltyEvent = new DefaultGameEvent(this, 250, "tik-iconpack://icon_event_foul.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventFoul();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventPenaltyText();
			}
			
		};
		
		IGameEvent timeoutEvent = new TimeoutGameEvent(this);
		IGameEvent startgame = new StartgameEvent(this);
		IGameEvent endgame = new EndgameEvent(this);

		// Every event built above is registered here, including startgame and endgame, which get
		// no creatable wrapper below.
		addGameEvents(startgame, oneEvent, twoEvent, threeEvent, freeThrowEvent, penaltyEvent, timeoutEvent, endgame);
		
		ICreatableEvent onePoints = new DefaultCreatableEvent(this, oneEvent);
		ICreatableEvent twoPoints = new DefaultCreatableEvent(this, twoEvent);
		ICreatableEvent threePoints = new DefaultCreatableEvent(this, threeEvent);
		ICreatableEvent freeThrow = new DefaultCreatableEvent(this, freeThrowEvent);
		ICreatableEvent penalties = new DefaultCreatableEvent(this, penaltyEvent);
		// Timeout is the only creatable event built as ClockStoppingCreatableEvent; the others
		// wrap their event in DefaultCreatableEvent.
		ICreatableEvent timeout = new ClockStoppingCreatableEvent(this, timeoutEvent);

		addCreatableEvents(onePoints, twoPoints, threePoints, freeThrow, penalties, timeout);
		
		// A single field-player block is the whole lineup for this sport, in line with
		// canHaveLineup returning true.
		IGameLineupBlock fieldPlayerBlock = new FieldPlayerLineupBlock();
		
		addGameLinupBlocks(fieldPlayerBlock);
		
		//@formatter:on
	}

	@Override
	public String getId() {
		return "basketball";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		// The superclass builds the game; this override only sets team meta info and timed options
		// on it.
		IGame game = super.newGame(environment);

		ITeamGameMetaInfo teamGameMetaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(teamGameMetaInfo);

		game.setMetaInfo(teamGameMetaInfo);

		ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
		// The timing type is stored as the enum's internal value, not as the enum itself.
		options.setNumRegularPhases(4);
		options.setRegularPhaseLength(12);
		options.setOvertimePhaseLength(12);
		options.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());

		game.setOptions(options);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeBasketball();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_basketball_ball.svg";
	}

	@Override
	public boolean isFastPaced() {
		return true;
	}
	
	@Override
	public boolean canHaveLineup() {
		return true;
	}
	
	/**
	 * Uses the same phase count and lengths as newGame, but sets the timing type from the literal
	 * "d" instead of the enum's internal value, and attaches no meta info.
	 */
	@Override
	public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
		ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
		options.setNumRegularPhases(4);
		options.setOvertimePhaseLength(12);
		options.setRegularPhaseLength(12);
		options.setTimingType("d");
		return options;
	}

}
