/*
 * Collects ids of events whose media upload state changed and, through a Debounce, rebuilds the
 * ticker show screen for them and pushes the updates to the master screen's presenter.
 * Construction subscribes to "MediaUploadStatusDidChange" notifications from the game manager, and
 * stop unsubscribes and disposes the debounce. Each run builds one TickerShowScreenBuilder from
 * the master's game and shared builder state. It then lets an EventUpdateingScreenUpdateBuilder
 * per pending event work through this object as its helper, and finally clears the pending ids.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.NotificationListener;

import java.util.HashSet;
import java.util.Set;

public class MediaUploadStatusDebouncer implements Runnable, ITickerShowScreenUpdateHelper, NotificationListener {

	private Debounce debounce;
	/**
	 * Set only while run executes; getScreenBuilder returns null at any other time.
	 */
	private TickerShowScreenBuilder currentTickerShowScreenBuilder = null;

	final private IRubikEnvironment environment;
	final private IRubikSportstypeManager sportstypeManager;
	final private IRenderingOptions renderingOptions;
	final private ITickerWriteMasterScreen masterScreen;
	/**
	 * A set, so repeated notifications for one event before a run cause a single update.
	 */
	final private Set<String> eventsToUpdate;

	public MediaUploadStatusDebouncer(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager,
			IRenderingOptions renderingOptions, ITickerWriteMasterScreen masterScreen) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
		this.renderingOptions = renderingOptions;
		this.masterScreen = masterScreen;
		eventsToUpdate = new HashSet<>();
		// Observing begins immediately; callers must call stop to unsubscribe.
		start();
	}

	@Override
	public void run() {
		currentTickerShowScreenBuilder = new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions,
				getUpdatedGame(), masterScreen.getShowScreenBuilderState());
		for (String eventId : eventsToUpdate) {
			EventUpdateingScreenUpdateBuilder updateingScreenUpdateBuilder = new EventUpdateingScreenUpdateBuilder(
					eventId);
			// Passes this as the helper, so the update builder reaches the shared screen builder
			// through getScreenBuilder.
			updateingScreenUpdateBuilder.buildScreenUpdate(this);
			masterScreen.withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(
					currentTickerShowScreenBuilder.build()));
		}
		currentTickerShowScreenBuilder = null;
		eventsToUpdate.clear();
	}

	@Override
	public IGame getUpdatedGame() {
		return masterScreen.getGame();
	}

	@Override
	public IGame getOriginalGame() {
		// Returns the same game as getUpdatedGame; no separate original is kept.
		return masterScreen.getGame();
	}

	@Override
	public TickerShowScreenBuilder getScreenBuilder() {
		return currentTickerShowScreenBuilder;
	}

	@Override
	public void onNotification(Object object, String name, String hint) {
		// The notification object is cast to IMediaUploadState. Events without an id are ignored.
		// After stop, ids are still collected but no run is triggered.
		IMediaUploadState mediaUploadState = (IMediaUploadState) object;
		String eventId = mediaUploadState.getEventId();
		if (eventId != null) {
			eventsToUpdate.add(eventId);
			if (debounce != null) {
				debounce.run();
			}
		}
	}

	public void start() {
		environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange", null);
		debounce = new Debounce(environment, 0.25, false, this);
	}

	public void stop() {
		environment.getGameManager().removeObserver(this, "MediaUploadStatusDidChange", null);
		// Expects the debounce created by start.
		debounce.dispose();
		debounce = null;
	}
}
