/*
 * JavaScript-visible user modification that sets the location in a game's meta info, passing it as
 * an ILocation under the JS property location.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ILocation;

@JsType
public interface IUpdateGameMetaInfoLocationModification extends IUserModification {
    @JsProperty("location")
    ILocation getLocation();

    @JsProperty("location")
    void setLocation(ILocation location);
}
