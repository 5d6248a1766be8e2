package com.tickaroo.apimodel.android;

/**
 * Maps each API type name to the name of its direct supertype, one level per call. Names are full
 * "Tik::ApiModel::..." paths, including sub-namespaces such as Analytics::, Ad::, Media::, Text::
 * and Tables::, and they must match exactly and case-sensitively. A new API type needs its own
 * case here, or superType throws for it.
 */
public class ObjectFactory implements com.tickaroo.apimodel.ObjectFactory {

    /**
     * Returns the type name of the direct supertype of the given API type, or null for the root type.
     */
    @Override
    public String superType(String _type) throws IllegalArgumentException {
        // Every case has to assign this and then break. A missing break would let the case fall
        // into the next one, which silently overwrites the value with that case's parent.
        String superType;
        // Switching on a null String throws NullPointerException before any case is tried, so a
        // null _type never reaches the default branch. Case order does not matter to the lookup,
        // and a duplicate label does not compile, so each type appears once.
        switch (_type) {
            // The root is the only entry whose parent is the empty string. A climb from any type
            // stops here, one call after reaching ApiObject.
            case "Tik::ApiModel::ApiObject":
                // The empty string stands in for "no parent" so the variable stays non-null.
                // Assigning null here would make the isEmpty call in the return statement throw
                // NullPointerException.
                superType = "";
                break;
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
            // Two levels deep: EventScreenConfig gives ScreenConfig, then ApiObject, then null.
            case "Tik::ApiModel::EventScreenConfig":
                superType = "Tik::ApiModel::ScreenConfig";
                break;
            case "Tik::ApiModel::AbstractRef":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::DynamicScreenRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // This is an intermediate level. TickerWriteRef, TickerEditRef, UserEditRef,
            // PlayerEditRef, TeamPlayerEditRef and TeamTickerSummaryEditRef all resolve to it, and
            // it then resolves to AbstractRef.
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
            // AbstractProfileRef is also an intermediate level under AbstractRef. FollowersRef,
            // the Team*Ref profile pages, UserRef, TournamentRef, TeamRef, OrganizationRef and
            // LocationRef all resolve to it.
            case "Tik::ApiModel::AbstractProfileRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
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
            case "Tik::ApiModel::HomeRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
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
            case "Tik::ApiModel::ReporterMediaSlideshowRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::CommentsRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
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
            case "Tik::ApiModel::Affiliation":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::AbstractState":
                superType = "Tik::ApiModel::ApiObject";
                break;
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
            // EditableScore gives Score, then ApiObject. It is the only subtype of Score in this
            // table.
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
            case "Tik::ApiModel::TabularScoreboardList":
                superType = "Tik::ApiModel::AbstractScoreboardList";
                break;
            case "Tik::ApiModel::SimpleScoreboardList":
                superType = "Tik::ApiModel::AbstractScoreboardList";
                break;
            // The Analytics:: segment is part of the key. "Tik::ApiModel::Event" without it falls
            // through to the default branch.
            case "Tik::ApiModel::Analytics::Event":
                superType = "Tik::ApiModel::ApiObject";
                break;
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
            // EventBatch shares the Analytics namespace but resolves straight to ApiObject, not to
            // Analytics::Event. The namespace of a name says nothing about its parent.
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
            case "Tik::ApiModel::Ad::AbstractAd":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Media::AbstractPlayer":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Media::VideoPlayer":
                superType = "Tik::ApiModel::Media::AbstractPlayer";
                break;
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
            case "Tik::ApiModel::FlatNavigation":
                superType = "Tik::ApiModel::AbstractNavigation";
                break;
            case "Tik::ApiModel::TreeNavigation":
                superType = "Tik::ApiModel::AbstractNavigation";
                break;
            // Three levels: DropdownNavigation gives FlatNavigation, then AbstractNavigation, then
            // ApiObject.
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
            case "Tik::ApiModel::ProfileHeaderAttributeMetaInfo":
                superType = "Tik::ApiModel::ProfileHeaderMetaInfo";
                break;
            case "Tik::ApiModel::DefaultProfileHeader":
                superType = "Tik::ApiModel::ApiObject";
                break;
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
            case "Tik::ApiModel::Text::AbstractSpan":
                superType = "Tik::ApiModel::Text::AbstractAttribute";
                break;
            case "Tik::ApiModel::Text::AttributedText":
                superType = "Tik::ApiModel::ApiObject";
                break;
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
            // OrganizationUser gives User, then AbstractResource, then ApiObject, then null.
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
            // AbstractResourceList is a separate branch from AbstractResource. The *List types
            // below resolve here, not to the resource they list.
            case "Tik::ApiModel::AbstractResourceList":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::ApiClientConfig":
                superType = "Tik::ApiModel::AbstractResource";
                break;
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
            case "Tik::ApiModel::SuggestionItem":
                superType = "Tik::ApiModel::AbstractResource";
                break;
            case "Tik::ApiModel::AbstractPostData":
                superType = "Tik::ApiModel::ApiObject";
                break;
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
            case "Tik::ApiModel::ActionRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // The parent named here is resolved by its own case a few entries further down. Every
            // parent string returned must itself be a case label, or the next step up throws
            // IllegalArgumentException.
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
            case "Tik::ApiModel::Sharing":
                superType = "Tik::ApiModel::AbstractResource";
                break;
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
            case "Tik::ApiModel::Tables::Column":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::TickerRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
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
            case "Tik::ApiModel::FollowersRef":
                superType = "Tik::ApiModel::AbstractProfileRef";
                break;
            case "Tik::ApiModel::LiveRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            case "Tik::ApiModel::TeamArticleRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // CommentsEditRef resolves to CommentsRef, not AbstractEditRef. Its chain is
            // CommentsEditRef, CommentsRef, AbstractRef, ApiObject.
            case "Tik::ApiModel::CommentsEditRef":
                superType = "Tik::ApiModel::CommentsRef";
                break;
            case "Tik::ApiModel::AddressRef":
                superType = "Tik::ApiModel::AbstractRef";
                break;
            // SupportPageRef gives UrlRef, then AbstractRef, then ApiObject.
            case "Tik::ApiModel::SupportPageRef":
                superType = "Tik::ApiModel::UrlRef";
                break;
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
            // AbstractVideoAd is both a subtype of AbstractAd and the parent of VmapVideoAd. That
            // makes VmapVideoAd three steps from ApiObject.
            case "Tik::ApiModel::Ad::AbstractVideoAd":
                superType = "Tik::ApiModel::Ad::AbstractAd";
                break;
            case "Tik::ApiModel::SimpleRowItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::RowWebEmbedItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::RowIconItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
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
            case "Tik::ApiModel::Button":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::OverlayScreen":
                superType = "Tik::ApiModel::Screen";
                break;
            case "Tik::ApiModel::OverlayAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::RubikActionableRowItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            // The Team* refs from here to TeamWebviewRef each resolve to a specific ref type or to
            // AbstractEditRef or AbstractProfileRef. They do not share a common Team parent.
            case "Tik::ApiModel::TeamTournamentScheduleRef":
                superType = "Tik::ApiModel::ScheduleRef";
                break;
            case "Tik::ApiModel::TeamPlayerRef":
                superType = "Tik::ApiModel::PlayerRef";
                break;
            // TeamPlayerEditRef resolves to AbstractEditRef, so its chain does not pass through
            // TeamPlayerRef or PlayerRef.
            case "Tik::ApiModel::TeamPlayerEditRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
            case "Tik::ApiModel::TeamTournamentGamedayRef":
                superType = "Tik::ApiModel::TournamentGamedayRef";
                break;
            case "Tik::ApiModel::TeamTickerSummaryEditRef":
                superType = "Tik::ApiModel::AbstractEditRef";
                break;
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
            // LocationRef has its own case further down. The full chain is TeamLocationRef,
            // LocationRef, AbstractProfileRef, AbstractRef, ApiObject, which is four calls before
            // null.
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
            case "Tik::ApiModel::Ad::VmapVideoAd":
                superType = "Tik::ApiModel::Ad::AbstractVideoAd";
                break;
            case "Tik::ApiModel::AdRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // These row items sit under SimpleRowItem, which sits under AbstractRowItem. So
            // RowTicker is three steps from ApiObject.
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
            // AbstractHighlightItem is an AbstractRowItem, while AbstractHighlightRow further down
            // is an AbstractRow. Highlight items and highlight rows end up in different branches.
            case "Tik::ApiModel::AbstractHighlightItem":
                superType = "Tik::ApiModel::AbstractRowItem";
                break;
            case "Tik::ApiModel::GoalHighlightItem":
                superType = "Tik::ApiModel::AbstractHighlightItem";
                break;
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
            // UserAction is an intermediate level under AbstractAction. Actions resolving to
            // UserAction are two steps from ApiObject, and those resolving to AbstractAction
            // directly are one step.
            case "Tik::ApiModel::UserAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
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
            case "Tik::ApiModel::LogoutAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
            case "Tik::ApiModel::LoginAction":
                superType = "Tik::ApiModel::AbstractAction";
                break;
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
            // Tables::Row resolves to Tables::DefaultRow, whose case follows. Neither is related
            // to AbstractRow.
            case "Tik::ApiModel::Tables::Row":
                superType = "Tik::ApiModel::Tables::DefaultRow";
                break;
            case "Tik::ApiModel::Tables::DefaultRow":
                superType = "Tik::ApiModel::ApiObject";
                break;
            case "Tik::ApiModel::Tables::HeaderRow":
                superType = "Tik::ApiModel::Tables::DefaultRow";
                break;
            case "Tik::ApiModel::TabbedTableRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // TabbedTableRowItem resolves to AbstractRow, not to AbstractRowItem and not to
            // TabbedTableRow.
            case "Tik::ApiModel::TabbedTableRowItem":
                superType = "Tik::ApiModel::AbstractRow";
                break;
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
            // Location is not a ref. It gives SuggestionItem, then AbstractResource, then
            // ApiObject.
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
            // MetaInfoDateRow extends MetaInfoTimeRow, mirroring DateRow and TimeRow further down.
            // The two pairs are separate branches under AbstractRow.
            case "Tik::ApiModel::MetaInfoDateRow":
                superType = "Tik::ApiModel::MetaInfoTimeRow";
                break;
            case "Tik::ApiModel::LocationMetaRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // LoadNextRow and LoadPrevRow both resolve to LoadMoreRow, then AbstractRow, then
            // ApiObject.
            case "Tik::ApiModel::LoadNextRow":
                superType = "Tik::ApiModel::LoadMoreRow";
                break;
            case "Tik::ApiModel::LoadPrevRow":
                superType = "Tik::ApiModel::LoadMoreRow";
                break;
            case "Tik::ApiModel::IconItemEmptyMessageRow":
                superType = "Tik::ApiModel::EmptyMessageRow";
                break;
            case "Tik::ApiModel::CommentRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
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
            case "Tik::ApiModel::DateRow":
                superType = "Tik::ApiModel::TimeRow";
                break;
            case "Tik::ApiModel::TableRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            case "Tik::ApiModel::AbstractEventRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // MultiScoreRow and TitleScoreRow resolve to ScoreRow rather than directly to
            // AbstractRow.
            case "Tik::ApiModel::MultiScoreRow":
                superType = "Tik::ApiModel::ScoreRow";
                break;
            case "Tik::ApiModel::TitleScoreRow":
                superType = "Tik::ApiModel::ScoreRow";
                break;
            case "Tik::ApiModel::ShareAction":
                superType = "Tik::ApiModel::UserAction";
                break;
            case "Tik::ApiModel::CommentEventRow":
                superType = "Tik::ApiModel::AbstractEventRow";
                break;
            case "Tik::ApiModel::EventRow":
                superType = "Tik::ApiModel::AbstractEventRow";
                break;
            // This is one of the deepest chains in the table: CommentsAction, LinkAction,
            // UserAction, AbstractAction, ApiObject. That is five calls before one returns null.
            case "Tik::ApiModel::CommentsAction":
                superType = "Tik::ApiModel::LinkAction";
                break;
            case "Tik::ApiModel::SlideshowRow":
                superType = "Tik::ApiModel::AbstractRow";
                break;
            // Reached for any name not listed, including one missing the "Tik::ApiModel::" prefix
            // or differing only in case. The message carries the rejected name.
            default:
                throw new IllegalArgumentException("Can not get superType for _type=" + _type);
        }
        // Turns the root's empty-string marker into null. Every other case returns a non-empty
        // name, so null comes back only for ApiObject.
        return superType.isEmpty() ? null : superType;
    }
}
