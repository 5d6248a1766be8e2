package com.tickaroo.common.model.action;

import com.tickaroo.apimodel.IAbstractAction;

/**
 * A rubik action in a row's menu: choosing it triggers the action on the screen.
 */
public class TikRubikMenuAction implements ITikMenuAction<IAbstractAction> {

    private final IAbstractAction action;

    public TikRubikMenuAction(IAbstractAction action) {
        this.action = action;
    }

    @Override
    public IAbstractAction getAction() {
        return action;
    }

    @Override
    public void dispatchMenuAction(ITikScreenActionDelegate screenActionDelegate) {
        screenActionDelegate.triggerAction(action);
    }
}
