/*
 * Defines the volleyball sport type. The constructor registers seven game events, four creatable
 * entries, a set-based chain of game states and four lineup blocks, and the overrides report fixed
 * traits such as the id, icon and opponent type. The creatable entries are set scoring, aces,
 * blocks and one combined card entry. newGame attaches team meta info with defaults to the game
 * the base class creates.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.AceGameEvent;
import com.tickaroo.rubik.games.events.BlockGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Volleyball extends AbstractSportstype {

	@Override
	public boolean isFastPaced() {
		return true;
	}

	public Volleyball() {
		super();

		IGameEvent game1 = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_event_volleyball_point.svg", TeamSelect.Select);
		IGameEvent specialSetPoint = new AceGameEvent(this);
		IGameEvent yellowCard = new YellowCardGameEvent(this);
		IGameEvent redCard = new RedCardGameEvent(this);
		IGameEvent blockSavePoint = new BlockGameEvent(this);
		IGameEvent startgameEvent = new StartgameEvent(this);
		IGameEvent endgameEvent = new EndgameEvent(this);
		// All events must be registered here, even the start and end events, which get no
		// creatable entry below.
		addGameEvents(startgameEvent, game1, specialSetPoint, redCard, yellowCard, blockSavePoint, endgameEvent);

		// Groups the yellow and red card events into one creatable entry with its own localized
		// title and card icon, so the user picks the card type inside one entry.
		ICreatableEvent cards = new DefaultCreatableEvent(this, yellowCard, redCard) {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventCards();
			}

			@Override
			public String getIcon() {
				return "tik-iconpack://icon_event_cards.svg";
			}

		};

		// Four entries in total, with the two card events sharing the last one.
		addCreatableEvents(new DefaultCreatableEvent(this, game1), new DefaultCreatableEvent(this, specialSetPoint), new DefaultCreatableEvent(this, blockSavePoint), cards);

		// Built in dependency order: endGame comes before liveSetRunning, which takes it in its
		// state array, and liveSetRunning comes before preGame and the mapped states 2 to 5 that
		// refer to it.
		PostGameState endGame = new PostGameState();
		FramedRunningState liveSetRunning = new FramedRunningState(1, 1, 5, new IGameState[] { endGame });
		PreGameState preGame = new PreGameState(liveSetRunning);
		MappedFramedGameState liveSet2Running = new MappedFramedGameState(2, liveSetRunning);
		MappedFramedGameState liveSet3Running = new MappedFramedGameState(3, liveSetRunning);
		MappedFramedGameState liveSet4Running = new MappedFramedGameState(4, liveSetRunning);
		MappedFramedGameState liveSet5Running = new MappedFramedGameState(5, liveSetRunning);
		// Two further post-game states carry the numbers 6 and 7. They are registered beside the
		// parameterless endGame.
		PostGameState legacySet6PostGame = new PostGameState(6);
		PostGameState legacySet7PostGame = new PostGameState(7);

		addGameStates(preGame, liveSetRunning, liveSet2Running, liveSet3Running, liveSet4Running, liveSet5Running, legacySet6PostGame, legacySet7PostGame, endGame);

		// Line up
		IGameLineupBlock captain = new DefaultGameLineupBlock("captain", 1, 1, 1) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockCaptain();
			}
		};

		// Built like the captain block with the same three numbers. Only the key and the localized
		// name differ.
		IGameLineupBlock libero = new DefaultGameLineupBlock("libero", 1, 1, 1) {
			@Override
			public String getName(IRubikEnvironment environment) {
				return environment.locale().general().lineupBlockLibero();
			}
		};

		IGameLineupBlock fieldPlayer = new FieldPlayerLineupBlock();
		IGameLineupBlock subsBlock = new BenchGameLineupBlock();

		addGameLinupBlocks(captain, libero, fieldPlayer, subsBlock);
	}

	@Override
	public String getId() {
		return "volleyball";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		// Keeps the base game and replaces only its meta info. Defaults are set before the team
		// meta info is attached.
		IGame game = super.newGame(environment);

		ITeamGameMetaInfo teamGameMetaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(teamGameMetaInfo);
		game.setMetaInfo(teamGameMetaInfo);
		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeVolleyball();
	}

	/**
	 * Returns true, which matches the four lineup blocks registered in the constructor.
	 */
	@Override
	public boolean canHaveLineup() {
		return true;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_volleyball_ball.svg";
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.Teams;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

}
