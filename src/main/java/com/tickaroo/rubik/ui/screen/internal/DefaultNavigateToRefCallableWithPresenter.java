/*
 * Wraps one navigateToRef call as a deferred command: the ref is fixed at construction, and each
 * call to call passes it unchanged to whichever presenter is given.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

/**
 * Sends the presenter to the given ref.
 */
public class DefaultNavigateToRefCallableWithPresenter<P extends IScreenActionPresenter> implements CallableWithPresenter<P> {

	private final IAbstractRef ref;

	public DefaultNavigateToRefCallableWithPresenter(IAbstractRef ref) {
		this.ref = ref;
	}

	@Override
	public void call(P presenter) {
		presenter.navigateToRef(ref);
	}
}
