/*
 * Defers an updateScreen call: the screen fixed at construction goes to each presenter later
 * passed to call.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

/**
 * Merges the given screen update into the presenter's screen.
 */
@SuppressWarnings("unchecked")
public class DefaultScreenUpdateCallableWithPresenter<P extends IScreenActionPresenter> implements CallableWithPresenter<P> {

	private final IScreen screen;

	public DefaultScreenUpdateCallableWithPresenter(IScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(P presenter) {
		// With P bound to the raw presenter type this is an unchecked call; the stored screen is
		// passed as is.
		presenter.updateScreen(screen);
	}
}
