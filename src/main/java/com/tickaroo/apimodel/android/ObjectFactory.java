/*
 * Builds the Android model objects that stand for the API's type names, and answers type questions
 * about them. The static createByClassName switch turns a full name such as
 * "Tik::ApiModel::DateRow" into a new instance. Names may carry a sub-namespace such as
 * Analytics::, Ad::, Media::, Text:: or Tables::. objectClass reuses that switch to learn a
 * runtime class. The typed create methods build the same classes without a name lookup. superType
 * walks the name hierarchy one parent per call and ends in null at ApiObject. JSON goes through
 * FastJsonParser as UTF-8 in both directions, and no fields are kept, so calls never depend on
 * each other.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAboutRef;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractEventRow;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractHighlightRow;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractResource;
import com.tickaroo.apimodel.IAbstractResourceList;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.IAddressRef;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IAnchorLinkAction;
import com.tickaroo.apimodel.IApiClient;
import com.tickaroo.apimodel.IApiClientConfig;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IApp;
import com.tickaroo.apimodel.IAuthCode;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.apimodel.IBreadcrumbNavigation;
import com.tickaroo.apimodel.IButton;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IChannelRow;
import com.tickaroo.apimodel.IColToggleAction;
import com.tickaroo.apimodel.IColToggleState;
import com.tickaroo.apimodel.ICommentEventRow;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsLinkRow;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.ICommentsScreen;
import com.tickaroo.apimodel.IConferenceConfig;
import com.tickaroo.apimodel.IConferenceRef;
import com.tickaroo.apimodel.IConferenceScreen;
import com.tickaroo.apimodel.IContactRow;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.apimodel.IDateRow;
import com.tickaroo.apimodel.IDefaultProfileHeader;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.apimodel.IDropdownNavigation;
import com.tickaroo.apimodel.IDualHeadlineRow;
import com.tickaroo.apimodel.IDualLineupGroupRow;
import com.tickaroo.apimodel.IDualScoreRow;
import com.tickaroo.apimodel.IDynamicScreenRef;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IError;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IEventScreenConfig;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.apimodel.IExternalTrackAction;
import com.tickaroo.apimodel.IFaxRef;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.IFloatingAnchorLinkAction;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.IFollowPostData;
import com.tickaroo.apimodel.IFollowSuggestionRow;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.apimodel.IGameEventRow;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.IGoalHighlightItem;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
import com.tickaroo.apimodel.IIconsRow;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.ILinkRow;
import com.tickaroo.apimodel.ILinks;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.apimodel.ILoadNextRow;
import com.tickaroo.apimodel.ILoadPrevRow;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.apimodel.ILoadingScreen;
import com.tickaroo.apimodel.ILocation;
import com.tickaroo.apimodel.ILocationMetaRow;
import com.tickaroo.apimodel.ILocationProfileHeader;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.ILocationRow;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMailRef;
import com.tickaroo.apimodel.IMarkdownRow;
import com.tickaroo.apimodel.IMediaMetadata;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IMediaSlideshowRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IMetaInfoDateRow;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.apimodel.IMetaInfoTimeRow;
import com.tickaroo.apimodel.IMetadata;
import com.tickaroo.apimodel.IMicroLiveConfig;
import com.tickaroo.apimodel.IMicroLiveInfoRef;
import com.tickaroo.apimodel.IMicroLiveLayout;
import com.tickaroo.apimodel.IMicroLiveMediaRef;
import com.tickaroo.apimodel.IMicroLiveSlideshowRef;
import com.tickaroo.apimodel.IMicroLiveTablesRef;
import com.tickaroo.apimodel.IMicroLiveTeamsRef;
import com.tickaroo.apimodel.IMilestoneItem;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.apimodel.IMoreAction;
import com.tickaroo.apimodel.IMultiScoreRow;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.INavigableScreen;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.apimodel.INewsEventRow;
import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOrganization;
import com.tickaroo.apimodel.IOrganizationList;
import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.IOrganizationRow;
import com.tickaroo.apimodel.IOrganizationUser;
import com.tickaroo.apimodel.IOrganizationUserList;
import com.tickaroo.apimodel.IOverlayAction;
import com.tickaroo.apimodel.IOverlayScreen;
import com.tickaroo.apimodel.IOwnTickerListScreen;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IOwnerMetaRow;
import com.tickaroo.apimodel.IPageNavigation;
import com.tickaroo.apimodel.IPhoneRef;
import com.tickaroo.apimodel.IPlayer;
import com.tickaroo.apimodel.IPlayerEditRef;
import com.tickaroo.apimodel.IPlayerList;
import com.tickaroo.apimodel.IPlayerProfileHeader;
import com.tickaroo.apimodel.IPlayerRef;
import com.tickaroo.apimodel.IPlayerRow;
import com.tickaroo.apimodel.IPostAction;
import com.tickaroo.apimodel.IProfileHeaderAttributeMetaInfo;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.IProfileRow;
import com.tickaroo.apimodel.IProfileScreen;
import com.tickaroo.apimodel.IPullToRefreshInput;
import com.tickaroo.apimodel.IPushChannelRow;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IReporterHomeRef;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.apimodel.IReporterTickerListWebRef;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRowTournament;
import com.tickaroo.apimodel.IRowUser;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScheduleRef;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.IScoreboardListRow;
import com.tickaroo.apimodel.IScoreboardNavigationItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISearchBoxRow;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.apimodel.ISearchScreen;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISelectSportstypesScreen;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ISharing;
import com.tickaroo.apimodel.IShortTicker;
import com.tickaroo.apimodel.IShortTickerList;
import com.tickaroo.apimodel.IShortenedItemRow;
import com.tickaroo.apimodel.IShortenedMediaRow;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ISlideshowScreen;
import com.tickaroo.apimodel.ISportstypeRef;
import com.tickaroo.apimodel.IStatisticAction;
import com.tickaroo.apimodel.IStatisticActionItem;
import com.tickaroo.apimodel.ISubLinkRow;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.apimodel.ISuccess;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.apimodel.ISupportPageRef;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.ITabularScoreboardList;
import com.tickaroo.apimodel.ITagGamedayRef;
import com.tickaroo.apimodel.ITeam;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.apimodel.ITeamArticleRef;
import com.tickaroo.apimodel.ITeamGameHighlightRow;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamList;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITeamProfileHeader;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.apimodel.ITeamRow;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.apimodel.ITeamTickerLineupRef;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.apimodel.ITeamWebviewRef;
import com.tickaroo.apimodel.ITeamsRef;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.ITickerClaimPostData;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.ITickerList;
import com.tickaroo.apimodel.ITickerMetaInfo;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerResults;
import com.tickaroo.apimodel.ITickerResultsMatch;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ITimeRow;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.apimodel.ITitleRow;
import com.tickaroo.apimodel.ITitleScoreRow;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.apimodel.ITournament;
import com.tickaroo.apimodel.ITournamentGamedayRef;
import com.tickaroo.apimodel.ITournamentList;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.apimodel.ITournamentRow;
import com.tickaroo.apimodel.ITournamentTableRef;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.apimodel.IUntilAction;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.IUser;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.apimodel.IUserDetailInfo;
import com.tickaroo.apimodel.IUserEditRef;
import com.tickaroo.apimodel.IUserList;
import com.tickaroo.apimodel.IUserPermission;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.apimodel.IUserRow;
import com.tickaroo.apimodel.IUserTickerPermission;
import com.tickaroo.apimodel.IValidationError;
import com.tickaroo.apimodel.IValidationErrorItem;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.apimodel.IWebEmbedRow;
import com.tickaroo.apimodel.IWebviewRef;
import com.tickaroo.apimodel.IWebviewRow;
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
import com.tickaroo.apimodel.android.ad.AbstractAd;
import com.tickaroo.apimodel.android.ad.AbstractVideoAd;
import com.tickaroo.apimodel.android.ad.AdbutlerAd;
import com.tickaroo.apimodel.android.ad.CustomerFrameworkAd;
import com.tickaroo.apimodel.android.ad.FacebookAd;
import com.tickaroo.apimodel.android.ad.HtmlAd;
import com.tickaroo.apimodel.android.ad.VmapVideoAd;
import com.tickaroo.apimodel.android.analytics.AdImpression;
import com.tickaroo.apimodel.android.analytics.ConferenceLoadEvent;
import com.tickaroo.apimodel.android.analytics.Event;
import com.tickaroo.apimodel.android.analytics.EventBatch;
import com.tickaroo.apimodel.android.analytics.MediaViewEvent;
import com.tickaroo.apimodel.android.analytics.RetentionEvent;
import com.tickaroo.apimodel.android.analytics.SharedEventLoadEvent;
import com.tickaroo.apimodel.android.analytics.StreamWatchEvent;
import com.tickaroo.apimodel.android.analytics.TickerLoadEvent;
import com.tickaroo.apimodel.android.media.AbstractPlayer;
import com.tickaroo.apimodel.android.media.ImagePlayer;
import com.tickaroo.apimodel.android.media.VideoPlayer;
import com.tickaroo.apimodel.android.tables.Column;
import com.tickaroo.apimodel.android.tables.DefaultRow;
import com.tickaroo.apimodel.android.tables.HeaderRow;
import com.tickaroo.apimodel.android.tables.Row;
import com.tickaroo.apimodel.android.text.AbstractAttribute;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.android.text.AttributedText;
import com.tickaroo.apimodel.android.text.BoldSpan;
import com.tickaroo.apimodel.android.text.HeadlineSpan;
import com.tickaroo.apimodel.android.text.ItalicSpan;
import com.tickaroo.apimodel.android.text.RefSpan;
import com.tickaroo.apimodel.android.text.StrikethroughSpan;
import com.tickaroo.apimodel.android.text.UnderlineSpan;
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
import com.tickaroo.sharedmodel.parser.IParsableModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the table that turns a namespaced type name into a fresh model object. The interface it
 * implements has the same simple name, ObjectFactory. Java forbids importing a type whose simple
 * name matches a class declared in the same file, so the interface has to stay written out in full
 * here.
 *
 * Android implementation of the model factory: each method returns the concrete class for one
 * model interface. The parent interface is written out in full because its simple name is the same
 * as this class. No fields are kept, so instances of this factory are interchangeable. Every call
 * runs a no-argument constructor and returns a new object, never a shared or cached one. Callers
 * may change what they get back without affecting other results.
 *
 * Factory class for instantiating all Java classes which implement the interfaces in the com.tickaroo.apimodel namespace.
 *
 * Maps each API type name to the name of its direct supertype, one level per call. Names are full
 * "Tik::ApiModel::..." paths, including sub-namespaces such as Analytics::, Ad::, Media::, Text::
 * and Tables::, and they must match exactly and case-sensitively. A new API type needs its own
 * case here, or superType throws for it.
 */
public class ObjectFactory implements com.tickaroo.apimodel.ObjectFactory {

