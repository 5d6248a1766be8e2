/*
 * Builds the ticker-creation screen for choosing a sportstype group. startUpdatingScreen requests
 * the reporter meta infos, and onReporterMetaInfoLoad turns them into a screen: a headline
 * followed by one link row per creatable group, sorted by title and filtered by the organization
 * named in the ref. A group that is not properly configured for that organization gets a locked
 * row pointing to an alert. Every other group links to either creating the ticker or choosing a
 * sportstype, depending on how many sportstypes it holds. The finished screen, errors, navigation
 * and actions reach the presenter through withPresenter, and UI events go to an event handler
 * manager.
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
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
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

@JsType
public class SportstypeGroupSelectScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements
        IScreenProvider<P>, ReporterMetaInfoListener, IScreenActionPresenter<IScreen> {

    /**
     * May be null; in that case no organization is looked up and no organization id is passed on
     * to the next refs.
     */
    private final ICreateTickerSportstypeGroupSelectRef ref;


    private final IUIEventHandlerManager eventHandlerManager;

    @JsExport
    public SportstypeGroupSelectScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ICreateTickerSportstypeGroupSelectRef ref) {
        super(sportstypeManager, environment, true);

        this.ref = ref;

        this.eventHandlerManager = new DefaultEventHandlerManager(environment);
        isWriteMode = true;
    }

    @Override
    public void startUpdatingScreen(final P presenter) {
        super.startUpdatingScreen(presenter);
        // The running request is kept as the current task so that both load and error callbacks
        // can clear it.
        setCurrentTask(environment.getGameManager().getReporterMetaInfos(this));
    }

    /**
     * A group with exactly one sportstype skips the sportstype choice and goes straight to
     * creating a ticker for it. Either ref carries the organization id forward.
     */
    private IAbstractRef nextRefForGroup(IRubikSportstypeGroup group) {
        IAbstractRef result;
        if (group.getSportstypes().size() == 1) {
            final ICreateTickerRef ref = environment.getApiFactory().createCreateTickerRef();
            result = ref;
            ref.setSportstypeId(group.getSportstypes().get(0).getId());
            if (this.ref != null) {
                ref.setOrganizationId(this.ref.getOrganizationId());
            }
        } else {
            final ICreateTickerSportstypeSelectRef nextRef = environment.getApiFactory().createCreateTickerSportstypeSelectRef();
            nextRef.setGroup(group.getId());
            if (this.ref != null) {
                nextRef.setOrganizationId(this.ref.getOrganizationId());
            }
            result = nextRef;
        }
        return result;
    }


    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
        // The load ends the pending request, so the task is cleared before the screen is built.
        clearCurrentTask();

        IScreen screen = environment.getApiFactory().createScreen();
        screen.setTitle(environment.locale().general().createTickerSelectSportstypeGroupTitle());

        // Rows are ordered by RefreshableComparator; the set drops any row that the comparator
        // ranks equal to one already added.
        TreeSet<IAbstractRow> items = new TreeSet<IAbstractRow>(new RefreshableComparator());

        ISectionHeadlineRow headline = environment.getApiFactory().createSectionHeadlineRow();
        headline.set_id("headline");
        headline.set_sort(SortBuilder.createSort(10, 0, 0, 0));
        headline.setTitle(environment.locale().general().createTickerSelectSportstypeGroup());
        items.add(headline);

        // Null whenever the ref is null; otherwise it is looked up by the ref's organization id.
        IOrganization organization = ref == null ? null : GamePermissionHelper.findOrganization(reporterMetaInfo,
                ref.getOrganizationId());

        final IRubikSportstypeManager manager = sportstypeManager.filterByOrganization(organization);

        List<IRubikSportstypeGroup> creatableSportstypeGroups = manager.getCreatableSportstypeGroups();

        /*
         * now sort alphabetic by title
         */
        Collections.sort(creatableSportstypeGroups, new Comparator<IRubikSportstypeGroup>() {
            @Override
            public int compare(IRubikSportstypeGroup o1, IRubikSportstypeGroup o2) {
                return o1.getTitle(environment).compareTo(o2.getTitle(environment));
            }
        });

        for (int i = 0; i < creatableSportstypeGroups.size(); i++) {
            IRubikSportstypeGroup group = creatableSportstypeGroups.get(i);

            // Only with an organization can a group be shown as not configured; this row is marked
            // unpublished and links to an alert instead of the next step.
            if (organization != null && !OrganizationHelper.isProperlyConfiguredSportstype(organization, group)) {
                ILinkRow linkRow = environment.getApiFactory().createLinkRow();
                linkRow.set_id(group.getId());
                // The last sort component falls as the alphabetical index rises, e.g. i=0 gives
                // 1000 and i=2 gives 998.
                linkRow.set_sort(SortBuilder.createSort(0, 0, 0, 1000 - i));
                linkRow.set_group("sportstypes");
                linkRow.setTitle(group.getTitle(environment));
                linkRow.setText(
                        environment.locale().general().createTickerOrganizationNotConfiguredText(group.getTitle(environment)));
                linkRow.setIcon("tik-iconpack://action_lock.png");
                linkRow.setRef(OrganizationSelectScreenProvider.alertRef(environment, organization));
                linkRow.setImage(ImageBuilder.buildImage(environment, group.getIcon(), MediaVersion.Row));
                linkRow.setAppearance(
                        Helpers.array(new String[]{Appearance.Unpublished.getInternalValue()}));

                items.add(linkRow);

            } else {

                ILinkRow linkRow = environment.getApiFactory().createLinkRow();
                linkRow.set_id(group.getId());
                linkRow.set_sort(SortBuilder.createSort(0, 0, 0, 1000 - i));
                linkRow.set_group("sportstypes");
                linkRow.setTitle(group.getTitle(environment));
                linkRow.setImage(ImageBuilder.buildImage(environment, group.getIcon(), MediaVersion.Row));
                // Configured groups, and every group when no organization is set, link onward to
                // the next creation step.
                IAbstractRef nextRef = nextRefForGroup(group);


                linkRow.setRef(nextRef);
                items.add(linkRow);
            }
        }

        screen.setItems(items.toArray(new IAbstractRow[items.size()]));

        // The whole screen is delivered as a reset rather than an incremental update.
        withPresenter(new DefaultScreenResetCallableWithPresenter<P>(screen));

    }

    @Override
    public void onError(com.tickaroo.sync.Error msg) {
        // The request is over, so the task is cleared before the error is shown.
        clearCurrentTask();
        withPresenter(new DefaultErrorCallableWithPresenter<>(msg));
    }

    @Override
    public void resetScreen(IScreen object) {
        //not used
    }

    @Override
    public void updateScreen(IScreen screen) {
        //not used
    }

    @Override
    public void navigateToRef(final IAbstractRef ref) {
        // Defers the navigation until it can run against the presenter.
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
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
        // This provider is passed as the action presenter, so any navigation or action caused by
        // the event comes back through the forwarding methods above.
        eventHandlerManager.handleEvent(event, element, this);
    }
}
