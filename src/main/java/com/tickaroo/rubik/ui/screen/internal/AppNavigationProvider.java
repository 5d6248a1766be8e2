/*
 * Builds a screen that holds only the main navigation menu and keeps it current while the screen
 * is being updated. Starting updates requests the reporter meta infos and subscribes to the game
 * manager's "ReporterMetaInfosDidChange" notification. Each notification requests the meta infos
 * again, and each successful load rebuilds the menu and resets the presenter's screen. Stopping
 * updates removes the subscription. Refs, actions and fatal errors raised by the screen are passed
 * on to the presenter, global rubik actions go to ProviderHelper, and UI events go to an event
 * handler manager.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a screen that only carries the main navigation menu, rebuilt whenever the reporter meta infos change.
 */
public class AppNavigationProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, ReporterMetaInfoListener, NotificationListener, IScreenActionPresenter<IScreen>
{
	/**
	 * Latest meta infos passed to onReporterMetaInfoLoad; null until the first load arrives.
	 */
	private IReporterMetaInfos reporterMetaInfo;
	private final IUIEventHandlerManager eventHandlerManager;

	public AppNavigationProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment)
	{
		super(sportstypeManager, environment, false);
		eventHandlerManager = new DefaultEventHandlerManager(environment);
	}

	/**
	 * Items are added in a fixed order: support link, imprint link, then the entries that depend
	 * on login. A logged-in user whose meta infos or editor are null gets support, imprint and
	 * logout, which is three items. With an editor, account settings is inserted before logout,
	 * giving four items. Without a user id the menu is support, imprint and login.
	 */
	public static IMenu makeMenu(IRubikEnvironment environment,  IReporterMetaInfos reporterMetaInfo)
	{
		IMenu menu = environment.getApiFactory().createMenu();
		menu.setHeader(ActionBuilder.createHomeScreenMenuHeader(environment, reporterMetaInfo));
		List<IMenuAction> items = new ArrayList<IMenuAction>();
		items.add(ActionBuilder.makeSupportPageLinkAction(environment, environment.locale().general().mainMenuSupportTitle(), environment.locale().general().mainMenuSupportUrl()));
		items.add(ActionBuilder.makeUrlLinkAction(environment, environment.locale().general().mainMenuImprintTitle(), environment.locale().general().mainMenuImprintUrl(), true));
		// A non-null user id is what counts as logged in here; the meta infos only add the account
		// settings link.
		if (environment.getUserId() != null)
		{
			if (reporterMetaInfo != null)
			{
				IEditor user = reporterMetaInfo.getEditor();
				if (user != null)
				{
					// The settings URL is built from the app id and the editor's id.
					items.add(ActionBuilder.makeUrlLinkAction(environment, environment.locale().general().mainMenuAccountSettings(), environment.locale().general().mainMenuAccountSettingsUrl(environment.getAppId(), user.get_id()), true));
				}
			}
			ILogoutAction logoutAction = environment.getApiFactory().createLogoutAction();
			logoutAction.setTitle(environment.locale().general().mainMenuLogoutTitle());
			items.add(logoutAction);
		} else
		{
			ILoginAction loginAction = environment.getApiFactory().createLoginAction();
			loginAction.setTitle(environment.locale().general().mainMenuLoginTitle());
			items.add(loginAction);
		}
		menu.setItems(items.toArray(new IMenuAction[items.size()]));

		return menu;
	}

	@Override
	public void startUpdatingScreen(P presenter)
	{
		super.startUpdatingScreen(presenter);
		loadReporterMetaInfos();
		// Registered after the first request so that later meta info changes trigger reloads; the
		// removal in stopUpdatingScreen must balance it.
		environment.getGameManager().addObserver(this, "ReporterMetaInfosDidChange", null);
	}

	private void loadReporterMetaInfos()
	{
		ITask task = environment.getGameManager().getReporterMetaInfos(this);
		// The task is kept as the current one; both callbacks clear it with clearCurrentRequest
		// once a result arrives.
		setCurrentTask(task);
	}

	@Override
	public void stopUpdatingScreen()
	{
		super.stopUpdatingScreen();
		environment.getGameManager().removeObserver(this, "ReporterMetaInfosDidChange", null);
	}

	@Override
	public void triggerRubikAction(final IRubikAction action)
	{
		// The cast through the raw AbstractProvider type lets this generic provider be passed
		// where AbstractProvider<IScreenPresenter> is expected; it is unchecked.
		ProviderHelper.handleGlobalRubikActions((AbstractProvider<IScreenPresenter>) (AbstractProvider) this, environment, sportstypeManager, action);
	}

	// ********* Reporter Meta Info Callback **********************

	@Override
	public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo)
	{
		clearCurrentRequest();
		this.reporterMetaInfo = reporterMetaInfo;
		// The menu is rebuilt from scratch on every load and wrapped in a new screen. That screen
		// also gets the create-ticker action before the presenter's screen is reset to it.
		final IMenu menu = makeMenu(environment, reporterMetaInfo);

		final IScreen screen = environment.getApiFactory().createScreen();
		screen.setMenu(menu);
		ProviderHelper.addCreateTickerAction(environment, screen);

		withPresenter(new DefaultScreenResetCallableWithPresenter<P>(screen));
	}

	@Override
	public void onError(com.tickaroo.sync.Error msg)
	{
		// On failure only the request is cleared; no screen or error message is sent to the
		// presenter.
		clearCurrentRequest();
	}

	// ********** Notification Listener **************

	@Override
	public void onNotification(Object object, String name, String hint)
	{
		// Every notification triggers a fresh load, whatever its name or hint.
		loadReporterMetaInfos();
	}

	// ********** IScreenActionPresenter ***************

	@Override
	/**
	 * not used here.
	 */
	public void resetScreen(IScreen screen)
	{
	}

	@Override
	/**
	 * not used here.
	 */
	public void updateScreen(IScreen screen)
	{
	}

	@Override
	public void navigateToRef(final IAbstractRef ref)
	{
		withPresenter(new CallableWithPresenter<P>()
		{
			@Override
			public void call(IScreenPresenter presenter)
			{
				presenter.navigateToRef(ref);
			}
		});
	}

	@Override
	public void triggerAction(final IAbstractAction action)
	{
		withPresenter(new CallableWithPresenter<P>()
		{
			@Override
			public void call(P presenter)
			{
				presenter.triggerAction(action);
			}
		});
	}

	@Override
	public void showFatalError(final String errorMsg)
	{
		withPresenter(new CallableWithPresenter<P>()
		{
			@Override
			public void call(P presenter)
			{
				presenter.showFatalError(errorMsg);
			}
		});
	}

	@Override
	public void didInteractWithElement(IUIEvent event, IApiObject element)
	{
		// UI events go to this provider's own handler manager, which receives the provider itself
		// as its presenter argument.
		eventHandlerManager.handleEvent(event, element, this);
	}
}
