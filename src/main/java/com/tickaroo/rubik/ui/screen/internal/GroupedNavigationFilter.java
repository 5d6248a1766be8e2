/*
 * Collapses the navigation rows of a screen into a single filter button that opens a grouped menu.
 * maintainScreen reads the screen while refMap is empty in two passes. The first records which
 * groups contain navigation rows and each group's headline title. The second removes the
 * navigation rows and every other row in those groups, turning each navigation into a MainEntry of
 * SubEntry actions and mapping each action id to its ref. A button row carrying
 * ActionGroupedNavigation is added in their place. triggerFilterAction then shows a
 * DefaultGroupedMenuFormProvider popover over the stored entries and routes the chosen action's
 * ref to the delegate, or else to presenter navigation.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.Predicate;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.DefaultGroupedMenuFormProvider;
import com.tickaroo.rubik.ui.write.internal.DefaultGroupedMenuFormProvider.MainEntry;
import com.tickaroo.rubik.ui.write.internal.DefaultGroupedMenuFormProvider.SubEntry;
import com.tickaroo.rubik.util.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupedNavigationFilter
{

	/**
	 * Used both as the id of the added button row and as the id of the action that
	 * triggerFilterAction recognises.
	 */
	public final static String ActionGroupedNavigation = "GroupedNavigationFilter.grouped_navigation_filter";

	protected final IRubikSportstypeManager sportstypeManager;
	protected final IRubikEnvironment environment;

	private INavigationFilterDelegate delegate;

	private AbstractProvider provider;

	/**
	 * Null until the first maintainScreen; filled together with refMap and reused by
	 * triggerFilterAction.
	 */
	private List<MainEntry> entries = null;

	/**
	 * Keyed by menu action id, which convertItem sets to the item's title, so items with equal
	 * titles share one key and the last one put wins.
	 */
	private HashMap<String, IAbstractRef> refMap;

	public GroupedNavigationFilter(SimpleReadScreenProvider provider, IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, INavigationFilterDelegate delegate)
	{
		this.provider = provider;
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;
		this.delegate = delegate;
	}

	/**
	 * The action id equals the item title, which is how refMap links a chosen action back to its
	 * ref.
	 */
	private IRubikMenuAction convertItem(INavigationItem navItem)
	{
		IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
		action.set_id(navItem.getTitle());
		action.setTitle(navItem.getTitle());
		action.setIcon(navItem.getIcon());

		return action;
	}

	public void maintainScreen(final ScreenBuilder<IScreen> screenBuilder)
	{
		// Runs only while refMap is empty; once filled, later calls leave the screen untouched,
		// while a screen that yielded no refs is processed again next time.
		if (refMap == null || refMap.size() <= 0) {

			refMap = new HashMap<String, IAbstractRef>();
			entries = new ArrayList<>();

			final List<String> buttonTitleSuggestions = new ArrayList<>();

			final HashMap<String, String> headLines = new HashMap<String, String>();
			final Set<String> groups = new HashSet<String>();

			// Mutable holder so the anonymous predicate can set values that the code after the
			// removal pass reads.
			class IterationState {

				INavigationItem activeItem = null;

				String sort = null;

			}
			;

			final IterationState iterationState = new IterationState();

			// This pass must finish before removal, so that the group set and the headlines are
			// complete even for rows that appear after a navigation row in the same group.
			screenBuilder.eachItem(new Handler<IAbstractRow>() {

				@Override
				public void handle(IAbstractRow item)
				{

					String group = item.get_group();
					if (group != null) {
						if (environment.getApiFactory().isInstanceOf(item, INavigationRow.class)) {
							groups.add(group);
						} else if (environment.getApiFactory().isInstanceOf(item, IHeadlineRow.class)) {
							headLines.put(group, ((IHeadlineRow) item).getTitle());
						}

					}

				}
			});

			screenBuilder.removeItemIf(new Predicate<IAbstractRow>() {

				@Override
				public boolean test(IAbstractRow item)
				{
					String group = item.get_group();
					// Stays -1 when no item of this navigation is active.
					int selectedIndex = -1;
					if (environment.getApiFactory().isInstanceOf(item, INavigationRow.class)) {

						if (iterationState.sort == null) {
							// The filter button takes the sort of the first navigation row
							iterationState.sort = item.get_sort();
						}

						String headline = null;
						if (group != null) {
							headline = headLines.get(group);
						}

						List<SubEntry> menuActions = new ArrayList<SubEntry>();

						IAbstractNavigation navigation = ((INavigationRow) item).getNavigation();

						// For a tree, each top-level item becomes a SubEntry whose actions are its
						// child items, with selectedSubIndex marking the active child.
						if (environment.getApiFactory().isInstanceOf(navigation, ITreeNavigation.class)) {
							ITreeNavigation treeNav = (ITreeNavigation) navigation;
							ITreeNavigationItem[] treeItems = treeNav.getItems();
							for (int index = 0; index < treeItems.length; index++) {
								ITreeNavigationItem navItem = treeItems[index];
								IRubikMenuAction action = convertItem(navItem);
								// If several items are active, the last one sets selectedIndex and
								// activeItem, while every active title is kept for the fallback
								// button title.
								if (navItem.getIsActive()) {
									buttonTitleSuggestions.add(navItem.getTitle());
									selectedIndex = index;
									iterationState.activeItem = navItem;
								}
								refMap.put(action.get_id(), navItem.getRef());

								List<IRubikMenuAction> subActions = new ArrayList<IRubikMenuAction>();
								int selectedSubIndex = -1;
								ITreeNavigationItem[] subItems = navItem.getItems();
								if (subItems != null) {

									for (int subIndex = 0; subIndex < subItems.length; subIndex++) {
										ITreeNavigationItem navItem2 = subItems[subIndex];
										IRubikMenuAction action2 = convertItem(navItem2);
										if (navItem2.getIsActive()) {
											buttonTitleSuggestions.add(navItem2.getTitle());
											selectedSubIndex = subIndex;
											iterationState.activeItem = navItem2;
										}
										refMap.put(action2.get_id(), navItem2.getRef());
										subActions.add(action2);
									}
								}

								menuActions.add(new SubEntry(action, subActions.toArray(new IRubikMenuAction[subActions.size()]), selectedSubIndex));

							}

							MainEntry entry = new MainEntry(headline, menuActions.toArray(new SubEntry[menuActions.size()]), FormGroupArea.MainArea, selectedIndex);
							entries.add(entry);

						} else if (environment.getApiFactory().isInstanceOf(navigation, IFlatNavigation.class)) {
							IFlatNavigation flatNav = (IFlatNavigation) navigation;
							INavigationItem[] flatItems = flatNav.getItems();
							for (int index = 0; index < flatItems.length; index++) {
								INavigationItem navItem = flatItems[index];
								IRubikMenuAction action = convertItem(navItem);
								if (navItem.getIsActive()) {
									buttonTitleSuggestions.add(navItem.getTitle());
									selectedIndex = index;
									iterationState.activeItem = navItem;
								}

								refMap.put(action.get_id(), navItem.getRef());
								// Flat items have no sub-actions, so their selected sub-index is
								// -1.
								menuActions.add(new SubEntry(action, null, -1));

							}

							MainEntry entry = new MainEntry(headline, menuActions.toArray(new SubEntry[menuActions.size()]), FormGroupArea.MainArea, selectedIndex);
							entries.add(entry);

						}

						// Every navigation row is removed, including one whose navigation is
						// neither tree nor flat and therefore adds no entry.
						return true;

					} else {
						// Other rows, such as headlines, in a group that holds a navigation row
						// are removed as well; rows without a group stay.
						if (group != null && groups.contains(group)) {

							return true;

						}

					}

					return false;
				}
			});

			// The button is added only when an entry was built; it takes the first navigation
			// row's sort, so it appears where that row stood.
			if (entries.size() > 0) {

				IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
				action.set_id(ActionGroupedNavigation);
				IRubikActionRef ref = environment.getApiFactory().createRubikActionRef();
				ref.setAction(action);
				IButtonRow buttonRow = environment.getApiFactory().createButtonRow();
				buttonRow.set_id(ActionGroupedNavigation);
				buttonRow.set_sort(iterationState.sort);
				String title = delegate.makeButtonTitle(iterationState.activeItem);
				// The delegate may supply a title from the active item, which can be null;
				// otherwise the active titles are joined with a dash, e.g. "League – Round 3".
				if (title == null) {
					title = Helpers.join(" – ", buttonTitleSuggestions);
				}
				buttonRow.setTitle(title);
				buttonRow.setRef(ref);
				screenBuilder.addItem(buttonRow);

			}

		}
	}

	/**
	 * Returns true for the grouped-navigation action even when there are no entries to show, and
	 * false for any other action so the caller can handle it.
	 */
	public boolean triggerFilterAction(IRubikAction action)
	{
		boolean handled = false;
		if (action.get_id().equals(ActionGroupedNavigation)) {
			handled = true;
			if (entries != null && entries.size() > 0) {

				provider.withPresenter(new CallableWithPresenter<IScreenPresenter>() {

					@Override
					public void call(final IScreenPresenter presenter)
					{

						DefaultGroupedMenuFormProvider formProvider = new DefaultGroupedMenuFormProvider(sportstypeManager, environment, entries.toArray(new MainEntry[entries.size()]), new Handler<IRubikMenuAction>() {

							@Override
							public void handle(IRubikMenuAction result)
							{
								IAbstractRef nextRef = refMap.get(result.get_id());
								// When the delegate reports the ref as handled, the presenter does
								// not navigate.
								if (!delegate.handleFilterNavigationFinish(nextRef)) {
									presenter.navigateToRef(nextRef);
								}
							}
						});
						presenter.showPopoverForm(formProvider);

					}
				});
			}
		}
		return handled;

	}

}
