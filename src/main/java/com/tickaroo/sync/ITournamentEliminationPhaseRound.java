/*
 * Round model that declares no properties beyond IWriteModel.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentEliminationPhaseRound extends IWriteModel {
}
