/*
 * User modification describing a new match: its local id, a sportstype string, and typed meta info
 * and options objects. The base types IBasicMatchMetaInfo and IBasicMatchOptions accept the
 * single, double and tennis variants.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;

@JsType
public interface ICreateMatchModification extends IUserModification {
    @JsProperty("match_options")
    IBasicMatchOptions getMatchOptions();

    @JsProperty("match_options")
    void setMatchOptions(IBasicMatchOptions matchOptions);

    @JsProperty("match_meta_info")
    IBasicMatchMetaInfo getMatchMetaInfo();

    @JsProperty("match_meta_info")
    void setMatchMetaInfo(IBasicMatchMetaInfo matchMetaInfo);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String matchLocalId);

    /**
     * sportstype is a plain string; nothing in this interface ties its value to the meta info or
     * options types chosen.
     */
    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("sportstype")
    void setSportstype(String sportstype);
}
