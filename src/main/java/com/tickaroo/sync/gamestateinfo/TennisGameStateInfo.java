/*
 * Extends the basic game state with tennis fields: a timer start, a winner and a game-over reason
 * as strings, and the serving side given both as a player index and a home_serve flag. Each
 * accessor routes through WriteModel's conversion helpers. The two serve fields are set
 * independently, and nothing here keeps them consistent.
 */
package com.tickaroo.sync.gamestateinfo;

public class TennisGameStateInfo extends BasicGameStateInfo implements ITennisGameStateInfo {
	private int timer_starts_at;
	private String winner;
	private String game_over_reason;
	private int serve_player_index;
	private boolean home_serve;
	
	@Override
	public int getTimerStartsAt() {
		return convertTypeToInterface(timer_starts_at);
	}
	
	@Override
	public void setTimerStartsAt(int timer_starts_at) {
		this.timer_starts_at = (Integer)convertInterfaceToType(timer_starts_at);
	}
	
	@Override
	public String getWinner() {
		return convertTypeToInterface(winner);
	}
	
	/**
	 * Winner is a free string; this class checks neither its content nor null.
	 */
	@Override
	public void setWinner(String winner) {
		this.winner = (String)convertInterfaceToType(winner);
	}
	
	@Override
	public String getGameOverReason() {
		return convertTypeToInterface(game_over_reason);
	}
	
	@Override
	public void setGameOverReason(String game_over_reason) {
		this.game_over_reason = (String)convertInterfaceToType(game_over_reason);
	}
	
	@Override
	public int getServePlayerIndex() {
		return convertTypeToInterface(serve_player_index);
	}
	
	@Override
	public void setServePlayerIndex(int serve_player_index) {
		this.serve_player_index = (Integer)convertInterfaceToType(serve_player_index);
	}
	
	@Override
	public boolean getHomeServe() {
		return convertTypeToInterface(home_serve);
	}
	
	@Override
	public void setHomeServe(boolean home_serve) {
		this.home_serve = (Boolean)convertInterfaceToType(home_serve);
	}
	
	/**
	 * Reports ITennisGameStateInfo instead of the parent's IBasicGameStateInfo.
	 */
	@Override
	public Class tikNativeInterface()
	{
		return ITennisGameStateInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameStateInfo::TennisGameStateInfo";
	}
}
