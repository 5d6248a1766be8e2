package com.tickaroo.common.model.action;

/**
 * An action that runs on the screen once the screen's data is shown, until cancelled.
 */
public interface ITikTriggerAction<T> {

    T getAction();

    boolean dispatch(ITikScreenActionDelegate screenActionDelegate);

    void cancel();
}
