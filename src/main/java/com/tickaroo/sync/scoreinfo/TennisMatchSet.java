package com.tickaroo.sync.scoreinfo;

/**
 * One set of a tennis match: its games, plus which player on each side serves and receives first.
 */
public class TennisMatchSet extends com.tickaroo.sync.WriteModel implements com.tickaroo.sync.scoreinfo.ITennisMatchSet {

    /**
     * This pairs with away_first_serve_player_index. An int field starts at 0, so the index alone
     * cannot tell "not chosen yet" from "player 0".
     */
    private boolean away_first_serve_player_index_selected;

    private int away_first_receive_player_index;

    private int away_first_serve_player_index;

    /**
     * This plays the same role for the home side's first-server index.
     */
    private boolean home_first_serve_player_index_selected;

    private int home_first_serve_player_index;

    private com.tickaroo.sync.scoreinfo.TennisMatchGame[] games;

    /**
     * starts_at and ends_at are plain ints. Nothing here checks their unit or that ends_at is not
     * before starts_at.
     */
    private int ends_at;

    private int home_first_receive_player_index;

    private int starts_at;


    /**
     * Whether or not the player
     * to first serve on the away team has been
     * selected
     */
    @Override
    public boolean getAwayFirstServePlayerIndexSelected() {
        return (Boolean) convertTypeToInterface(this.away_first_serve_player_index_selected );
    }

    @Override
    public void setAwayFirstServePlayerIndexSelected(boolean in_awayfirstserveplayerindexselected ) {
       this.away_first_serve_player_index_selected = (Boolean) convertInterfaceToType(in_awayfirstserveplayerindexselected );
    }

    /**
     * The index of the player first receiving
     * on the away team
     */
    @Override
    public int getAwayFirstReceivePlayerIndex() {
        // Index values are unboxed from the converted Integer. Nothing here checks them against
        // the number of players on the team.
        return (Integer) convertTypeToInterface(this.away_first_receive_player_index );
    }

    @Override
    public void setAwayFirstReceivePlayerIndex(int in_awayfirstreceiveplayerindex ) {
       this.away_first_receive_player_index = (Integer) convertInterfaceToType(in_awayfirstreceiveplayerindex );
    }

    /**
     * The index of the player beginning to serve
     * on the away team
     */
    @Override
    public int getAwayFirstServePlayerIndex() {
        return (Integer) convertTypeToInterface(this.away_first_serve_player_index );
    }

    @Override
    public void setAwayFirstServePlayerIndex(int in_awayfirstserveplayerindex ) {
       this.away_first_serve_player_index = (Integer) convertInterfaceToType(in_awayfirstserveplayerindex );
    }

    /**
     * Whether or not the player
     * to first serve on the home team has been
     * selected
     */
    @Override
    public boolean getHomeFirstServePlayerIndexSelected() {
        return (Boolean) convertTypeToInterface(this.home_first_serve_player_index_selected );
    }

    @Override
    public void setHomeFirstServePlayerIndexSelected(boolean in_homefirstserveplayerindexselected ) {
       this.home_first_serve_player_index_selected = (Boolean) convertInterfaceToType(in_homefirstserveplayerindexselected );
    }

    /**
     * The index of the player beginning to serve
     * on the home team
     */
    @Override
    public int getHomeFirstServePlayerIndex() {
        return (Integer) convertTypeToInterface(this.home_first_serve_player_index );
    }

    @Override
    public void setHomeFirstServePlayerIndex(int in_homefirstserveplayerindex ) {
       this.home_first_serve_player_index = (Integer) convertInterfaceToType(in_homefirstserveplayerindex );
    }

    /**
     * a list of games in this set
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ITennisMatchGame[] getGames() {
        return (com.tickaroo.sync.scoreinfo.ITennisMatchGame[]) convertTypeToInterfaceArray(this.games, com.tickaroo.sync.scoreinfo.ITennisMatchGame[].class);
    }

    @Override
    public void setGames(com.tickaroo.sync.scoreinfo.ITennisMatchGame[] in_games ) {
       // Games are stored as the concrete TennisMatchGame array. The class argument and the casts
       // must name the same type.
       this.games = (com.tickaroo.sync.scoreinfo.TennisMatchGame[])  (com.tickaroo.sync.scoreinfo.TennisMatchGame[]) convertInterfaceToTypeArray(in_games, com.tickaroo.sync.scoreinfo.TennisMatchGame[].class);
    }

    /**
     * When this
     * ended
     */
    @Override
    public int getEndsAt() {
        return (Integer) convertTypeToInterface(this.ends_at );
    }

    @Override
    public void setEndsAt(int in_endsat ) {
       this.ends_at = (Integer) convertInterfaceToType(in_endsat );
    }

    /**
     * The index of the player first receiving
     * on the home team
     */
    @Override
    public int getHomeFirstReceivePlayerIndex() {
        return (Integer) convertTypeToInterface(this.home_first_receive_player_index );
    }

    @Override
    public void setHomeFirstReceivePlayerIndex(int in_homefirstreceiveplayerindex ) {
       this.home_first_receive_player_index = (Integer) convertInterfaceToType(in_homefirstreceiveplayerindex );
    }

    /**
     * When this
     * started
     */
    @Override
    public int getStartsAt() {
        return (Integer) convertTypeToInterface(this.starts_at );
    }

    @Override
    public void setStartsAt(int in_startsat ) {
       this.starts_at = (Integer) convertInterfaceToType(in_startsat );
    }

    /**
     * Reports the interface, not this concrete class, as the native type of this model.
     */
    public Class tikNativeInterface() {
        return ITennisMatchSet.class;
    }

    /**
     * Names the corresponding C++ model type and has to follow any rename of this class.
     */
    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TennisMatchSet";
    }
}
