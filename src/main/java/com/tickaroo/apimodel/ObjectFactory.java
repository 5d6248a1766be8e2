/*
 * Declares one no-argument creator per API model interface, plus operations that turn models into
 * strings and back and answer type questions about model classes. Callers obtain instances only
 * through these methods and fill them through the setters the model interfaces declare. They then
 * pass them to serializeObject, while incoming text goes through deserializeObject with a class
 * token, which objectClass can supply from a name. Creators for types from the ad, analytics,
 * media, tables and text subpackages carry the subpackage name as a prefix. The rest are named
 * after the type without its leading I.
 */
package com.tickaroo.apimodel;

import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.apimodel.ad.IAbstractVideoAd;
import com.tickaroo.apimodel.ad.IAdbutlerAd;
import com.tickaroo.apimodel.ad.ICustomerFrameworkAd;
import com.tickaroo.apimodel.ad.IFacebookAd;
import com.tickaroo.apimodel.ad.IHtmlAd;
import com.tickaroo.apimodel.ad.IVmapVideoAd;
import com.tickaroo.apimodel.analytics.IAdImpression;
import com.tickaroo.apimodel.analytics.IConferenceLoadEvent;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.IEventBatch;
import com.tickaroo.apimodel.analytics.IMediaViewEvent;
import com.tickaroo.apimodel.analytics.IRetentionEvent;
import com.tickaroo.apimodel.analytics.ISharedEventLoadEvent;
import com.tickaroo.apimodel.analytics.IStreamWatchEvent;
import com.tickaroo.apimodel.analytics.ITickerLoadEvent;
import com.tickaroo.apimodel.media.IAbstractPlayer;
import com.tickaroo.apimodel.media.IImagePlayer;
import com.tickaroo.apimodel.media.IVideoPlayer;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.apimodel.tables.IHeaderRow;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAbstractSpan;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.apimodel.text.IBoldSpan;
import com.tickaroo.apimodel.text.IHeadlineSpan;
import com.tickaroo.apimodel.text.IItalicSpan;
import com.tickaroo.apimodel.text.IRefSpan;
import com.tickaroo.apimodel.text.IStrikethroughSpan;
import com.tickaroo.apimodel.text.IUnderlineSpan;
import com.tickaroo.sharedmodel.IModel;

import java.io.IOException;

/**
 * Callers depend only on this interface, so the concrete classes behind each returned model type
 * are chosen by whichever implementation is supplied. Every create method takes no arguments, so
 * values go in afterwards through the model's setters.
 */
public interface ObjectFactory {

