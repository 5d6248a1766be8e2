/*
 * JavaScript-visible user modification that replaces a game's meta info, typed as the base
 * IBasicGameMetaInfo so subtypes fit, and carries a sportstype string in the same object.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;

@JsType
public interface IUpdateGameMetaInfoModification extends IUserModification {
    @JsProperty("meta_info")
    IBasicGameMetaInfo getMetaInfo();

    @JsProperty("meta_info")
    void setMetaInfo(IBasicGameMetaInfo value);

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String value);
}
