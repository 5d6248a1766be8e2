/*
 * Transition out of a group phase that adds two ints to the base transition,
 * advancing_per_group_count and wildcard_count.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IGroupPhaseTransition extends IAbstractTournamentPhaseTransition {
    @JsProperty("wildcard_count")
    int getWildcardCount();

    @JsProperty("wildcard_count")
    void setWildcardCount(int wildcard_count);

    @JsProperty("advancing_per_group_count")
    int getAdvancingPerGroupCount();

    @JsProperty("advancing_per_group_count")
    void setAdvancingPerGroupCount(int advancing_per_group_count);
}