    /**
     * Maps a class name string to a newly created model object,
     * returning null when the name is not recognised.
     */
    static IParsableModel createByClassName(String className) throws IllegalArgumentException
    {
        // Typed as ApiObject rather than IParsableModel, so the compiler checks that each class
        // built below is ApiObject or a subclass of it. A new case whose class sits outside that
        // hierarchy will not compile, and returning it as IParsableModel relies on ApiObject
        // implementing that interface.
        ApiObject result;
        // A String switch hashes the value and then compares with equals, so matching is exact and
        // case-sensitive. A null className throws NullPointerException at this point instead of
        // reaching the default branch. Parentheses around some labels change nothing, because they
        // are still constant strings, and the compiler rejects any label written twice.
        switch (className)
        {
            // Key for the root type. createApiObject builds the same class, so an object made from
            // this name and one made by the typed method share a runtime class.
            case "Tik::ApiModel::ApiObject":
                result = new ApiObject();
                break;
            // Keys are full names. A short "IntValue" without the "Tik::ApiModel::" prefix, or
            // "tik::apimodel::IntValue" with a different case, matches no label and returns null.
            case "Tik::ApiModel::IntValue":
                result = new IntValue();
                break;
            case "Tik::ApiModel::BoolValue":
                result = new BoolValue();
                break;
            case "Tik::ApiModel::Image":
                result = new Image();
                break;
            case "Tik::ApiModel::ScreenConfig":
                result = new ScreenConfig();
                break;
            // The Abstract prefix does not make this a Java abstract class: new compiles only for
            // a concrete class. A payload tagged with this name therefore parses into a real
            // AbstractRef instance, and the same holds for the other Abstract labels in this
            // switch.
            case "Tik::ApiModel::AbstractRef":
                result = new AbstractRef();
                break;
            case "Tik::ApiModel::AbstractState":
                result = new AbstractState();
                break;
            case "Tik::ApiModel::Score":
                result = new Score();
                break;
            case "Tik::ApiModel::MenuHeader":
                result = new MenuHeader();
                break;
            case "Tik::ApiModel::Menu":
                result = new Menu();
                break;
            case "Tik::ApiModel::AbstractScoreboardList":
                result = new AbstractScoreboardList();
                break;
            // The Analytics:: segment is part of the key. A bare "Tik::ApiModel::Event" matches no
            // label and falls through to the default, giving null.
            case ("Tik::ApiModel::Analytics::Event"):
                // Event here is the class imported from the android.analytics subpackage. Its
                // typed twin is createAnalyticsEvent, whose name also carries the sub-namespace.
                result = new Event();
                break;
            case ("Tik::ApiModel::Analytics::EventBatch"):
                result = new EventBatch();
                break;
            // Media:: keys build classes from the android.media subpackage. The sub-namespace must
            // be present, so "Tik::ApiModel::AbstractPlayer" returns null.
            case ("Tik::ApiModel::Media::AbstractPlayer"):
                result = new AbstractPlayer();
                break;
            case "Tik::ApiModel::VideoAlternative":
                result = new VideoAlternative();
                break;
            case "Tik::ApiModel::SyncState":
                result = new SyncState();
                break;
            case "Tik::ApiModel::OEmbed":
                result = new OEmbed();
                break;
            case "Tik::ApiModel::AbstractRowItem":
                result = new AbstractRowItem();
                break;
            case "Tik::ApiModel::ShareData":
                result = new ShareData();
                break;
            case "Tik::ApiModel::AbstractNavigation":
                result = new AbstractNavigation();
                break;
            // Text:: keys build classes imported from the android.text subpackage. Dropping the
            // segment, as in "Tik::ApiModel::AttributedText", gives null.
            case ("Tik::ApiModel::Text::AbstractAttribute"):
                result = new AbstractAttribute();
                break;
            case ("Tik::ApiModel::Text::AttributedText"):
                result = new AttributedText();
                break;
            case ("Tik::ApiModel::WebviewRow"):
                result = new WebviewRow();
                break;
            case "Tik::ApiModel::AbstractResource":
                result = new AbstractResource();
                break;
            case "Tik::ApiModel::Links":
                result = new Links();
                break;
            case "Tik::ApiModel::AbstractResourceList":
                result = new AbstractResourceList();
                break;
            case "Tik::ApiModel::UserPermission":
                result = new UserPermission();
                break;
            case "Tik::ApiModel::SuggestionList":
                result = new SuggestionList();
                break;
            case "Tik::ApiModel::AbstractPostData":
                result = new AbstractPostData();
                break;
            case "Tik::ApiModel::NotificationChannel":
                result = new NotificationChannel();
                break;
            case "Tik::ApiModel::StatisticActionItem":
                result = new StatisticActionItem();
                break;
            case "Tik::ApiModel::ColToggleState":
                result = new ColToggleState();
                break;
            case "Tik::ApiModel::App":
                result = new App();
                break;
            case "Tik::ApiModel::AuthCode":
                result = new AuthCode();
                break;
            case "Tik::ApiModel::Error":
                // Error resolves to the class in this package, not java.lang.Error. A type in the
                // same package shadows the implicit java.lang import, and java.lang.Error could
                // not be assigned to result in any case.
                result = new Error();
                break;
            case "Tik::ApiModel::ValidationErrorItem":
                result = new ValidationErrorItem();
                break;
            case "Tik::ApiModel::ValidationError":
                result = new ValidationError();
                break;
            case "Tik::ApiModel::Success":
                result = new Success();
                break;
            case "Tik::ApiModel::AbstractInput":
                result = new AbstractInput();
                break;
            case ("Tik::ApiModel::Metadata"):
                result = new Metadata();
                break;
            case ("Tik::ApiModel::MediaMetadata"):
                result = new MediaMetadata();
                break;
            case "Tik::ApiModel::UserAuthInfo":
                result = new UserAuthInfo();
                break;
            case "Tik::ApiModel::UserDetailInfo":
                result = new UserDetailInfo();
                break;
            case "Tik::ApiModel::RegisteredUser":
                result = new RegisteredUser();
                break;
            case "Tik::ApiModel::UserTickerPermission":
                result = new UserTickerPermission();
                break;
            case "Tik::ApiModel::TickerList":
                result = new TickerList();
                break;
            case "Tik::ApiModel::TickerMetaInfo":
                result = new TickerMetaInfo();
                break;
            case "Tik::ApiModel::TickerResultsMatch":
                result = new TickerResultsMatch();
                break;
            case "Tik::ApiModel::TickerResults":
                result = new TickerResults();
                break;
            case "Tik::ApiModel::AbstractAction":
                result = new AbstractAction();
                break;
            case "Tik::ApiModel::EventScreenConfig":
                result = new EventScreenConfig();
                break;
            // The label and its typed twin createDynamicScreenRef both run the no-argument
            // constructor. A parsed DynamicScreenRef therefore starts from the same constructor
            // defaults as one built by hand.
            case "Tik::ApiModel::DynamicScreenRef":
                result = new DynamicScreenRef();
                break;
            case "Tik::ApiModel::AbstractEditRef":
                result = new AbstractEditRef();
                break;
            case "Tik::ApiModel::EventRef":
                result = new EventRef();
                break;
            case "Tik::ApiModel::CreateTickerRef":
                result = new CreateTickerRef();
                break;
            case "Tik::ApiModel::CreateTickerOrgaSelectRef":
                result = new CreateTickerOrgaSelectRef();
                break;
            case "Tik::ApiModel::CreateTickerSportstypeGroupSelectRef":
                result = new CreateTickerSportstypeGroupSelectRef();
                break;
            case "Tik::ApiModel::CreateTickerSportstypeSelectRef":
                result = new CreateTickerSportstypeSelectRef();
                break;
            case "Tik::ApiModel::SportstypeRef":
                result = new SportstypeRef();
                break;
            case "Tik::ApiModel::AbstractProfileRef":
                result = new AbstractProfileRef();
                break;
            case "Tik::ApiModel::PlayerRef":
                result = new PlayerRef();
                break;
            case "Tik::ApiModel::ScheduleRef":
                result = new ScheduleRef();
                break;
            case "Tik::ApiModel::TournamentGamedayRef":
                result = new TournamentGamedayRef();
                break;
            case "Tik::ApiModel::TagGamedayRef":
                result = new TagGamedayRef();
                break;
            case "Tik::ApiModel::TeamsRef":
                result = new TeamsRef();
                break;
            case "Tik::ApiModel::AboutRef":
                result = new AboutRef();
                break;
            case "Tik::ApiModel::HomeRef":
                result = new HomeRef();
                break;
            case "Tik::ApiModel::MicroLiveTeamsRef":
                result = new MicroLiveTeamsRef();
                break;
            case "Tik::ApiModel::MicroLiveInfoRef":
                result = new MicroLiveInfoRef();
                break;
            case "Tik::ApiModel::MicroLiveTablesRef":
                result = new MicroLiveTablesRef();
                break;
            case "Tik::ApiModel::MicroLiveMediaRef":
                result = new MicroLiveMediaRef();
                break;
            case "Tik::ApiModel::MicroLiveSlideshowRef":
                result = new MicroLiveSlideshowRef();
                break;
            case "Tik::ApiModel::MediaSlideshowRef":
                result = new MediaSlideshowRef();
                break;
            case "Tik::ApiModel::ReporterMediaSlideshowRef":
                result = new ReporterMediaSlideshowRef();
                break;
            case "Tik::ApiModel::CommentsRef":
                result = new CommentsRef();
                break;
            case "Tik::ApiModel::UrlRef":
                result = new UrlRef();
                break;
            case "Tik::ApiModel::PhoneRef":
                result = new PhoneRef();
                break;
            case "Tik::ApiModel::FaxRef":
                result = new FaxRef();
                break;
            case "Tik::ApiModel::MailRef":
                result = new MailRef();
                break;
            case "Tik::ApiModel::WebviewRef":
                result = new WebviewRef();
                break;
            case "Tik::ApiModel::ReporterTickerListRef":
                result = new ReporterTickerListRef();
                break;
            case "Tik::ApiModel::ReporterTickerListWebRef":
                result = new ReporterTickerListWebRef();
                break;
            case "Tik::ApiModel::ReporterHomeRef":
                result = new ReporterHomeRef();
                break;
            case "Tik::ApiModel::AlertRef":
                result = new AlertRef();
                break;
            case "Tik::ApiModel::SearchRef":
                result = new SearchRef();
                break;
            case "Tik::ApiModel::EnterProcessRef":
                result = new EnterProcessRef();
                break;
            case "Tik::ApiModel::ExitProcessRef":
                result = new ExitProcessRef();
                break;
            case "Tik::ApiModel::BackRef":
                result = new BackRef();
                break;
            case "Tik::ApiModel::Affiliation":
                result = new Affiliation();
                break;
            case "Tik::ApiModel::TimeState":
                result = new TimeState();
                break;
            case "Tik::ApiModel::EmptyState":
                result = new EmptyState();
                break;
            case "Tik::ApiModel::LiveState":
                result = new LiveState();
                break;
            case "Tik::ApiModel::Opponent":
                result = new Opponent();
                break;
            // EditableScore and Score are separate labels that build different classes. A payload
            // tagged "Tik::ApiModel::Score" never yields an EditableScore, even though superType
            // links the two names.
            case "Tik::ApiModel::EditableScore":
                result = new EditableScore();
                break;
            case "Tik::ApiModel::Owner":
                result = new Owner();
                break;
            case "Tik::ApiModel::TabularScoreboardList":
                result = new TabularScoreboardList();
                break;
            case "Tik::ApiModel::SimpleScoreboardList":
                result = new SimpleScoreboardList();
                break;
            case "Tik::ApiModel::Analytics::TickerLoadEvent":
                result = new TickerLoadEvent();
                break;
            case "Tik::ApiModel::Analytics::ConferenceLoadEvent":
                result = new ConferenceLoadEvent();
                break;
            case "Tik::ApiModel::Analytics::MediaViewEvent":
                result = new MediaViewEvent();
                break;
            case "Tik::ApiModel::Analytics::SharedEventLoadEvent":
                result = new SharedEventLoadEvent();
                break;
            case "Tik::ApiModel::Analytics::RetentionEvent":
                result = new RetentionEvent();
                break;
            case "Tik::ApiModel::Analytics::StreamWatchEvent":
                result = new StreamWatchEvent();
                break;
            // AdImpression is keyed under Analytics::, not Ad::. "Tik::ApiModel::Ad::AdImpression"
            // matches no label and returns null.
            case "Tik::ApiModel::Analytics::AdImpression":
                result = new AdImpression();
                break;
            // Ad:: keys build classes imported from the android.ad subpackage. The segment is part
            // of the key, so "Tik::ApiModel::AbstractAd" returns null.
            case "Tik::ApiModel::Ad::AbstractAd":
                result = new AbstractAd();
                break;
            case "Tik::ApiModel::Media::VideoPlayer":
                result = new VideoPlayer();
                break;
            case "Tik::ApiModel::Media::ImagePlayer":
                result = new ImagePlayer();
                break;
            case "Tik::ApiModel::RowLineupGroup":
                result = new RowLineupGroup();
                break;
            case "Tik::ApiModel::RowFootnote":
                result = new RowFootnote();
                break;
            case "Tik::ApiModel::FlatNavigation":
                result = new FlatNavigation();
                break;
            case "Tik::ApiModel::TreeNavigation":
                result = new TreeNavigation();
                break;
            case "Tik::ApiModel::BreadcrumbNavigation":
                result = new BreadcrumbNavigation();
                break;
            case "Tik::ApiModel::PageNavigation":
                result = new PageNavigation();
                break;
            case "Tik::ApiModel::ProfileHeaderMetaInfo":
                result = new ProfileHeaderMetaInfo();
                break;
            case "Tik::ApiModel::DefaultProfileHeader":
                result = new DefaultProfileHeader();
                break;
            case ("Tik::ApiModel::Text::AbstractSpan"):
                result = new AbstractSpan();
                break;
            case "Tik::ApiModel::Organization":
                result = new Organization();
                break;
            // User and RegisteredUser are separate labels that build different classes, so a
            // payload tagged with one never yields the other.
            case "Tik::ApiModel::User":
                result = new User();
                break;
            case "Tik::ApiModel::Player":
                result = new Player();
                break;
            case "Tik::ApiModel::Team":
                result = new Team();
                break;
            case "Tik::ApiModel::Tournament":
                result = new Tournament();
                break;
            case "Tik::ApiModel::ApiClientConfig":
                result = new ApiClientConfig();
                break;
            case "Tik::ApiModel::ApiClient":
                result = new ApiClient();
                break;
            case "Tik::ApiModel::MicroLiveLayout":
                result = new MicroLiveLayout();
                break;
            case "Tik::ApiModel::ShortTicker":
                result = new ShortTicker();
                break;
            case "Tik::ApiModel::SuggestionItem":
                result = new SuggestionItem();
                break;
            case "Tik::ApiModel::Sharing":
                result = new Sharing();
                break;
            case "Tik::ApiModel::OrganizationList":
                result = new OrganizationList();
                break;
            case "Tik::ApiModel::OrganizationUserList":
                result = new OrganizationUserList();
                break;
            case "Tik::ApiModel::PlayerList":
                result = new PlayerList();
                break;
            case "Tik::ApiModel::TeamList":
                result = new TeamList();
                break;
            case "Tik::ApiModel::TournamentList":
                result = new TournamentList();
                break;
            case "Tik::ApiModel::UserList":
                result = new UserList();
                break;
            case "Tik::ApiModel::ShortTickerList":
                result = new ShortTickerList();
                break;
            case "Tik::ApiModel::TickerClaimPostData":
                result = new TickerClaimPostData();
                break;
            case "Tik::ApiModel::FollowPostData":
                result = new FollowPostData();
                break;
            case "Tik::ApiModel::ActionRef":
                result = new ActionRef();
                break;
            case "Tik::ApiModel::KeyboardInput":
                result = new KeyboardInput();
                break;
            case "Tik::ApiModel::PullToRefreshInput":
                result = new PullToRefreshInput();
                break;
            case "Tik::ApiModel::Screen":
                result = new Screen();
                break;
            case "Tik::ApiModel::RubikActionRef":
                result = new RubikActionRef();
                break;
            // Tables:: keys build classes imported from the android.tables subpackage. Column,
            // DefaultRow, Row and HeaderRow are the four labels with that segment in this switch.
            case "Tik::ApiModel::Tables::Column":
                result = new Column();
                break;
            case "Tik::ApiModel::TickerRef":
                result = new TickerRef();
                break;
            case "Tik::ApiModel::TickerWriteRef":
                result = new TickerWriteRef();
                break;
            case "Tik::ApiModel::TickerEditRef":
                result = new TickerEditRef();
                break;
            case "Tik::ApiModel::UserEditRef":
                result = new UserEditRef();
                break;
            case "Tik::ApiModel::PlayerEditRef":
                result = new PlayerEditRef();
                break;
            case "Tik::ApiModel::ConferenceRef":
                result = new ConferenceRef();
                break;
            case "Tik::ApiModel::TeamTickerSummaryRef":
                result = new TeamTickerSummaryRef();
                break;
            case "Tik::ApiModel::TournamentTableRef":
                result = new TournamentTableRef();
                break;
            case "Tik::ApiModel::FollowersRef":
                result = new FollowersRef();
                break;
            case "Tik::ApiModel::LiveRef":
                result = new LiveRef();
                break;
            case "Tik::ApiModel::TeamArticleRef":
                result = new TeamArticleRef();
                break;
            case "Tik::ApiModel::CommentsEditRef":
                result = new CommentsEditRef();
                break;
            case "Tik::ApiModel::AddressRef":
                result = new AddressRef();
                break;
            case "Tik::ApiModel::SupportPageRef":
                result = new SupportPageRef();
                break;
            case "Tik::ApiModel::AbstractScoreboard":
                result = new AbstractScoreboard();
                break;
            case "Tik::ApiModel::AbstractRow":
                result = new AbstractRow();
                break;
            case "Tik::ApiModel::TrackAction":
                result = new TrackAction();
                break;
            case "Tik::ApiModel::Ad::FacebookAd":
                result = new FacebookAd();
                break;
            case "Tik::ApiModel::Ad::HtmlAd":
                result = new HtmlAd();
                break;
            case "Tik::ApiModel::Ad::AdbutlerAd":
                result = new AdbutlerAd();
                break;
            case "Tik::ApiModel::Ad::CustomerFrameworkAd":
                result = new CustomerFrameworkAd();
                break;
            case "Tik::ApiModel::Ad::AbstractVideoAd":
                result = new AbstractVideoAd();
                break;
            case "Tik::ApiModel::SimpleRowItem":
                result = new SimpleRowItem();
                break;
            case "Tik::ApiModel::RowWebEmbedItem":
                result = new RowWebEmbedItem();
                break;
            case "Tik::ApiModel::RowIconItem":
                result = new RowIconItem();
                break;
            case "Tik::ApiModel::NavigationItem":
                result = new NavigationItem();
                break;
            case "Tik::ApiModel::DropdownNavigation":
                result = new DropdownNavigation();
                break;
            case "Tik::ApiModel::TeamProfileHeader":
                result = new TeamProfileHeader();
                break;
            case "Tik::ApiModel::PlayerProfileHeader":
                result = new PlayerProfileHeader();
                break;
            case "Tik::ApiModel::LocationProfileHeader":
                result = new LocationProfileHeader();
                break;
            case ("Tik::ApiModel::Text::HeadlineSpan"):
                result = new HeadlineSpan();
                break;
            case ("Tik::ApiModel::Text::BoldSpan"):
                result = new BoldSpan();
                break;
            case ("Tik::ApiModel::Text::ItalicSpan"):
                result = new ItalicSpan();
                break;
            case ("Tik::ApiModel::Text::StrikethroughSpan"):
                result = new StrikethroughSpan();
                break;
            case ("Tik::ApiModel::Text::UnderlineSpan"):
                result = new UnderlineSpan();
                break;
            case "Tik::ApiModel::OrganizationUser":
                result = new OrganizationUser();
                break;
            case "Tik::ApiModel::ConferenceConfig":
                result = new ConferenceConfig();
                break;
            case "Tik::ApiModel::MicroLiveConfig":
                result = new MicroLiveConfig();
                break;
            case "Tik::ApiModel::UserAction":
                result = new UserAction();
                break;
            case "Tik::ApiModel::GetAction":
                result = new GetAction();
                break;
            case "Tik::ApiModel::UntilAction":
                result = new UntilAction();
                break;
            case "Tik::ApiModel::AnchorAction":
                result = new AnchorAction();
                break;
            case "Tik::ApiModel::MetaInfoAction":
                result = new MetaInfoAction();
                break;
            case "Tik::ApiModel::EmptyMessageAction":
                result = new EmptyMessageAction();
                break;
            case "Tik::ApiModel::ColToggleAction":
                result = new ColToggleAction();
                break;
            case "Tik::ApiModel::ExternalTrackAction":
                result = new ExternalTrackAction();
                break;
            case "Tik::ApiModel::TickerShowScreen":
                result = new TickerShowScreen();
                break;
            case "Tik::ApiModel::ConferenceScreen":
                result = new ConferenceScreen();
                break;
            case "Tik::ApiModel::ProfileScreen":
                result = new ProfileScreen();
                break;
            case "Tik::ApiModel::CommentsScreen":
                result = new CommentsScreen();
                break;
            case "Tik::ApiModel::SearchScreen":
                result = new SearchScreen();
                break;
            case "Tik::ApiModel::OwnTickerListScreen":
                result = new OwnTickerListScreen();
                break;
            case "Tik::ApiModel::SelectSportstypesScreen":
                result = new SelectSportstypesScreen();
                break;
            case "Tik::ApiModel::NavigableScreen":
                result = new NavigableScreen();
                break;
            case "Tik::ApiModel::LoadingScreen":
                result = new LoadingScreen();
                break;
            case "Tik::ApiModel::Button":
                result = new Button();
                break;
            case "Tik::ApiModel::OverlayScreen":
                result = new OverlayScreen();
                break;
            case "Tik::ApiModel::OverlayAction":
                result = new OverlayAction();
                break;
            case "Tik::ApiModel::RubikActionableRowItem":
                result = new RubikActionableRowItem();
                break;
            case "Tik::ApiModel::TeamTournamentScheduleRef":
                result = new TeamTournamentScheduleRef();
                break;
            case "Tik::ApiModel::TeamPlayerRef":
                result = new TeamPlayerRef();
                break;
            case "Tik::ApiModel::TeamPlayerEditRef":
                result = new TeamPlayerEditRef();
                break;
            case "Tik::ApiModel::TeamTournamentGamedayRef":
                result = new TeamTournamentGamedayRef();
                break;
            case "Tik::ApiModel::TeamTickerSummaryEditRef":
                result = new TeamTickerSummaryEditRef();
                break;
            case "Tik::ApiModel::TeamTickerLineupRef":
                result = new TeamTickerLineupRef();
                break;
            case "Tik::ApiModel::TeamSquadRef":
                result = new TeamSquadRef();
                break;
            case "Tik::ApiModel::TeamAboutUsRef":
                result = new TeamAboutUsRef();
                break;
            case "Tik::ApiModel::TeamTournamentTableRef":
                result = new TeamTournamentTableRef();
                break;
            case "Tik::ApiModel::TeamHomeRef":
                result = new TeamHomeRef();
                break;
            case "Tik::ApiModel::TeamWebviewRef":
                result = new TeamWebviewRef();
                break;
            case "Tik::ApiModel::TitleScoreboard":
                result = new TitleScoreboard();
                break;
            case "Tik::ApiModel::SimpleScoreboard":
                result = new SimpleScoreboard();
                break;
            case "Tik::ApiModel::MultiScoreboard":
                result = new MultiScoreboard();
                break;
            case "Tik::ApiModel::Ad::VmapVideoAd":
                result = new VmapVideoAd();
                break;
            // AdRow has no Ad:: segment. Its class comes from this package, not from the
            // android.ad subpackage.
            case "Tik::ApiModel::AdRow":
                result = new AdRow();
                break;
            case "Tik::ApiModel::RowTicker":
                result = new RowTicker();
                break;
            case "Tik::ApiModel::RowTournament":
                result = new RowTournament();
                break;
            case "Tik::ApiModel::RowPlayer":
                result = new RowPlayer();
                break;
            case "Tik::ApiModel::RowComment":
                result = new RowComment();
                break;
            case "Tik::ApiModel::RowUser":
                result = new RowUser();
                break;
            case "Tik::ApiModel::ScoreboardNavigationItem":
                result = new ScoreboardNavigationItem();
                break;
            case "Tik::ApiModel::TreeNavigationItem":
                result = new TreeNavigationItem();
                break;
            case "Tik::ApiModel::ProfileHeaderAttributeMetaInfo":
                result = new ProfileHeaderAttributeMetaInfo();
                break;
            case ("Tik::ApiModel::Text::RefSpan"):
                result = new RefSpan();
                break;
            case "Tik::ApiModel::IconsRow":
                result = new IconsRow();
                break;
            case "Tik::ApiModel::ButtonRow":
                result = new ButtonRow();
                break;
            case "Tik::ApiModel::WebEmbedRow":
                result = new WebEmbedRow();
                break;
            case "Tik::ApiModel::ProfileRow":
                result = new ProfileRow();
                break;
            case "Tik::ApiModel::PlayerRow":
                result = new PlayerRow();
                break;
            case "Tik::ApiModel::CommentsLinkRow":
                result = new CommentsLinkRow();
                break;
            case "Tik::ApiModel::OwnerMetaRow":
                result = new OwnerMetaRow();
                break;
            case "Tik::ApiModel::LoadMoreRow":
                result = new LoadMoreRow();
                break;
            case "Tik::ApiModel::EmptyMessageRow":
                result = new EmptyMessageRow();
                break;
            case "Tik::ApiModel::ContactRow":
                result = new ContactRow();
                break;
            case "Tik::ApiModel::ShortenedItemRow":
                result = new ShortenedItemRow();
                break;
            case "Tik::ApiModel::MediaRow":
                result = new MediaRow();
                break;
            case "Tik::ApiModel::NavigationRow":
                result = new NavigationRow();
                break;
            case "Tik::ApiModel::TeamRow":
                result = new TeamRow();
                break;
            case "Tik::ApiModel::DualHeadlineRow":
                result = new DualHeadlineRow();
                break;
            case "Tik::ApiModel::MarkdownRow":
                result = new MarkdownRow();
                break;
            case "Tik::ApiModel::SearchBoxRow":
                result = new SearchBoxRow();
                break;
            case "Tik::ApiModel::ScoreboardListRow":
                result = new ScoreboardListRow();
                break;
            case "Tik::ApiModel::ImageRow":
                result = new ImageRow();
                break;
            case "Tik::ApiModel::SubLinkRow":
                result = new SubLinkRow();
                break;
            case "Tik::ApiModel::UserRow":
                result = new UserRow();
                break;
            case "Tik::ApiModel::OrganizationRow":
                result = new OrganizationRow();
                break;
            case "Tik::ApiModel::TournamentRow":
                result = new TournamentRow();
                break;
            case "Tik::ApiModel::LoadingIndicatorRow":
                result = new LoadingIndicatorRow();
                break;
            case "Tik::ApiModel::TitleRow":
                result = new TitleRow();
                break;
            case "Tik::ApiModel::ToggleRow":
                result = new ToggleRow();
                break;
            case "Tik::ApiModel::ChannelRow":
                result = new ChannelRow();
                break;
            // AbstractHighlightItem is built as a concrete object like the other Abstract names.
            // Its subtypes GoalHighlightItem and MilestoneItem have their own labels further down.
            case "Tik::ApiModel::AbstractHighlightItem":
                result = new AbstractHighlightItem();
                break;
            case "Tik::ApiModel::AbstractHighlightRow":
                result = new AbstractHighlightRow();
                break;
            case "Tik::ApiModel::PostAction":
                result = new PostAction();
                break;
            case "Tik::ApiModel::MoreAction":
                result = new MoreAction();
                break;
            case "Tik::ApiModel::FloatingAnchorLinkAction":
                result = new FloatingAnchorLinkAction();
                break;
            case "Tik::ApiModel::LogoutAction":
                result = new LogoutAction();
                break;
            case "Tik::ApiModel::LoginAction":
                result = new LoginAction();
                break;
            case "Tik::ApiModel::PushChannelRow":
                result = new PushChannelRow();
                break;
            case "Tik::ApiModel::FollowSuggestionRow":
                result = new FollowSuggestionRow();
                break;
            case "Tik::ApiModel::SlideshowScreen":
                result = new SlideshowScreen();
                break;
            // Parentheses again change nothing. The key must keep "Tables::", and the class is the
            // DefaultRow imported from android.tables.
            case ("Tik::ApiModel::Tables::DefaultRow"):
                result = new DefaultRow();
                break;
            case "Tik::ApiModel::TabbedTableRow":
                result = new TabbedTableRow();
                break;
            case "Tik::ApiModel::UserRef":
                result = new UserRef();
                break;
            case "Tik::ApiModel::TournamentRef":
                result = new TournamentRef();
                break;
            case "Tik::ApiModel::TeamRef":
                result = new TeamRef();
                break;
            case "Tik::ApiModel::OrganizationRef":
                result = new OrganizationRef();
                break;
            case "Tik::ApiModel::LocationRef":
                result = new LocationRef();
                break;
            case "Tik::ApiModel::HeadlineRow":
                result = new HeadlineRow();
                break;
            case "Tik::ApiModel::SectionHeadlineRow":
                result = new SectionHeadlineRow();
                break;
            case "Tik::ApiModel::GameEventRow":
                result = new GameEventRow();
                break;
            case "Tik::ApiModel::NewsEventRow":
                result = new NewsEventRow();
                break;
            case "Tik::ApiModel::MetaInfoRow":
                result = new MetaInfoRow();
                break;
            case "Tik::ApiModel::MetaInfoTimeRow":
                result = new MetaInfoTimeRow();
                break;
            case "Tik::ApiModel::LocationMetaRow":
                result = new LocationMetaRow();
                break;
            case "Tik::ApiModel::LoadNextRow":
                result = new LoadNextRow();
                break;
            case "Tik::ApiModel::LoadPrevRow":
                result = new LoadPrevRow();
                break;
            case "Tik::ApiModel::IconItemEmptyMessageRow":
                result = new IconItemEmptyMessageRow();
                break;
            case "Tik::ApiModel::ShortenedMediaRow":
                result = new ShortenedMediaRow();
                break;
            case "Tik::ApiModel::SeparatorRow":
                result = new SeparatorRow();
                break;
            case "Tik::ApiModel::LineupRow":
                result = new LineupRow();
                break;
            case "Tik::ApiModel::DualLineupGroupRow":
                result = new DualLineupGroupRow();
                break;
            case "Tik::ApiModel::TextRow":
                result = new TextRow();
                break;
            case "Tik::ApiModel::DismissibleInfoRow":
                result = new DismissibleInfoRow();
                break;
            case "Tik::ApiModel::LinkRow":
                result = new LinkRow();
                break;
            case "Tik::ApiModel::LocationRow":
                result = new LocationRow();
                break;
            case "Tik::ApiModel::TimeRow":
                result = new TimeRow();
                break;
            case "Tik::ApiModel::GoalHighlightItem":
                result = new GoalHighlightItem();
                break;
            case "Tik::ApiModel::TeamGameHighlightRow":
                result = new TeamGameHighlightRow();
                break;
            case "Tik::ApiModel::MilestoneItem":
                result = new MilestoneItem();
                break;
            case "Tik::ApiModel::MilestoneRow":
                result = new MilestoneRow();
                break;
            case "Tik::ApiModel::FollowAction":
                result = new FollowAction();
                break;
            case "Tik::ApiModel::SubscribeToNotificationsAction":
                result = new SubscribeToNotificationsAction();
                break;
            case "Tik::ApiModel::MediaPickAction":
                result = new MediaPickAction();
                break;
            case "Tik::ApiModel::RefreshAction":
                result = new RefreshAction();
                break;
            case "Tik::ApiModel::AnchorLinkAction":
                result = new AnchorLinkAction();
                break;
            case "Tik::ApiModel::StatisticAction":
                result = new StatisticAction();
                break;
            case "Tik::ApiModel::Location":
                result = new Location();
                break;
            // Plain "Tik::ApiModel::Row" matches nothing and returns null. Only the
            // Tables::-qualified name builds the android.tables Row.
            case ("Tik::ApiModel::Tables::Row"):
                result = new Row();
                break;
            case "Tik::ApiModel::Tables::HeaderRow":
                result = new HeaderRow();
                break;
            // Builds a TabbedTableRowItem from this package. Its sibling label TabbedTableRow
            // builds a different class.
            case "Tik::ApiModel::TabbedTableRowItem":
                result = new TabbedTableRowItem();
                break;
            case "Tik::ApiModel::RowMediaItem":
                result = new RowMediaItem();
                break;
            case "Tik::ApiModel::MetaInfoDateRow":
                result = new MetaInfoDateRow();
                break;
            case "Tik::ApiModel::CommentRow":
                result = new CommentRow();
                break;
            case "Tik::ApiModel::ScoreRow":
                result = new ScoreRow();
                break;
            case "Tik::ApiModel::DualScoreRow":
                result = new DualScoreRow();
                break;
            case "Tik::ApiModel::DateRow":
                result = new DateRow();
                break;
            case "Tik::ApiModel::TableRow":
                result = new TableRow();
                break;
            case "Tik::ApiModel::TeamLocationRef":
                result = new TeamLocationRef();
                break;
            case "Tik::ApiModel::AbstractEventRow":
                result = new AbstractEventRow();
                break;
            case "Tik::ApiModel::MultiScoreRow":
                result = new MultiScoreRow();
                break;
            case "Tik::ApiModel::TitleScoreRow":
                result = new TitleScoreRow();
                break;
            case "Tik::ApiModel::MenuFloatingActionButtonAction":
                result = new MenuFloatingActionButtonAction();
                break;
            case "Tik::ApiModel::ShareAction":
                result = new ShareAction();
                break;
            case "Tik::ApiModel::LinkAction":
                result = new LinkAction();
                break;
            case "Tik::ApiModel::RubikMenuAction":
                result = new RubikMenuAction();
                break;
            case "Tik::ApiModel::RubikFloatingActionButtonAction":
                result = new RubikFloatingActionButtonAction();
                break;
            case "Tik::ApiModel::CommentEventRow":
                result = new CommentEventRow();
                break;
            case "Tik::ApiModel::EventRow":
                result = new EventRow();
                break;
            case "Tik::ApiModel::CommentsAction":
                result = new CommentsAction();
                break;
            case "Tik::ApiModel::SlideshowRow":
                result = new SlideshowRow();
                break;
            // Unknown names land here, including the empty string, names missing a sub-namespace
            // segment and names that differ only in case. The caller learns of this only through a
            // null result, never through an exception, and objectClass passes that null on.
            default:
                result = null;
                break;
        }
        // Single exit point. Each call hands back a newly constructed object, or null from the
        // default branch.
        return result;
    }

