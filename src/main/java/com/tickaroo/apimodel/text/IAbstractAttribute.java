/*
 * Common member-less type of the attributes an attributed text holds.
 */
package com.tickaroo.apimodel.text;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IAbstractAttribute extends IApiObject, IModel {
}
