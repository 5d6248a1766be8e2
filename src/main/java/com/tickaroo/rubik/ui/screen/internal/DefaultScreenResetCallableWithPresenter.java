/*
 * Defers a resetScreen call: the screen fixed at construction goes to each presenter later passed
 * to call.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

/**
 * Replaces the presenter's screen with the given one.
 */
@SuppressWarnings("unchecked")
public class DefaultScreenResetCallableWithPresenter<P extends IScreenActionPresenter> implements CallableWithPresenter<P> {

	private final IScreen screen;

	public DefaultScreenResetCallableWithPresenter(IScreen screen) {
		this.screen = screen;
	}

	@Override
	public void call(P presenter) {
		// P is bound to the raw presenter type, so passing a plain IScreen is an unchecked call,
		// hence the class-level suppression.
		presenter.resetScreen(screen);
	}
}
