package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.util.Cancellable;

/**
 * Looks up suggestions for a search term and hands them to its field; cancel stops a pending
 * lookup.
 */
public interface IAutoCompleteController extends Cancellable {

	void requestUpdate(String value);

	/**
	 * Limits the suggestions to the given teams.
	 */
	void setTeamIds(String[] ids);
}
