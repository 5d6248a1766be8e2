/*
 * Base meta info of a game, visible to JavaScript, holding a location, a start time stored as an
 * int, and two flags for allowing comments and editorial publishing. The title and team meta infos
 * in this document extend it, and the conference meta info extends the title one.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicGameMetaInfo extends IWriteModel {
    @JsProperty("editorial_publishing")
    boolean getEditorialPublishing();

    @JsProperty("editorial_publishing")
    void setEditorialPublishing(boolean editorial_publishing);

    @JsProperty("allow_comments")
    boolean getAllowComments();

    @JsProperty("allow_comments")
    void setAllowComments(boolean allow_comments);

    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int starts_at);

    @JsProperty("location")
    ILocation getLocation();

    @JsProperty("location")
    void setLocation(ILocation location);
}
