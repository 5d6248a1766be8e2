package com.tickaroo.common.model.action;

/**
 * An action in a row's menu.
 */
public interface ITikMenuAction<T> {

    T getAction();

    void dispatchMenuAction(ITikScreenActionDelegate screenActionDelegate);
}
