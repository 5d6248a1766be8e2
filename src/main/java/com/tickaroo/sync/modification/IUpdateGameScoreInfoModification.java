/*
 * JavaScript-visible user modification that replaces a game's whole score info, typed as the base
 * IBasicScoreInfo so any score info subtype fits.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

@JsType
public interface IUpdateGameScoreInfoModification extends IUserModification {
    @JsProperty("score_info")
    IBasicScoreInfo getScoreInfo();

    @JsProperty("score_info")
    void setScoreInfo(IBasicScoreInfo value);
}
