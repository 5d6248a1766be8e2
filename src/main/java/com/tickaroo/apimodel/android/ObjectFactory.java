package com.tickaroo.apimodel.android;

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
import com.tickaroo.sharedmodel.parser.IParsableModel;

/**
 * Holds the table that turns a namespaced type name into a fresh model object. The interface it
 * implements has the same simple name, ObjectFactory. Java forbids importing a type whose simple
 * name matches a class declared in the same file, so the interface has to stay written out in full
 * here.
 */
public class ObjectFactory implements com.tickaroo.apimodel.ObjectFactory {

    /**
     * Maps a class name string to a newly created model object,
     * returning null when the name is not recognised.
     */
    static IParsableModel createByClassName(String className) throws IllegalArgumentException
    {
        // Declaring result as ApiObject makes the compiler check that every class listed below is
        // an ApiObject subtype. A case that constructs anything else fails to build. The return
        // widens it to IParsableModel, so ApiObject must keep implementing that interface. The
        // switch itself never throws the declared IllegalArgumentException: an unknown name goes
        // to the default branch.
        ApiObject result;
        // Switching on a String compares the whole key with equals, so matching is exact and
        // case-sensitive, with no trimming. A null className throws NullPointerException here,
        // before any case is reached; it does not fall through to default. Java rejects duplicate
        // case labels at compile time, so each key can map to only one class. Since every case
        // ends in break, the order of the cases does not affect the result.
        switch (className)
        {
            // The base type can itself be created by name, so a payload typed as plain ApiObject
            // still yields an object rather than null.
            case "Tik::ApiModel::ApiObject":
                result = new ApiObject();
                break;
            // Every call runs a constructor, so each lookup returns a new object and no two calls
            // share an instance. In every entry the last "::" segment of the key equals the simple
            // Java class name, for example "Tik::ApiModel::IntValue" gives IntValue. A new entry
            // has to use the exact string the incoming data carries, or it will never match.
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
            // Types whose names start with Abstract are still created with new here. Those classes
            // therefore have to stay concrete; declaring one abstract stops this line from
            // compiling.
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
            // The brackets around this label and the other bracketed ones are plain grouping. The
            // label is the same string constant as one written without them. A key with an extra
            // segment after ApiModel, like Analytics here, maps to a class imported from the
            // matching sub-package. Event comes from the analytics import, not from this package.
            case ("Tik::ApiModel::Analytics::Event"):
                result = new Event();
                break;
            case ("Tik::ApiModel::Analytics::EventBatch"):
                result = new EventBatch();
                break;
            // Media:: keys map to classes imported from the media sub-package, here
            // AbstractPlayer.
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
            // Text:: keys map to the text sub-package. "Tik::ApiModel::AbstractAttribute", without
            // the Text segment, matches nothing and returns null.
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
            // Error is not imported, and a class in this package wins over the implicit java.lang
            // import. Error here is therefore this package's model class, not java.lang.Error. The
            // assignment to the ApiObject variable would not compile if it resolved to
            // java.lang.Error.
            case "Tik::ApiModel::Error":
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
            // These analytics subtypes share the Analytics segment with Event and EventBatch
            // above. Each key still has to be listed on its own, because a name is never resolved
            // to its parent type. An unlisted subtype name returns null rather than an Event.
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
            case "Tik::ApiModel::Analytics::AdImpression":
                result = new AdImpression();
                break;
            // Ad:: keys map to the ad sub-package. The plain suffix alone, such as "AbstractAd",
            // has no entry and yields null.
            case "Tik::ApiModel::Ad::AbstractAd":
                result = new AbstractAd();
                break;
            // VideoPlayer and ImagePlayer come from the media import and share the Media segment
            // with AbstractPlayer.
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
            // Tables:: keys map to classes named by explicit imports. A single-type import takes
            // precedence over a class of the same simple name in this package, so Column here is
            // always the tables one.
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
            // The span keys need the Text segment. "Tik::ApiModel::BoldSpan" would return null
            // even though BoldSpan is imported.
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
            // VmapVideoAd sits in the ad sub-package like the other ad types, so its key carries
            // the Ad segment even though it is listed among ordinary entries.
            case "Tik::ApiModel::Ad::VmapVideoAd":
                result = new VmapVideoAd();
                break;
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
            // RefSpan also belongs under the Text segment, like the other spans listed earlier.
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
            // DefaultRow comes from the tables import, matching the Tables segment of its key.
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
            // Row is the explicitly imported tables Row. The single-type import decides this even
            // if this package also has a class named Row. Keys ending in "Row" without the Tables
            // segment, such as "Tik::ApiModel::TableRow", map to this package's own classes.
            case ("Tik::ApiModel::Tables::Row"):
                result = new Row();
                break;
            // HeaderRow also resolves through the tables import.
            case "Tik::ApiModel::Tables::HeaderRow":
                result = new HeaderRow();
                break;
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
            // Any string without an entry lands here. That includes keys that differ only in case
            // or surrounding spaces, keys missing a sub-package segment, and the empty string. For
            // example "tik::apimodel::Score" and "Score" both return null, while
            // "Tik::ApiModel::Score" returns a new Score. Callers must be ready for a null result.
            default:
                result = null;
                break;
        }
        // A single exit point returns either the newly built object or the null set by default; no
        // branch returns early.
        return result;
    }

}
