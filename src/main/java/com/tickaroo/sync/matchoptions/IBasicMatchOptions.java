/*
 * Empty base, visible to JavaScript, that the tennis match options extend.
 */
package com.tickaroo.sync.matchoptions;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicMatchOptions extends IWriteModel {
}
