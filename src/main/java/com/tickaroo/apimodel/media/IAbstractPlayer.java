/*
 * Marker interface with no members of its own, exported to JavaScript by GWT's @JsType and joining
 * the API object and model contracts.
 */
package com.tickaroo.apimodel.media;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractPlayer extends IApiObject,
                                        IModel {

}
