package com.tickaroo.rubik.ui.forms.internal;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;

/**
 * Ends the form and hands the presenter the ref to go to next (null to just close it).
 */
public class DefaultFinishFormCallableWithPresenter<P extends IFormPresenter> implements CallableWithPresenter<P> {

	private final IAbstractRef nextRef;

	public DefaultFinishFormCallableWithPresenter(IAbstractRef nextRef) {
		this.nextRef = nextRef;
	}

	@Override
	public void call(P presenter) {
		presenter.didFinishForm(nextRef);
	}
}
