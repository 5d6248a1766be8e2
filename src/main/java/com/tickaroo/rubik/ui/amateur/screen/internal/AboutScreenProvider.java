/*
 * Provides the about screen and keeps its push notification toggle rows in step with the push
 * manager's subscriptions. Before each screen reset or update, interceptPushTriggerRows scans the
 * rows and records each toggle row whose action subscribes to notifications in pushRows, under its
 * channel id. It sets each such row on only if that channel is subscribed. A click on such an
 * action flips the subscription, and when the push manager calls back, updatePushToggleRow
 * re-reads the state and sends a one-row screen update.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAboutRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.apimodel.ObjectFactory;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IPushManager;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.ScreenBuilder;
import com.tickaroo.rubik.util.ApiEndpoint;

import java.util.HashMap;

@JsType
public class AboutScreenProvider extends AbstractAmateurScreenProvider {

	/**
	 * Maps each channel id to the last toggle row seen for it, and is filled only during
	 * interceptPushTriggerRows. A click on a channel with no recorded row still toggles the
	 * subscription, but updatePushToggleRow then returns without updating the screen.
	 */
	private final HashMap<String, IToggleRow> pushRows = new HashMap<String, IToggleRow>();
	private final IRubikAmateurEnvironment environment;

	@JsExport
	public AboutScreenProvider(final IRubikSportstypeManager sportstypeManager, final IRubikAmateurEnvironment rubikEnvironment, final IAboutRef ref) {
		super(sportstypeManager, rubikEnvironment, ApiEndpoint.AboutScreen, ref);
		this.environment = rubikEnvironment;
		// The click does nothing when there is no push manager, push is disabled, or the action
		// has no channel. Otherwise it subscribes or unsubscribes based on the current state. The
		// callback ignores the Boolean result and re-reads the subscription state instead.
		getEventHandlerManager().registerHandler(new IUIEventHandler<ClickEvent, ISubscribeToNotificationsAction, IScreenActionPresenter<IScreen>>() {
			@Override
			public void call(ClickEvent event, ISubscribeToNotificationsAction object, IScreenActionPresenter arg) {
				final IPushManager pushManager = environment.getPushManager();

				if (pushManager != null && pushManager.isPushEnabled()) {
					final String channelID = getPushChannel(object);
					if (channelID != null) {
						final IToggleRow row = pushRows.get(channelID);
						if (!pushManager.isSubscribed(channelID)) {
							pushManager.subscribe(channelID, new Handler<Boolean>() {
								@Override
								public void handle(Boolean result) {
									updatePushToggleRow(row, channelID);
								}
							});
						} else {
							pushManager.unSubscribe(channelID, new Handler<Boolean>() {
								@Override
								public void handle(Boolean result) {
									updatePushToggleRow(row, channelID);
								}
							});
						}
					}
				}
			}

		}, ClickEvent.class, ISubscribeToNotificationsAction.class, null);
	}

	@Override
	protected void willResetScreen(ScreenBuilder screenBuilder) {
		// Toggle states are set before the superclass handling of the reset runs.
		interceptPushTriggerRows(screenBuilder);
		super.willResetScreen(screenBuilder);
	}

	@Override
	protected void willUpdateScreen(ScreenBuilder screenBuilder) {
		interceptPushTriggerRows(screenBuilder);
		super.willUpdateScreen(screenBuilder);
	}

	protected void interceptPushTriggerRows(ScreenBuilder screenBuilder) {
		final IPushManager pushManager = environment.getPushManager();
		if (pushManager != null && pushManager.isPushEnabled()) {
			final ObjectFactory factory = environment.getApiFactory();

			screenBuilder.eachItem(new Handler<IAbstractRow>() {
				@Override
				public void handle(final IAbstractRow result) {

					// Any toggle row that lacks a subscribe action with a channel, or whose
					// channel is not subscribed, falls through to setOn(false). This includes
					// toggle rows unrelated to push.
					if (factory.isInstanceOf(result, IToggleRow.class)) {
						IToggleRow row = (IToggleRow) result;
						if (row.getRef() != null && factory.isInstanceOf(row.getRef(), IActionRef.class)) {
							IActionRef ar = (IActionRef) row.getRef();
							if (ar.getAction() != null && factory.isInstanceOf(ar.getAction(), ISubscribeToNotificationsAction.class)) {
								String channelID = getPushChannel((ISubscribeToNotificationsAction) ar.getAction());
								if (channelID != null) {
									pushRows.put(channelID, row);
									if (pushManager.isSubscribed(channelID)) {
										row.setOn(true);
										return;
									}
								}
							}
						}

						row.setOn(false);
					}
				}

			});
		}
	}

	protected void updatePushToggleRow(final IToggleRow row, final String channelID) {
		final IPushManager pushManager = environment.getPushManager();
		// The subscription is read fresh at callback time, not taken from the callback's result.
		final boolean isOn = (pushManager != null) && pushManager.isSubscribed(channelID);

		if (row == null) {
			return;
		}
		row.setOn(isOn);
		IScreen screen = environment.getApiFactory().createScreen();
		// The update screen carries only the changed row.
		screen.setItems(new IAbstractRow[] { row });

		updateScreen(screen);
	}

	private String getPushChannel(final ISubscribeToNotificationsAction object) {
		String channelID = null;
		// Only the first channel counts. An empty channel array gives null, which both callers
		// treat as no channel and skip.
		if (object.getChannels().length > 0) {
			INotificationChannel channel = object.getChannels()[0];
			channelID = channel.get_id();
		}
		return channelID;
	}
}
