/*
 * Data model for a group of games, with two sync flags, an integer min and max, an update time, a
 * version string and an id. The games are stored as a concrete Game[] and exposed as IGame[]
 * through convertTypeToInterfaceArray, with the reverse conversion on write. Booleans and ints are
 * boxed and unboxed around WriteModel's single-value conversion pair.
 */
package com.tickaroo.sync;

public class Batch extends WriteModel implements IBatch {
    private boolean need_sync ;
    private boolean force_sync ;
    private Game[] games ;
    private int updated_at ;
    private int max ;
    private int min ;
    private String version ;
    private String _id ;

    public boolean getNeedSync(){
        // The boolean cast unboxes the returned object, so a null would throw
        // NullPointerException.
        return (boolean)convertTypeToInterface(need_sync);
    }
    public void setNeedSync(boolean need_sync) {

        this.need_sync = (Boolean)convertInterfaceToType(need_sync);
    }
    public boolean getForceSync(){
        return (boolean)convertTypeToInterface(force_sync);
    }
    public void setForceSync(boolean force_sync) {

        this.force_sync = (Boolean)convertInterfaceToType(force_sync);
    }
    public IGame[] getGames(){
        return  (IGame[]) convertTypeToInterfaceArray(games, IGame[].class);
    }
    public void setGames( IGame[] games) {

        // Interface implementations passed in are turned into a Game[] by the converter before
        // they are stored.
        this.games = (Game[])(Game[])convertInterfaceToTypeArray(games, Game[].class) ;
    }
    public int getUpdatedAt(){
        return (int)convertTypeToInterface(updated_at);
    }
    public void setUpdatedAt(int updated_at) {

        this.updated_at = (Integer)convertInterfaceToType(updated_at);
    }
    /**
     * Nothing here checks that max is not below min.
     */
    public int getMax(){
        return (int)convertTypeToInterface(max);
    }
    public void setMax(int max) {

        this.max = (Integer)convertInterfaceToType(max);
    }
    public int getMin(){
        return (int)convertTypeToInterface(min);
    }
    public void setMin(int min) {

        this.min = (Integer)convertInterfaceToType(min);
    }
    public String getVersion(){
        return (String)convertTypeToInterface(version);
    }
    public void setVersion(String version) {

        this.version = (String)convertInterfaceToType(version);
    }
    public String get_id(){
        return (String)convertTypeToInterface(_id);
    }
    public void set_id(String _id) {

        this._id = (String)convertInterfaceToType(_id);
    }

    @Override
        public Class tikNativeInterface() {
            return IBatch.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::Batch";
        }
    }
