/*
 * Picks the action handler for an action. Refresh actions get a RefreshActionHandler built here,
 * and every other action is passed to the inherited default factory. The refresh test runs first,
 * so it decides before the superclass sees the action.
 */
package com.tickaroo.rubik.ui.amateur.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.read.action.internal.DefaultActionHandlerFactory;
import com.tickaroo.rubik.read.action.internal.RefreshActionHandler;

public class AmateurActionHandlerFactory extends DefaultActionHandlerFactory {

    @Override
    public IActionHandler createHandlerForAction(IRubikEnvironment environment, IAbstractAction action) {
        return environment.getApiFactory().isInstanceOf(action, IRefreshAction.class) ? new RefreshActionHandler<>(environment, (IRefreshAction) action) :
                super.createHandlerForAction(environment, action);
    }
}
