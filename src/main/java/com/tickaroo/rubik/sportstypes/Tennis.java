/*
 * Defines the tennis sport type. The constructor registers the game events, the single event a
 * user can create and the chain of game states, and the overrides report fixed traits. The
 * end-of-game event builds its post message from a freshly built scoreboard, and falls back to a
 * plain localized text when no usable scores exist. newGame attaches team meta info with defaults
 * to the game the base class creates.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Tennis extends AbstractSportstype {

	@Override
	public boolean isFastPaced() {
		return true;
	}

	public Tennis() {
		super();

		// A set-scoring event whose title and text are replaced by the general localized game
		// wording. It is the only event offered for creation below.
		IGameEvent game1 = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_event_tennis_set_win.svg", TeamSelect.Select) {

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventGame();
			}

			@Override
			public String getText(IRubikEnvironment environment) {
				return environment.locale().general().gameEventGameScoreText();
			}

		};
		IGameEvent startgameEvent = new StartgameEvent(this);

		// An end event whose post message reports the final score instead of a fixed text.
		IGameEvent endgameEvent = new EndgameEvent(this) {

			@Override
			public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstyp, IGame game, IBasicEventInfo basicEventInfo) {
				return getMessage(environment, game, sportstyp);
			}

			// Returns the generic end text when game is null, or when the scoreboard is not a
			// multi scoreboard holding at least one main score. Otherwise it passes the first main
			// score and the joined gamestate scores to the localized message.
			private String getMessage(IRubikEnvironment environment, IGame game, IRubikSportstype sportstyp) {
				if (game == null) {
					return environment.locale().general().gameEventEndgame();
				}

				// Uses freshly built default rendering options rather than any caller's settings,
				// and the sportstype passed in rather than this one.
				IAbstractScoreboard scoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstyp, new RenderingOptionsBuilder().build(), game);

				// Generic output for wrong values
				if (!environment.getApiFactory().isInstanceOf(scoreboard, IMultiScoreboard.class) || ((IMultiScoreboard) scoreboard).getMainScores() == null
						|| ((IMultiScoreboard) scoreboard).getMainScores().length <= 0) {
					return environment.locale().general().gameEventEndgame();
				}

				IMultiScoreboard multiScoreboard = (IMultiScoreboard) scoreboard;

				// begin is set after the first entry, so the separator goes only between entries.
				// Scores 6:4, 3:6 and 7:5 give "6:4, 3:6, 7:5", and no gamestate scores give an
				// empty string.
				boolean begin = false;
				StringBuilder builder = new StringBuilder();
				for (IScore score : multiScoreboard.getGamestateScores()) {

					if (begin) {
						builder.append(", ");
					}

					builder.append(score.getScore1() + ":" + score.getScore2());
					begin = true;
				}

				// Only index 0 of the main scores is read. The guard above ensures that element
				// exists.
				return environment.locale().general().gameEventEndgameWithScoreAndSets(multiScoreboard.getMainScores()[0].getScore1(), multiScoreboard.getMainScores()[0].getScore2(),
						builder.toString());
			}
		};

		// game1 must exist before the creatable entry wraps it. The start and end events are
		// registered but not offered for creation.
		addGameEvents(startgameEvent, game1, endgameEvent);
		addCreatableEvents(new DefaultCreatableEvent(this, game1));

		// endGame is built first because liveSetRunning takes it as the only entry of its state
		// array. The same instance is registered last.
		PostGameState endGame = new PostGameState();
		FramedRunningState liveSetRunning = new FramedRunningState(1, 1, 5, new IGameState[] { endGame });
		PreGameState preGame = new PreGameState(liveSetRunning);
		// The mapped states 2 to 5 all refer to liveSetRunning, so it has to be built before them
		// and before preGame.
		MappedFramedGameState liveSet2Running = new MappedFramedGameState(2, liveSetRunning);
		MappedFramedGameState liveSet3Running = new MappedFramedGameState(3, liveSetRunning);
		MappedFramedGameState liveSet4Running = new MappedFramedGameState(4, liveSetRunning);
		MappedFramedGameState liveSet5Running = new MappedFramedGameState(5, liveSetRunning);
		PostGameState legacySet6PostGame = new PostGameState(6);
		PostGameState legacySet7PostGame = new PostGameState(7);

		addGameStates(preGame, liveSetRunning, liveSet2Running, liveSet3Running, liveSet4Running, liveSet5Running, legacySet6PostGame, legacySet7PostGame, endGame);
	}

	@Override
	public String getId() {
		return "tennis";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		// The base game is kept and only its meta info is replaced. Defaults are set on the team
		// meta info before it is attached.
		IGame game = super.newGame(environment);

		ITeamGameMetaInfo teamGameMetaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(teamGameMetaInfo);
		game.setMetaInfo(teamGameMetaInfo);
		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeTennis();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_tennis_ball.svg";
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.TeamsArePlayersHack;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

}
