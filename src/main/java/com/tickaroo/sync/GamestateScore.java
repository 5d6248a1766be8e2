/*
 * Extends Score with a tiebreak score and a game state snapshot. Both are stored as concrete
 * classes and exposed as IScore and IBasicGameStateInfo through the inherited conversion helpers.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.Score;

public class GamestateScore extends Score implements IGamestateScore {

	/**
	 * GamestateScore is itself a Score, so this field may hold another GamestateScore, which lets
	 * scores nest to any depth.
	 */
	private Score tiebreak_score;
	private BasicGameStateInfo state_info;
	public GamestateScore() {
	}
	public IScore getTiebreakScore(){ return (IScore) (convertTypeToInterface(tiebreak_score)); }
	public void setTiebreakScore(IScore tiebreak_score){ this.tiebreak_score = (Score) convertInterfaceToType(tiebreak_score); }
	public IBasicGameStateInfo getStateInfo(){ return (IBasicGameStateInfo) (convertTypeToInterface(state_info)); }
	public void setStateInfo(IBasicGameStateInfo state_info){ this.state_info = (BasicGameStateInfo) convertInterfaceToType(state_info); }
	public Class tikNativeInterface() { return IGamestateScore.class; }
	private String tikCPPType() { return "Tik::Model::GamestateScore"; }

}
