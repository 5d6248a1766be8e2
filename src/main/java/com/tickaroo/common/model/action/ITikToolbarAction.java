/*
 * An implementation adds itself to a menu with addToMenu, reports the item id it used, and runs
 * its action on the screen through dispatchToolbar.
 */
package com.tickaroo.common.model.action;

import android.content.Context;
import android.view.Menu;

/**
 * An action shown as a toolbar menu item.
 */
public interface ITikToolbarAction<T> {

    T getAction();

    void addToMenu(Context context, Menu menu, int menuItemId, int showAsActionsFlags, ITikScreenActionDelegate screenActionDelegate);

    int getMenuItemId();

    void dispatchToolbar(ITikScreenActionDelegate screenActionDelegate);
}
