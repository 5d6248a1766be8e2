/*
 * JavaScript-visible user modification that sets whether comments are allowed in a game's meta
 * info, as the boolean JS property allow_comments.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateGameMetaInfoAllowCommentsModification extends IUserModification {
    @JsProperty("allow_comments")
    boolean getAllowComments();

    @JsProperty("allow_comments")
    void setAllowComments(boolean allow_comments);
}