    /**
     * Builds the same class as the "Tik::ApiModel::ApiObject" label in createByClassName.
     * getClass() on this result therefore equals objectClass of that name.
     */
    @Override
    public IApiObject createApiObject() {
        return new ApiObject();
    }

    @Override
    public IIntValue createIntValue() {
        return new IntValue();
    }

    @Override
    public IBoolValue createBoolValue() {
        return new BoolValue();
    }

    @Override
    public IImage createImage() {
        return new Image();
    }

    @Override
    public IScreenConfig createScreenConfig() {
        return new ScreenConfig();
    }

    /**
     * Returned through IAbstractRef. The object is a concrete AbstractRef, since new cannot build
     * an abstract class.
     */
    @Override
    public IAbstractRef createAbstractRef() {
        return new AbstractRef();
    }

    /**
     * Builds the class behind the "Tik::ApiModel::AbstractState" label. superType names that label
     * as the parent of TimeState, EmptyState and LiveState.
     */
    @Override
    public IAbstractState createAbstractState() {
        return new AbstractState();
    }

    /**
     * Builds a plain Score. createEditableScore builds the separate EditableScore class, whose
     * type name superType places under Score.
     */
    @Override
    public IScore createScore() {
        return new Score();
    }

    @Override
    public IMenuHeader createMenuHeader() {
        return new MenuHeader();
    }

