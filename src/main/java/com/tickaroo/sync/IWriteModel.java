package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

/**
 * Base of all write model interfaces.
 */
@JsType
public interface IWriteModel extends INativeObject {
}
