/*
 * Comment model tied to another object through the refid and reftype strings, carrying text,
 * media, an event and editor, an int local_status, and int created_at and updated_at stamps.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IComment extends IWriteModel {
    @JsProperty("local_status")
    int getLocalStatus();

    @JsProperty("local_status")
    void setLocalStatus(int local_status);

    @JsProperty("updated_at")
    int getUpdatedAt();

    @JsProperty("updated_at")
    void setUpdatedAt(int updated_at);

    @JsProperty("created_at")
    int getCreatedAt();

    @JsProperty("created_at")
    void setCreatedAt(int created_at);

    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor editor);

    @JsProperty("event")
    IEvent getEvent();

    @JsProperty("event")
    void setEvent(IEvent event);

    @JsProperty("media")
    IMedia[] getMedia();

    @JsProperty("media")
    void setMedia(IMedia[] media);

    /**
     * attributes_json holds JSON as a plain string; this interface does not parse it into a model.
     */
    @JsProperty("attributes_json")
    String getAttributesJson();

    @JsProperty("attributes_json")
    void setAttributesJson(String attributes_json);

    @JsProperty("text")
    String getText();

    @JsProperty("text")
    void setText(String text);

    /**
     * refid and reftype form one string pair that names the referenced object, so the two are set
     * together.
     */
    @JsProperty("refid")
    String getRefid();

    @JsProperty("refid")
    void setRefid(String refid);

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("reftype")
    void setReftype(String reftype);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
