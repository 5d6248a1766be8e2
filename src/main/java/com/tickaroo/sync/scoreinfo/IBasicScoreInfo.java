/*
 * JavaScript-visible base score info type, adding nothing to IWriteModel.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicScoreInfo extends IWriteModel {
}
