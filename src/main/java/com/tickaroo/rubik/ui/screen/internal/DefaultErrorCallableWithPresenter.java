/*
 * Wraps an error message, either converted from a sync error by ErrorHandler or given as text, and
 * shows it as a fatal error on the presenter it is called with.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.IPresenter;

public class DefaultErrorCallableWithPresenter<P extends IPresenter> implements CallableWithPresenter<P>
{
	private final String msg;

	public DefaultErrorCallableWithPresenter(com.tickaroo.sync.Error msg)
	{
		this.msg = ErrorHandler.toString(msg);
	}

	public DefaultErrorCallableWithPresenter(String error)
	{
		this.msg = error;
	}

	@Override
	public void call(P presenter)
	{
		presenter.showFatalError(msg);
	}
}
