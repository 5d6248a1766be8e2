package com.tickaroo.common.ticker.delegates;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.common.model.action.ITikToolbarAction;
import com.tickaroo.ui.model.screen.TikScreenModel;

/**
 * Puts the toolbar actions of a screen model into the options menu and dispatches their taps to
 * the screen.
 */
public class TikOptionsMenuDelegate {

  private final Activity activity;
  private final ITikScreenActionDelegate screenActionDelegate;
  private final boolean alwaysShowAsAction;

  public TikOptionsMenuDelegate(Activity activity, ITikScreenActionDelegate screenActionDelegate,
      boolean alwaysShowAsAction) {
    this.activity = activity;
    this.screenActionDelegate = screenActionDelegate;
    this.alwaysShowAsAction = alwaysShowAsAction;
  }

  /**
   * Rebuilds the menu from the model's toolbar actions; a null model leaves it empty.
   */
  public void onPrepareOptionsMenu(Menu menu, TikScreenModel screenModel) {
    menu.clear();
    if (screenModel == null || screenModel.getToolbarActions() == null) {
      return;
    }
    int flags = alwaysShowAsAction ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_IF_ROOM;
    int menuItemId = Menu.FIRST;
    for (ITikToolbarAction action : screenModel.getToolbarActions()) {
      action.addToMenu(activity, menu, menuItemId++, flags, screenActionDelegate);
    }
  }

  /**
   * Returns true when the item belongs to one of the model's toolbar actions, which then runs.
   */
  public boolean onOptionsItemSelected(MenuItem item, TikScreenModel screenModel) {
    if (screenModel == null || screenModel.getToolbarActions() == null) {
      return false;
    }
    for (ITikToolbarAction action : screenModel.getToolbarActions()) {
      if (action.getMenuItemId() == item.getItemId()) {
        action.dispatchToolbar(screenActionDelegate);
        return true;
      }
    }
    return false;
  }
}
