/*
 * Maps an action to its handler. Only meta-info actions get one, a MetaInfoActionHandler, and
 * every other action gets null, so callers must be ready for no handler.
 */
package com.tickaroo.rubik.read.action.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.read.action.IActionHandlerFactory;

public class DefaultActionHandlerFactory implements IActionHandlerFactory {
  @Override
  public IActionHandler createHandlerForAction(final IRubikEnvironment environment, IAbstractAction action) {
    return environment.getApiFactory().isInstanceOf(action, IMetaInfoAction.class)
        ? new MetaInfoActionHandler<>(environment, (IMetaInfoAction) action)
        : null;
  }
}
