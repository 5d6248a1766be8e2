package com.tickaroo.rubik.ui.events;

/**
 * Handles event E on a target object T, registered with an {@link IUIEventHandlerManager}.
 *
 * @param <P> the presenter of the screen the event happened on
 */
public interface IUIEventHandler<E extends IUIEvent, T, P> {

	void call(E event, T object, P presenter);
}
