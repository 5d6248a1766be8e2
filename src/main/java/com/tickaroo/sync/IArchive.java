/*
 * Archive model with a name, a sportstype string and an _id, where each property's getter and
 * setter are bound to the same name.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IArchive extends IWriteModel {
    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
