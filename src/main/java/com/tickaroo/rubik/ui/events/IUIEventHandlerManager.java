/*
 * Contract for dispatching a UI event on a target object to one handler, and for registering or
 * removing handlers keyed by event class, model class and an optional target id.
 */
package com.tickaroo.rubik.ui.events;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.sharedmodel.IModel;

public interface IUIEventHandlerManager {

	void handleEvent(IUIEvent event, IApiObject targetObject, IScreenActionPresenter<IScreen> screenActionPresenter);
	
	void registerHandler(IUIEventHandler handler, Class<? extends IUIEvent> eventClass, Class<? extends IModel> objectClass, String targetId);
}
