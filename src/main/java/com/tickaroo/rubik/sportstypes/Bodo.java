/*
 * Defines a format with no teams or players. Its running phase is a chain of three
 * SimpleRunningState stages numbered 1 to 3, each with fixed German titles, ending in a post
 * state. Two events with no team or player selection are registered, each with its own creatable
 * entry. newGame attaches title meta info with an empty title, and every title here is a
 * hard-coded literal rather than a locale lookup.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Bodo extends AbstractSportstype {

	@SuppressWarnings("unused")
	public Bodo() {

		// The states are built back to front because each constructor takes its follow-up state:
		// postState must exist before stateDrunk, and so on up to preState.
		PostGameState postState = new PostGameState() {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return "Unterm Tisch";
			}

			@Override
			public String getShortTitle(IRubikEnvironment environment) {
				return "Unterm Tisch";
			}
		};
		// Each running state overrides both the long and the short title with the same literal.
		SimpleRunningState stateDrunk = new SimpleRunningState(3, postState) {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return "Sternhagelvoll";
			}

			@Override
			public String getShortTitle(IRubikEnvironment environment) {
				return "Sternhagelvoll";
			}
		};
		SimpleRunningState stateToasty = new SimpleRunningState(2, stateDrunk) {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return "Angetrunken";
			}

			@Override
			public String getShortTitle(IRubikEnvironment environment) {
				return "Angetrunken";
			}
		};
		SimpleRunningState stateThirsty = new SimpleRunningState(1, stateToasty) {
			@Override
			public String getTitle(IRubikEnvironment environment) {
				return "Durstig";
			}

			@Override
			public String getShortTitle(IRubikEnvironment environment) {
				return "Durstig";
			}
		};
		// preState leads to stateThirsty (1), which leads to stateToasty (2), then stateDrunk (3),
		// then postState.
		PreGameState preState = new PreGameState(stateThirsty);

		// The registration order here (toasty, drunk, thirsty) differs from the play order traced
		// above.
		addGameStates(preState, stateToasty, stateDrunk, stateThirsty, postState);

		// Both events pass None for the team and both player selectors; they differ in id (100 and
		// 101), icon, title and importance, which is Medium for this one and High for beer.
		IGameEvent leberkasEvent = new DefaultGameEvent(this, 100, "tik-iconpack://icon_event_leberkas.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.Medium;
			}

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return "Leberkas";
			}
		};

		IGameEvent beerEvent = new DefaultGameEvent(this, 101, "tik-iconpack://icon_event_beer.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None) {

			@Override
			public GameEventImportance getImportance() {
				return GameEventImportance.High;
			}

			@Override
			public String getTitle(IRubikEnvironment environment) {
				return "Bier";
			}
		};
		IGameEvent startgame = new StartgameEvent(this);
		IGameEvent endgame = new EndgameEvent(this);

		ICreatableEvent leberkas = new DefaultCreatableEvent(this, leberkasEvent);
		ICreatableEvent beer = new DefaultCreatableEvent(this, beerEvent);

		// Start and end events are registered but, unlike leberkas and beer, get no creatable
		// entry.
		addGameEvents(startgame, leberkasEvent, beerEvent, endgame);
		addCreatableEvents(leberkas, beer);

	}

	@Override
	public String getId() {
		return "bodo";
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return "Bodo";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);

		ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createTitleGameMetaInfo();
		metaInfo.setTitle("");
		setMetaInfoDefaults(metaInfo);
		game.setMetaInfo(metaInfo);

		return game;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_bodo.svg";
	}

	@Override
	public boolean isFastPaced() {
		return false;
	}

	@Override
	public boolean canHaveLineup() {
		return false;
	}
}
