/*
 * Empty interface over IWriteModel that the single and double match meta infos extend.
 */
package com.tickaroo.sync.matchmetainfo;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicMatchMetaInfo extends IWriteModel {
}
