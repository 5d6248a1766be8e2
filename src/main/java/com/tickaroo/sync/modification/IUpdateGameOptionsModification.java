/*
 * JavaScript-visible user modification that replaces a game's options; the value is typed as the
 * base IBasicGameOptions, so a timed or other subtype can be passed.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.options.IBasicGameOptions;

@JsType
public interface IUpdateGameOptionsModification extends IUserModification {
    @JsProperty("options")
    IBasicGameOptions getOptions();

    @JsProperty("options")
    void setOptions(IBasicGameOptions options);
}
