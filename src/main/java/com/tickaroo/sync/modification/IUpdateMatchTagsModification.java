/*
 * JavaScript-visible user modification that replaces the tags of one match, chosen by
 * match_local_id, with the given ITag array.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITag;

@JsType
public interface IUpdateMatchTagsModification extends IUserModification {
    @JsProperty("tags")
    ITag[] getTags();

    @JsProperty("tags")
    void setTags(ITag[] value);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String value);
}
