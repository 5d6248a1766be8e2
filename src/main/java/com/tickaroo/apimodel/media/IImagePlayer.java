/*
 * Player contract exposing a single url value, which @JsProperty maps to a JavaScript property
 * named url for both the getter and the setter.
 */
package com.tickaroo.apimodel.media;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IImagePlayer extends IAbstractPlayer,
                                        IModel {
    
    @JsProperty("url")
    public String getUrl();
    
    @JsProperty("url")
    public void setUrl(String url);
}
