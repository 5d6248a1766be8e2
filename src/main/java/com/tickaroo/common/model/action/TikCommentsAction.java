/*
 * Builds a toolbar item for a comments action, using a custom view that shows the comment count
 * and icon. Taps are forwarded to the screen delegate as a click event carrying the action.
 * addToMenu must run before getMenuItemId returns the real id. Reporter mode must be set before
 * addToMenu, because the count colour is only chosen while the view is built.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.common.R;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.imageloader.common.TikIconPackLoader;

public class TikCommentsAction implements ITikToolbarAction<ICommentsAction> {

	private ICommentsAction commentsAction; //the action itself
	private ICommentsRef commentsRef;
	private int menuItemId;
	/**
	 * Read only in addToMenu, so changing it afterwards does not recolour an item that was already
	 * added.
	 */
	private boolean reporterMode;

	public TikCommentsAction(ICommentsAction commentsAction) {
		this.commentsAction = commentsAction;
	}

	public void setReporterMode(boolean enabled) {
		reporterMode = enabled;
	}

	@Override public ICommentsAction getAction() {
		return commentsAction;
	}

	@Override public void addToMenu(Context context, Menu menu, int menuItemId, int showAsActionsFlags,
			final ITikScreenActionDelegate screenActionDelegate) {
		this.menuItemId = menuItemId;
		// Precondition: the action's ref must be an ICommentsRef, otherwise this cast throws.
		commentsRef = (ICommentsRef) commentsAction.getRef();

		// The menu item id doubles as the item's order within the menu group.
		final MenuItem commentItem = menu.add(Menu.NONE, menuItemId, menuItemId, commentsAction.getTitle())
				.setShowAsActionFlags(showAsActionsFlags);

		// With a custom action view in place of the plain icon, taps on the view need their own
		// listener, which is set just below.
		commentItem.setActionView(R.layout.action_comments);

		// Without a delegate no listener is attached, so tapping the view does nothing.
		if (screenActionDelegate != null) {
			commentItem.getActionView().setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					dispatchToolbar(screenActionDelegate);
				}
			});
		}

		final TextView commentsCount = commentItem.getActionView()
                .findViewById(R.id.ticker_activitiy_action_comments_count);
		commentsCount.setText(commentsAction.getCount());

		// Orange marks reporter mode; any other mode uses the regular comment text colour.
		if (reporterMode) {
			commentsCount.setTextColor(ContextCompat.getColor(context, R.color.tickaroo_corporate_orange));
		} else {
			commentsCount.setTextColor(ContextCompat.getColor(context, R.color.tickaroo_comment_action_text_color));
		}

		final ImageView commentsIcon = commentItem.getActionView()
                .findViewById(R.id.ticker_activitiy_action_comments_icon);
		commentsIcon.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(commentsAction.getIcon(), context));
	}

	@Override public int getMenuItemId() {
		return menuItemId;
	}

	@Override public void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate) {
		screenActionDelegate.didInteract(IUIEventWrapper.CLICK_EVENT, commentsAction);
	}
}
