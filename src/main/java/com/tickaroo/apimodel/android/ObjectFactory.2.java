package com.tickaroo.apimodel.android;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAddressRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IApiClient;
import com.tickaroo.apimodel.IApiClientConfig;
import com.tickaroo.apimodel.IBreadcrumbNavigation;
import com.tickaroo.apimodel.IButton;
import com.tickaroo.apimodel.IColToggleAction;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.apimodel.ICommentsScreen;
import com.tickaroo.apimodel.IConferenceConfig;
import com.tickaroo.apimodel.IConferenceRef;
import com.tickaroo.apimodel.IConferenceScreen;
import com.tickaroo.apimodel.IDefaultProfileHeader;
import com.tickaroo.apimodel.IDropdownNavigation;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.apimodel.IExternalTrackAction;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.IFollowPostData;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.ILiveRef;
import com.tickaroo.apimodel.ILoadingScreen;
import com.tickaroo.apimodel.ILocationProfileHeader;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IMicroLiveConfig;
import com.tickaroo.apimodel.IMicroLiveLayout;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.INavigableScreen;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IOrganization;
import com.tickaroo.apimodel.IOrganizationList;
import com.tickaroo.apimodel.IOrganizationUser;
import com.tickaroo.apimodel.IOrganizationUserList;
import com.tickaroo.apimodel.IOverlayAction;
import com.tickaroo.apimodel.IOverlayScreen;
import com.tickaroo.apimodel.IOwnTickerListScreen;
import com.tickaroo.apimodel.IPageNavigation;
import com.tickaroo.apimodel.IPlayer;
import com.tickaroo.apimodel.IPlayerEditRef;
import com.tickaroo.apimodel.IPlayerList;
import com.tickaroo.apimodel.IPlayerProfileHeader;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.IProfileScreen;
import com.tickaroo.apimodel.IPullToRefreshInput;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikActionableRowItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISearchScreen;
import com.tickaroo.apimodel.ISelectSportstypesScreen;
import com.tickaroo.apimodel.ISharing;
import com.tickaroo.apimodel.IShortTicker;
import com.tickaroo.apimodel.IShortTickerList;
import com.tickaroo.apimodel.ISimpleRowItem;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISupportPageRef;
import com.tickaroo.apimodel.ITeam;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.apimodel.ITeamArticleRef;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamList;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITeamProfileHeader;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.apimodel.ITeamTickerLineupRef;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.apimodel.ITeamWebviewRef;
import com.tickaroo.apimodel.ITickerClaimPostData;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.apimodel.ITournament;
import com.tickaroo.apimodel.ITournamentList;
import com.tickaroo.apimodel.ITournamentTableRef;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.IUntilAction;
import com.tickaroo.apimodel.IUser;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.apimodel.IUserEditRef;
import com.tickaroo.apimodel.IUserList;
import com.tickaroo.apimodel.ad.IAbstractVideoAd;
import com.tickaroo.apimodel.ad.IAdbutlerAd;
import com.tickaroo.apimodel.ad.ICustomerFrameworkAd;
import com.tickaroo.apimodel.ad.IFacebookAd;
import com.tickaroo.apimodel.ad.IHtmlAd;
import com.tickaroo.apimodel.ad.IVmapVideoAd;
import com.tickaroo.apimodel.android.ad.AbstractVideoAd;
import com.tickaroo.apimodel.android.ad.AdbutlerAd;
import com.tickaroo.apimodel.android.ad.CustomerFrameworkAd;
import com.tickaroo.apimodel.android.ad.FacebookAd;
import com.tickaroo.apimodel.android.ad.HtmlAd;
import com.tickaroo.apimodel.android.ad.VmapVideoAd;
import com.tickaroo.apimodel.android.tables.Column;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.android.text.BoldSpan;
import com.tickaroo.apimodel.android.text.HeadlineSpan;
import com.tickaroo.apimodel.android.text.ItalicSpan;
import com.tickaroo.apimodel.android.text.StrikethroughSpan;
import com.tickaroo.apimodel.android.text.UnderlineSpan;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.text.IAbstractSpan;
import com.tickaroo.apimodel.text.IBoldSpan;
import com.tickaroo.apimodel.text.IHeadlineSpan;
import com.tickaroo.apimodel.text.IItalicSpan;
import com.tickaroo.apimodel.text.IStrikethroughSpan;
import com.tickaroo.apimodel.text.IUnderlineSpan;

