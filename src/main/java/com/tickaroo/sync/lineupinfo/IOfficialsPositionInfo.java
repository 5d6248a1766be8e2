/*
 * A named group of officials: a name string and an IOfficial array. IBasicLineupInfo holds these
 * in its officials array, and both properties are exposed to JavaScript.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IOfficialsPositionInfo extends IWriteModel {
    @JsProperty("officials")
    IOfficial[] getOfficials();

    @JsProperty("officials")
    void setOfficials(IOfficial[] officials);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);
}
