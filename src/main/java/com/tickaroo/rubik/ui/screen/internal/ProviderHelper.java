/*
 * Static helpers that screen providers use to adjust a loaded IScreen and to respond to Rubik
 * actions. On a screen they append a create-ticker action and merge new rows into its items in
 * RefreshableComparator order. Without a logged-in user they also swap the first follow action for
 * a menu action whose internal value is "login". handleGlobalRubikActions handles that same
 * "login" value directly and passes other actions to a RubikActionDispatcher, and all presenter
 * work goes through provider.withPresenter.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.UiFactory;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * Various helpers for {@link AbstractProvider}s.
 */
public class ProviderHelper {

	/**
	 * Appends the create ticker action to the actions of the given
	 * {@link IScreen}.
	 */
	public static void addCreateTickerAction(IRubikEnvironment environment,
			IScreen screen) {

		IAbstractAction[] oldActions = screen.getActions();

		IRubikMenuAction action = ActionBuilder
				.makeCreateTickerAction(environment);
		IAbstractAction[] actions;

		// A screen without actions gets a one-element array; otherwise Helpers.concat places the
		// new action after the existing ones.
		if (oldActions == null) {
			actions = new IAbstractAction[] { action };
		} else {
			actions = Helpers.concat(oldActions, action);
		}

		screen.setActions(actions);
	}

	/**
	 * Merges the given rows into the screen's item list, ordered by
	 * {@link RefreshableComparator}.
	 */
	public static void addItems(IScreen screen, List<IAbstractRow> rows) {

		// The TreeSet both sorts and drops duplicates: a row that the comparator rates equal to
		// one already present (same _sort and _id) is not added, so existing screen items win over
		// incoming rows with the same keys.
		TreeSet<IAbstractRow> tree = new TreeSet<>(new RefreshableComparator());

		if (screen.getItems() != null) {
			tree.addAll(Arrays.asList(screen.getItems()));
		}

		tree.addAll(rows);

		IAbstractRow[] itemsArray = tree.toArray(new IAbstractRow[tree.size()]);
		screen.setItems(itemsArray);
	}

	/**
	 * Global handler for the special Rubik actions: login, and navigation to
	 * ticker creation (with login first if no user is logged in).
	 */
	public static void handleGlobalRubikActions(
			final AbstractProvider<IScreenPresenter> provider,
			final IRubikEnvironment environment,
			final IRubikSportstypeManager sportstypeManager,
			IRubikAction action) {

		// Actions whose internal value is "login", such as those produced by handleFollowAction,
		// trigger a fresh login action without going through the dispatcher.
		if (action.getInternal() != null
				&& "login".equals(action
						.getInternal())) {
			provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {

				@Override
				public void call(IScreenPresenter presenter) {
					ILoginAction loginAction = environment.getApiFactory()
							.createLoginAction();
					presenter.triggerAction(loginAction);

				}
			});
		} else {
			// The anonymous dispatcher overrides only ticker creation and login; the handling of
			// any other action is left to RubikActionDispatcher.
			RubikActionDispatcher dispatcher = new RubikActionDispatcher() {

				@Override
				protected void actionCreateTicker(String code) {
					// Creating a ticker needs a user. With one, reporter meta infos are loaded
					// asynchronously, the first create-ticker ref is built from them and wrapped
					// in an enter-process ref, and the presenter navigates there; without one,
					// login is triggered instead.
					if (environment.getUserId() != null) {
						environment.getGameManager().getReporterMetaInfos(
								new ReporterMetaInfoListener() {

									@Override
									public void onReporterMetaInfoLoad(
											IReporterMetaInfos reporterMetaInfo) {
										IAbstractRef nextRef = UiFactory
												.getInitialCreateTickerRef(
														environment,
														sportstypeManager,
														reporterMetaInfo, null);
										IEnterProcessRef enterProcessRef = environment
												.getApiFactory()
												.createEnterProcessRef();
										enterProcessRef.setInitialRef(nextRef);
										provider.withPresenter(new DefaultNavigateToRefCallableWithPresenter<IScreenPresenter>(
												enterProcessRef));

									}

									@Override
									public void onError(com.tickaroo.sync.Error msg) {
										// A failed meta-info load is shown through the presenter
										// as an error, and no navigation happens.
										provider.withPresenter(new DefaultErrorCallableWithPresenter<IScreenPresenter>(
												msg));

									}
								});

					} else {
						// login before ticker create
						final ILoginAction loginAction = environment
								.getApiFactory().createLoginAction();
						// The login action is created before the callback and captured as a final
						// variable, so the presenter may receive it later.
						provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {

							@Override
							public void call(IScreenPresenter presenter) {
								presenter.triggerAction(loginAction);

							}
						});
					}
				}

				@Override
				protected void actionLogin() {
					provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {

						@Override
						public void call(IScreenPresenter presenter) {
							ILoginAction loginAction = environment
									.getApiFactory().createLoginAction();
							presenter.triggerAction(loginAction);

						}
					});
				}
			};
			// Dispatch routes the action to the matching overridden method above.
			RubikActionDispatcher.dispatch(action, dispatcher);
		}
	}

	/**
	 * Without a logged in user, replaces the first follow action of the screen
	 * with a login action.
	 */
	static void handleFollowAction(IRubikEnvironment environment,
			IScreen screen) {
		// With a logged-in user the screen's actions are left untouched and setActions is not
		// called.
		if (environment.getUserId() == null) {
			IAbstractAction[] actions = screen.getActions();

			// The null check in the loop condition keeps a screen without actions from failing;
			// null is then written back unchanged.
			for (int i = 0; actions != null && i < actions.length; i++) {
				IAbstractAction action = actions[i];
				if (!environment
						.getApiFactory()
						.isInstanceOf(action,
								com.tickaroo.apimodel.IFollowAction.class)) {
					continue;
				}
				IFollowAction followAction = (IFollowAction) action;

				IRubikMenuAction rubikMenuAction = environment.getApiFactory()
						.createRubikMenuAction();
				// The replacement keeps the follow action's id, sort, icon and title, so it sits
				// and looks the same, but its "login" internal value routes it to the login branch
				// of handleGlobalRubikActions.
				rubikMenuAction.set_id(action.get_id());
				rubikMenuAction.set_sort(action.get_sort());
				rubikMenuAction
						.setInternal("login");

				rubikMenuAction.setIcon(followAction.getIcon());
				rubikMenuAction.setTitle(followAction.getTitle());

				actions[i] = rubikMenuAction;

				// Only the first follow action is replaced; later ones stay as follow actions.
				break;
			}
			// The array was changed in place and is set again on the screen.
			screen.setActions(actions);
		}
	}
}
