/*
 * Adds no members of its own; IVmapVideoAd builds on it.
 */
package com.tickaroo.apimodel.ad;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractVideoAd extends IAbstractAd, IModel {
}