    @Override
    public IMenu createMenu() {
        return new Menu();
    }

    @Override
    public IAbstractScoreboardList createAbstractScoreboardList() {
        return new AbstractScoreboardList();
    }

    /**
     * The Analytics prefix in the method name stands for the Analytics:: segment of
     * "Tik::ApiModel::Analytics::Event". The interface comes from apimodel.analytics and the class
     * from android.analytics.
     */
    @Override
    public IEvent createAnalyticsEvent() {
        return new Event();
    }

    /**
     * EventBatch shares the Analytics prefix, but superType parents its name directly under
     * ApiObject rather than under Analytics::Event.
     */
    @Override
    public IEventBatch createAnalyticsEventBatch() {
        return new EventBatch();
    }

    /**
     * Pairs with "Tik::ApiModel::Media::AbstractPlayer". The Media prefix in the method name
     * stands for that sub-namespace, and the class comes from android.media.
     */
    @Override
    public IAbstractPlayer createMediaAbstractPlayer() {
        return new AbstractPlayer();
    }

    @Override
    public IVideoAlternative createVideoAlternative() {
        return new VideoAlternative();
    }

    @Override
    public ISyncState createSyncState() {
        return new SyncState();
    }

    @Override
    public IOEmbed createOEmbed() {
        return new OEmbed();
    }

    @Override
    public IAbstractRowItem createAbstractRowItem() {
        return new AbstractRowItem();
    }

    @Override
    public IShareData createShareData() {
        return new ShareData();
    }

    @Override
    public IAbstractNavigation createAbstractNavigation() {
        return new AbstractNavigation();
    }

    /**
     * Pairs with "Tik::ApiModel::Text::AbstractAttribute". The Text prefix follows the
     * sub-namespace, as for the other Text methods.
     */
    @Override
    public IAbstractAttribute createTextAbstractAttribute() {
        return new AbstractAttribute();
    }

    @Override
    public IAttributedText createTextAttributedText() {
        return new AttributedText();
    }

    /**
     * Returned as IWebviewRow. The matching type name is parented directly under ApiObject in
     * superType, not under AbstractRow.
     */
    @Override
    public IWebviewRow createWebviewRow() {
        return new WebviewRow();
    }

    @Override
    public IAbstractResource createAbstractResource() {
        return new AbstractResource();
    }

    @Override
    public ILinks createLinks() {
        return new Links();
    }

    @Override
    public IAbstractResourceList createAbstractResourceList() {
        return new AbstractResourceList();
    }

    @Override
    public IUserPermission createUserPermission() {
        return new UserPermission();
    }

    @Override
    public ISuggestionList createSuggestionList() {
        return new SuggestionList();
    }

    @Override
    public IAbstractPostData createAbstractPostData() {
        return new AbstractPostData();
    }

    @Override
    public INotificationChannel createNotificationChannel() {
        return new NotificationChannel();
    }

    @Override
    public IStatisticActionItem createStatisticActionItem() {
        return new StatisticActionItem();
    }

    @Override
    public IColToggleState createColToggleState() {
        return new ColToggleState();
    }

    @Override
    public IApp createApp() {
        return new App();
    }

    @Override
    public IAuthCode createAuthCode() {
        return new AuthCode();
    }

    /**
     * new Error() here is the same-package Error, not java.lang.Error. Only the same-package class
     * can be returned as IError.
     */
    @Override
    public IError createError() {
        return new Error();
    }

    @Override
    public IValidationErrorItem createValidationErrorItem() {
        return new ValidationErrorItem();
    }

    @Override
    public IValidationError createValidationError() {
        return new ValidationError();
    }

    @Override
    public ISuccess createSuccess() {
        return new Success();
    }

    @Override
    public IAbstractInput createAbstractInput() {
        return new AbstractInput();
    }

    @Override
    public IMetadata createMetadata() {
        return new Metadata();
    }

    /**
     * MediaMetadata is a separate class from Metadata. superType links neither name to the other.
     */
    @Override
    public IMediaMetadata createMediaMetadata() {
        return new MediaMetadata();
    }

    @Override
    public IUserAuthInfo createUserAuthInfo() {
        return new UserAuthInfo();
    }

    @Override
    public IUserDetailInfo createUserDetailInfo() {
        return new UserDetailInfo();
    }

    @Override
    public IRegisteredUser createRegisteredUser() {
        // RegisteredUser is not a User in the superType table; its name hangs directly from
        // ApiObject.
        return new RegisteredUser();
    }

    @Override
    public IUserTickerPermission createUserTickerPermission() {
        return new UserTickerPermission();
    }

    @Override
    public ITickerList createTickerList() {
        return new TickerList();
    }

    @Override
    public ITickerMetaInfo createTickerMetaInfo() {
        return new TickerMetaInfo();
    }

    @Override
    public ITickerResultsMatch createTickerResultsMatch() {
        return new TickerResultsMatch();
    }

    @Override
    public ITickerResults createTickerResults() {
        return new TickerResults();
    }

    @Override
    public IAbstractAction createAbstractAction() {
        return new AbstractAction();
    }

    @Override
    public IEventScreenConfig createEventScreenConfig() {
        return new EventScreenConfig();
    }

    @Override
    public IDynamicScreenRef createDynamicScreenRef() {
        return new DynamicScreenRef();
    }

    /**
     * Builds the class for "Tik::ApiModel::AbstractEditRef". superType reports that name as the
     * parent of the TickerWriteRef, TickerEditRef, UserEditRef, PlayerEditRef, TeamPlayerEditRef
     * and TeamTickerSummaryEditRef names.
     */
    @Override
    public IAbstractEditRef createAbstractEditRef() {
        return new AbstractEditRef();
    }

    @Override
    public IEventRef createEventRef() {
        return new EventRef();
    }

    @Override
    public ICreateTickerRef createCreateTickerRef() {
        return new CreateTickerRef();
    }

    @Override
    public ICreateTickerOrgaSelectRef createCreateTickerOrgaSelectRef() {
        return new CreateTickerOrgaSelectRef();
    }

    @Override
    public ICreateTickerSportstypeGroupSelectRef createCreateTickerSportstypeGroupSelectRef() {
        return new CreateTickerSportstypeGroupSelectRef();
    }

    @Override
    public ICreateTickerSportstypeSelectRef createCreateTickerSportstypeSelectRef() {
        return new CreateTickerSportstypeSelectRef();
    }

    @Override
    public ISportstypeRef createSportstypeRef() {
        return new SportstypeRef();
    }

    /**
     * Builds the class for "Tik::ApiModel::AbstractProfileRef". In superType that name sits
     * between AbstractRef and the profile refs such as TeamRef and UserRef.
     */
    @Override
    public IAbstractProfileRef createAbstractProfileRef() {
        return new AbstractProfileRef();
    }

    /**
     * PlayerRef's type name sits directly under AbstractRef, not under AbstractProfileRef. It is
     * itself the parent of TeamPlayerRef.
     */
    @Override
    public IPlayerRef createPlayerRef() {
        return new PlayerRef();
    }

    @Override
    public IScheduleRef createScheduleRef() {
        return new ScheduleRef();
    }

    @Override
    public ITournamentGamedayRef createTournamentGamedayRef() {
        return new TournamentGamedayRef();
    }

    @Override
    public ITagGamedayRef createTagGamedayRef() {
        return new TagGamedayRef();
    }

    @Override
    public ITeamsRef createTeamsRef() {
        return new TeamsRef();
    }

    @Override
    public IAboutRef createAboutRef() {
        return new AboutRef();
    }

    @Override
    public IHomeRef createHomeRef() {
        return new HomeRef();
    }

    @Override
    public IMicroLiveTeamsRef createMicroLiveTeamsRef() {
        return new MicroLiveTeamsRef();
    }

    @Override
    public IMicroLiveInfoRef createMicroLiveInfoRef() {
        return new MicroLiveInfoRef();
    }

    @Override
    public IMicroLiveTablesRef createMicroLiveTablesRef() {
        return new MicroLiveTablesRef();
    }

    @Override
    public IMicroLiveMediaRef createMicroLiveMediaRef() {
        return new MicroLiveMediaRef();
    }

    @Override
    public IMicroLiveSlideshowRef createMicroLiveSlideshowRef() {
        return new MicroLiveSlideshowRef();
    }

    @Override
    public IMediaSlideshowRef createMediaSlideshowRef() {
        return new MediaSlideshowRef();
    }

    @Override
    public IReporterMediaSlideshowRef createReporterMediaSlideshowRef() {
        return new ReporterMediaSlideshowRef();
    }

    /**
     * CommentsRef's name is the parent of CommentsEditRef in superType. That edit ref therefore
     * does not go through AbstractEditRef.
     */
    @Override
    public ICommentsRef createCommentsRef() {
        return new CommentsRef();
    }

    /**
     * UrlRef's name is the parent of SupportPageRef in superType.
     */
    @Override
    public IUrlRef createUrlRef() {
        return new UrlRef();
    }

    @Override
    public IPhoneRef createPhoneRef() {
        return new PhoneRef();
    }

    @Override
    public IFaxRef createFaxRef() {
        return new FaxRef();
    }

    @Override
    public IMailRef createMailRef() {
        return new MailRef();
    }

    @Override
    public IWebviewRef createWebviewRef() {
        return new WebviewRef();
    }

    @Override
    public IReporterTickerListRef createReporterTickerListRef() {
        return new ReporterTickerListRef();
    }

    @Override
    public IReporterTickerListWebRef createReporterTickerListWebRef() {
        return new ReporterTickerListWebRef();
    }

    @Override
    public IReporterHomeRef createReporterHomeRef() {
        return new ReporterHomeRef();
    }

    @Override
    public IAlertRef createAlertRef() {
        return new AlertRef();
    }

    @Override
    public ISearchRef createSearchRef() {
        return new SearchRef();
    }

    @Override
    public IEnterProcessRef createEnterProcessRef() {
        return new EnterProcessRef();
    }

    @Override
    public IExitProcessRef createExitProcessRef() {
        return new ExitProcessRef();
    }

    @Override
    public IBackRef createBackRef() {
        return new BackRef();
    }

    @Override
    public IAffiliation createAffiliation() {
        return new Affiliation();
    }

    @Override
    public ITimeState createTimeState() {
        return new TimeState();
    }

    @Override
    public IEmptyState createEmptyState() {
        return new EmptyState();
    }

    /**
     * LiveState is one of three names under AbstractState, together with TimeState and EmptyState.
     */
    @Override
    public ILiveState createLiveState() {
        return new LiveState();
    }

    @Override
    public IOpponent createOpponent() {
        return new Opponent();
    }

    @Override
    public IEditableScore createEditableScore() {
        return new EditableScore();
    }

    @Override
    public IOwner createOwner() {
        return new Owner();
    }

    @Override
    public ITabularScoreboardList createTabularScoreboardList() {
        return new TabularScoreboardList();
    }

    @Override
    public ISimpleScoreboardList createSimpleScoreboardList() {
        return new SimpleScoreboardList();
    }

    /**
     * The Analytics prefix marks the Analytics:: sub-namespace. The interface ITickerLoadEvent
     * comes from apimodel.analytics and the class from android.analytics.
     */
    @Override
    public ITickerLoadEvent createAnalyticsTickerLoadEvent() {
        return new TickerLoadEvent();
    }

    @Override
    public IConferenceLoadEvent createAnalyticsConferenceLoadEvent() {
        return new ConferenceLoadEvent();
    }

    @Override
    public IMediaViewEvent createAnalyticsMediaViewEvent() {
        return new MediaViewEvent();
    }

    @Override
    public ISharedEventLoadEvent createAnalyticsSharedEventLoadEvent() {
        return new SharedEventLoadEvent();
    }

    @Override
    public IRetentionEvent createAnalyticsRetentionEvent() {
        return new RetentionEvent();
    }

    @Override
    public IStreamWatchEvent createAnalyticsStreamWatchEvent() {
        return new StreamWatchEvent();
    }

    /**
     * AdImpression keeps the Analytics prefix, not Ad, because its type name is
     * "Tik::ApiModel::Analytics::AdImpression".
     */
    @Override
    public IAdImpression createAnalyticsAdImpression() {
        return new AdImpression();
    }

    /**
     * The Ad prefix stands for the Ad:: sub-namespace, and the class comes from the android.ad
     * subpackage.
     */
    @Override
    public IAbstractAd createAdAbstractAd() {
        return new AbstractAd();
    }

    /**
     * Pairs with "Tik::ApiModel::Media::VideoPlayer". superType puts that name under
     * Media::AbstractPlayer, keeping the sub-namespace in the parent.
     */
    @Override
    public IVideoPlayer createMediaVideoPlayer() {
        return new VideoPlayer();
    }

    @Override
    public IImagePlayer createMediaImagePlayer() {
        return new ImagePlayer();
    }

    @Override
    public IRowLineupGroup createRowLineupGroup() {
        return new RowLineupGroup();
    }

    /**
     * The class that createByClassName builds for the name, or null for an unknown name.
     */
    @Override
    public Class<? extends IModel> objectClass(String name) {
        // Builds a throwaway instance only to read its runtime class, so each call runs a
        // constructor. An unknown name gives null rather than an exception, because
        // createByClassName answers null.
        IParsableModel model = createByClassName(name);
        // getClass gives the concrete runtime class; for example, "Tik::ApiModel::DateRow" gives
        // this package's DateRow class. A null lookup result is passed through without being
        // dereferenced.
        return model == null ? null : model.getClass();
    }


    /**
     * Pairs with "Tik::ApiModel::RowFootnote". superType parents that name under AbstractRowItem.
     */
    @Override
    public IRowFootnote createRowFootnote() {
        return new RowFootnote();
    }

    @Override
    public IFlatNavigation createFlatNavigation() {
        return new FlatNavigation();
    }

    @Override
    public ITreeNavigation createTreeNavigation() {
        return new TreeNavigation();
    }

    @Override
    public IBreadcrumbNavigation createBreadcrumbNavigation() {
        return new BreadcrumbNavigation();
    }

    @Override
    public IPageNavigation createPageNavigation() {
        return new PageNavigation();
    }

    @Override
    public IProfileHeaderMetaInfo createProfileHeaderMetaInfo() {
        return new ProfileHeaderMetaInfo();
    }

    @Override
    public IDefaultProfileHeader createDefaultProfileHeader() {
        return new DefaultProfileHeader();
    }

    /**
     * Pairs with "Tik::ApiModel::Text::AbstractSpan". superType makes that name the parent of the
     * concrete span names.
     */
    @Override
    public IAbstractSpan createTextAbstractSpan() {
        return new AbstractSpan();
    }

    @Override
    public IOrganization createOrganization() {
        return new Organization();
    }

    @Override
    public IUser createUser() {
        return new User();
    }

