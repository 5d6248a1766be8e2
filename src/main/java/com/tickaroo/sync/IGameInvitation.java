/*
 * Invitation model linking a game to an invitee, given by an email and an IEditor, with a
 * permission string and an int confirmed_at stamp.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGameInvitation extends IWriteModel {
    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor editor);

    @JsProperty("confirmed_at")
    int getConfirmedAt();

    @JsProperty("confirmed_at")
    void setConfirmedAt(int confirmed_at);

    @JsProperty("permission")
    String getPermission();

    @JsProperty("permission")
    void setPermission(String permission);

    @JsProperty("email")
    String getEmail();

    @JsProperty("email")
    void setEmail(String email);

    /**
     * The game is referenced by its local id under game_local_id, not by _id.
     */
    @JsProperty("game_local_id")
    String getGameLocalId();

    @JsProperty("game_local_id")
    void setGameLocalId(String game_local_id);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
