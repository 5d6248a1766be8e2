/*
 * Builds the organization selection screen of ticker creation. startUpdatingScreen requests the
 * reporter meta infos with this object as listener. onReporterMetaInfoLoad then builds a screen
 * with a headline, one row per organization and a row for the editor, and resets the presenter
 * with it; onError shows the error instead. An organization row is selectable only when it has
 * creatable sportstype groups and the user is its admin; other rows show a lock icon and open an
 * alert. Navigation, actions and fatal errors are forwarded to the presenter through
 * withPresenter, and UI events go to the event handler manager with this as the action presenter.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ImageBuilder;
import com.tickaroo.rubik.presenter.ImagePlaceholderFormat;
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
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@JsType
public class OrganizationSelectScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements
		IScreenProvider<P>, ReporterMetaInfoListener, IScreenActionPresenter<IScreen>
{
	private final IRubikEnvironment environment;

	private final ICreateTickerOrgaSelectRef ref;

	private final IUIEventHandlerManager eventHandlerManager;

	@JsExport
	public OrganizationSelectScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ICreateTickerOrgaSelectRef ref)
	{
		super(sportstypeManager, environment, true);

		this.environment = environment;
		this.ref = ref;
		eventHandlerManager = new DefaultEventHandlerManager(environment);
		this.isWriteMode = true;
	}

	@Override
	public void startUpdatingScreen(P presenter)
	{
		super.startUpdatingScreen(presenter);

		// The returned task is registered as the current task of the provider.
		ITask task = environment.getGameManager().getReporterMetaInfos(this);
		setCurrentTask(task);
	}

	@Override
	public void stopUpdatingScreen()
	{
		super.stopUpdatingScreen();
	}

	@Override
	public void triggerRubikAction(IRubikAction action)
	{

	}

	@Override
	public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo)
	{

		IScreen screen = environment.getApiFactory().createScreen();
		screen.setTitle(environment.locale().general().createTickerSelectOrganizationTitle());
		// A TreeSet orders rows by the comparator and keeps only one of any rows it ranks equal,
		// so distinct sort keys matter.
		Set<IAbstractRow> items = new TreeSet<IAbstractRow>(new RefreshableComparator());

		ISectionHeadlineRow sectionHeadlineRow = environment.getApiFactory().createSectionHeadlineRow();
		sectionHeadlineRow.set_id("headline");
		// Sort key 10 for the headline. Selectable organizations get 9, locked ones 8, and the
		// editor row 5.
		sectionHeadlineRow.set_sort(SortBuilder.createSort(10, 0, 0, 0));
		sectionHeadlineRow.setTitle(environment.locale().general().createTickerSelectOrganization());
		items.add(sectionHeadlineRow);

		// Rows are built in the order of this array, and the index feeds the last sort component.
		IOrganization[] organizationClones = reporterMetaInfo.getOrganizations();

		for (int i = 0; i < organizationClones.length; i++)
		{
			final IOrganization organization = organizationClones[i];
			ILinkRow linkRow = environment.getApiFactory().createLinkRow();
			linkRow.setTitle(organization.getName());
			linkRow.setImage(ImageBuilder.buildImage(environment, organization, MediaVersion.Row, ImagePlaceholderFormat.Gray));

			List<IRubikSportstypeGroup> groupList = sportstypeManager.filterByOrganization(organization).getCreatableSportstypeGroups();

			// Three outcomes: admins of an organization with creatable groups get a selectable
			// row; a non-admin whose organization has exactly one group that is not properly
			// configured gets a "not configured" locked row; other non-admins get a "no admin"
			// locked row. Organizations without creatable groups fall to the final branch.
			if (groupList.size() > 0)
			{
				if (GamePermissionHelper.isAdmin(environment.getUserId(), organization))
				{
					// normal selectable row
					linkRow.set_id(organization.get_id());
					// 1000 - i gives the first organization 999 and the second 998, so rows stay
					// distinct and keep the delivered order. Only selectable rows get an id.
					linkRow.set_sort(SortBuilder.createSort(9, 0, 0, 1000 - i));
					linkRow.setRef(nextRefForOrganization(organization));
					items.add(linkRow);
				}
				else if (groupList.size() == 1 && !OrganizationHelper.isProperlyConfiguredSportstype(organization, groupList.get(0)))
				{
					// We have no admin permission and the only sportstype group is not properly configured
					linkRow.set_sort(SortBuilder.createSort(8, 0, 0, 1000 - i));
					// Locked rows get no id; the text, lock icon, alert ref and unpublished
					// appearance mark them as not selectable.
					linkRow.setText(environment.locale().general().createTickerOrganizationNotConfiguredText(organization.getName()));
					linkRow.setIcon("tik-iconpack://action_lock.png");
					linkRow.setRef(alertRef(environment, organization));
					linkRow.setAppearance(Helpers.array(Appearance.Unpublished.getInternalValue()));
					items.add(linkRow);
				}
				else
				{
					// We have no admin permission, just add a not selectable row
					linkRow.set_sort(SortBuilder.createSort(8, 0, 0, 1000 - i));
					linkRow.setText(environment.locale().general().createTickerOrganizationNoAdminText(organization.getName()));
					linkRow.setIcon("tik-iconpack://action_lock.png");
					linkRow.setRef(alertRef(environment, organization));
					linkRow.setAppearance(Helpers.array(Appearance.Unpublished.getInternalValue()));
					items.add(linkRow);
				}
			}
			else
			{
				// We have an organisation without creatable sportstypes
				linkRow.set_sort(SortBuilder.createSort(8, 0, 0, 1000 - i));
				// Organizations with no creatable sportstypes are locked the same way, whether or
				// not the user is an admin.
				linkRow.setText(environment.locale().general().createTickerOrganizationNoSportstypesText(organization.getName()));
				linkRow.setIcon("tik-iconpack://action_lock.png");
				linkRow.setRef(alertRef(environment, organization));
				linkRow.setAppearance(Helpers.array(Appearance.Unpublished.getInternalValue()));
				items.add(linkRow);
			}
		}

		ILinkRow linkRow = environment.getApiFactory().createLinkRow();
		linkRow.set_id("myself");
		linkRow.set_sort(SortBuilder.createSort(5, 0, 0, 0));
		linkRow.setTitle(reporterMetaInfo.getEditor().getName());
		linkRow.setImage(ImageBuilder.buildImage(environment, reporterMetaInfo.getEditor(), MediaVersion.Row, ImagePlaceholderFormat.Gray));
		// The editor row resolves its next step with a null organization, so its ref carries no
		// organization id.
		linkRow.setRef(nextRefForOrganization(null));
		items.add(linkRow);

		screen.setItems(items.toArray(new IAbstractRow[items.size()]));

		// The finished screen replaces the presenter's content as a whole rather than updating it.
		withPresenter(new DefaultScreenResetCallableWithPresenter<P>(screen));

	}

	/**
	 * Skips selection steps that have only one option. Exactly one creatable group with one
	 * sportstype goes straight to ticker creation. One group with several sportstypes goes to
	 * sportstype selection within that group. Zero or several groups go to group selection. The
	 * organization id is attached only when an organization is given.
	 */
	private IAbstractRef nextRefForOrganization(final IOrganization organization)
	{
		final IRubikSportstypeManager filteredManager = sportstypeManager.filterByOrganization(organization);

		IAbstractRef ref = null;
		// The sportstype manager filtered by organization decides which creatable groups count
		// here.
		if (filteredManager.getCreatableSportstypeGroups().size() == 1) {
			final IRubikSportstypeGroup group = filteredManager.getCreatableSportstypeGroups().get(0);

			if (group.getSportstypes().size() == 1) {
				ICreateTickerRef createTickerRef = environment.getApiFactory().createCreateTickerRef();
				createTickerRef.setSportstypeId(group.getSportstypes().get(0).getId());
				if (organization != null) {
					createTickerRef.setOrganizationId(organization.get_id());
				}
				ref = createTickerRef;

			} else {
				ICreateTickerSportstypeSelectRef sportstypeSelectRef = environment.getApiFactory()
						.createCreateTickerSportstypeSelectRef();
				ref = sportstypeSelectRef;
				sportstypeSelectRef.setGroup(group.getId());
				if (organization != null) {
					sportstypeSelectRef.setOrganizationId(organization.get_id());
				}

			}
		} else {

			ICreateTickerSportstypeGroupSelectRef groupSelectRef = environment.getApiFactory()
					.createCreateTickerSportstypeGroupSelectRef();
			ref = groupSelectRef;
			if (organization != null) {
				groupSelectRef.setOrganizationId(organization.get_id());
			}

		}

		return ref;
	}

	/**
	 * All three kinds of locked row use this alert, so each shows the same no-admin description
	 * with the organization name.
	 */
	public static IAbstractRef alertRef(IRubikEnvironment environment, IOrganization organization)
	{
		IAlertRef alertRef = environment.getApiFactory().createAlertRef();
		alertRef.setTitle(environment.locale().general().createTickerSelectOrganization());
		alertRef.setMessage(environment.locale().general().createTickerOrganizationNoAdminDescription(organization.getName()));
		return alertRef;
	}

	@Override
	public void onError(com.tickaroo.sync.Error msg)
	{
		withPresenter(new DefaultErrorCallableWithPresenter<P>(msg));
	}

	@Override
	public void resetScreen(IScreen screen)
	{

	}

	@Override
	public void updateScreen(IScreen screen)
	{

	}

	@Override
	public void navigateToRef(final IAbstractRef ref)
	{
		// Deferred through withPresenter, so the call reaches the presenter once one is available.
		withPresenter(new CallableWithPresenter<P>() {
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
		withPresenter(new CallableWithPresenter<P>() {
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
		withPresenter(new CallableWithPresenter<P>() {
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
		// Passes this as the action presenter, whose navigateToRef, triggerAction and
		// showFatalError forward to the screen presenter.
		eventHandlerManager.handleEvent(event, element, this);
	}

}
