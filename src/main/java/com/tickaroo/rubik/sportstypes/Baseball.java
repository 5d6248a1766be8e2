/*
 * Sets up baseball as a team sportstype. The constructor registers game states, scoring, hit and
 * error events with their creatable menus, and three lineup blocks. Pregame leads to a
 * BaseballRunningState whose listed next state is post game, and states 2 to 20 are
 * MappedFramedGameState instances that each refer to that running state. newGame attaches team
 * metadata with defaults and sets no game options.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.BaseballRunningState;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.BaseballErrorEvent;
import com.tickaroo.rubik.games.events.BaseballHitGameEvent;
import com.tickaroo.rubik.games.events.BaseballScoringGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Baseball extends AbstractSportstype {
	
	public Baseball() {
		PostGameState postGameState = new PostGameState();

		// Post game is the only entry in the next-state array of the running state.
		BaseballRunningState runningState = new BaseballRunningState(1,
    		1, 100, new IGameState[]{postGameState});
  	PreGameState preGameState = new PreGameState(runningState);
		// Adds 19 states, numbered 2 to 20 inclusive, each tied to the running state. They are
		// added before the addGameStates call below, so they come ahead of pregame in registration
		// order.
		for (int i = 2; i <= 20; ++i) {
			addGameState(new MappedFramedGameState(i, runningState));
		}

		// Legacy post game states
		PostGameState legacyPostGameState21 = new PostGameState(21);
		PostGameState legacyPostGameState22 = new PostGameState(22);
    	// The legacy post game states 21 and 22 are registered, but no state built here points to
    	// them.
    	addGameStates(preGameState, runningState, legacyPostGameState21, legacyPostGameState22, postGameState);

		//Runs GameEvent
		IGameEvent eventOneRun = new BaseballScoringGameEvent(this, 101, "tik-iconpack://icon_event_baseball_run.svg", 1, false);
		// Run events 101 to 104 share one icon and carry a count of 1 to 4 runs. Their last
		// argument is false, while the homerun events 151 to 154 pass true.
		IGameEvent eventTwoRun = new BaseballScoringGameEvent(this, 102, "tik-iconpack://icon_event_baseball_run.svg", 2, false);
		IGameEvent eventThreeRun = new BaseballScoringGameEvent(this, 103, "tik-iconpack://icon_event_baseball_run.svg", 3, false);
		IGameEvent eventFourRun = new BaseballScoringGameEvent(this, 104, "tik-iconpack://icon_event_baseball_run.svg", 4, false);

		//Homerun Events
		IGameEvent eventHomerunOne = new BaseballScoringGameEvent(this, 151, "tik-iconpack://icon_event_baseball_homerun.svg", 1, true) {
			// Only the four homerun events raise their importance to High; the plain run events
			// keep the default.
			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}
		};
		IGameEvent eventHomerunTwo = new BaseballScoringGameEvent(this, 152, "tik-iconpack://icon_event_baseball_homerun.svg", 2, true) {
			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}
		};
		IGameEvent eventHomerunThree = new BaseballScoringGameEvent(this, 153, "tik-iconpack://icon_event_baseball_homerun.svg", 3, true) {
			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}
		};
		IGameEvent eventHomerunFour = new BaseballScoringGameEvent(this, 154, "tik-iconpack://icon_event_baseball_homerun.svg", 4, true) {
			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}
		};

		//Deprecated GameEvent
		IGameEvent eventHomerunLegacy = new DefaultGameEvent(this, 100, "tik-iconpack://icon_event_baseball_homerun.svg",
															TeamSelect.Offense, PlayerSelect.Offense, PlayerSelect.None) {
			// Legacy homerun 100 is registered but no creatable menu offers it. It selects the
			// offense team and an offense player, with no other player.
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventHomerun();
			}
		};

		// Player hits
		IGameEvent eventHit = new BaseballHitGameEvent(this);

		IGameEvent eventError = new BaseballErrorEvent(this);
		
		//EndgameGameEvents.
		IGameEvent eventEndgame = new EndgameEvent(this);
		//Adding GameEvents
		addGameEvents(eventOneRun, eventTwoRun, eventThreeRun, eventFourRun, eventError,
				eventHit, eventHomerunLegacy, eventHomerunOne, eventHomerunTwo, eventHomerunThree, eventHomerunFour, eventEndgame);

		// The four run counts form one menu, so the user picks how many runs scored.
		ICreatableEvent createRuns = new DefaultCreatableEvent(this, eventOneRun, eventTwoRun, eventThreeRun, eventFourRun) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventRuns();
			}
		};
		ICreatableEvent createHomeruns = new DefaultCreatableEvent(this, eventHomerunOne, eventHomerunTwo, eventHomerunThree, eventHomerunFour) {
			@Override
			public String getTitle(IRubikEnvironment rubik) {
				return rubik.locale().general().gameEventHomerun();
			}
		};

		// Hit and error each get a menu of their own with a single event.
		ICreatableEvent createHit = new DefaultCreatableEvent(this, eventHit);
		ICreatableEvent createError = new DefaultCreatableEvent(this, eventError);

		//CreatableGameEvents
		addCreatableEvents(createRuns, createHomeruns, createHit, createError);

    IGameLineupBlock startingPitcherBlock = new DefaultGameLineupBlock("starting_pitcher", 1, 1, 1) {
      @Override
      public String getName(IRubikEnvironment rubik) {
        return rubik.locale().general().lineupBlockStartingPitcher();
      }
    };
    IGameLineupBlock lineupBlock = new DefaultGameLineupBlock("lineup", 1, 9, 12) {
      @Override
      public String getName(IRubikEnvironment rubik) {
        return rubik.locale().general().lineupBlockLineup();
      }
    };
    IGameLineupBlock benchBlock = new BenchGameLineupBlock();

    // The blocks are registered in the order starting pitcher, lineup, bench.
    this.addGameLinupBlocks(startingPitcherBlock, lineupBlock, benchBlock);
	}
	
	@Override
	public String getId() {
		return "baseball";
	}
	
	@Override
	public String getTitle(IRubikEnvironment rubik) {
		return rubik.locale().general().sportstypeBaseball();
	}

	@Override
	public boolean canHaveLineup() {
		return true;
	}

	/**
	 * Adds team metadata with defaults; unlike soccer, it leaves the options as the base class set
	 * them.
	 */
	@Override
	public IGame newGame(IRubikEnvironment rubik) {
		IGame game = super.newGame(rubik);
		ITeamGameMetaInfo metaInfo = rubik.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);
		return game;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_baseball_ball.svg";
	}
	/**
	 * Reports a team-versus-team opponent type.
	 */
	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.Teams;
	}

	/**
	 * Allows baseball games to be part of a tournament.
	 */
	@Override
	public boolean canHaveTournament() {
		return true;
	}
}
