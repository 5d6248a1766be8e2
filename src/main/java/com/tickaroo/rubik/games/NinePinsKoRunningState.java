/*
 * Running state for a knockout nine-pins game whose successors depend on the current score.
 * getNextPossibleStates computes the scores through NinepinsScoreboardBuilder. It then keeps
 * either only the SuddenVictoryRunningState entries of nextGameStates or only the other entries.
 * deriveState builds a new instance holding that filtered list, with titles resolved to fixed
 * strings. Equality, toString and the sort value depend only on id.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.rubik.sportstypes.AbstractSportstype;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.util.ArrayList;
import java.util.List;

public class NinePinsKoRunningState extends AbstractGameState {

	private final int id;
	private final String title;
	private final String shortTitle;
	private final IGameState[] nextGameStates;
	private AbstractSportstype sportstype;

	public NinePinsKoRunningState(int id, AbstractSportstype sportstype, IGameState[] nextGameStates) {
		this.id = id;
		this.nextGameStates = nextGameStates;
		this.title = null;
		this.shortTitle = null;
		this.sportstype = sportstype;
	}

	public NinePinsKoRunningState(int id, AbstractSportstype sportstype, String title, String shortTitle, IGameState[] nextGameStates) {
		this.id = id;
		this.title = title;
		this.shortTitle = shortTitle;
		this.nextGameStates = nextGameStates;
		this.sportstype = sportstype;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://gamestate_ratio.svg";
	}

	@Override
	public int getRecurrence() {
		return 0;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		// A null title, as left by the three-argument constructor, falls back to the localized
		// running label. deriveState stores the resolved text, so derived copies keep it.
		return title != null ? title : environment.locale().general().gameStateRunning();
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		return shortTitle != null ? shortTitle : environment.locale().general().gameStateRunningShort();
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {

    boolean svGamestate = false;
    // The sudden victory branch is chosen only when both mp values are 40 and both sp values are
    // 120. For example, mp 40/40 with sp 120/120 keeps only sudden victory states, while mp 40/40
    // with sp 119/121 keeps all the others.
    NinepinsScores scores = NinepinsScoreboardBuilder.calculateNinepinsScores(environment, game);
    // sv äquivalent
    if (scores.mp1 == scores.mp2 && scores.mp1 == 40
      && scores.sp1 == scores.sp2 && scores.sp1 == 120) {
      svGamestate = true;
    } 

    List<IGameState> gameStates = new ArrayList<>();

    // The order of nextGameStates is preserved. If no entry fits the chosen branch, the result is
    // an empty array.
    for (IGameState gameState : nextGameStates) {
      if (svGamestate && gameState instanceof SuddenVictoryRunningState) {
        gameStates.add(gameState);
      } else if (!svGamestate && !(gameState instanceof SuddenVictoryRunningState)) {
        gameStates.add(gameState);
      }
    }

		return gameStates.toArray(new IGameState[gameStates.size()]);
    
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {
		return new NinePinsKoRunningState(id, sportstype, getTitle(environment), getShortTitle(environment), getNextPossibleStates(environment, game));
	}

	@Override
	public boolean creatableEventsAllowed() {
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NinePinsKoRunningState ? id == ((NinePinsKoRunningState) o).id : false;
	}

	public String toString() {
		return "running_" + id;
	}

	@Override
	public int toSortValue() {
		// The id is shifted left by 19, so id 2 gives 1048576 and states sort by id.
		return id << 19;
	}
}
