/*
 * Builds the reporter's home screen from a create-ticker button, score rows for relevant games,
 * navigation links derived from batch time ranges and a side menu, and pushes it to a presenter.
 * startUpdatingScreen requests meta infos and batches, then either sends a placeholder during the
 * initial sync or queries relevant games. After that it observes the game manager, and batch
 * notifications re-run the games query once games have been sent. The flags didSendGames,
 * didSendMenu and didSendScreen decide whether errors are shown, whether the menu and action are
 * included, and whether a screen goes out as a reset or an update.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IReporterHomeRef;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.ScoreRowBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.UiFactory;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.sync.BatchesListener;
import com.tickaroo.sync.GamesListener;
import com.tickaroo.sync.IBatch;
import com.tickaroo.sync.IBatchList;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Serves as the screen provider and also as the action presenter that the event handler manager
 * calls back into.
 */
public class ReporterHomeScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, NotificationListener, ReporterMetaInfoListener, BatchesListener, IScreenActionPresenter<IScreen> {

	/**
	 * Its sportstypes are filled in by refreshRelevantGames when they are null, so later queries
	 * and navigation refs reuse those ids.
	 */
	private final IReporterHomeRef ref;

	private final IUIEventHandlerManager eventHandlerManager;
	/**
	 * Stays null until meta infos arrive, and it is read by the menu header and by the
	 * create-ticker ref.
	 */
	private IReporterMetaInfos reporterMetaInfos = null;
	/**
	 * Stays null until onBatchesLoad or a BatchListDidSync notification sets it; createNavigation
	 * adds no links while it is null.
	 */
	private List<IBatch> batches = null;
	/**
	 * Set once a games screen or the initial-sync placeholder has gone out. It gates the error
	 * display and refreshes triggered by notifications.
	 */
	private boolean didSendGames = false;
	/**
	 * Ensures the menu and the create-ticker action go into the first games screen built.
	 */
	private boolean didSendMenu = false;
	/**
	 * Decides in resetOrUpdateScreen whether the next screen is a reset (false) or an update
	 * (true).
	 */
	private boolean didSendScreen = false;
	/**
	 * Shared across all builds: didLoadGames adds its state rows and actions, and willSendItems
	 * sees the final row set.
	 */
	private final ListStateManager listStateManager = new ListStateManager();

