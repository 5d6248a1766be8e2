/*
 * Builds the ticker-creation screen that lists one group's sportstypes for selection.
 * startUpdatingScreen asks the game manager for reporter meta infos with this provider as
 * listener. onReporterMetaInfoLoad turns the result into a headline plus one link row per
 * sportstype, pushes the screen to the presenter and clears the running task, while onError clears
 * the task and reports the failure. Navigation, actions and fatal errors raised by UI event
 * handlers are relayed to the presenter through withPresenter.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.presenter.ImageBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.OrganizationHelper;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultScreenResetCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.RefreshableComparator;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * ui element that represents a screen displaying sportstypes
 * 
 * @param <P>
 *            the screen presenter type
 */
@JsType
public class SportstypeSelectScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>,
		ReporterMetaInfoListener, IScreenActionPresenter<IScreen> {

	/**
	 * The initializing ref
	 */
	private final ICreateTickerSportstypeSelectRef ref;

	/**
	 * Manager that keeps track of all registered event handlers
	 */
	private final IUIEventHandlerManager eventHandlerManager;

	/**
	 * Constructor
	 * 
	 * @param sportstypeManager
	 *            used by base class
	 * @param environment
	 *            used by base class
	 * @param ref
	 *            standard ref object
	 */
	@JsExport
	public SportstypeSelectScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
			ICreateTickerSportstypeSelectRef ref) {
		super(sportstypeManager, environment, true);
		this.ref = ref;
		eventHandlerManager = new DefaultEventHandlerManager(environment);
		isWriteMode = true;

	}

	@Override
	public void startUpdatingScreen(P presenter) {
		super.startUpdatingScreen(presenter);
		// The returned task is stored so that onReporterMetaInfoLoad or onError can clear it once
		// the load finishes.
		setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
	}

	/**
	 * sets properties of the given ref Object
	 * 
	 * @param sportstype
	 *            used to get the id of the ref
	 * @return updated ref for sportstype
	 */
	private IAbstractRef nextRefForSportstype(IRubikSportstype sportstype) {
		// The new ref carries the chosen sportstype id and, when a selecting ref exists, its
		// organization id, so the next creation step keeps the organization context.
		ICreateTickerRef nextRef = environment.getApiFactory().createCreateTickerRef();
		nextRef.setSportstypeId(sportstype.getId());
		if (ref != null) {
			nextRef.setOrganizationId(ref.getOrganizationId());
		}
		return nextRef;
	}

	@Override
	public void stopUpdatingScreen() {
		super.stopUpdatingScreen();
	}

	@Override
	public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
		IScreen screen = environment.getApiFactory().createScreen();
		screen.setTitle(environment.locale().general().createTickerSelectSportstypeTitle());

		// The TreeSet orders rows by RefreshableComparator, so the final order follows the
		// comparator and not insertion order; rows the comparator reports as equal would collapse
		// into one.
		TreeSet<IAbstractRow> items = new TreeSet<IAbstractRow>(new RefreshableComparator());

		ISectionHeadlineRow sectionHeadlineRow = environment.getApiFactory().createSectionHeadlineRow();
		sectionHeadlineRow.set_id("headline");
		// The headline's first sort component is 10 while every sportstype row uses 0 there, so
		// the two kinds of row already differ at the first position of the key.
		sectionHeadlineRow.set_sort(SortBuilder.createSort(10, 0, 0, 0));
		sectionHeadlineRow.setTitle(environment.locale().general().createTickerSelectSportstype());
		items.add(sectionHeadlineRow);

		try {
			// The organization is found by the ref's organization id in the loaded meta infos, and
			// the manager is narrowed to it before the ref's group is resolved.
			IOrganization organization = GamePermissionHelper.findOrganization(reporterMetaInfo, ref.getOrganizationId());
			IRubikSportstypeManager filteredManager = sportstypeManager.filterByOrganization(organization);
			IRubikSportstypeGroup group = filteredManager.findSportstypeGroup(ref.getGroup());
			List<IRubikSportstype> writableSportstypes = group.getSportstypes();

			// Sorting by localized title happens in place, so the index i below runs in
			// alphabetical title order and feeds the sort keys.
			Collections.sort(writableSportstypes, new Comparator<IRubikSportstype>() {

				@Override
				public int compare(IRubikSportstype o1, IRubikSportstype o2) {
					return o1.getTitle(environment).compareTo(o2.getTitle(environment));
				}
			});

			for (int i = 0; i < writableSportstypes.size(); i++) {
				IRubikSportstype sportstype = writableSportstypes.get(i);
				// With an organization, a sportstype it has not configured becomes a locked,
				// unpublished row. That row shows the sportstype's id and title with the group's icon and links to the
				// organization alert. Without an organization every sportstype is listed as
				// selectable.
				if (organization != null && !OrganizationHelper.isProperlyConfiguredSportstype(organization, sportstype)) {
					ILinkRow linkRow = environment.getApiFactory().createLinkRow();

					linkRow.set_id(sportstype.getId());
					// The last sort component is 1000 - i: the first title alphabetically (i = 0)
					// gets 1000 and the third (i = 2) gets 998, so the key falls as the index
					// grows; from i = 1001 on it becomes negative.
					linkRow.set_sort(SortBuilder.createSort(0, 0, 0, 1000 - i));
					linkRow.set_group("sportstypes");
					linkRow.setTitle(sportstype.getTitle(environment));
					linkRow.setText(environment.locale().general().createTickerOrganizationNotConfiguredText(sportstype.getTitle(environment)));
					linkRow.setIcon("tik-iconpack://action_lock.png");

					// The locked row links to the organization alert instead of a create-ticker
					// ref, so choosing it cannot start ticker creation.
					linkRow.setRef(OrganizationSelectScreenProvider.alertRef(environment, organization));
					linkRow.setImage(ImageBuilder.buildImage(environment, group.getIcon(), MediaVersion.Row));
					linkRow.setAppearance(Helpers.array(new String[] { Appearance.Unpublished.getInternalValue() }));
					items.add(linkRow);
				} else {
					ILinkRow linkRow = environment.getApiFactory().createLinkRow();
					linkRow.set_id(sportstype.getId());
					linkRow.set_sort(SortBuilder.createSort(0, 0, 0, 1000 - i));
					linkRow.set_group("sportstypes");
					linkRow.setTitle(sportstype.getTitle(environment));
					linkRow.setImage(ImageBuilder.buildImage(environment, sportstype.getIcon(), MediaVersion.Row));
					IAbstractRef nextRef = nextRefForSportstype(sportstype);
					linkRow.setRef(nextRef);
					items.add(linkRow);

				}
			}
		} catch (UnknownSportstypeException e) {
			// When a lookup in the try block throws, the message goes to the presenter, yet the
			// method carries on and still resets the screen with the headline and any rows added
			// before the failure.
			withPresenter(new DefaultErrorCallableWithPresenter<P>(e.getMessage()));
		}
		screen.setItems(items.toArray(new IAbstractRow[items.size()]));

		// The finished screen is handed to the presenter before the task started in
		// startUpdatingScreen is cleared.
		withPresenter(new DefaultScreenResetCallableWithPresenter<P>(screen));
		clearCurrentTask();
	}

	@Override
	public void onError(com.tickaroo.sync.Error msg) {
		// The task is cleared first, so a failed load leaves no pending task behind before the
		// error is shown.
		clearCurrentTask();
		withPresenter(new DefaultErrorCallableWithPresenter<P>(msg));
	}

	/**
	 * Screens pushed in from outside are ignored; content only comes from onReporterMetaInfoLoad.
	 */
	@Override
	public void resetScreen(IScreen screen) {
		// Do nothing
	}

	@Override
	public void updateScreen(IScreen screen) {
		// Do nothing
	}

	@Override
	public void navigateToRef(final IAbstractRef ref) {
		// The ref is final so the anonymous callable can capture it; withPresenter delivers the
		// call to the presenter.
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
		// The handler manager receives this provider, whose navigateToRef, triggerAction and
		// showFatalError relay to the presenter.
		eventHandlerManager.handleEvent(event, element, this);

	}

}
