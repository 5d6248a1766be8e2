/*
 * Data model of common record fields: client details (user agent, locale, geo IP, app id), user
 * id, local id and status, creation and update times, and a version. Strings and ints alike pass
 * through WriteModel's convertTypeToInterface on read and convertInterfaceToType on write. Getters
 * unbox with an int cast and setters cast to Integer before storing into the primitive field, so a
 * null from either converter would throw NullPointerException.
 */
package com.tickaroo.sync;

public class BasicModel extends WriteModel implements IBasicModel {
    private String user_agent ;
    private String user_locale ;
    private String geo_ip ;
    private String app_id ;
    /**
     * The timestamps are held as 32-bit ints; nothing here checks their range or units.
     */
    private int updated_at ;
    private int created_at ;
    private String user_id ;
    /**
     * A bare int with no constants or checks in this class, so any value can be stored.
     */
    private int local_status ;
    private String local_id ;
    private int version ;

    public String getUserAgent(){
        return (String)convertTypeToInterface(user_agent);
    }
    public void setUserAgent(String user_agent) {

        this.user_agent = (String)convertInterfaceToType(user_agent);
    }
    public String getUserLocale(){
        return (String)convertTypeToInterface(user_locale);
    }
    public void setUserLocale(String user_locale) {

        this.user_locale = (String)convertInterfaceToType(user_locale);
    }
    public String getGeoIp(){
        return (String)convertTypeToInterface(geo_ip);
    }
    public void setGeoIp(String geo_ip) {

        this.geo_ip = (String)convertInterfaceToType(geo_ip);
    }
    public String getAppId(){
        return (String)convertTypeToInterface(app_id);
    }
    public void setAppId(String app_id) {

        this.app_id = (String)convertInterfaceToType(app_id);
    }
    public int getUpdatedAt(){
        // Same unboxing cast as the other int getters; created_at and updated_at are not checked
        // against each other.
        return (int)convertTypeToInterface(updated_at);
    }
    public void setUpdatedAt(int updated_at) {

        this.updated_at = (Integer)convertInterfaceToType(updated_at);
    }
    public int getCreatedAt(){
        return (int)convertTypeToInterface(created_at);
    }
    public void setCreatedAt(int created_at) {

        this.created_at = (Integer)convertInterfaceToType(created_at);
    }
    public String getUserId(){
        return (String)convertTypeToInterface(user_id);
    }
    public void setUserId(String user_id) {

        this.user_id = (String)convertInterfaceToType(user_id);
    }
    public int getLocalStatus(){
        return (int)convertTypeToInterface(local_status);
    }
    public void setLocalStatus(int local_status) {

        // Cast to Integer and then unboxed into the int field on assignment.
        this.local_status = (Integer)convertInterfaceToType(local_status);
    }
    public String getLocalId(){
        return (String)convertTypeToInterface(local_id);
    }
    public void setLocalId(String local_id) {

        this.local_id = (String)convertInterfaceToType(local_id);
    }
    public int getVersion(){
        return (int)convertTypeToInterface(version);
    }
    public void setVersion(int version) {

        // The version is an int here, while Batch stores its version as a String.
        this.version = (Integer)convertInterfaceToType(version);
    }

    @Override
        public Class tikNativeInterface() {
            return IBasicModel.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::BasicModel";
        }
    }