/**
 * Android implementation of the model factory: each method returns the concrete class for one
 * model interface. The parent interface is written out in full because its simple name is the same
 * as this class. No fields are kept, so instances of this factory are interchangeable. Every call
 * runs a no-argument constructor and returns a new object, never a shared or cached one. Callers
 * may change what they get back without affecting other results.
 */
public class ObjectFactory implements com.tickaroo.apimodel.ObjectFactory {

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
     * The Text prefix in the method name matches the text subpackage the type comes from.
     * AbstractSpan is constructed directly here, so despite its name it is a concrete class on
     * this side. Callers get a plain span rather than one of the bold, italic, strikethrough,
     * underline or headline kinds below.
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

    @Override
    public IApiClientConfig createApiClientConfig() {
        return new ApiClientConfig();
    }

    /**
     * Each call yields a separate ApiClient built with no arguments. Nothing in this method links
     * it to an ApiClientConfig from createApiClientConfig, so any configuration has to be applied
     * by the caller.
     */
    @Override
    public IApiClient createApiClient() {
        return new ApiClient();
    }

    @Override
    public IMicroLiveLayout createMicroLiveLayout() {
        return new MicroLiveLayout();
    }

    /**
     * Methods with the Ad prefix build types from the ad subpackage. Both the interface and the
     * implementation are imported from there, not from this package.
     */
    @Override
    public IVmapVideoAd createAdVmapVideoAd() {
        return new VmapVideoAd();
    }

    /**
     * Returns the base Screen type. The specialised screens (ticker show, conference, profile,
     * comments, search and the rest) have their own create methods further down, and callers need
     * those to get the richer types.
     */
    @Override
    public IScreen createScreen() {
        return new Screen();
    }

    @Override
    public IRubikActionRef createRubikActionRef() {
        return new RubikActionRef();
    }

    /**
     * The Tables prefix maps to the tables subpackage. Column is imported from the Android tables
     * package, not resolved from this package.
     */
    @Override
    public IColumn createTablesColumn() {
        return new Column();
    }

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

    @Override
    public ICommentsEditRef createCommentsEditRef() {
        return new CommentsEditRef();
    }

    @Override
    public IAddressRef createAddressRef() {
        return new AddressRef();
    }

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
     * AbstractScoreboard is instantiated directly, so it is concrete here. The title, simple and
     * multi scoreboards at the end of the class are the specialised forms.
     */
    @Override
    public IAbstractScoreboard createAbstractScoreboard() {
        return new AbstractScoreboard();
    }

    /**
     * AbstractRow is created as a concrete object, like the other Abstract-named types in this
     * factory. Row items such as simple, web embed, icon and actionable rows come from their own
     * methods.
     */
    @Override
    public IAbstractRow createAbstractRow() {
        return new AbstractRow();
    }

    @Override
    public ITrackAction createTrackAction() {
        return new TrackAction();
    }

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
     * AbstractVideoAd is built directly rather than through a subclass. Use createAdVmapVideoAd
     * when the VMAP variant is needed.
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

    @Override
    public INavigationItem createNavigationItem() {
        return new NavigationItem();
    }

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
     * The five span methods from here on each return a new span of one style from the text
     * subpackage. There is no combined style, so several styles mean several span objects.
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
     * RubikActionableRowItem is separate from the simple row item. Callers choose it through this
     * method; nothing here picks a row type from data.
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
}
