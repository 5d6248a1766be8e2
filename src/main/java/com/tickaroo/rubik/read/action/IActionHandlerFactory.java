package com.tickaroo.rubik.read.action;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.rubik.IRubikEnvironment;

public interface IActionHandlerFactory {

  /**
   * @return the handler for the action, or null when the action needs none
   */
  IActionHandler createHandlerForAction(IRubikEnvironment environment, IAbstractAction action);
}
