/*
 * Phase type that adds no properties to IAbstractTournamentPhase.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentDonePhase extends IAbstractTournamentPhase {
}
