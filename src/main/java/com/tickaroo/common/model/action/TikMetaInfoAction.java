/*
 * Loads a meta-info URL through the screen delegate, either at once or once after the action's
 * interval, using a Handler on the calling thread's looper. At most one delayed call is pending at
 * a time. Each delayed dispatch cancels the previous one, and cancel drops both the handler and
 * the runnable.
 */
package com.tickaroo.common.model.action;

import android.os.Handler;

import com.tickaroo.apimodel.IMetaInfoAction;

import java.lang.ref.WeakReference;

public class TikMetaInfoAction implements ITikTriggerAction<IMetaInfoAction> {

	private IMetaInfoAction metaInfoAction;
	private Handler handler;
	private Runnable metaInfoRunnable;

	public TikMetaInfoAction(IMetaInfoAction metaInfoAction) {
		this.metaInfoAction = metaInfoAction;
	}

	@Override public IMetaInfoAction getAction() {
		return metaInfoAction;
	}

	@Override public boolean dispatch(final ITikScreenActionDelegate screenActionDelegate) {

		final String url = metaInfoAction.getUrl();
		// The weak reference lets a closed screen be collected while a delayed call is pending;
		// the null checks then skip the request.
		final WeakReference<ITikScreenActionDelegate> weakReference = new WeakReference<>(screenActionDelegate);

		if (metaInfoAction.getInterval() > 0) {
			cancel(); //cancel, if an older runnable was already posted

			metaInfoRunnable = new Runnable() {
				@Override public void run() {
					ITikScreenActionDelegate delegate = weakReference.get();
					if (delegate != null) {
						delegate.callUrl(url, 1, null);
					}
				}
			};
			if (handler == null) {
				handler = new Handler();
			}
			// The interval is in milliseconds and the call fires once; nothing here posts it
			// again.
			handler.postDelayed(metaInfoRunnable, metaInfoAction.getInterval());
		} else {
			ITikScreenActionDelegate delegate = weakReference.get();
			if (delegate != null) {
				delegate.callUrl(url, 1, null);
			}
		}

		return true;
	}

	@Override public void cancel() {
		if (handler != null && metaInfoRunnable != null) {
			handler.removeCallbacks(metaInfoRunnable);
			metaInfoRunnable = null;
			// The handler is dropped too, so the next delayed dispatch creates a new one on
			// whichever thread calls it.
			handler = null;
		}
	}
}
