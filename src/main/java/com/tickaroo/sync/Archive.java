/*
 * Data model holding a sport type, a name and an id, all strings. Each accessor routes its value
 * through the inherited WriteModel conversion pair before returning or storing it.
 */
package com.tickaroo.sync;

public class Archive extends WriteModel implements IArchive {
    private String sportstype ;
    private String name ;
    private String _id ;

    public String getSportstype(){
        return (String)convertTypeToInterface(sportstype);
    }
    public void setSportstype(String sportstype) {

        this.sportstype = (String)convertInterfaceToType(sportstype);
    }
    public String getName(){
        return (String)convertTypeToInterface(name);
    }
    public void setName(String name) {

        this.name = (String)convertInterfaceToType(name);
    }
    public String get_id(){
        return (String)convertTypeToInterface(_id);
    }
    public void set_id(String _id) {

        this._id = (String)convertInterfaceToType(_id);
    }

    @Override
        public Class tikNativeInterface() {
            // Returns the interface this class implements, matching the type of its accessors.
            return IArchive.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::Archive";
        }
    }
