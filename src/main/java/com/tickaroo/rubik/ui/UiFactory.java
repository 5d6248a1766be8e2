/*
 * Builds, for JavaScript callers via GWT JsInterop, the screen providers and the create and edit
 * form controllers. All of them share the environment and sportstype manager given at
 * construction. The constructor also registers a media upload listener on the game manager that
 * forwards upload results to CommentsScreenProvider. defaultScreenProvider maps a ref to its
 * provider by asking the API factory for the ref's type. The create-ticker flow picks its first
 * screen from the reporter's organizations and creatable sportstypes, either from metadata already
 * at hand or by fetching it asynchronously.
 */
package com.tickaroo.rubik.ui;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.apimodel.IReporterHomeRef;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.internal.LoadingCreateFormControllerProxy;
import com.tickaroo.rubik.ui.create.internal.OrganizationSelectScreenProvider;
import com.tickaroo.rubik.ui.create.internal.SportstypeGroupSelectScreenProvider;
import com.tickaroo.rubik.ui.create.internal.SportstypeSelectScreenProvider;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.ISearchScreenProvider;
import com.tickaroo.rubik.ui.screen.ISlideshowScreenProvider;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.AppNavigationProvider;
import com.tickaroo.rubik.ui.screen.internal.CommentsScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.DefaultProfileScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.HomeScreenPovider;
import com.tickaroo.rubik.ui.screen.internal.LiveScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.ProfileFollowersScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.ReporterHomeScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.ReporterListScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.SearchScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.TickerEventShowScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.TickerShowScreenProvider;
import com.tickaroo.rubik.ui.screen.internal.TickerWriteSlideshowScreenProvider;
import com.tickaroo.rubik.ui.write.internal.ConferenceTickerWriteProxyScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.GenericMediaUploadListener;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.List;

@JsType
public class UiFactory {

	private final IRubikEnvironment environment;
	private final IRubikSportstypeManager sportstypeManager;

	@JsExport
	public UiFactory(final IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager) {
		this.environment = environment;
		this.sportstypeManager = sportstypeManager;

		// Upload results are handled here, apart from any open screen, and passed by context and
		// media id to static CommentsScreenProvider methods together with this environment.
		this.environment.getGameManager().setGenericMediaUploadListener(new GenericMediaUploadListener() {
			@Override
			public void onMediaUploadFinished(String contextId, String mediaId, String asset) {
				CommentsScreenProvider.mediaUploadFinished(contextId, mediaId, asset, environment);
			}

			@Override
			public void onMediaUploadFailed(String contextId, String mediaId) {
				CommentsScreenProvider.mediaUploadFailed(contextId, mediaId, environment);
			}
		});
	}

	/**
	 * Every ticker write screen goes through the conference proxy provider, whatever ref is
	 * passed.
	 */
	public ITickerWriteScreenProvider newTickerWriteScreenProvider(ITickerWriteRef ref) {
		return new ConferenceTickerWriteProxyScreenProvider(sportstypeManager, environment, ref);
	}

