/*
 * Exposes to JavaScript an event info that carries an IComment and two flags, display_text and
 * display_image. Each flag is read and written through one shared property name.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IComment;

@JsType
public interface ICommentEventInfo extends IBasicEventInfo {
    @JsProperty("display_image")
    boolean getDisplayImage();

    @JsProperty("display_image")
    void setDisplayImage(boolean display_image);

    @JsProperty("display_text")
    boolean getDisplayText();

    @JsProperty("display_text")
    void setDisplayText(boolean display_text);

    @JsProperty("comment")
    IComment getComment();

    @JsProperty("comment")
    void setComment(IComment comment);
}