	/**
	 * createAbstractRef returns IAbstractRef, the base that ITickerRef extends. Creators for
	 * Abstract-named types appear throughout next to those for their subtypes, for example
	 * createAbstractRow next to createTableRow.
	 */
	IAbstractRef createAbstractRef();
	/**
	 * Creators for the ad subpackage carry an Ad prefix: createAdAbstractVideoAd returns
	 * ad.IAbstractVideoAd, and createAdHtmlAd returns ad.IHtmlAd.
	 */
	IAbstractVideoAd createAdAbstractVideoAd();
	/**
	 * Analytics-prefixed creators return types from the analytics subpackage, so
	 * createAnalyticsEvent yields analytics.IEvent while createEventRow yields the same-package
	 * IEventRow.
	 */
	IConferenceLoadEvent createAnalyticsConferenceLoadEvent();
	IEvent createAnalyticsEvent();
	IEventBatch createAnalyticsEventBatch();
	IMediaViewEvent createAnalyticsMediaViewEvent();
	ITickerLoadEvent createAnalyticsTickerLoadEvent();
	IAffiliation createAffiliation();
	IAuthCode createAuthCode();
	IConferenceConfig createConferenceConfig();
	IConferenceRef createConferenceRef();
	IContactRow createContactRow();
	ICreateTickerOrgaSelectRef createCreateTickerOrgaSelectRef();
	ICreateTickerRef createCreateTickerRef();
	ICreateTickerSportstypeGroupSelectRef createCreateTickerSportstypeGroupSelectRef();
	ICreateTickerSportstypeSelectRef createCreateTickerSportstypeSelectRef();
	IAddressRef createAddressRef();
	IAlertRef createAlertRef();
	IDualHeadlineRow createDualHeadlineRow();
	IError createError();
	IEventRef createEventRef();
	IEventRow createEventRow();
	IEventScreenConfig createEventScreenConfig();
	IExitProcessRef createExitProcessRef();
	IExternalTrackAction createExternalTrackAction();
	IFollowersRef createFollowersRef();
	IGameEventRow createGameEventRow();
	IHomeRef createHomeRef();
	IKeyboardInput createKeyboardInput();
	ILoadMoreRow createLoadMoreRow();
	ILocationRef createLocationRef();
	/**
	 * Media-prefixed creators return types from the media subpackage. createMediaRow, by contrast,
	 * returns the same-package IMediaRow, because that type's own name starts with Media, not
	 * because of the subpackage prefix.
	 */
	IAbstractPlayer createMediaAbstractPlayer();
	IImagePlayer createMediaImagePlayer();
	IVideoPlayer createMediaVideoPlayer();
	IMoreAction createMoreAction();
	IAbstractInput createAbstractInput();
	INavigationItem createNavigationItem();
	IPageNavigation createPageNavigation();
	INewsEventRow createNewsEventRow();
	IOEmbed createOEmbed();
	IOpponent createOpponent();
	IOrganization createOrganization();
	IOrganizationList createOrganizationList();
	IOrganizationRef createOrganizationRef();
	IOrganizationRow createOrganizationRow();
	IOrganizationUser createOrganizationUser();
	IOrganizationUserList createOrganizationUserList();
	IOwner createOwner();
	IPlayer createPlayer();
	IPlayerRef createPlayerRef();
	IPlayerRow createPlayerRow();
	IRegisteredUser createRegisteredUser();
	IAbstractState createAbstractState();
	IRowComment createRowComment();
	IRowIconItem createRowIconItem();
	IRowMediaItem createRowMediaItem();
	IRowPlayer createRowPlayer();
	IRowUser createRowUser();
	IAbstractNavigation createAbstractNavigation();
	IScheduleRef createScheduleRef();
	IScore createScore();
	IScreen createScreen();
	IScreenConfig createScreenConfig();
	ISearchRef createSearchRef();
	ISportstypeRef createSportstypeRef();
	IStatisticAction createStatisticAction();
	IStatisticActionItem createStatisticActionItem();
	ISuccess createSuccess();
	ISuggestionItem createSuggestionItem();
	ISyncState createSyncState();
	ITeam createTeam();
	ITeamRef createTeamRef();
	/**
	 * The Text prefix marks the text subpackage: createTextBoldSpan returns text.IBoldSpan, and
	 * createTextAbstractSpan, further down, returns text.IAbstractSpan.
	 */
	IAbstractAttribute createTextAbstractAttribute();
	IAttributedText createTextAttributedText();
	IBoldSpan createTextBoldSpan();
	IHeadlineSpan createTextHeadlineSpan();
	IItalicSpan createTextItalicSpan();
	IRefSpan createTextRefSpan();
	IStrikethroughSpan createTextStrikethroughSpan();
	IUnderlineSpan createTextUnderlineSpan();
	ITickerClaimPostData createTickerClaimPostData();
	ITickerEditRef createTickerEditRef();
	/**
	 * createTickerRef takes no arguments, so its result has no ticker id until setTickerId is
	 * called. Once filled with setTickerId and setLimit, it can be passed to serializeObject,
	 * since ITickerRef extends IModel.
	 */
	ITickerRef createTickerRef();
	ITickerResultsMatch createTickerResultsMatch();
	ITickerShowScreen createTickerShowScreen();
	ITickerWriteRef createTickerWriteRef();
	ITournament createTournament();
	ITournamentGamedayRef createTournamentGamedayRef();
	ITournamentRef createTournamentRef();
	ITournamentRow createTournamentRow();
	ITournamentTableRef createTournamentTableRef();
	ITrackAction createTrackAction();
	IUserEditRef createUserEditRef();
	IUserRef createUserRef();
	IUserRow createUserRow();
	IUserTickerPermission createUserTickerPermission();
	IValidationError createValidationError();
	IWebviewRef createWebviewRef();
	IAbstractRowItem createAbstractRowItem();
	IPostAction createPostAction();
	IShareData createShareData();
	IMenuHeader createMenuHeader();
	ITickerResults createTickerResults();
	IMicroLiveConfig createMicroLiveConfig();
	IMicroLiveLayout createMicroLiveLayout();
	IAbstractEventRow createAbstractEventRow();
	IMenu createMenu();
	IIntValue createIntValue();
	IUser createUser();
	IImage createImage();
	IAbstractRow createAbstractRow();
	ILocation createLocation();
	/**
	 * IAbstractResourceList is the base of ITournamentList and IUserList. createUserList and
	 * createTournamentList return those concrete lists, whose getItems return IUser[] and
	 * ITournament[] respectively.
	 */
	IAbstractResourceList createAbstractResourceList();
	IBoolValue createBoolValue();
	IUserList createUserList();
	IRowWebEmbedItem createRowWebEmbedItem();
	IRowLineupGroup createRowLineupGroup();
	IRowFootnote createRowFootnote();
	IMetadata createMetadata();
	IRowTicker createRowTicker();
	IMediaMetadata createMediaMetadata();
	ITournamentList createTournamentList();
	INotificationChannel createNotificationChannel();
	IBreadcrumbNavigation createBreadcrumbNavigation();
	ITreeNavigation createTreeNavigation();
	IAbstractPostData createAbstractPostData();
	IFollowPostData createFollowPostData();
	ITeamList createTeamList();
	ILinks createLinks();
	ITickerList createTickerList();
	IAbstractResource createAbstractResource();
	IRowTournament createRowTournament();
	ITreeNavigationItem createTreeNavigationItem();
	IUserDetailInfo createUserDetailInfo();
	ILiveState createLiveState();
	IOwnerMetaRow createOwnerMetaRow();
	IEmptyState createEmptyState();
	ISharing createSharing();
	IPlayerList createPlayerList();
	ISuggestionList createSuggestionList();
	ILiveRef createLiveRef();
	ICommentsRef createCommentsRef();
	ITabularScoreboardList createTabularScoreboardList();
	IWebviewRow createWebviewRow();
	IWebEmbedRow createWebEmbedRow();
	ILocationRow createLocationRow();
	ITeamSquadRef createTeamSquadRef();
	ITeamTickerSummaryRef createTeamTickerSummaryRef();
	ITeamWebviewRef createTeamWebviewRef();
	ITeamLocationRef createTeamLocationRef();
	ICommentsScreen createCommentsScreen();
	ISearchScreen createSearchScreen();
	/**
	 * createApiObject returns IApiObject, the base that IUserPermission extends;
	 * createUserPermission returns the concrete type.
	 */
	IApiObject createApiObject();
	IAnchorLinkAction createAnchorLinkAction();
	ISimpleScoreboard createSimpleScoreboard();
	IButton createButton();
	IShortTicker createShortTicker();
	IRubikMenuAction createRubikMenuAction();
	ISupportPageRef createSupportPageRef();
	IOverlayAction createOverlayAction();
	IFloatingAnchorLinkAction createFloatingAnchorLinkAction();
	ITimeRow createTimeRow();
	IAbstractEditRef createAbstractEditRef();
	IAbstractHighlightItem createAbstractHighlightItem();
	IEnterProcessRef createEnterProcessRef();
	IMenuFloatingActionButtonAction createMenuFloatingActionButtonAction();
	IDualScoreRow createDualScoreRow();
	IMetaInfoDateRow createMetaInfoDateRow();
	IMetaInfoTimeRow createMetaInfoTimeRow();
	INavigableScreen createNavigableScreen();
	IProfileRow createProfileRow();
	ITitleScoreRow createTitleScoreRow();
	ITabbedTableRow createTabbedTableRow();
	ITabbedTableRowItem createTabbedTableRowItem();
	ISectionHeadlineRow createSectionHeadlineRow();
	IHeadlineRow createHeadlineRow();
	ITitleRow createTitleRow();
	ISeparatorRow createSeparatorRow();
	ICommentsLinkRow createCommentsLinkRow();
	IVideoAlternative createVideoAlternative();
	ILoginAction createLoginAction();
	IUntilAction createUntilAction();
	IPushChannelRow createPushChannelRow();
	ISubscribeToNotificationsAction createSubscribeToNotificationsAction();
	IOwnTickerListScreen createOwnTickerListScreen();
	IActionRef createActionRef();
	ISubLinkRow createSubLinkRow();
	IDynamicScreenRef createDynamicScreenRef();
	IUserAction createUserAction();
	IChannelRow createChannelRow();
	IShortTickerList createShortTickerList();
	ITeamAboutUsRef createTeamAboutUsRef();
	ILinkAction createLinkAction();
	IDefaultProfileHeader createDefaultProfileHeader();
	IAbstractProfileRef createAbstractProfileRef();
	ILocationProfileHeader createLocationProfileHeader();
	IPlayerProfileHeader createPlayerProfileHeader();
	ITeamProfileHeader createTeamProfileHeader();
	ITeamTickerLineupRef createTeamTickerLineupRef();
	IEmptyMessageAction createEmptyMessageAction();
	IGetAction createGetAction();
	IApp createApp();
	IReporterMediaSlideshowRef createReporterMediaSlideshowRef();
	IMultiScoreboard createMultiScoreboard();
	IMultiScoreRow createMultiScoreRow();
	ITableRow createTableRow();
	ITeamArticleRef createTeamArticleRef();
	ISlideshowRow createSlideshowRow();
	IAdRow createAdRow();
	IAboutRef createAboutRef();
	IAbstractAction createAbstractAction();
	IAbstractHighlightRow createAbstractHighlightRow();
	IAbstractScoreboard createAbstractScoreboard();
	IAbstractScoreboardList createAbstractScoreboardList();
	IAbstractAd createAdAbstractAd();
	IAdbutlerAd createAdAdbutlerAd();
	ICustomerFrameworkAd createAdCustomerFrameworkAd();
	IFacebookAd createAdFacebookAd();
	IHtmlAd createAdHtmlAd();
	IVmapVideoAd createAdVmapVideoAd();
	IAdImpression createAnalyticsAdImpression();
	IRetentionEvent createAnalyticsRetentionEvent();
	ISharedEventLoadEvent createAnalyticsSharedEventLoadEvent();
	IStreamWatchEvent createAnalyticsStreamWatchEvent();
	IAnchorAction createAnchorAction();
	IApiClient createApiClient();
	IApiClientConfig createApiClientConfig();
	IBackRef createBackRef();
	IButtonRow createButtonRow();
	IColToggleAction createColToggleAction();
	IColToggleState createColToggleState();
	ICommentEventRow createCommentEventRow();
	ICommentRow createCommentRow();
	ICommentsAction createCommentsAction();
	ICommentsEditRef createCommentsEditRef();
	IConferenceScreen createConferenceScreen();
	IDateRow createDateRow();
	IDismissibleInfoRow createDismissibleInfoRow();
	IDropdownNavigation createDropdownNavigation();
	IDualLineupGroupRow createDualLineupGroupRow();
	IEditableScore createEditableScore();
	IEmptyMessageRow createEmptyMessageRow();
	IFaxRef createFaxRef();
	IFlatNavigation createFlatNavigation();
	IFollowAction createFollowAction();
	IFollowSuggestionRow createFollowSuggestionRow();
	IGoalHighlightItem createGoalHighlightItem();
	IIconItemEmptyMessageRow createIconItemEmptyMessageRow();
	IIconsRow createIconsRow();
	IImageRow createImageRow();
	ILineupRow createLineupRow();
	ILinkRow createLinkRow();
	ILoadNextRow createLoadNextRow();
	ILoadPrevRow createLoadPrevRow();
	ILoadingIndicatorRow createLoadingIndicatorRow();
	ILoadingScreen createLoadingScreen();
	ILocationMetaRow createLocationMetaRow();
	ILogoutAction createLogoutAction();
	IMailRef createMailRef();
	IMarkdownRow createMarkdownRow();
	IMediaPickAction createMediaPickAction();
	IMediaRow createMediaRow();
	IMediaSlideshowRef createMediaSlideshowRef();
	IMetaInfoAction createMetaInfoAction();
	IMetaInfoRow createMetaInfoRow();
	IMicroLiveInfoRef createMicroLiveInfoRef();
	IMicroLiveMediaRef createMicroLiveMediaRef();
	IMicroLiveSlideshowRef createMicroLiveSlideshowRef();
	IMicroLiveTablesRef createMicroLiveTablesRef();
	IMicroLiveTeamsRef createMicroLiveTeamsRef();
	IMilestoneItem createMilestoneItem();
	IMilestoneRow createMilestoneRow();
	INavigationRow createNavigationRow();
	IOverlayScreen createOverlayScreen();
	IPhoneRef createPhoneRef();
	IPlayerEditRef createPlayerEditRef();
	IProfileHeaderAttributeMetaInfo createProfileHeaderAttributeMetaInfo();
	IProfileHeaderMetaInfo createProfileHeaderMetaInfo();
	IProfileScreen createProfileScreen();
	IPullToRefreshInput createPullToRefreshInput();
	IRefreshAction createRefreshAction();
	IReporterHomeRef createReporterHomeRef();
	IReporterTickerListRef createReporterTickerListRef();
	IReporterTickerListWebRef createReporterTickerListWebRef();
	IRubikActionRef createRubikActionRef();
	IRubikActionableRowItem createRubikActionableRowItem();
	IRubikFloatingActionButtonAction createRubikFloatingActionButtonAction();
	IScoreRow createScoreRow();
	IScoreboardListRow createScoreboardListRow();
	IScoreboardNavigationItem createScoreboardNavigationItem();
	ISearchBoxRow createSearchBoxRow();
	ISelectSportstypesScreen createSelectSportstypesScreen();
	IShareAction createShareAction();
	IShortenedItemRow createShortenedItemRow();
	IShortenedMediaRow createShortenedMediaRow();
	ISimpleRowItem createSimpleRowItem();
	ISimpleScoreboardList createSimpleScoreboardList();
	ISlideshowScreen createSlideshowScreen();
	/**
	 * Tables-prefixed creators return types from the tables subpackage, so createTablesRow yields
	 * tables.IRow. That is a different type from those of createTableRow and createAbstractRow,
	 * which return the same-package ITableRow and IAbstractRow.
	 */
	IColumn createTablesColumn();
	IDefaultRow createTablesDefaultRow();
	IHeaderRow createTablesHeaderRow();
	IRow createTablesRow();
	ITagGamedayRef createTagGamedayRef();
	ITeamGameHighlightRow createTeamGameHighlightRow();
	ITeamHomeRef createTeamHomeRef();
	ITeamPlayerEditRef createTeamPlayerEditRef();
	ITeamPlayerRef createTeamPlayerRef();
	ITeamRow createTeamRow();
	ITeamTickerSummaryEditRef createTeamTickerSummaryEditRef();
	ITeamTournamentGamedayRef createTeamTournamentGamedayRef();
	ITeamTournamentScheduleRef createTeamTournamentScheduleRef();
	ITeamTournamentTableRef createTeamTournamentTableRef();
	ITeamsRef createTeamsRef();
	IAbstractSpan createTextAbstractSpan();
	ITextRow createTextRow();
	ITickerMetaInfo createTickerMetaInfo();
	ITimeState createTimeState();
	ITitleScoreboard createTitleScoreboard();
	IToggleRow createToggleRow();
	IUrlRef createUrlRef();
	IUserAuthInfo createUserAuthInfo();
	/**
	 * createUserPermission returns the IUserPermission of this package, whose organization_id and
	 * permission values are set afterwards through its setters.
	 */
	IUserPermission createUserPermission();
	/**
	 * The creator list follows neither alphabetical nor package order, and in a Java interface the
	 * order of declarations does not change how callers bind to the methods.
	 */
	IValidationErrorItem createValidationErrorItem();

