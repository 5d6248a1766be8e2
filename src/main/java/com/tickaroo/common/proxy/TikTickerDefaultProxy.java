/*
 * Default ticker proxy that loads ticker or event screens through the API and turns user
 * interactions into navigation or action triggers on its callback. setCallback must be called
 * first, because with no callback, interactions and screen requests are silently ignored. The
 * update hooks and the rubik action hook do nothing here.
 */
package com.tickaroo.common.proxy;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.model.IUIEventWrapper;

public class TikTickerDefaultProxy implements ITikTickerProxy {

	private ITickarooApi tickarooApi;
	private ITikTickerProxyCallback callback;

	public TikTickerDefaultProxy(ITickarooApi tickarooApi) {
		this.tickarooApi = tickarooApi;
	}

	@Override public ITikTickerProxy getInstance() {
		return this;
	}

	@Override public void setCallback(ITikTickerProxyCallback callback) {
		this.callback = callback;
	}

	@Override public void startUpdatingScreen() {

	}

	@Override public void stopUpdatingScreen() {

	}

	@Override public void didInteract(IUIEventWrapper event, IApiObject object) {
		if (callback != null) {
			// Referable objects win: an object that is both referable and an action navigates to
			// its ref and is never triggered.
			if (object instanceof IReferable) {
				callback.navigateToRef(((IReferable) object).getRef());
			} else if (object instanceof IAbstractAction) {
				callback.triggerAction((IAbstractAction) object);
			}
		}
	}

	@Override public void getTickerScreen(IAbstractRef tickerRef) {
		if (callback != null) {
			// Refs of any other type are ignored. Both screen kinds pass false as the second
			// argument to setScreen.
			if (tickerRef instanceof ITickerRef) {
				callback.setScreen(tickarooApi.getTickerScreen((ITickerRef) tickerRef), false);
			} else if (tickerRef instanceof IEventRef) {
				callback.setScreen(tickarooApi.getEventScreen((IEventRef) tickerRef), false);
			}
		}
	}

	@Override public void triggerRubikAction(IRubikAction rubikAction) {
	}
}