    @Override
    public IPlayer createPlayer() {
        return new Player();
    }

    @Override
    public ITeam createTeam() {
        return new Team();
    }

    @Override
    public ITournament createTournament() {
        return new Tournament();
    }

    /**
     * ApiClientConfig's type name is the parent of ConferenceConfig and MicroLiveConfig in
     * superType. It is itself a child of AbstractResource.
     */
    @Override
    public IApiClientConfig createApiClientConfig() {
        return new ApiClientConfig();
    }

    @Override
    public IApiClient createApiClient() {
        return new ApiClient();
    }

    @Override
    public IMicroLiveLayout createMicroLiveLayout() {
        return new MicroLiveLayout();
    }

    /**
     * The Ad prefix stands for the Ad:: sub-namespace. The class comes from the android.ad
     * subpackage.
     */
    @Override
    public IVmapVideoAd createAdVmapVideoAd() {
        return new VmapVideoAd();
    }

    @Override
    public IScreen createScreen() {
        return new Screen();
    }

    @Override
    public IRubikActionRef createRubikActionRef() {
        return new RubikActionRef();
    }

    /**
     * The Tables prefix matches "Tik::ApiModel::Tables::Column". The class comes from the
     * android.tables subpackage.
     */
    @Override
    public IColumn createTablesColumn() {
        return new Column();
    }

    /**
     * Returned as IButton. Its type name is parented under Screen in the superType table.
     */
    @Override
    public IButton createButton() {
        return new Button();
    }

    @Override
    public IOverlayScreen createOverlayScreen() {
        return new OverlayScreen();
    }

    @Override
    public IOverlayAction createOverlayAction() {
        return new OverlayAction();
    }

    @Override
    public IActionRef createActionRef() {
        return new ActionRef();
    }

    @Override
    public IKeyboardInput createKeyboardInput() {
        return new KeyboardInput();
    }

    @Override
    public IPullToRefreshInput createPullToRefreshInput() {
        return new PullToRefreshInput();
    }

    /**
     * TickerRef's name is under AbstractRef. TickerWriteRef and TickerEditRef go through
     * AbstractEditRef instead, so by name neither descends from TickerRef.
     */
    @Override
    public ITickerRef createTickerRef() {
        return new TickerRef();
    }

    @Override
    public ITickerWriteRef createTickerWriteRef() {
        return new TickerWriteRef();
    }

    @Override
    public ITickerEditRef createTickerEditRef() {
        return new TickerEditRef();
    }

    @Override
    public IUserEditRef createUserEditRef() {
        return new UserEditRef();
    }

    @Override
    public IPlayerEditRef createPlayerEditRef() {
        return new PlayerEditRef();
    }

    @Override
    public IConferenceRef createConferenceRef() {
        return new ConferenceRef();
    }

    @Override
    public ITeamTickerSummaryRef createTeamTickerSummaryRef() {
        return new TeamTickerSummaryRef();
    }

    @Override
    public ITournamentTableRef createTournamentTableRef() {
        return new TournamentTableRef();
    }

    @Override
    public IFollowersRef createFollowersRef() {
        return new FollowersRef();
    }

    @Override
    public ILiveRef createLiveRef() {
        return new LiveRef();
    }

    @Override
    public ITeamArticleRef createTeamArticleRef() {
        return new TeamArticleRef();
    }

    /**
     * Pairs with "Tik::ApiModel::CommentsEditRef". Unlike the other edit refs, superType parents
     * that name under CommentsRef.
     */
    @Override
    public ICommentsEditRef createCommentsEditRef() {
        return new CommentsEditRef();
    }

    @Override
    public IAddressRef createAddressRef() {
        return new AddressRef();
    }

    /**
     * Pairs with "Tik::ApiModel::SupportPageRef". superType places that name under UrlRef.
     */
    @Override
    public ISupportPageRef createSupportPageRef() {
        return new SupportPageRef();
    }

    @Override
    public IShortTicker createShortTicker() {
        return new ShortTicker();
    }

    @Override
    public ISuggestionItem createSuggestionItem() {
        return new SuggestionItem();
    }

    @Override
    public ISharing createSharing() {
        return new Sharing();
    }

    @Override
    public IOrganizationList createOrganizationList() {
        return new OrganizationList();
    }

    @Override
    public IOrganizationUserList createOrganizationUserList() {
        return new OrganizationUserList();
    }

    @Override
    public IPlayerList createPlayerList() {
        return new PlayerList();
    }

    @Override
    public ITeamList createTeamList() {
        return new TeamList();
    }

    @Override
    public ITournamentList createTournamentList() {
        return new TournamentList();
    }

    @Override
    public IUserList createUserList() {
        return new UserList();
    }

    @Override
    public IShortTickerList createShortTickerList() {
        return new ShortTickerList();
    }

    @Override
    public ITickerClaimPostData createTickerClaimPostData() {
        return new TickerClaimPostData();
    }

    @Override
    public IFollowPostData createFollowPostData() {
        return new FollowPostData();
    }

    /**
     * Builds the class for "Tik::ApiModel::AbstractScoreboard". That name is parent to the
     * TitleScoreboard, SimpleScoreboard and MultiScoreboard names.
     */
    @Override
    public IAbstractScoreboard createAbstractScoreboard() {
        return new AbstractScoreboard();
    }

    /**
     * Builds the class for "Tik::ApiModel::AbstractRow". That name is the common parent of most
     * row names in superType.
     */
    @Override
    public IAbstractRow createAbstractRow() {
        return new AbstractRow();
    }

    @Override
    public ITrackAction createTrackAction() {
        return new TrackAction();
    }

    /**
     * The Ad prefix again; the interface lives in apimodel.ad and the class in android.ad.
     */
    @Override
    public IFacebookAd createAdFacebookAd() {
        return new FacebookAd();
    }

    @Override
    public IHtmlAd createAdHtmlAd() {
        return new HtmlAd();
    }

    @Override
    public IAdbutlerAd createAdAdbutlerAd() {
        return new AdbutlerAd();
    }

    @Override
    public ICustomerFrameworkAd createAdCustomerFrameworkAd() {
        return new CustomerFrameworkAd();
    }

    /**
     * Pairs with "Tik::ApiModel::Ad::AbstractVideoAd". That name is the parent of Ad::VmapVideoAd.
     */
    @Override
    public IAbstractVideoAd createAdAbstractVideoAd() {
        return new AbstractVideoAd();
    }

    @Override
    public ISimpleRowItem createSimpleRowItem() {
        return new SimpleRowItem();
    }

    @Override
    public IRowWebEmbedItem createRowWebEmbedItem() {
        return new RowWebEmbedItem();
    }

    @Override
    public IRowIconItem createRowIconItem() {
        return new RowIconItem();
    }

    /**
     * NavigationItem's name sits under ApiObject, not AbstractNavigation. It parents
     * ScoreboardNavigationItem and TreeNavigationItem.
     */
    @Override
    public INavigationItem createNavigationItem() {
        return new NavigationItem();
    }

    /**
     * DropdownNavigation's name reaches AbstractNavigation only through FlatNavigation, one step
     * further than its siblings.
     */
    @Override
    public IDropdownNavigation createDropdownNavigation() {
        return new DropdownNavigation();
    }

    @Override
    public ITeamProfileHeader createTeamProfileHeader() {
        return new TeamProfileHeader();
    }

    @Override
    public IPlayerProfileHeader createPlayerProfileHeader() {
        return new PlayerProfileHeader();
    }

    @Override
    public ILocationProfileHeader createLocationProfileHeader() {
        return new LocationProfileHeader();
    }

    /**
     * The Text prefix matches "Tik::ApiModel::Text::BoldSpan". The class comes from the
     * android.text subpackage.
     */
    @Override
    public IBoldSpan createTextBoldSpan() {
        return new BoldSpan();
    }

    @Override
    public IItalicSpan createTextItalicSpan() {
        return new ItalicSpan();
    }

    @Override
    public IStrikethroughSpan createTextStrikethroughSpan() {
        return new StrikethroughSpan();
    }

    @Override
    public IUnderlineSpan createTextUnderlineSpan() {
        return new UnderlineSpan();
    }

    @Override
    public IHeadlineSpan createTextHeadlineSpan() {
        return new HeadlineSpan();
    }

    /**
     * OrganizationUser's name is parented under User, and User in turn under AbstractResource.
     */
    @Override
    public IOrganizationUser createOrganizationUser() {
        return new OrganizationUser();
    }

    @Override
    public IConferenceConfig createConferenceConfig() {
        return new ConferenceConfig();
    }

    @Override
    public IMicroLiveConfig createMicroLiveConfig() {
        return new MicroLiveConfig();
    }

    /**
     * UserAction's name is the parent of most interactive action names, PostAction and ShareAction
     * among them. LoginAction and LogoutAction are not among them.
     */
    @Override
    public IUserAction createUserAction() {
        return new UserAction();
    }

    @Override
    public IGetAction createGetAction() {
        return new GetAction();
    }

    @Override
    public IUntilAction createUntilAction() {
        return new UntilAction();
    }

    @Override
    public IAnchorAction createAnchorAction() {
        return new AnchorAction();
    }

    @Override
    public IMetaInfoAction createMetaInfoAction() {
        return new MetaInfoAction();
    }

    @Override
    public IEmptyMessageAction createEmptyMessageAction() {
        return new EmptyMessageAction();
    }

    @Override
    public IColToggleAction createColToggleAction() {
        return new ColToggleAction();
    }

    @Override
    public IExternalTrackAction createExternalTrackAction() {
        return new ExternalTrackAction();
    }

    /**
     * Pairs with "Tik::ApiModel::TickerShowScreen", which superType places under Screen.
     */
    @Override
    public ITickerShowScreen createTickerShowScreen() {
        return new TickerShowScreen();
    }

    @Override
    public IConferenceScreen createConferenceScreen() {
        return new ConferenceScreen();
    }

    @Override
    public IProfileScreen createProfileScreen() {
        return new ProfileScreen();
    }

    @Override
    public ICommentsScreen createCommentsScreen() {
        return new CommentsScreen();
    }

    @Override
    public ISearchScreen createSearchScreen() {
        return new SearchScreen();
    }

    @Override
    public IOwnTickerListScreen createOwnTickerListScreen() {
        return new OwnTickerListScreen();
    }

    @Override
    public ISelectSportstypesScreen createSelectSportstypesScreen() {
        return new SelectSportstypesScreen();
    }

    @Override
    public INavigableScreen createNavigableScreen() {
        return new NavigableScreen();
    }

    @Override
    public ILoadingScreen createLoadingScreen() {
        return new LoadingScreen();
    }

    /**
     * Pairs with "Tik::ApiModel::RubikActionableRowItem", whose name superType places under
     * AbstractRowItem.
     */
    @Override
    public IRubikActionableRowItem createRubikActionableRowItem() {
        return new RubikActionableRowItem();
    }

    @Override
    public ITeamTournamentScheduleRef createTeamTournamentScheduleRef() {
        return new TeamTournamentScheduleRef();
    }

    @Override
    public ITeamPlayerRef createTeamPlayerRef() {
        return new TeamPlayerRef();
    }

    @Override
    public ITeamPlayerEditRef createTeamPlayerEditRef() {
        return new TeamPlayerEditRef();
    }

    @Override
    public ITeamTournamentGamedayRef createTeamTournamentGamedayRef() {
        return new TeamTournamentGamedayRef();
    }

    @Override
    public ITeamTickerSummaryEditRef createTeamTickerSummaryEditRef() {
        return new TeamTickerSummaryEditRef();
    }

    @Override
    public ITeamTickerLineupRef createTeamTickerLineupRef() {
        return new TeamTickerLineupRef();
    }

    @Override
    public ITeamSquadRef createTeamSquadRef() {
        return new TeamSquadRef();
    }

    @Override
    public ITeamAboutUsRef createTeamAboutUsRef() {
        return new TeamAboutUsRef();
    }

    @Override
    public ITeamTournamentTableRef createTeamTournamentTableRef() {
        return new TeamTournamentTableRef();
    }

    @Override
    public ITeamHomeRef createTeamHomeRef() {
        return new TeamHomeRef();
    }

    @Override
    public ITeamWebviewRef createTeamWebviewRef() {
        return new TeamWebviewRef();
    }

    @Override
    public ITitleScoreboard createTitleScoreboard() {
        return new TitleScoreboard();
    }

    @Override
    public ISimpleScoreboard createSimpleScoreboard() {
        return new SimpleScoreboard();
    }

    @Override
    public IMultiScoreboard createMultiScoreboard() {
        return new MultiScoreboard();
    }


    /**
     * The fully qualified name resolves to the same class the switch builds by simple name,
     * because both refer to this package. The two spellings are interchangeable.
     */
    @Override
    public IAdRow createAdRow() {
        return new com.tickaroo.apimodel.android.AdRow();
    }

    /**
     * RowTicker's name is under SimpleRowItem, not AbstractRow, in superType. The fully qualified
     * spelling still names this package's class.
     */
    @Override
    public IRowTicker createRowTicker() {
        return new com.tickaroo.apimodel.android.RowTicker();
    }

    @Override
    public IRowTournament createRowTournament() {
        return new com.tickaroo.apimodel.android.RowTournament();
    }

    @Override
    public IRowPlayer createRowPlayer() {
        return new com.tickaroo.apimodel.android.RowPlayer();
    }

    @Override
    public IRowComment createRowComment() {
        return new com.tickaroo.apimodel.android.RowComment();
    }

    @Override
    public IRowUser createRowUser() {
        return new com.tickaroo.apimodel.android.RowUser();
    }

    @Override
    public IScoreboardNavigationItem createScoreboardNavigationItem() {
        return new com.tickaroo.apimodel.android.ScoreboardNavigationItem();
    }

    @Override
    public ITreeNavigationItem createTreeNavigationItem() {
        return new com.tickaroo.apimodel.android.TreeNavigationItem();
    }

    /**
     * Pairs with "Tik::ApiModel::ProfileHeaderAttributeMetaInfo". superType puts that name under
     * ProfileHeaderMetaInfo.
     */
    @Override
    public IProfileHeaderAttributeMetaInfo createProfileHeaderAttributeMetaInfo() {
        return new com.tickaroo.apimodel.android.ProfileHeaderAttributeMetaInfo();
    }

    @Override
    public IRefSpan createTextRefSpan() {
        // Like the other Text factory methods, its concrete class comes from the android.text
        // subpackage, through the RefSpan import. The "Text" in the method name matches the text
        // subpackage of IRefSpan.
        return new RefSpan();
    }

    @Override
    public IIconsRow createIconsRow() {
        return new com.tickaroo.apimodel.android.IconsRow();
    }

    @Override
    public IButtonRow createButtonRow() {
        return new com.tickaroo.apimodel.android.ButtonRow();
    }

    @Override
    public IWebEmbedRow createWebEmbedRow() {
        return new com.tickaroo.apimodel.android.WebEmbedRow();
    }

    @Override
    public IProfileRow createProfileRow() {
        return new com.tickaroo.apimodel.android.ProfileRow();
    }

    @Override
    public IPlayerRow createPlayerRow() {
        return new com.tickaroo.apimodel.android.PlayerRow();
    }

    @Override
    public ICommentsLinkRow createCommentsLinkRow() {
        return new com.tickaroo.apimodel.android.CommentsLinkRow();
    }

    @Override
    public IOwnerMetaRow createOwnerMetaRow() {
        return new com.tickaroo.apimodel.android.OwnerMetaRow();
    }

