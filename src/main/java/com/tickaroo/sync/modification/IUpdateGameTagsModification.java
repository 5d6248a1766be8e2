/*
 * JavaScript-visible user modification that replaces a game's tags with the given ITag array.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITag;

@JsType
public interface IUpdateGameTagsModification extends IUserModification {
    @JsProperty("tags")
    ITag[] getTags();

    @JsProperty("tags")
    void setTags(ITag[] tags);
}
