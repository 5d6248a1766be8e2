/*
 * Group phase type with no properties beyond IAbstractTournamentPhase.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentGroupPhase extends IAbstractTournamentPhase {
}
