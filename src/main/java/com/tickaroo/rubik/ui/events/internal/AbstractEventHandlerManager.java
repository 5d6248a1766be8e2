/*
 * Dispatches UI events through a three-level registry: event class, then model class, then target
 * id. registerHandler builds or prunes the registry lazily. handleEvent takes the target's id when
 * the target is refreshable and picks the first matching model type that has a handler for that id
 * or an id-less fallback. Model types are kept in a TreeMap ordered by ClassTreeComparator, which
 * asks the environment's API factory about assignability so that subtypes are tried before their
 * supertypes.
 */
package com.tickaroo.rubik.ui.events.internal;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IRefreshable;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.sharedmodel.IModel;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractEventHandlerManager implements IUIEventHandlerManager {
	
	/**
	 * Key for handlers registered without a target id; such a handler is the fallback for every id
	 * of its type.
	 */
	private static String nullID = "-NULL-";

	/**
	 * Stays null until the first non-null handler is registered, so handleEvent does nothing
	 * before then.
	 */
	private HashMap<Class<? extends IUIEvent>, TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>>> eventHandler;
	
	private IRubikEnvironment environment;
	
	public AbstractEventHandlerManager(IRubikEnvironment environment) {
		this.environment = environment;
	}
	
	/**
	 * Types are visited in comparator order, and the first type the target is an instance of that
	 * yields a handler wins. Within a type, the exact id beats the fallback: for id "42" it tries
	 * "42", then nullID. A matching type with neither moves the search on.
	 */
	private IUIEventHandler handlerForObjectType(TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>> tree, IApiObject targetObject, String targetId) {
		IUIEventHandler handler = null;
		for (Map.Entry<Class<? extends IModel>, HashMap<String, IUIEventHandler>> e : tree.entrySet()) {
			if (environment.getApiFactory().isInstanceOf(targetObject, e.getKey())) {
				HashMap<String, IUIEventHandler> handlersById = e.getValue();
				if (handlersById != null) {
					if (targetId != null) {
						handler = handlersById.get(targetId);
					}
					if (handler == null) {
						handler = handlersById.get(nullID);
					}
					if (handler != null) { // we found something
						break;
					}
				}
			}
		}
		return handler;
	}
	
	@Override
	public void handleEvent(IUIEvent event, IApiObject targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
		if (eventHandler != null) {
			if (event != null && targetObject != null && screenActionPresenter != null) {
				// Lookup uses the event's exact runtime class, so a handler registered for a
				// superclass of the event is never found.
				TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>> handlersByType = eventHandler.get(event.getClass());
				if (handlersByType != null) {
					String targetId = null;
					// Only refreshable targets carry an id; any other target is matched by type
					// and its fallback entry alone.
					if (environment.getApiFactory().isInstanceOf(targetObject, IRefreshable.class)) {
						targetId = ((IRefreshable) targetObject).get_id();
					}
					IUIEventHandler uiEventHandler = handlerForObjectType(handlersByType, targetObject, targetId);
					if (uiEventHandler != null) {
						uiEventHandler.call(event, targetObject, screenActionPresenter);
					}
				}
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void registerHandler(IUIEventHandler handler, Class<? extends IUIEvent> eventClass, Class<? extends IModel> objectClass, String targetId) {
		// Removing a handler before anything is registered is a no-op and does not create the
		// registry.
		if (eventHandler == null) {
			if (handler == null) {
				return;
			}
			eventHandler = new HashMap<Class<? extends IUIEvent>, TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>>>();
		}
		TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>> handlersByType = eventHandler.get(eventClass);
		if (handlersByType == null) {
			handlersByType = new TreeMap<Class<? extends IModel>, HashMap<String, IUIEventHandler>>(new ClassTreeComparator());
			eventHandler.put(eventClass, handlersByType);
		}
		HashMap<String, IUIEventHandler> map = handlersByType.get(objectClass);
		if (map == null) {
			map = new HashMap<String, IUIEventHandler>();
			handlersByType.put(objectClass, map);
		}
		if (targetId == null) targetId = nullID;
		// Removal deletes only the entry for that id; the type and event maps stay in place, and
		// are even created if they were absent.
		if (handler == null) {
			map.remove(targetId);
		} else {
			map.put(targetId, handler);
		}
	}
	
	private class ClassTreeComparator implements Comparator<Class<? extends IModel>> {
		// Kleinere Klassen die spezialisiertere zuerst
		@Override
		public int compare(Class<? extends IModel> o1, Class<? extends IModel> o2) {
			if (o1 == null) {
				return o2 == null ? 1 : 0;
			}
			if (o2 == null) {
				return 1;
			}
			if (o1.equals(o2)) {
				return 0;
			}
			// When the factory reports o1 assignable from o2, o1 is the supertype and sorts after
			// o2, so more specific types come first.
			return environment.getApiFactory().isAssignableFrom(o1, o2) ? 1 : -1;
		}
		
	}
	
}
