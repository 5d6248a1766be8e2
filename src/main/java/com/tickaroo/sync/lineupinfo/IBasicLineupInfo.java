/*
 * Base lineup info exposing one array of IOfficialsPositionInfo under officials; it extends
 * IBasicModel rather than IWriteModel.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IBasicModel;

@JsType
public interface IBasicLineupInfo extends IBasicModel {
    @JsProperty("officials")
    IOfficialsPositionInfo[] getOfficials();

    @JsProperty("officials")
    void setOfficials(IOfficialsPositionInfo[] officials);
}
