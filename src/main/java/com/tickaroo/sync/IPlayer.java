/*
 * Declares the JavaScript-visible shape of a player record on top of IPerson. @JsType exposes the
 * interface to JavaScript, and every accessor carries @JsProperty, so the getter and setter of one
 * field bind to the same snake_case property. That lets JavaScript read player.team_id while Java
 * calls getTeamId().
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPlayer extends IPerson {

    @JsProperty("_id")
    String get_id();

    @JsProperty("position")
    String getPosition();

    @JsProperty("weight")
    int getWeight();

    @JsProperty("team_member_since")
    int getTeamMemberSince();

    @JsProperty("number")
    String getNumber();

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("team_id")
    String getTeamId();

    @JsProperty("height")
    int getHeight();

    @JsProperty("photo_url")
    String getPhotoUrl();

    /**
     * The property is bound by the annotation, so a getter named getInactive rather than
     * isInactive still maps to inactive.
     */
    @JsProperty("inactive")
    boolean getInactive();

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("license")
    String getLicense();

    @JsProperty("parent_id")
    String getParentId();

    @JsProperty("archive_id")
    String getArchiveId();

    /**
     * The property name comes from the annotation string, not from the method name. A rename must
     * keep both halves of a pair on the same string, or get and set will address different
     * properties.
     */
    @JsProperty("_id")
    void set_id(String _id);

    @JsProperty("position")
    void setPosition(String position);

    @JsProperty("weight")
    void setWeight(int weight);

    @JsProperty("team_member_since")
    void setTeamMemberSince(int teamMemberSince);

    @JsProperty("number")
    void setNumber(String number);

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("team_id")
    void setTeamId(String teamId);

    @JsProperty("height")
    void setHeight(int height);

    @JsProperty("photo_url")
    void setPhotoUrl(String photoUrl);

    @JsProperty("inactive")
    void setInactive(boolean inactive);

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("license")
    void setLicense(String license);

    @JsProperty("parent_id")
    void setParentId(String parentId);

    @JsProperty("archive_id")
    void setArchiveId(String archiveId);
}