	<T extends IModel> T deserializeObject(String objectData, Class<T> objectClass) throws IOException;

	/**
	 * serializeObject accepts any IModel and returns its string form. deserializeObject, declared
	 * just before, works the other way, with a class token that fixes the result type T. Both
	 * declare IOException, so every caller must handle or pass on a failed conversion.
	 */
	String serializeObject(IModel object) throws IOException;

	/**
	 * objectClass turns a model name into a Class token bounded by IModel. Its result fits the
	 * class parameter of deserializeObject and the class arguments of isInstanceOf and
	 * isAssignableFrom.
	 */
	Class<? extends IModel> objectClass(String name);

	/**
	 * isInstanceOf takes a plain Object as source, so any value can be tested against a model
	 * class, not only values already typed as IModel.
	 */
	boolean isInstanceOf(Object source, Class<? extends IModel> instanceOf);
	
	/**
	 * isAssignableFrom compares two model classes instead of an object and a class. Both
	 * parameters are bounded by IModel, so only model types can be passed.
	 */
	boolean isAssignableFrom(Class<? extends IModel> instanceOf, Class<? extends IModel> instanceFrom);

	/**
	 * superType works on model names as strings, like objectClass, rather than on Class tokens
	 * like the two checks above it.
	 */
	String superType(String modelName);
}