	public IScreenProvider<IMediaPickerPresenter> defaultScreenProvider(IAbstractRef ref) {
		// Declared raw so providers with different presenter types fit one variable; the
		// conversion to the declared return type is unchecked. Returns null when the ref matches
		// none of the listed types.
		IScreenProvider screenProvider = null;

		// Types are tested through the API factory rather than instanceof, and the first match
		// wins. IFollowersRef is tested before IAbstractProfileRef and ITickerRef comes last, so a
		// ref reported as several of these types goes to the earliest branch.
		if (environment.getApiFactory().isInstanceOf(ref, IHomeRef.class)) {
			screenProvider = new HomeScreenPovider(sportstypeManager, environment, (IHomeRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ILiveRef.class)) {
			screenProvider = new LiveScreenProvider(sportstypeManager, environment, (ILiveRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ISearchRef.class)) {
			screenProvider = new SearchScreenProvider(sportstypeManager, environment, (ISearchRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, IFollowersRef.class)) {
			screenProvider = new ProfileFollowersScreenProvider(sportstypeManager, environment, (IFollowersRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, IAbstractProfileRef.class)) {
			screenProvider = new DefaultProfileScreenProvider(sportstypeManager, environment, (IAbstractProfileRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, IEventRef.class)) {
			screenProvider = new TickerEventShowScreenProvider(sportstypeManager, environment, (IEventRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ICommentsRef.class)) {
			// Comments refs and comments edit refs both open CommentsScreenProvider, through
			// different constructor overloads.
			screenProvider = new CommentsScreenProvider(sportstypeManager, environment, (ICommentsRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ICommentsEditRef.class)) {
			screenProvider = new CommentsScreenProvider(sportstypeManager, environment, (ICommentsEditRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ICreateTickerOrgaSelectRef.class)) {
			screenProvider = new OrganizationSelectScreenProvider<>(sportstypeManager, environment, (ICreateTickerOrgaSelectRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ICreateTickerSportstypeGroupSelectRef.class)) {
			screenProvider = new SportstypeGroupSelectScreenProvider<>(sportstypeManager, environment, (ICreateTickerSportstypeGroupSelectRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ICreateTickerSportstypeSelectRef.class)) {
			screenProvider = new SportstypeSelectScreenProvider<>(sportstypeManager, environment, (ICreateTickerSportstypeSelectRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, IReporterHomeRef.class)) {
			screenProvider = new ReporterHomeScreenProvider<>(sportstypeManager, environment, (IReporterHomeRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, IReporterTickerListRef.class)) {
			screenProvider = new ReporterListScreenProvider<>(sportstypeManager, environment, (IReporterTickerListRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, IReporterMediaSlideshowRef.class)) {
			screenProvider = new TickerWriteSlideshowScreenProvider(sportstypeManager, environment, (IReporterMediaSlideshowRef) ref);
		} else if (environment.getApiFactory().isInstanceOf(ref, ITickerRef.class)) {
			screenProvider = new TickerShowScreenProvider(sportstypeManager, environment, (ITickerRef) ref);
		}

		return screenProvider;
	}

	/**
	 * Loads reporter metadata asynchronously and hands the derived first create-ticker ref to the
	 * handler; on error the handler gets null. The returned Cancellable cancels the underlying
	 * task.
	 */
	public Cancellable fetchInitialCreateTickerRef(final String organizationId, final Handler<IAbstractRef> handler) {

		ITask task = environment.getGameManager().getReporterMetaInfos(new ReporterMetaInfoListener() {

			@Override
			public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
				IAbstractRef ref = getInitialCreateTickerRef(environment, sportstypeManager, reporterMetaInfo, organizationId);
				handler.handle(ref);
			}

			@Override
			public void onError(com.tickaroo.sync.Error msg) {
				handler.handle(null);
			}
		});

		return new Cancellable() {
			
			@Override
			public boolean cancel() {
				task.cancel();
				// Reports true every time, whatever state the task was in.
				return true;
			}
		};
	}

	/**
	 * Picks the first create-ticker screen. With no organizationId and at least one organization,
	 * the result is organization selection. Otherwise the manager is narrowed to that
	 * organization. One group with one sportstype gives a direct create ref for that sportstype;
	 * one group with several gives sportstype selection in that group; zero or several groups give
	 * group selection.
	 */
	public static IAbstractRef getInitialCreateTickerRef(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IReporterMetaInfos reporterMetaInfos, 
		String organizationId) {

		IAbstractRef ref = null;
		
		// If an organizationId is given, or the metadata lists no organizations, the flow goes on
		// to the else branch, with organizationId possibly null.
		if (organizationId == null && reporterMetaInfos != null && reporterMetaInfos.getOrganizations() != null && reporterMetaInfos.getOrganizations().length > 0) {
			ref = environment.getApiFactory().createCreateTickerOrgaSelectRef();
		} else {
			// The parameter is replaced by the filtered manager, so only that organization's
			// creatable groups are counted below.
			sportstypeManager = sportstypeManager.filterByOrganization(GamePermissionHelper.findOrganization(reporterMetaInfos, organizationId));
			List<IRubikSportstypeGroup> sportstypeGroups = sportstypeManager.getCreatableSportstypeGroups();
			// An empty group list also lands in the else branch and yields the group selection
			// ref.
			if (sportstypeGroups.size() == 1) {

				IRubikSportstypeGroup group = sportstypeGroups.get(0);
				if (group.getSportstypes().size() == 1) {
					ICreateTickerRef createTickerRef = environment.getApiFactory().createCreateTickerRef();
					createTickerRef.setSportstypeId(group.getSportstypes().get(0).getId());
					// The organization id is copied into every ref built in this branch and may be
					// null.
					createTickerRef.setOrganizationId(organizationId);
					ref = createTickerRef;
				} else {
					ICreateTickerSportstypeSelectRef sportstypeSelectRef = environment.getApiFactory().createCreateTickerSportstypeSelectRef();
					sportstypeSelectRef.setGroup(group.getId());
					sportstypeSelectRef.setOrganizationId(organizationId);
					ref = sportstypeSelectRef;
				}
			} else {
				ICreateTickerSportstypeGroupSelectRef groupSelectRef = environment.getApiFactory().createCreateTickerSportstypeGroupSelectRef();
				groupSelectRef.setOrganizationId(organizationId);
				ref = groupSelectRef;
			}
		}

		return ref;
	}

	/**
	 * Adds logged_in=true only when a user id is set; otherwise the endpoint path is built from an
	 * empty ParamsBuilder.
	 */
	public String getWidgetFeedUrl() {
		ParamsBuilder paramsBuilder = new ParamsBuilder();
		if (environment.getUserId() != null) {
			paramsBuilder.addParam("logged_in", "true");
		}

		return ApiEndpoint.HomePhoneWidgetScreen.getEndpointPathWithParams(paramsBuilder);
	}

	public IScreenProvider<IScreenPresenter> newTickarooAppNavigationProvider() {
		return new AppNavigationProvider<>(sportstypeManager, environment);
	}

	/**
	 * Creating a ticker and editing a stored one both use LoadingCreateFormControllerProxy:
	 * creation passes the ref, editing passes a local id.
	 */
	public ICreateFormController newCreateFormControllerInstance(ICreateTickerRef ref) throws UnknownSportstypeException {
		return new LoadingCreateFormControllerProxy(environment, sportstypeManager, ref);
	}

	/**
	 * The new ref carries only the sportstype id, so no organization id is passed on.
	 */
	public ICreateFormController newCreateFormControllerInstanceForSportstype(String sportstypeId) throws UnknownSportstypeException {
		ICreateTickerRef createTickerRef = environment.getApiFactory().createCreateTickerRef();
		createTickerRef.setSportstypeId(sportstypeId);
		return newCreateFormControllerInstance(createTickerRef);
	}

	public ICreateFormController newEditFormControllerInstanceForLocalId(String id) {
		return new LoadingCreateFormControllerProxy(environment, sportstypeManager, id);
	}

	public ICreateFormController newEditFormControllerInstance(ITickerEditRef ref) {
		// Only the ref's local id is used.
		return new LoadingCreateFormControllerProxy(environment, sportstypeManager, ref.getLocalId());
	}

	/**
	 * Wraps the local id in a new write ref and reuses newTickerWriteScreenProvider, so it gets
	 * the same conference proxy.
	 */
	public ITickerWriteScreenProvider newTickerWriteScreenProviderForLocalId(String localId) {
		ITickerWriteRef ref = environment.getApiFactory().createTickerWriteRef();
		ref.setLocalId(localId);
		return newTickerWriteScreenProvider(ref);
	}

	/**
	 * @deprecated
	 *             Please use the general defaultScreenProvider(IAbstractRef ref)
	 *             instead of this specific screen provider method.
	 */
	@Deprecated
	public ISlideshowScreenProvider newReporterMediaSlideshowProvider(IReporterMediaSlideshowRef ref) {
		// Same provider that defaultScreenProvider builds for an IReporterMediaSlideshowRef,
		// returned under the slideshow interface type.
		return new TickerWriteSlideshowScreenProvider(sportstypeManager, environment, ref);
	}

	/**
	 * @deprecated
	 *             Please use the general defaultScreenProvider(IAbstractRef ref)
	 *             instead of this specific screen provider method.
	 */
	@Deprecated
	public ISearchScreenProvider newSearchScreenProviderInstance(ISearchRef ref) {
		// Same provider that defaultScreenProvider builds for an ISearchRef, typed as
		// ISearchScreenProvider.
		return new SearchScreenProvider(sportstypeManager, environment, ref);
	}

	/**
	 * @deprecated
	 *             Please use the general defaultScreenProvider(IAbstractRef ref)
	 *             instead of this specific screen provider method.
	 */
	@Deprecated
	public IScreenProvider<IScreenPresenter> newReporterHomeScreenProvider(IReporterHomeRef ref) {
		// Matches the IReporterHomeRef branch of defaultScreenProvider.
		return new ReporterHomeScreenProvider<>(sportstypeManager, environment, ref);
	}

	/**
	 * @deprecated
	 *             Please use the general defaultScreenProvider(IAbstractRef ref)
	 *             instead of this specific screen provider method.
	 */
	@Deprecated
	public IScreenProvider<IScreenPresenter> newReporterListScreenProvider(IReporterTickerListRef ref) {
		// Matches the IReporterTickerListRef branch of defaultScreenProvider.
		return new ReporterListScreenProvider<>(sportstypeManager, environment, ref);
	}

}