    /**
     * Pairs with "Tik::ApiModel::LoadMoreRow". That name is the parent of LoadNextRow and
     * LoadPrevRow in superType.
     */
    @Override
    public ILoadMoreRow createLoadMoreRow() {
        return new com.tickaroo.apimodel.android.LoadMoreRow();
    }

    /**
     * Pairs with "Tik::ApiModel::EmptyMessageRow". That name is the parent of
     * IconItemEmptyMessageRow.
     */
    @Override
    public IEmptyMessageRow createEmptyMessageRow() {
        return new com.tickaroo.apimodel.android.EmptyMessageRow();
    }

    @Override
    public IContactRow createContactRow() {
        return new com.tickaroo.apimodel.android.ContactRow();
    }

    /**
     * Pairs with "Tik::ApiModel::ShortenedItemRow". That name is the parent of ShortenedMediaRow.
     */
    @Override
    public IShortenedItemRow createShortenedItemRow() {
        return new com.tickaroo.apimodel.android.ShortenedItemRow();
    }

    @Override
    public IMediaRow createMediaRow() {
        return new com.tickaroo.apimodel.android.MediaRow();
    }

    @Override
    public INavigationRow createNavigationRow() {
        return new com.tickaroo.apimodel.android.NavigationRow();
    }

    @Override
    public ITeamRow createTeamRow() {
        return new com.tickaroo.apimodel.android.TeamRow();
    }

    @Override
    public IDualHeadlineRow createDualHeadlineRow() {
        return new com.tickaroo.apimodel.android.DualHeadlineRow();
    }

    @Override
    public IMarkdownRow createMarkdownRow() {
        return new com.tickaroo.apimodel.android.MarkdownRow();
    }

    @Override
    public ISearchBoxRow createSearchBoxRow() {
        return new com.tickaroo.apimodel.android.SearchBoxRow();
    }

    @Override
    public IScoreboardListRow createScoreboardListRow() {
        return new com.tickaroo.apimodel.android.ScoreboardListRow();
    }

    @Override
    public IImageRow createImageRow() {
        return new com.tickaroo.apimodel.android.ImageRow();
    }

    @Override
    public ISubLinkRow createSubLinkRow() {
        return new com.tickaroo.apimodel.android.SubLinkRow();
    }

    @Override
    public IUserRow createUserRow() {
        return new com.tickaroo.apimodel.android.UserRow();
    }

    @Override
    public IOrganizationRow createOrganizationRow() {
        return new com.tickaroo.apimodel.android.OrganizationRow();
    }

    @Override
    public ITournamentRow createTournamentRow() {
        return new com.tickaroo.apimodel.android.TournamentRow();
    }

    @Override
    public ILoadingIndicatorRow createLoadingIndicatorRow() {
        return new com.tickaroo.apimodel.android.LoadingIndicatorRow();
    }

    @Override
    public ITitleRow createTitleRow() {
        return new com.tickaroo.apimodel.android.TitleRow();
    }

    @Override
    public IToggleRow createToggleRow() {
        return new com.tickaroo.apimodel.android.ToggleRow();
    }

    @Override
    public IChannelRow createChannelRow() {
        return new com.tickaroo.apimodel.android.ChannelRow();
    }

    /**
     * Pairs with "Tik::ApiModel::AbstractHighlightItem". That name sits under AbstractRowItem and
     * parents GoalHighlightItem and MilestoneItem.
     */
    @Override
    public IAbstractHighlightItem createAbstractHighlightItem() {
        return new com.tickaroo.apimodel.android.AbstractHighlightItem();
    }

    /**
     * Pairs with "Tik::ApiModel::AbstractHighlightRow". That name sits under AbstractRow and
     * parents TeamGameHighlightRow and MilestoneRow.
     */
    @Override
    public IAbstractHighlightRow createAbstractHighlightRow() {
        return new com.tickaroo.apimodel.android.AbstractHighlightRow();
    }

    @Override
    public IPostAction createPostAction() {
        return new com.tickaroo.apimodel.android.PostAction();
    }

    @Override
    public IMoreAction createMoreAction() {
        return new com.tickaroo.apimodel.android.MoreAction();
    }

    @Override
    public IFloatingAnchorLinkAction createFloatingAnchorLinkAction() {
        return new com.tickaroo.apimodel.android.FloatingAnchorLinkAction();
    }

    /**
     * LogoutAction's name goes straight to AbstractAction, skipping UserAction, and so does
     * LoginAction's.
     */
    @Override
    public ILogoutAction createLogoutAction() {
        return new com.tickaroo.apimodel.android.LogoutAction();
    }

    @Override
    public ILoginAction createLoginAction() {
        return new com.tickaroo.apimodel.android.LoginAction();
    }

    @Override
    public IPushChannelRow createPushChannelRow() {
        return new com.tickaroo.apimodel.android.PushChannelRow();
    }

    @Override
    public IFollowSuggestionRow createFollowSuggestionRow() {
        return new com.tickaroo.apimodel.android.FollowSuggestionRow();
    }

    @Override
    public ISlideshowScreen createSlideshowScreen() {
        return new com.tickaroo.apimodel.android.SlideshowScreen();
    }

    /**
     * com.tickaroo.apimodel.android.tables.DefaultRow is the same class the DefaultRow import
     * names. This method and the "Tik::ApiModel::Tables::DefaultRow" case therefore build the same
     * class.
     */
    @Override
    public IDefaultRow createTablesDefaultRow() {
        return new com.tickaroo.apimodel.android.tables.DefaultRow();
    }

    /**
     * Pairs with "Tik::ApiModel::TabbedTableRow". That name is parented under AbstractRow, like
     * TabbedTableRowItem.
     */
    @Override
    public ITabbedTableRow createTabbedTableRow() {
        return new com.tickaroo.apimodel.android.TabbedTableRow();
    }

    @Override
    public IUserRef createUserRef() {
        return new com.tickaroo.apimodel.android.UserRef();
    }

    @Override
    public ITournamentRef createTournamentRef() {
        return new com.tickaroo.apimodel.android.TournamentRef();
    }

    @Override
    public ITeamRef createTeamRef() {
        return new com.tickaroo.apimodel.android.TeamRef();
    }

    @Override
    public IOrganizationRef createOrganizationRef() {
        return new com.tickaroo.apimodel.android.OrganizationRef();
    }

    /**
     * Pairs with "Tik::ApiModel::LocationRef". That name is under AbstractProfileRef and is the
     * parent of TeamLocationRef.
     */
    @Override
    public ILocationRef createLocationRef() {
        return new com.tickaroo.apimodel.android.LocationRef();
    }

    @Override
    public IHeadlineRow createHeadlineRow() {
        return new com.tickaroo.apimodel.android.HeadlineRow();
    }

    @Override
    public ISectionHeadlineRow createSectionHeadlineRow() {
        return new com.tickaroo.apimodel.android.SectionHeadlineRow();
    }

    @Override
    public IGameEventRow createGameEventRow() {
        return new com.tickaroo.apimodel.android.GameEventRow();
    }

    @Override
    public INewsEventRow createNewsEventRow() {
        return new com.tickaroo.apimodel.android.NewsEventRow();
    }

    @Override
    public IMetaInfoRow createMetaInfoRow() {
        return new com.tickaroo.apimodel.android.MetaInfoRow();
    }

    /**
     * Pairs with "Tik::ApiModel::MetaInfoTimeRow". That name is the parent of MetaInfoDateRow.
     */
    @Override
    public IMetaInfoTimeRow createMetaInfoTimeRow() {
        return new com.tickaroo.apimodel.android.MetaInfoTimeRow();
    }

    @Override
    public ILocationMetaRow createLocationMetaRow() {
        return new com.tickaroo.apimodel.android.LocationMetaRow();
    }

    @Override
    public ILoadNextRow createLoadNextRow() {
        return new com.tickaroo.apimodel.android.LoadNextRow();
    }

    @Override
    public ILoadPrevRow createLoadPrevRow() {
        return new com.tickaroo.apimodel.android.LoadPrevRow();
    }

    @Override
    public IIconItemEmptyMessageRow createIconItemEmptyMessageRow() {
        return new com.tickaroo.apimodel.android.IconItemEmptyMessageRow();
    }

    @Override
    public IShortenedMediaRow createShortenedMediaRow() {
        return new com.tickaroo.apimodel.android.ShortenedMediaRow();
    }

    @Override
    public ISeparatorRow createSeparatorRow() {
        return new com.tickaroo.apimodel.android.SeparatorRow();
    }

    @Override
    public ILineupRow createLineupRow() {
        return new com.tickaroo.apimodel.android.LineupRow();
    }

    @Override
    public IDualLineupGroupRow createDualLineupGroupRow() {
        return new com.tickaroo.apimodel.android.DualLineupGroupRow();
    }

    @Override
    public ITextRow createTextRow() {
        return new com.tickaroo.apimodel.android.TextRow();
    }

    @Override
    public IDismissibleInfoRow createDismissibleInfoRow() {
        return new com.tickaroo.apimodel.android.DismissibleInfoRow();
    }

    @Override
    public ILinkRow createLinkRow() {
        return new com.tickaroo.apimodel.android.LinkRow();
    }

    @Override
    public ILocationRow createLocationRow() {
        return new com.tickaroo.apimodel.android.LocationRow();
    }

    /**
     * Pairs with "Tik::ApiModel::TimeRow". That name is the parent of DateRow.
     */
    @Override
    public ITimeRow createTimeRow() {
        return new com.tickaroo.apimodel.android.TimeRow();
    }

    @Override
    public IGoalHighlightItem createGoalHighlightItem() {
        return new com.tickaroo.apimodel.android.GoalHighlightItem();
    }

    @Override
    public ITeamGameHighlightRow createTeamGameHighlightRow() {
        return new com.tickaroo.apimodel.android.TeamGameHighlightRow();
    }

    @Override
    public IMilestoneItem createMilestoneItem() {
        return new com.tickaroo.apimodel.android.MilestoneItem();
    }

    @Override
    public IMilestoneRow createMilestoneRow() {
        return new com.tickaroo.apimodel.android.MilestoneRow();
    }

    @Override
    public IFollowAction createFollowAction() {
        return new com.tickaroo.apimodel.android.FollowAction();
    }

    @Override
    public ISubscribeToNotificationsAction createSubscribeToNotificationsAction() {
        return new com.tickaroo.apimodel.android.SubscribeToNotificationsAction();
    }

    @Override
    public IMediaPickAction createMediaPickAction() {
        return new com.tickaroo.apimodel.android.MediaPickAction();
    }

    @Override
    public IRefreshAction createRefreshAction() {
        return new com.tickaroo.apimodel.android.RefreshAction();
    }

    /**
     * The simple name resolves to the same class as the fully qualified spellings used by the
     * neighbouring methods, since AnchorLinkAction lives in this package.
     */
    @Override
    public IAnchorLinkAction createAnchorLinkAction() {
        return new AnchorLinkAction();
    }

    @Override
    public IStatisticAction createStatisticAction() {
        return new com.tickaroo.apimodel.android.StatisticAction();
    }

    /**
     * Location is this package's class. superType parents its name under SuggestionItem, not under
     * a ref or row name.
     */
    @Override
    public ILocation createLocation() {
        return new com.tickaroo.apimodel.android.Location();
    }

    /**
     * The android.tables Row is the same class the Row import names. Its type name
     * "Tik::ApiModel::Tables::Row" is under Tables::DefaultRow.
     */
    @Override
    public IRow createTablesRow() {
        return new com.tickaroo.apimodel.android.tables.Row();
    }

    /**
     * HeaderRow comes from the android.tables subpackage as well, and its name is a sibling of
     * Tables::Row under Tables::DefaultRow.
     */
    @Override
    public IHeaderRow createTablesHeaderRow() {
        return new com.tickaroo.apimodel.android.tables.HeaderRow();
    }

    /**
     * Pairs with "Tik::ApiModel::TabbedTableRowItem". superType parents that name under
     * AbstractRow, not AbstractRowItem.
     */
    @Override
    public ITabbedTableRowItem createTabbedTableRowItem() {
        return new com.tickaroo.apimodel.android.TabbedTableRowItem();
    }

    @Override
    public IRowMediaItem createRowMediaItem() {
        return new com.tickaroo.apimodel.android.RowMediaItem();
    }

    @Override
    public IMetaInfoDateRow createMetaInfoDateRow() {
        return new com.tickaroo.apimodel.android.MetaInfoDateRow();
    }

    @Override
    public ICommentRow createCommentRow() {
        return new com.tickaroo.apimodel.android.CommentRow();
    }

    /**
     * Pairs with "Tik::ApiModel::ScoreRow". That name is the parent of MultiScoreRow and
     * TitleScoreRow.
     */
    @Override
    public IScoreRow createScoreRow() {
        return new com.tickaroo.apimodel.android.ScoreRow();
    }

    @Override
    public IDualScoreRow createDualScoreRow() {
        return new com.tickaroo.apimodel.android.DualScoreRow();
    }

    @Override
    public IDateRow createDateRow() {
        return new com.tickaroo.apimodel.android.DateRow();
    }

    @Override
    public ITableRow createTableRow() {
        return new com.tickaroo.apimodel.android.TableRow();
    }

    @Override
    public ITeamLocationRef createTeamLocationRef() {
        return new com.tickaroo.apimodel.android.TeamLocationRef();
    }

    /**
     * Pairs with "Tik::ApiModel::AbstractEventRow". That name is the parent of CommentEventRow and
     * EventRow.
     */
    @Override
    public IAbstractEventRow createAbstractEventRow() {
        return new com.tickaroo.apimodel.android.AbstractEventRow();
    }

    @Override
    public IMultiScoreRow createMultiScoreRow() {
        return new com.tickaroo.apimodel.android.MultiScoreRow();
    }

    @Override
    public ITitleScoreRow createTitleScoreRow() {
        return new com.tickaroo.apimodel.android.TitleScoreRow();
    }

    @Override
    public IMenuFloatingActionButtonAction createMenuFloatingActionButtonAction() {
        return new com.tickaroo.apimodel.android.MenuFloatingActionButtonAction();
    }

    @Override
    public IShareAction createShareAction() {
        return new com.tickaroo.apimodel.android.ShareAction();
    }

    @Override
    public ILinkAction createLinkAction() {
        // Pairs with "Tik::ApiModel::LinkAction". That name is under UserAction and is the parent
        // of CommentsAction.
        return new com.tickaroo.apimodel.android.LinkAction();
    }

    @Override
    public IRubikMenuAction createRubikMenuAction() {
        return new com.tickaroo.apimodel.android.RubikMenuAction();
    }

    @Override
    public IRubikFloatingActionButtonAction createRubikFloatingActionButtonAction() {
        return new com.tickaroo.apimodel.android.RubikFloatingActionButtonAction();
    }

    @Override
    public ICommentEventRow createCommentEventRow() {
        return new com.tickaroo.apimodel.android.CommentEventRow();
    }

    @Override
    public IEventRow createEventRow() {
        return new com.tickaroo.apimodel.android.EventRow();
    }

    @Override
    public ICommentsAction createCommentsAction() {
        // Pairs with "Tik::ApiModel::CommentsAction". Its name chain in superType runs through
        // LinkAction and UserAction before reaching AbstractAction.
        return new com.tickaroo.apimodel.android.CommentsAction();
    }

