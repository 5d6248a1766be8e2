/*
 * JavaScript-visible user modification that replaces the officials' positions with a whole
 * IOfficialsPositionInfo array; unlike the team positions modification, it has no side flag.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;

@JsType
public interface IUpdateOfficialsPositionsModification extends IUserModification {
    @JsProperty("officials")
    IOfficialsPositionInfo[] getOfficials();

    @JsProperty("officials")
    void setOfficials(IOfficialsPositionInfo[] value);
}
