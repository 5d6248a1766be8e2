/*
 * Exposes a share action both as a toolbar item and as an overflow menu entry. Either route hands
 * the action to the screen delegate as a click event, and the delegate performs the actual
 * sharing.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;

public class TikShareAction implements ITikToolbarAction<IShareAction>, ITikMenuAction<IShareAction> {

	private IShareAction shareAction;
	private int menuItemId;

	public TikShareAction(IShareAction shareAction) {
		this.shareAction = shareAction;
	}

	@Override public IShareAction getAction() {
		return shareAction;
	}

	@Override public void addToMenu(Context context, Menu menu, int menuItemId, int showAsActionsFlags,
			final ITikScreenActionDelegate screenActionDelegate) {
		// Until this runs, getMenuItemId returns 0.
		this.menuItemId = menuItemId;
		// The id also sets the item's order within the menu.
		menu.add(Menu.NONE, menuItemId, menuItemId, shareAction.getTitle()).setIcon(
				TikIconPackLoader.getInstance().getDrawable(shareAction.getIcon(), context))
				.setShowAsActionFlags(showAsActionsFlags);
	}

	@Override public int getMenuItemId() {
		return menuItemId;
	}

	@Override public void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate) {
		startShareDialog(screenActionDelegate);
	}

	@Override public void dispatchMenuAction(ITikScreenActionDelegate screenActionDelegate) {
		startShareDialog(screenActionDelegate);
	}

	/**
	 * Both dispatch methods go through here, so a toolbar tap and a menu tap send the same event.
	 */
	private void startShareDialog(ITikScreenActionDelegate screenActionDelegate) {
		screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, shareAction);
	}
}