    @Override
    public ISlideshowRow createSlideshowRow() {
        // Pairs with "Tik::ApiModel::SlideshowRow", a direct AbstractRow child. SlideshowScreen is
        // a different name under Screen.
        return new com.tickaroo.apimodel.android.SlideshowRow();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.tickaroo.apimodel.ObjectFactory#serializeObject(com.tickaroo.sharedmodel.IModel)
     */
    @Override
    public String serializeObject(IModel object) throws IOException {
        // The whole JSON text is buffered in memory before it becomes a String, so very large
        // models are held twice, once as bytes and once as text.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The serializer writes bytes into the buffer. The method does not catch the IOException
        // it may raise, so that exception reaches the caller unchanged.
        FastJsonParser.serialize(outputStream, object);
        // Decodes the buffered bytes as UTF-8, the same charset deserializeObject uses when it
        // turns text back into bytes.
        return outputStream.toString("UTF-8");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.tickaroo.apimodel.ObjectFactory#deserializeObject(java.lang.String, java.lang.Class)
     */
    @Override
    public <T extends IModel> T deserializeObject(String json, Class<T> targetClass) throws IOException {
        // Encodes the text as UTF-8 bytes and wraps them in an in-memory stream for the parser. A
        // null json throws NullPointerException before parsing starts.
        InputStream inputStream = new ByteArrayInputStream(json.getBytes("UTF-8"));
        // targetClass fixes the static type of the result. Its bound keeps T within IModel.
        return FastJsonParser.parse(inputStream, targetClass);
    }

    /**
     * Argument order matters: the result is true when childclass is superclass itself or a subtype
     * of it. (X.class, X.class) is true, while passing a strict subtype as superclass and its
     * parent as childclass gives false.
     */
    @Override
    public boolean isAssignableFrom(Class<? extends IModel> superclass, Class<? extends IModel> childclass) {
        // Answers from the Java class hierarchy, not from the superType name table. A null
        // childclass makes Class.isAssignableFrom throw NullPointerException.
        return superclass.isAssignableFrom(childclass);
    }

    /**
     * Answers from the object's runtime class. A null object gives false, as with instanceof, and
     * a null klass throws NullPointerException.
     */
    @Override
    public boolean isInstanceOf(Object object, Class<? extends IModel> klass) {
        return klass.isInstance(object);
    }


    /**
     * Returns the type name of the direct supertype of the given API type, or null for the root type.
     */
    @Override
    public String superType(String _type) throws IllegalArgumentException {
        // Holds the parent name. The empty string marks the root and is turned into null on
        // return.
        String superType;
        // Matching is exact and case-sensitive on the full namespaced name. A null _type throws
        // NullPointerException here, not the IllegalArgumentException of the default branch. Case
        // order has no effect, so a child may be listed before its parent.
        switch (_type) {
            // The only case that yields the empty string. The final return turns it into null,
            // which ends any upward walk.
            case "Tik::ApiModel::ApiObject":
                superType = "";
                break;
            // A direct child of the root, so the walk is two calls: IntValue gives ApiObject, then
            // ApiObject gives null.
            case "Tik::ApiModel::IntValue":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::BoolValue":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Image":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ScreenConfig":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // Traced: EventScreenConfig gives ScreenConfig, ScreenConfig gives ApiObject, and
            // ApiObject gives null, so three calls reach the end.
            case "Tik::ApiModel::EventScreenConfig":
                superType = "Tik::ApiModel::ScreenConfig";
                break;
            // AbstractRef is the hub for the reference names from DynamicScreenRef to BackRef,
            // each of which returns it directly.
            case "Tik::ApiModel::AbstractRef":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::DynamicScreenRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // AbstractEditRef is itself a child of AbstractRef. TickerEditRef therefore walks
            // TickerEditRef, AbstractEditRef, AbstractRef, ApiObject and then null.
            case "Tik::ApiModel::AbstractEditRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::EventRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::CreateTickerRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::CreateTickerOrgaSelectRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::CreateTickerSportstypeGroupSelectRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::CreateTickerSportstypeSelectRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::SportstypeRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // AbstractProfileRef adds one level under AbstractRef. TeamRef walks through it in
            // four calls to reach null.
            case "Tik::ApiModel::AbstractProfileRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // PlayerRef goes straight to AbstractRef, not through AbstractProfileRef, even though
            // UserRef and TeamRef do.
            case "Tik::ApiModel::PlayerRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::ScheduleRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::TournamentGamedayRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::TagGamedayRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::TeamsRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::AboutRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // HomeRef is a direct AbstractRef child and the parent of TeamHomeRef further down.
            case "Tik::ApiModel::HomeRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // The five MicroLive refs, this one through MicroLiveSlideshowRef, all return
            // AbstractRef directly and share no MicroLive parent of their own.
            case "Tik::ApiModel::MicroLiveTeamsRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::MicroLiveInfoRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::MicroLiveTablesRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::MicroLiveMediaRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::MicroLiveSlideshowRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::MediaSlideshowRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // ReporterMediaSlideshowRef is a sibling of MediaSlideshowRef under AbstractRef, not a
            // child of it.
            case "Tik::ApiModel::ReporterMediaSlideshowRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // CommentsRef is an AbstractRef child and the parent of CommentsEditRef.
            case "Tik::ApiModel::CommentsRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // UrlRef is an AbstractRef child and the parent of SupportPageRef.
            case "Tik::ApiModel::UrlRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::PhoneRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::FaxRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::MailRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::WebviewRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::ReporterTickerListRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::ReporterTickerListWebRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::ReporterHomeRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::AlertRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::SearchRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::EnterProcessRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::ExitProcessRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::BackRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // Affiliation sits directly under the root, so it reaches null in two calls.
            case "Tik::ApiModel::Affiliation":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AbstractState":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // TimeState, EmptyState and LiveState all point at AbstractState, which points at
            // ApiObject, so each needs three calls to reach null.
            case "Tik::ApiModel::TimeState":
                superType = "Tik::ApiModel::AbstractState";
                break;
            case "Tik::ApiModel::EmptyState":
                superType = "Tik::ApiModel::AbstractState";
                break;
            case "Tik::ApiModel::LiveState":
                superType = "Tik::ApiModel::AbstractState";
                break;
            case "Tik::ApiModel::Opponent":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Score":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // EditableScore gives Score, Score gives ApiObject, and ApiObject gives null.
            case "Tik::ApiModel::EditableScore":
                superType = "Tik::ApiModel::Score";
                break;
            case "Tik::ApiModel::Owner":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::MenuHeader":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Menu":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AbstractScoreboardList":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // TabularScoreboardList and SimpleScoreboardList share AbstractScoreboardList as
            // parent. This is a different branch from the AbstractScoreboard names.
            case "Tik::ApiModel::TabularScoreboardList":
                superType = "Tik::ApiModel::AbstractScoreboardList";
                break;
            case "Tik::ApiModel::SimpleScoreboardList":
                superType = "Tik::ApiModel::AbstractScoreboardList";
                break;
            // The parent name for the Analytics event names. The returned parent keeps the
            // Analytics:: segment until ApiObject is reached.
            case "Tik::ApiModel::Analytics::Event":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // Seven Analytics names, TickerLoadEvent through AdImpression, return
            // Analytics::Event. Each reaches null in three calls: the name, then Event, then
            // ApiObject, then null.
            case "Tik::ApiModel::Analytics::TickerLoadEvent":
                superType = "Tik::ApiModel::Analytics::Event";
                break;
            case "Tik::ApiModel::Analytics::ConferenceLoadEvent":
                superType = "Tik::ApiModel::Analytics::Event";
                break;
            case "Tik::ApiModel::Analytics::MediaViewEvent":
                superType = "Tik::ApiModel::Analytics::Event";
                break;
            case "Tik::ApiModel::Analytics::SharedEventLoadEvent":
                superType = "Tik::ApiModel::Analytics::Event";
                break;
            // EventBatch shares the Analytics:: prefix but points straight at ApiObject, not at
            // Analytics::Event.
            case "Tik::ApiModel::Analytics::EventBatch":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Analytics::RetentionEvent":
                superType = "Tik::ApiModel::Analytics::Event";
                break;
            case "Tik::ApiModel::Analytics::StreamWatchEvent":
                superType = "Tik::ApiModel::Analytics::Event";
                break;
            case "Tik::ApiModel::Analytics::AdImpression":
                superType = "Tik::ApiModel::Analytics::Event";
                break;
            // Root of the Ad:: names. FacebookAd, HtmlAd, AdbutlerAd and CustomerFrameworkAd point
            // here directly, and VmapVideoAd arrives through AbstractVideoAd.
            case "Tik::ApiModel::Ad::AbstractAd":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Media::AbstractPlayer":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // Media::VideoPlayer and Media::ImagePlayer both return Media::AbstractPlayer, so the
            // Media:: segment stays in the parent name.
            case "Tik::ApiModel::Media::VideoPlayer":
                superType = "Tik::ApiModel::Media::AbstractPlayer";
                break;
            // VideoAlternative has no Media:: segment and points at the root directly.
            case "Tik::ApiModel::VideoAlternative":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Media::ImagePlayer":
                superType = "Tik::ApiModel::Media::AbstractPlayer";
                break;
            case "Tik::ApiModel::SyncState":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::OEmbed":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // AbstractRowItem is the base of row items, which form a branch separate from the
            // AbstractRow rows.
            case "Tik::ApiModel::AbstractRowItem":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::RowLineupGroup":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::RowFootnote":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::ShareData":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AbstractNavigation":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // FlatNavigation is itself a parent: DropdownNavigation returns it, so a dropdown
            // reaches AbstractNavigation only on its second call.
            case "Tik::ApiModel::FlatNavigation":
                superType = "Tik::ApiModel::AbstractNavigation";
                break;
            case "Tik::ApiModel::TreeNavigation":
                superType = "Tik::ApiModel::AbstractNavigation";
                break;
            // Traced: DropdownNavigation, FlatNavigation, AbstractNavigation, ApiObject, then null
            // after four calls.
            case "Tik::ApiModel::DropdownNavigation":
                superType = "Tik::ApiModel::FlatNavigation";
                break;
            case "Tik::ApiModel::BreadcrumbNavigation":
                superType = "Tik::ApiModel::AbstractNavigation";
                break;
            case "Tik::ApiModel::PageNavigation":
                superType = "Tik::ApiModel::AbstractNavigation";
                break;
            case "Tik::ApiModel::ProfileHeaderMetaInfo":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // ProfileHeaderAttributeMetaInfo gives ProfileHeaderMetaInfo, which gives ApiObject.
            case "Tik::ApiModel::ProfileHeaderAttributeMetaInfo":
                superType = "Tik::ApiModel::ProfileHeaderMetaInfo";
                break;
            case "Tik::ApiModel::DefaultProfileHeader":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // TeamProfileHeader, PlayerProfileHeader and LocationProfileHeader all return
            // DefaultProfileHeader.
            case "Tik::ApiModel::TeamProfileHeader":
                superType = "Tik::ApiModel::DefaultProfileHeader";
                break;
            case "Tik::ApiModel::PlayerProfileHeader":
                superType = "Tik::ApiModel::DefaultProfileHeader";
                break;
            case "Tik::ApiModel::LocationProfileHeader":
                superType = "Tik::ApiModel::DefaultProfileHeader";
                break;
            case "Tik::ApiModel::Text::AbstractAttribute":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // Text::AbstractSpan adds a level under Text::AbstractAttribute. The concrete spans
            // below therefore need four calls to reach null, for example BoldSpan, AbstractSpan,
            // AbstractAttribute, ApiObject, then null.
            case "Tik::ApiModel::Text::AbstractSpan":
                superType = "Tik::ApiModel::Text::AbstractAttribute";
                break;
            // AttributedText points at ApiObject directly, not at Text::AbstractAttribute, even
            // though both carry the Text:: segment.
            case "Tik::ApiModel::Text::AttributedText":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // WebviewRow is placed directly under ApiObject. A walk from it never passes
            // AbstractRow, unlike the names such as TextRow.
            case "Tik::ApiModel::WebviewRow":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Text::HeadlineSpan":
                superType = "Tik::ApiModel::Text::AbstractSpan";
                break;
            case "Tik::ApiModel::Text::RefSpan":
                superType = "Tik::ApiModel::Text::AbstractSpan";
                break;
            case "Tik::ApiModel::Text::BoldSpan":
                superType = "Tik::ApiModel::Text::AbstractSpan";
                break;
            case "Tik::ApiModel::Text::ItalicSpan":
                superType = "Tik::ApiModel::Text::AbstractSpan";
                break;
            case "Tik::ApiModel::Text::StrikethroughSpan":
                superType = "Tik::ApiModel::Text::AbstractSpan";
                break;
            case "Tik::ApiModel::Text::UnderlineSpan":
                superType = "Tik::ApiModel::Text::AbstractSpan";
                break;
            // AbstractResource is the parent of Organization, User, Player, Team, Tournament,
            // ApiClientConfig, ApiClient, MicroLiveLayout, ShortTicker, SuggestionItem and
            // Sharing.
            case "Tik::ApiModel::AbstractResource":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Organization":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::Links":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::User":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            // OrganizationUser walks OrganizationUser, User, AbstractResource, ApiObject, then
            // null after four calls.
            case "Tik::ApiModel::OrganizationUser":
                superType = "Tik::ApiModel::User";
                break;
            case "Tik::ApiModel::Player":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::Team":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::Tournament":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            // AbstractResourceList parents the *List names OrganizationList through UserList and
            // ShortTickerList. TickerList and SuggestionList point at ApiObject instead.
            case "Tik::ApiModel::AbstractResourceList":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ApiClientConfig":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            // ConferenceConfig walks ConferenceConfig, ApiClientConfig, AbstractResource,
            // ApiObject, then null after four calls. MicroLiveConfig follows the same path.
            case "Tik::ApiModel::ConferenceConfig":
                superType = "Tik::ApiModel::ApiClientConfig";
                break;
            case "Tik::ApiModel::MicroLiveConfig":
                superType = "Tik::ApiModel::ApiClientConfig";
                break;
            case "Tik::ApiModel::ApiClient":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::MicroLiveLayout":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::OrganizationList":
                superType = "Tik::ApiModel::AbstractResourceList";
                break;
            case "Tik::ApiModel::OrganizationUserList":
                superType = "Tik::ApiModel::AbstractResourceList";
                break;
            case "Tik::ApiModel::PlayerList":
                superType = "Tik::ApiModel::AbstractResourceList";
                break;
            case "Tik::ApiModel::TeamList":
                superType = "Tik::ApiModel::AbstractResourceList";
                break;
            case "Tik::ApiModel::TournamentList":
                superType = "Tik::ApiModel::AbstractResourceList";
                break;
            case "Tik::ApiModel::UserList":
                superType = "Tik::ApiModel::AbstractResourceList";
                break;
            case "Tik::ApiModel::UserPermission":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ShortTicker":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::ShortTickerList":
                superType = "Tik::ApiModel::AbstractResourceList";
                break;
            case "Tik::ApiModel::SuggestionList":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // SuggestionItem is a resource and also the parent of Location. Location therefore
            // reaches null through SuggestionItem, AbstractResource and ApiObject.
            case "Tik::ApiModel::SuggestionItem":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::AbstractPostData":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // TickerClaimPostData and FollowPostData both return AbstractPostData.
            case "Tik::ApiModel::TickerClaimPostData":
                superType = "Tik::ApiModel::AbstractPostData";
                break;
            case "Tik::ApiModel::FollowPostData":
                superType = "Tik::ApiModel::AbstractPostData";
                break;
            case "Tik::ApiModel::NotificationChannel":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::StatisticActionItem":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ColToggleState":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::App":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AuthCode":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // Error, ValidationError, ValidationErrorItem and Success are all direct root
            // children. ValidationError does not pass through Error.
            case "Tik::ApiModel::Error":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ValidationErrorItem":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ValidationError":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Success":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // ActionRef is an AbstractRef child, not an AbstractAction child, despite its name.
            case "Tik::ApiModel::ActionRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // KeyboardInput is listed before its parent AbstractInput. That order is harmless
            // because a switch label is matched directly.
            case "Tik::ApiModel::KeyboardInput":
                superType = "Tik::ApiModel::AbstractInput";
                break;
            case "Tik::ApiModel::PullToRefreshInput":
                superType = "Tik::ApiModel::AbstractInput";
                break;
            case "Tik::ApiModel::AbstractInput":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Metadata":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::MediaMetadata":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // Sharing is a resource under AbstractResource, unlike ShareData, which points at
            // ApiObject.
            case "Tik::ApiModel::Sharing":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            // Screen is the parent of the screen names, and of Button and OverlayScreen.
            case "Tik::ApiModel::Screen":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::UserAuthInfo":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::UserDetailInfo":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::RubikActionRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // Tables::Column points at ApiObject, not at Tables::DefaultRow.
            case "Tik::ApiModel::Tables::Column":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::TickerRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // TickerWriteRef and TickerEditRef return AbstractEditRef. By name they are not
            // descendants of TickerRef.
            case "Tik::ApiModel::TickerWriteRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
            case "Tik::ApiModel::TickerEditRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
            case "Tik::ApiModel::UserEditRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
            case "Tik::ApiModel::PlayerEditRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
            case "Tik::ApiModel::ConferenceRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::TeamTickerSummaryRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::TournamentTableRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // FollowersRef goes through AbstractProfileRef, so it needs four calls to reach null.
            case "Tik::ApiModel::FollowersRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::LiveRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::TeamArticleRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // CommentsEditRef returns CommentsRef, not AbstractEditRef: CommentsEditRef,
            // CommentsRef, AbstractRef, ApiObject, then null.
            case "Tik::ApiModel::CommentsEditRef":
                superType = "Tik::ApiModel::CommentsRef";
                break;
            case "Tik::ApiModel::AddressRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // SupportPageRef walks SupportPageRef, UrlRef, AbstractRef, ApiObject, then null after
            // four calls.
            case "Tik::ApiModel::SupportPageRef":
                superType = "Tik::ApiModel::UrlRef";
                break;
            // RegisteredUser points at ApiObject, not at User, so it never passes
            // AbstractResource.
            case "Tik::ApiModel::RegisteredUser":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::UserTickerPermission":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::TickerList":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::TickerMetaInfo":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::TickerResultsMatch":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::TickerResults":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AbstractScoreboard":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AbstractRow":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AbstractAction":
                superType = "Tik::ApiModel::ApiObject";
                break;
            // TrackAction is a direct AbstractAction child, like ExternalTrackAction further down.
            case "Tik::ApiModel::TrackAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::Ad::FacebookAd":
                superType = "Tik::ApiModel::Ad::AbstractAd";
                break;
            case "Tik::ApiModel::Ad::HtmlAd":
                superType = "Tik::ApiModel::Ad::AbstractAd";
                break;
            case "Tik::ApiModel::Ad::AdbutlerAd":
                superType = "Tik::ApiModel::Ad::AbstractAd";
                break;
            case "Tik::ApiModel::Ad::CustomerFrameworkAd":
                superType = "Tik::ApiModel::Ad::AbstractAd";
                break;
            // Ad::AbstractVideoAd is itself an Ad::AbstractAd child and the parent of
            // Ad::VmapVideoAd.
            case "Tik::ApiModel::Ad::AbstractVideoAd":
                superType = "Tik::ApiModel::Ad::AbstractAd";
                break;
            // SimpleRowItem is the parent of RowTicker, RowTournament, RowPlayer, RowComment and
            // RowUser.
            case "Tik::ApiModel::SimpleRowItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::RowWebEmbedItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::RowIconItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            // NavigationItem points at ApiObject, not at AbstractNavigation, and parents
            // ScoreboardNavigationItem and TreeNavigationItem.
            case "Tik::ApiModel::NavigationItem":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ScoreboardNavigationItem":
                superType = "Tik::ApiModel::NavigationItem";
                break;
            case "Tik::ApiModel::TreeNavigationItem":
                superType = "Tik::ApiModel::NavigationItem";
                break;
            case "Tik::ApiModel::TickerShowScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::ConferenceScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::ProfileScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::CommentsScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::SearchScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::OwnTickerListScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::SelectSportstypesScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::NavigableScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::LoadingScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            // Button is parented under Screen, so a walk from Button goes Button, Screen,
            // ApiObject, then null.
            case "Tik::ApiModel::Button":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::OverlayScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            // OverlayAction is an AbstractAction child, while its counterpart OverlayScreen sits
            // under Screen.
            case "Tik::ApiModel::OverlayAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::RubikActionableRowItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            // TeamTournamentScheduleRef returns ScheduleRef, one level above AbstractRef. It
            // therefore needs four calls to reach null.
            case "Tik::ApiModel::TeamTournamentScheduleRef":
                superType = "Tik::ApiModel::ScheduleRef";
                break;
            case "Tik::ApiModel::TeamPlayerRef":
                superType = "Tik::ApiModel::PlayerRef";
                break;
            // TeamPlayerEditRef returns AbstractEditRef, not TeamPlayerRef or PlayerRef.
            case "Tik::ApiModel::TeamPlayerEditRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
            // TeamTournamentGamedayRef returns TournamentGamedayRef, whose parent is AbstractRef.
            case "Tik::ApiModel::TeamTournamentGamedayRef":
                superType = "Tik::ApiModel::TournamentGamedayRef";
                break;
            case "Tik::ApiModel::TeamTickerSummaryEditRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
            // TeamTickerLineupRef, TeamSquadRef and TeamAboutUsRef return AbstractProfileRef.
            case "Tik::ApiModel::TeamTickerLineupRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::TeamSquadRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::TeamAboutUsRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::TeamTournamentTableRef":
                superType = "Tik::ApiModel::TournamentTableRef";
                break;
            // The deepest ref chain in this table: TeamLocationRef, LocationRef,
            // AbstractProfileRef, AbstractRef, ApiObject, then null after five calls.
            case "Tik::ApiModel::TeamLocationRef":
                superType = "Tik::ApiModel::LocationRef";
                break;
            case "Tik::ApiModel::TeamHomeRef":
                superType = "Tik::ApiModel::HomeRef";
                break;
            case "Tik::ApiModel::TeamWebviewRef":
                superType = "Tik::ApiModel::WebviewRef";
                break;
            case "Tik::ApiModel::TitleScoreboard":
                superType = "Tik::ApiModel::AbstractScoreboard";
                break;
            case "Tik::ApiModel::SimpleScoreboard":
                superType = "Tik::ApiModel::AbstractScoreboard";
                break;
            case "Tik::ApiModel::MultiScoreboard":
                superType = "Tik::ApiModel::AbstractScoreboard";
                break;
            // VmapVideoAd walks Ad::VmapVideoAd, Ad::AbstractVideoAd, Ad::AbstractAd, ApiObject,
            // then null after four calls.
            case "Tik::ApiModel::Ad::VmapVideoAd":
                superType = "Tik::ApiModel::Ad::AbstractVideoAd";
                break;
            // AdRow is an AbstractRow child. Despite its name it has no Ad:: segment and never
            // reaches Ad::AbstractAd.
            case "Tik::ApiModel::AdRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // RowTicker walks RowTicker, SimpleRowItem, AbstractRowItem, ApiObject, then null.
            // These Row* names are row items, not rows.
            case "Tik::ApiModel::RowTicker":
                superType = "Tik::ApiModel::SimpleRowItem";
                break;
            case "Tik::ApiModel::RowTournament":
                superType = "Tik::ApiModel::SimpleRowItem";
                break;
            case "Tik::ApiModel::RowPlayer":
                superType = "Tik::ApiModel::SimpleRowItem";
                break;
            case "Tik::ApiModel::RowComment":
                superType = "Tik::ApiModel::SimpleRowItem";
                break;
            case "Tik::ApiModel::RowUser":
                superType = "Tik::ApiModel::SimpleRowItem";
                break;
            // From here a long run of row names returns AbstractRow directly, which takes three
            // calls to reach null.
            case "Tik::ApiModel::IconsRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ButtonRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::WebEmbedRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ProfileRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::PlayerRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::CommentsLinkRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::OwnerMetaRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // LoadMoreRow is an AbstractRow child and the parent of LoadNextRow and LoadPrevRow.
            case "Tik::ApiModel::LoadMoreRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::EmptyMessageRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ContactRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ShortenedItemRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::MediaRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::NavigationRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::TeamRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::DualHeadlineRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::MarkdownRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::SearchBoxRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ScoreboardListRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ImageRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::SubLinkRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::UserRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::OrganizationRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::TournamentRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::LoadingIndicatorRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::TitleRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ToggleRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::ChannelRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // AbstractHighlightItem lies on the row-item branch, under AbstractRowItem.
            case "Tik::ApiModel::AbstractHighlightItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            // GoalHighlightItem walks GoalHighlightItem, AbstractHighlightItem, AbstractRowItem,
            // ApiObject, then null.
            case "Tik::ApiModel::GoalHighlightItem":
                superType = "Tik::ApiModel::AbstractHighlightItem";
                break;
            // AbstractHighlightRow lies on the row branch, under AbstractRow. It parents
            // TeamGameHighlightRow and MilestoneRow.
            case "Tik::ApiModel::AbstractHighlightRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::TeamGameHighlightRow":
                superType = "Tik::ApiModel::AbstractHighlightRow";
                break;
            case "Tik::ApiModel::MilestoneItem":
                superType = "Tik::ApiModel::AbstractHighlightItem";
                break;
            case "Tik::ApiModel::MilestoneRow":
                superType = "Tik::ApiModel::AbstractHighlightRow";
                break;
            // UserAction is an AbstractAction child. The names below that return it need four
            // calls to reach null.
            case "Tik::ApiModel::UserAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            // PostAction walks PostAction, UserAction, AbstractAction, ApiObject, then null.
            case "Tik::ApiModel::PostAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::MoreAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::FloatingAnchorLinkAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::FollowAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::SubscribeToNotificationsAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::MediaPickAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::RefreshAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::AnchorLinkAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::StatisticAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            // GetAction and the names down to ColToggleAction return AbstractAction directly,
            // skipping UserAction.
            case "Tik::ApiModel::GetAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::UntilAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::AnchorAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::MetaInfoAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::EmptyMessageAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::ColToggleAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            // LogoutAction and LoginAction point at AbstractAction directly, not at UserAction.
            case "Tik::ApiModel::LogoutAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::LoginAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            // LinkAction is a UserAction child and the parent of CommentsAction.
            case "Tik::ApiModel::LinkAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::ExternalTrackAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::RubikMenuAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::RubikFloatingActionButtonAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::PushChannelRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::FollowSuggestionRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::SlideshowScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            // Tables::Row is listed before its parent Tables::DefaultRow. Order does not matter,
            // and the walk is Row, DefaultRow, ApiObject, then null.
            case "Tik::ApiModel::Tables::Row":
                superType = "Tik::ApiModel::Tables::DefaultRow";
                break;
            // Tables::DefaultRow is a direct root child and the parent of Tables::Row and
            // Tables::HeaderRow.
            case "Tik::ApiModel::Tables::DefaultRow":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Tables::HeaderRow":
                superType = "Tik::ApiModel::Tables::DefaultRow";
                break;
            case "Tik::ApiModel::TabbedTableRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // TabbedTableRowItem returns AbstractRow, not AbstractRowItem, so it lies on the row
            // branch.
            case "Tik::ApiModel::TabbedTableRowItem":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // UserRef goes through AbstractProfileRef. It needs four calls to reach null.
            case "Tik::ApiModel::UserRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::RowMediaItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::MenuFloatingActionButtonAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::TournamentRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::TeamRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::OrganizationRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::LocationRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            // Location returns SuggestionItem: Location, SuggestionItem, AbstractResource,
            // ApiObject, then null after four calls.
            case "Tik::ApiModel::Location":
                superType = "Tik::ApiModel::SuggestionItem";
                break;
            case "Tik::ApiModel::HeadlineRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::SectionHeadlineRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::GameEventRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::NewsEventRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::MetaInfoRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::MetaInfoTimeRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // MetaInfoDateRow returns MetaInfoTimeRow, which returns AbstractRow.
            case "Tik::ApiModel::MetaInfoDateRow":
                superType = "Tik::ApiModel::MetaInfoTimeRow";
                break;
            case "Tik::ApiModel::LocationMetaRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // LoadNextRow and LoadPrevRow return LoadMoreRow, one level below AbstractRow.
            case "Tik::ApiModel::LoadNextRow":
                superType = "Tik::ApiModel::LoadMoreRow";
                break;
            case "Tik::ApiModel::LoadPrevRow":
                superType = "Tik::ApiModel::LoadMoreRow";
                break;
            // IconItemEmptyMessageRow returns EmptyMessageRow, which returns AbstractRow.
            case "Tik::ApiModel::IconItemEmptyMessageRow":
                superType = "Tik::ApiModel::EmptyMessageRow";
                break;
            case "Tik::ApiModel::CommentRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // ShortenedMediaRow returns ShortenedItemRow, which returns AbstractRow.
            case "Tik::ApiModel::ShortenedMediaRow":
                superType = "Tik::ApiModel::ShortenedItemRow";
                break;
            case "Tik::ApiModel::ScoreRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::SeparatorRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::DualScoreRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::LineupRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::DualLineupGroupRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::TimeRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::TextRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::DismissibleInfoRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::LinkRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::LocationRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // DateRow walks DateRow, TimeRow, AbstractRow, ApiObject, then null after four calls.
            case "Tik::ApiModel::DateRow":
                superType = "Tik::ApiModel::TimeRow";
                break;
            case "Tik::ApiModel::TableRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::AbstractEventRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // MultiScoreRow and TitleScoreRow return ScoreRow, which is an AbstractRow child.
            // TitleScoreRow is not linked to TitleScoreboard.
            case "Tik::ApiModel::MultiScoreRow":
                superType = "Tik::ApiModel::ScoreRow";
                break;
            case "Tik::ApiModel::TitleScoreRow":
                superType = "Tik::ApiModel::ScoreRow";
                break;
            case "Tik::ApiModel::ShareAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            // CommentEventRow and EventRow return AbstractEventRow, which returns AbstractRow.
            case "Tik::ApiModel::CommentEventRow":
                superType = "Tik::ApiModel::AbstractEventRow";
                break;
            case "Tik::ApiModel::EventRow":
                superType = "Tik::ApiModel::AbstractEventRow";
                break;
            // CommentsAction walks CommentsAction, LinkAction, UserAction, AbstractAction,
            // ApiObject, then null after five calls.
            case "Tik::ApiModel::CommentsAction":
                superType = "Tik::ApiModel::LinkAction";
                break;
            case "Tik::ApiModel::SlideshowRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // Unknown names throw, with the name in the message; this includes the empty string
            // and a name missing its sub-namespace segment. createByClassName answers null for the
            // same inputs, so callers must handle the two differently.
            default:
                throw new IllegalArgumentException("Can not get superType for _type=" + _type);
        }
        // Turns the root marker into null, so superType("Tik::ApiModel::ApiObject") returns null
        // while each other listed name returns a non-empty parent. For example, a walk from
        // "Tik::ApiModel::DateRow" gives TimeRow, AbstractRow, ApiObject and then null.
        return superType.isEmpty() ? null : superType;
    }
}
