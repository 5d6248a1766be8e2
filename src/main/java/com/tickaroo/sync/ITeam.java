/*
 * Team model exported with JsType that holds naming data (name, short_name, name_addition and
 * synonyms), three image strings, a sportstype string, references to an archive, a parent and an
 * owner, and an _id. Each property is a getter and setter pair bound to one snake-case name.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeam extends IWriteModel {
    /**
     * archive_id, parent_id and owner_id are string references, not embedded models.
     */
    @JsProperty("archive_id")
    String getArchiveId();

    @JsProperty("archive_id")
    void setArchiveId(String archiveId);

    @JsProperty("parent_id")
    String getParentId();

    @JsProperty("parent_id")
    void setParentId(String parentId);

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    /**
     * synonyms is a string array of further names, kept apart from name, short_name and
     * name_addition.
     */
    @JsProperty("synonyms")
    String[] getSynonyms();

    @JsProperty("synonyms")
    void setSynonyms(String[] synonyms);

    /**
     * logo, banner_image and image are three separate image strings.
     */
    @JsProperty("logo")
    String getLogo();

    @JsProperty("logo")
    void setLogo(String logo);

    @JsProperty("banner_image")
    String getBannerImage();

    @JsProperty("banner_image")
    void setBannerImage(String bannerImage);

    @JsProperty("image")
    String getImage();

    @JsProperty("image")
    void setImage(String image);

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("name_addition")
    String getNameAddition();

    @JsProperty("name_addition")
    void setNameAddition(String nameAddition);

    @JsProperty("short_name")
    String getShortName();

    @JsProperty("short_name")
    void setShortName(String shortName);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
