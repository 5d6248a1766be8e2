/*
 * Shows the games whose dates fall between the ref's start and end, as score rows, optionally
 * filtered by the ref's sportstypes. startUpdatingScreen loads the games and sends a reset the
 * first time and updates after that. Each notification from the observed BatchDidSync name reloads
 * the games and sends an update. The title comes from a NavigationEntry built from the ref's date
 * range.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ScoreRowBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.sync.GamesListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.TikConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ReporterListScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>,
		NotificationListener, IScreenActionPresenter<IScreen> {

	/**
	 * Makes the first startUpdatingScreen send a reset; later restarts send updates.
	 */
	private boolean screenWasSent = false;
	private final ListStateManager listStateManager = new ListStateManager();
	final private IReporterTickerListRef ref;
	private final IUIEventHandlerManager eventHandlerManager;

	public ReporterListScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
			IReporterTickerListRef ref) {
		super(sportstypeManager, environment, true);

		this.ref = ref;
		eventHandlerManager = new DefaultEventHandlerManager(environment);
		
		// This inherited flag is set after the super constructor has run.
		isWriteMode = true;
	}

	@Override
	public void startUpdatingScreen(P presenter) {
		super.startUpdatingScreen(presenter);
		// On the first call, screenWasSent is false, so isInitial is true.
		refreshScreen(!screenWasSent);
		screenWasSent = true;

		/**
		 * register observer
		 */
		environment.getGameManager().addObserver(this, "BatchDidSync", null);
	}

	@Override
	public void stopUpdatingScreen() {
		super.stopUpdatingScreen();
		environment.getGameManager().removeObserver(this, "BatchDidSync", null);
	}
	
	private String makeTitle() {
		// The flag is true when end minus start is below 15552000, in the same units as the ref's
		// dates.
		NavigationEntry navigationEntry = new NavigationEntry(ref.getStartDate(), (ref.getEndDate() - ref.getStartDate()) < 15552000);
		return navigationEntry.toTitle(environment);
	}

	private void refreshScreen(final boolean isInitial) {
		Map<String, Object> options = new HashMap<String, Object>();
		if(ref.getSportstypes() != null) {
			options.put("sportstype", Arrays.asList(ref.getSportstypes()));
		}
		options.put("start_date", ref.getStartDate());
		options.put("end_date", ref.getEndDate());
		
		ITask task = environment.getGameManager().getGames(options, new GamesListener() {

			@Override
			public void onGamesLoad(List<IGame> games, boolean willLoadGames) {
				IScreen screen = environment.getApiFactory().createScreen();
				screen.setTitle(makeTitle());

				TreeSet<IAbstractRow> items = new TreeSet<IAbstractRow>(new RefreshableComparator());
				TreeSet<IAbstractAction> actions = new TreeSet<IAbstractAction>(new RefreshableComparator());
				// The list state manager adds its state rows and actions first, and they are
				// sorted together with the game rows by the comparator.
				listStateManager.didLoadGames(environment,willLoadGames, items, actions);

				
				for (IGame game : games) {
					// Only games whose local status is the default are shown.
					if(game.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault.intValue()) {
						IScoreRow row = ScoreRowBuilder.buildScoreRow(environment, sportstypeManager, game);
						items.add(row);
					}
				}
				listStateManager.willSendItems(items);
				
				screen.setItems(items.toArray(new IAbstractRow[items.size()]));
				screen.setActions(actions.toArray(new IAbstractAction[actions.size()]));

				// isInitial is captured when the request is made, not when the result arrives.
				if (isInitial) {
					withPresenter(new DefaultScreenResetCallableWithPresenter<P>(screen));
				} else {
					withPresenter(new DefaultScreenUpdateCallableWithPresenter<P>(screen));
				}
				clearCurrentTask();
			}

			@Override
			public void onError(com.tickaroo.sync.Error msg) {
				// Every error is forwarded to the presenter, whether or not a screen has already
				// been sent.
				withPresenter(new DefaultErrorCallableWithPresenter<P>(msg));
				clearCurrentTask();
			}

		});
		setCurrentTask(task);

	}

	@Override
	public void onNotification(Object object, String name, String hint) {
		// The notification name and payload are not inspected; any notification triggers a reload
		// as an update.
		refreshScreen(false);
	}

	@Override
	public void resetScreen(IScreen screen) {

	}

	@Override
	public void updateScreen(IScreen screen) {
	}

	@Override
	public void navigateToRef(final IAbstractRef ref) {
		withPresenter(new CallableWithPresenter<P>() {

			@Override
			public void call(IScreenPresenter presenter) {
				presenter.navigateToRef(ref);
			}
		});
	}

	@Override
	public void triggerAction(final IAbstractAction action) {
		withPresenter(new CallableWithPresenter<P>() {

			@Override
			public void call(P presenter) {
				presenter.triggerAction(action);
			}
		});
	}

	@Override
	public void showFatalError(final String errorMsg) {
		withPresenter(new CallableWithPresenter<P>() {

			@Override
			public void call(P presenter) {
				presenter.showFatalError(errorMsg);
			}

		});
	}

	@Override
	public void didInteractWithElement(IUIEvent event, IApiObject element) {
		// This provider is passed as the target, so handled events reach navigateToRef,
		// triggerAction or showFatalError.
		eventHandlerManager.handleEvent(event, element, this);
	}
}