	public ReporterHomeScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IReporterHomeRef ref) {
		super(sportstypeManager, environment, true);
		this.ref = ref;
		// Any interaction passed to didInteractWithElement is handled here, with this provider as
		// the target of the resulting actions.
		eventHandlerManager = new DefaultEventHandlerManager(environment);
	}

	@Override
	public void startUpdatingScreen(P presenter) {
		super.startUpdatingScreen(presenter);
		// Results arrive in onReporterMetaInfoLoad and onBatchesLoad, which only store them, so
		// they show up in the next games screen.
		environment.getGameManager().getReporterMetaInfos(this);
		environment.getGameManager().getBatches(this);
		
		// During the initial sync, only the list state manager's rows are sent and no games are
		// queried. The reset goes straight to the presenter, so didSendScreen stays false and the
		// first real games screen is also a reset.
		if(environment.getGameManager().currentSyncState().equals("initial") && !didSendGames) {
			IScreen screen = environment.getApiFactory().createScreen();
			TreeSet<IAbstractRow> items = new TreeSet<IAbstractRow>(new RefreshableComparator());
			listStateManager.isInitialSync(environment, items);
			screen.setItems(items.toArray(new IAbstractRow[items.size()]));
			presenter.resetScreen(screen);
			didSendGames = true;
		} else {
			refreshRelevantGames();
		}
		
		// Once registered, these three notification names route through onNotification until
		// stopUpdatingScreen removes them.
		environment.getGameManager().addObserver(this, "BatchListDidSync", null);
		environment.getGameManager().addObserver(this, "BatchDidSync", null);
		environment.getGameManager().addObserver(this, "ReporterMetaInfosDidChange", null);
	}

	private void refreshRelevantGames() {
		Map<String, Object> options = new HashMap<String, Object>();
		if(ref.getSportstypes() != null) {
			options.put("sportstype", Arrays.asList(ref.getSportstypes()));
		} else {
			// With no sportstypes on the ref, the writable ids are stored back into it, so
			// navigation links and later queries filter by the same list.
			List<String> sportstypeIds = sportstypeManager.getWritableSportstypeIds();
			ref.setSportstypes(sportstypeIds.toArray(new String[sportstypeIds.size()]));
			options.put("sportstype", sportstypeIds);
		}
		options.put("relevant", true);

		// The task is kept as the current task, and both callbacks clear it when they finish.
		ITask task = environment.getGameManager().getGames(options, new GamesListener() {

			@Override
			public void onGamesLoad(List<IGame> games, boolean willLoadGames) {
				IScreen screen = createScreenUpdate(games, willLoadGames);
				resetOrUpdateScreen(screen);
				didSendGames = true;
				clearCurrentTask();
			}

			@Override
			public void onError(com.tickaroo.sync.Error msg) {
				// An error is shown only while no games have been sent; later errors leave the
				// existing screen as it is.
				if(!didSendGames) {
					withPresenter(new DefaultErrorCallableWithPresenter<P>(msg));
				}
				clearCurrentTask();
			}

		});
		setCurrentTask(task);
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// This dispatcher overrides only ticker creation.
		RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
			
			@Override
			protected void actionCreateTicker(String internal) {
				// Passes the current meta infos, which are still null if they have not loaded yet.
				IAbstractRef nextRef = UiFactory.getInitialCreateTickerRef(environment, sportstypeManager, reporterMetaInfos, null);
				IEnterProcessRef enterProcessRef = environment.getApiFactory().createEnterProcessRef();
				enterProcessRef.setInitialRef(nextRef);
				withPresenter(new DefaultNavigateToRefCallableWithPresenter<P>(enterProcessRef));
			}
		});
	}

	private IScreen createScreenUpdate(List<IGame> games, boolean willLoadGames) {
		IScreen screen = environment.getApiFactory().createScreen();
		screen.setTitle(environment.locale().general().homeScreenTitle());

		// Ordering and de-duplication come from RefreshableComparator, so rows that it ranks as
		// equal are kept once.
		TreeSet<IAbstractRow> items = new TreeSet<IAbstractRow>(new RefreshableComparator());
		TreeSet<IAbstractAction> actions = new TreeSet<IAbstractAction>(new RefreshableComparator());
		listStateManager.didLoadGames(environment, willLoadGames, items, actions);
		
		/**
		 * create button that triggers ticker creation
		 */
		IRubikMenuAction createTickerAction = ActionBuilder.makeCreateTickerAction(environment);
		IButtonRow buttonRow = environment.getApiFactory().createButtonRow();
		buttonRow.set_id(createTickerAction.get_id());
		// The sort value places the button among the other rows that the comparator orders.
		buttonRow.set_sort(SortBuilder.createSort(8, -1, -1));
		buttonRow.setTitle(createTickerAction.getTitle());
		IRubikActionRef buttonRef = environment.getApiFactory().createRubikActionRef();
		buttonRef.setAction(createTickerAction);
		buttonRow.setRef(buttonRef);
		items.add(buttonRow);


		int gamesCount = 0;
		// Only games whose local status is the default get a row. gamesCount counts them so that
		// the headline appears only when at least one row was added.
		for (IGame game : games) {
			if(game.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault.intValue()) {
				IScoreRow row = ScoreRowBuilder.buildScoreRow(environment, sportstypeManager, game);
				items.add(row);
				gamesCount += 1;
			}
		}
		
		/**
		 * add headline for current games
		 */
		if(gamesCount > 0) {
			ISectionHeadlineRow headlineRow = ScoreRowBuilder.makeCurrentHeadline(environment);
			items.add(headlineRow);
		}
		
		// The navigation rows join the same sorted set, so the comparator interleaves them with
		// the game rows.
		items.addAll(createNavigation());
		
		// The menu and action go into the first screen built; a secondary ref gets no menu but
		// still gets the create-ticker action.
		if(!didSendMenu) {
			if(!ref.getIsSecondary()) {
				IMenu menu = createHomeMenu();
				screen.setMenu(menu);
			}
			
			IRubikMenuAction menuAction = ActionBuilder.makeCreateTickerAction(environment);
			actions.add(menuAction);
			didSendMenu = true;
		}

		
		// Runs after every row is in the set and before the array is taken.
		this.listStateManager.willSendItems(items);
		
		screen.setItems(items.toArray(new IAbstractRow[items.size()]));
		screen.setActions(actions.toArray(new IAbstractAction[actions.size()]));
		return screen;
	}

	private IMenu createHomeMenu() {
		IMenu menu = environment.getApiFactory().createMenu();
		menu.setHeader(ActionBuilder.createHomeScreenMenuHeader(environment, reporterMetaInfos));
		List<IMenuAction> items = new ArrayList<IMenuAction>();

		items.add(ActionBuilder.makeSupportPageLinkAction(environment, environment.locale().general().mainMenuSupportTitle(),
				environment.locale().general().mainMenuSupportUrl()));
		items.add(ActionBuilder.makeUrlLinkAction(environment, environment.locale().general().mainMenuImprintTitle(),
				environment.locale().general().mainMenuImprintUrl()));
		ILogoutAction logoutAction = environment.getApiFactory().createLogoutAction();
		logoutAction.setTitle(environment.locale().general().mainMenuLogoutTitle());
		items.add(logoutAction);

		menu.setItems(items.toArray(new IMenuAction[items.size()]));
		return menu;
	}

	/**
	 * Turns each batch's min and max into navigation entries, collected in a HashSet so that equal
	 * entries produce one link. Each link opens a ticker list over that entry's start and end
	 * dates.
	 */
	private List<IAbstractRow> createNavigation() {
		TreeSet<IAbstractRow> navigation = new TreeSet<IAbstractRow>(new RefreshableComparator());
		Set<NavigationEntry> availableMonths = new HashSet<NavigationEntry>();
		
		/**
		 * one year back, moved to the turn of that year; the limit is in seconds
		 */
		Date lastYear = new Date(new Date().getTime()-31536000L*1000);
		lastYear.setMonth(0);
		lastYear.setDate(0);
		lastYear.setHours(0);
		lastYear.setMinutes(0);
		lastYear.setSeconds(0);
		// Integer division drops the milliseconds and gives epoch seconds, which is the unit the
		// batch min and max values are compared in.
		int yearLimit = (int) (lastYear.getTime() / 1000);;
		
		/**
		 * check for availabe months in batches
		 */
		if(batches != null) {
			for (IBatch batch : batches) {
				// A batch is skipped when either bound is 0.
				if(batch.getMin() != 0 && batch.getMax() != 0) {
					// Bounds later than the limit use the two-argument constructor with true, and
					// older bounds use the one-argument form.
					if(batch.getMin() > yearLimit) {
						availableMonths.add(new NavigationEntry(batch.getMin(), true));
					} else {
						availableMonths.add(new NavigationEntry(batch.getMin()));
					}
					if(batch.getMax() > yearLimit) {
						availableMonths.add(new NavigationEntry(batch.getMax(), true));
					} else {
						availableMonths.add(new NavigationEntry(batch.getMax()));
					}
				}
			}
			
			for (NavigationEntry navigationEntry : availableMonths) {
				ISubLinkRow linkRow = navigationEntry.toLinkRow(environment);
				// This local variable hides the field, which is why the sportstypes are read
				// through this.ref.
				IReporterTickerListRef ref = environment.getApiFactory().createReporterTickerListRef();
				ref.setSportstypes(this.ref.getSportstypes());
				ref.setStartDate(navigationEntry.getStartDate());
				ref.setEndDate(navigationEntry.getEndDate());
				linkRow.setRef(ref);
				navigation.add(linkRow);
			}
		}

		// The navigation headline is added only when at least one link exists.
		if(navigation.size() > 0) {
			ISectionHeadlineRow headlineRow = NavigationEntry.makeNavigationHeadline(environment);
			navigation.add(headlineRow);
		}
		
		return new ArrayList<IAbstractRow>(navigation);
	}

	@Override
	public void stopUpdatingScreen() {
		super.stopUpdatingScreen();
		environment.getGameManager().removeObserver(this, "BatchListDidSync", null);
		environment.getGameManager().removeObserver(this, "BatchDidSync", null);
		environment.getGameManager().removeObserver(this, "ReporterMetaInfosDidChange", null);
	}

	@Override
	public void onNotification(Object object, String name, String hint) {
		// This notification goes to the same handler as the direct meta-info load.
		if(name.equals("ReporterMetaInfosDidChange")) {
			onReporterMetaInfoLoad((IReporterMetaInfos) object);
		} else if (name.equals("BatchListDidSync")) {
			IBatchList batchList = (IBatchList) object;
			IBatch[] batches = batchList.getBatches();
			// A null batch array keeps the previously stored list.
			if(batches != null)
				this.batches = Arrays.asList(batches);
			/**
			 * games are resent only if they were already sent
			 */
			if(didSendGames)
				refreshRelevantGames();
			
		} else {
			/**
			 * this is executed on batch sync notification
			 */
			if(didSendGames) {
				// This branch handles every other name, which among the observed names is
				// BatchDidSync.
				refreshRelevantGames();
			}
		}
	}

	@Override
	public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
		this.reporterMetaInfos = reporterMetaInfo;
		// Only a menu-only update is sent here, once the menu has gone out. Before that, the next
		// games update carries the menu and action.
		if(didSendMenu && !ref.getIsSecondary()) {
			IScreen update = environment.getApiFactory().createScreen();
			update.setMenu(createHomeMenu());
			resetOrUpdateScreen(update);
		}
	}

	/**
	 * Load errors reported to this listener are ignored, and the screen keeps its current state.
	 */
	@Override
	public void onError(com.tickaroo.sync.Error msg) {
	}

	@Override
	public void onBatchesLoad(List<IBatch> batches) {
		// Only stored; the list is used the next time createScreenUpdate builds navigation.
		this.batches = batches;
	}

	@Override
	public void resetScreen(IScreen screen) {
		// This screen is always forwarded as a reset. Later screens go out as updates.
		didSendScreen = true;
		withPresenter(new DefaultScreenResetCallableWithPresenter<P>(screen));
	}

	@Override
	public void updateScreen(IScreen screen) {
		// It goes through resetOrUpdateScreen, so an update that arrives before any screen is sent
		// as a reset.
		resetOrUpdateScreen(screen);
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
		eventHandlerManager.handleEvent(event, element, this);
	}
	
	/**
	 * The first screen sent is a reset and sets the flag, and every later screen goes out as an
	 * update.
	 */
	private void resetOrUpdateScreen(IScreen update) {
		if(didSendScreen) {
			withPresenter(new DefaultScreenUpdateCallableWithPresenter<P>(update));
		} else {
			withPresenter(new DefaultScreenResetCallableWithPresenter<P>(update));
			didSendScreen = true;
		}
	}
}
