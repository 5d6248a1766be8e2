/*
 * Defines beach volleyball as a set-scored sport between teams of players, with no lineups and
 * with tournaments allowed. The constructor registers the events, then the creatable events, then
 * a chain of pre, running and post game states. newGame adds team meta info set up for players.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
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

public class BeachVolleyball extends AbstractSportstype {

	public BeachVolleyball() {
		// Points are recorded through a SetScoringGameEvent with id 100; the ace, card, block,
		// start and end events use their own classes with only this object as argument.
		IGameEvent score = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_event_beach_volleyball_point.svg", TeamSelect.Select);
		IGameEvent ace = new AceGameEvent(this);
		IGameEvent yellowCardEvent = new YellowCardGameEvent(this);
		IGameEvent redCardEvent = new RedCardGameEvent(this);
		IGameEvent blockEvent = new BlockGameEvent(this);
		IGameEvent startgame = new StartgameEvent(this);
		IGameEvent endgame = new EndgameEvent(this);

		addGameEvents(startgame, score, ace, redCardEvent, yellowCardEvent, blockEvent, endgame);

		// Yellow and red cards are offered as one creatable entry; the anonymous subclass gives
		// that combined entry its own localized title and a cards icon.
		ICreatableEvent cards = new DefaultCreatableEvent(this, yellowCardEvent, redCardEvent) {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return environment.locale().general().gameEventCards();
			}

			@Override
			public String getIcon() {
				return "tik-iconpack://icon_event_cards.svg";
			}
		};

		// Start and end game events are registered but get no creatable entry; score, ace and
		// block each get a default one.
		addCreatableEvents(new DefaultCreatableEvent(this, score), new DefaultCreatableEvent(this, ace), new DefaultCreatableEvent(this, blockEvent), cards);

		PostGameState postGameState = new PostGameState();
		// The running state's only listed follow-up is postGameState, and preGameState points at
		// the running state, which gives the order pre, running, post.
		FramedRunningState runningState = new FramedRunningState(1, 1, 3, new IGameState[] { postGameState });
		IGameState preGameState = new PreGameState(runningState);

		addGameStates(preGameState, runningState, postGameState);

	}

	@Override
	public boolean isFastPaced() {
		return true;
	}

	@Override
	public String getId() {
		return "beach_volleyball";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);

		ITeamGameMetaInfo teamGameMetaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		// The literal 2 is handed, together with the environment, to the shared players-team
		// default setup.
		setPlayersTeamGameMetaInfoDefaults(environment, teamGameMetaInfo, 2);
		game.setMetaInfo(teamGameMetaInfo);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeBeachVolleyball();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_beach_volleyball_ball.svg";
	}

	@Override
	public boolean canHaveLineup() {
		return false;
	}
	
	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.PlayersTeams;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}
}
