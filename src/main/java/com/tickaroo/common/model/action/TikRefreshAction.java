/*
 * Refresh action that works both as an automatic trigger and as a toolbar button, loading the
 * refresh URL through the screen delegate. Automatic dispatch only acts when auto-refresh is
 * enabled in the UI config, and then schedules a single delayed call. The toolbar path calls the
 * URL immediately. The map passed along tells the delegate which path caused the load: automatic
 * sets KEY_SNEAKBAR false and KEY_AUTO_REFRESH true, manual sets the reverse.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.os.Handler;
import android.view.Menu;

import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.imageloader.common.TikIconPackLoader;

import java.util.HashMap;
import java.util.Map;

public class TikRefreshAction implements ITikTriggerAction<IRefreshAction>, ITikToolbarAction<IRefreshAction> {

	public static final String KEY_AUTO_REFRESH = "AUTO_REFRESH";
	public static final String KEY_SNEAKBAR = "SNEAKBAR";
	private IRefreshAction refreshAction;
	private int menuItemId;
	private Handler handler;
	private Runnable refreshRunnable;

	public TikRefreshAction(IRefreshAction refreshAction) {
		this.refreshAction = refreshAction;
	}

	@Override public IRefreshAction getAction() {
		return refreshAction;
	}

	@Override public boolean dispatch(final ITikScreenActionDelegate screenActionDelegate) {
		boolean handled = false;

		Map<String, Object> map = new HashMap<>(1);

		// With auto-refresh disabled nothing is scheduled and false is returned. With it enabled
		// the result is true even when the interval is zero or negative and nothing is posted.
		if (Tickaroo.getUiConfig().isAutoRefreshEnabled()) {
			map.put(KEY_SNEAKBAR, false);
			map.put(KEY_AUTO_REFRESH, true);

			if (refreshAction.getInterval() > 0) { //interval <= 0 means automatic refresh off

				// Keeps at most one automatic refresh pending.
				cancel(); //cancel, if an older runnable was already posted

				refreshRunnable = new Runnable() {
					@Override public void run() {
						screenActionDelegate.callUrl(refreshAction.getUrl(), 0, map);
					}
				};
				if (handler == null) {
					handler = new Handler();
				}
				// The interval is in milliseconds and the refresh fires once; another dispatch is
				// needed to schedule the next one.
				handler.postDelayed(refreshRunnable, refreshAction.getInterval());
			}
			handled = true;
		}
		return handled;
	}

	@Override public void cancel() {
		if (handler != null && refreshRunnable != null) {
			handler.removeCallbacks(refreshRunnable);
			handler = null;
			refreshRunnable = null;
		}
	}

	@Override public void addToMenu(Context context, Menu menu, int menuItemId, int showAsActionsFlags,
			ITikScreenActionDelegate screenActionDelegate) {
		this.menuItemId = menuItemId;
		menu.add(Menu.NONE, menuItemId, menuItemId, refreshAction.getTitle())
				.setShowAsActionFlags(showAsActionsFlags).setIcon(
				TikIconPackLoader.getInstance().getDrawable(refreshAction.getIcon(), context));
	}

	@Override public int getMenuItemId() {
		return menuItemId;
	}

	@Override public void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate) {
		// A manual refresh runs right away and does not cancel an automatic one that is already
		// pending.
		Map<String, Object> map = new HashMap<>(1);
		map.put(KEY_SNEAKBAR, true);
		map.put(KEY_AUTO_REFRESH, false);

		screenActionDelegate
				.callUrl(refreshAction.getUrl(), 0, map);
	}
}
