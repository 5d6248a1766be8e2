/*
 * User modification with no properties beyond those it inherits.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeleteGameModification extends IUserModification {
}
