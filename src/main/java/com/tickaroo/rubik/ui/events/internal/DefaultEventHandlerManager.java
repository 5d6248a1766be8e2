/*
 * Preloads the default click behaviour. For rows, owners, media, highlight and icon items,
 * scoreboards, affiliations, opponents and ref spans, a click opens the object's ref. For actions
 * and action refs, a click triggers the action. Every handler is registered with a null target id,
 * so each is only the fallback for its type. A later registration for the same event and type with
 * an id takes precedence for that id, and one with a null id replaces the default. These handlers
 * react only to events whose class is exactly ClickEvent.
 */
package com.tickaroo.rubik.ui.events.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.text.IRefSpan;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;

public class DefaultEventHandlerManager extends AbstractEventHandlerManager {

	public DefaultEventHandlerManager(IRubikEnvironment environment) {
		super(environment);
		// Rows differ from the other ref holders: a ref that is an action ref is not navigated to.
		// Instead its action is fed back through handleEvent, so the handler matching the action's
		// type decides what happens.
		registerHandler(new IUIEventHandler<ClickEvent, IAbstractRow, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IAbstractRow targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				// When dispatched through handleEvent, targetObject is never null, because null
				// targets are dropped before lookup; only the ref needs checking. A row without a
				// ref ignores the click.
				if (targetObject.getRef() != null) {
					if (environment.getApiFactory().isInstanceOf(targetObject.getRef(), IActionRef.class)) {
						// The same event and presenter are passed on, so the action's handler sees
						// the original click.
						handleEvent(event, ((IActionRef)targetObject.getRef()).getAction(), screenActionPresenter);
					} else {
						screenActionPresenter.navigateToRef(targetObject.getRef());
					}
				}
			}
			
		}, ClickEvent.class, IAbstractRow.class, null);
		
		// This and the following ref holders share one shape: navigate to the ref when present,
		// otherwise do nothing.
		registerHandler(new IUIEventHandler<ClickEvent, IOwner, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IOwner targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IOwner.class, null);
		
		registerHandler(new IUIEventHandler<ClickEvent, IRowMediaItem, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IRowMediaItem targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IRowMediaItem.class, null);
		
		registerHandler(new IUIEventHandler<ClickEvent, IAbstractHighlightItem, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IAbstractHighlightItem targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IAbstractHighlightItem.class, null);
		
		registerHandler(new IUIEventHandler<ClickEvent, IRowIconItem, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IRowIconItem targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IRowIconItem.class, null);
		
		registerHandler(new IUIEventHandler<ClickEvent, IAbstractScoreboard, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IAbstractScoreboard targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IAbstractScoreboard.class, null);
		
		registerHandler(new IUIEventHandler<ClickEvent, IAffiliation, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IAffiliation targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IAffiliation.class, null);
		
		registerHandler(new IUIEventHandler<ClickEvent, IOpponent, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IOpponent targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IOpponent.class, null);
		
		registerHandler(new IUIEventHandler<ClickEvent, IRefSpan, IScreenActionPresenter<IScreen>>() {

			@Override
			public void call(ClickEvent event, IRefSpan targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				if (targetObject.getRef() != null) {
					screenActionPresenter.navigateToRef(targetObject.getRef());
				}
			}
			
		}, ClickEvent.class, IRefSpan.class, null);
		
		// Reached for a directly clicked action, and for an action re-dispatched by the row
		// handler when the factory reports it as an IAbstractAction.
		registerHandler(new IUIEventHandler<ClickEvent, IAbstractAction, IScreenActionPresenter<IScreen>>(){

			@Override
			public void call(ClickEvent event, IAbstractAction targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				screenActionPresenter.triggerAction(targetObject);
			}
			
		}, ClickEvent.class, IAbstractAction.class, null);
		
		// A clicked action ref triggers its action directly, without the second dispatch that the
		// row handler performs.
		registerHandler(new IUIEventHandler<ClickEvent, IActionRef, IScreenActionPresenter<IScreen>>(){

			@Override
			public void call(ClickEvent event, IActionRef targetObject, IScreenActionPresenter<IScreen> screenActionPresenter) {
				screenActionPresenter.triggerAction(targetObject.getAction());
			}
			
		}, ClickEvent.class, IActionRef.class, null);
	}

}
