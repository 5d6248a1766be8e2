/*
 * Lists the API endpoints as constants, each holding a relative path, and turns a constant into a
 * request URL. getEndpointPath adds a version prefix chosen per endpoint, and
 * getEndpointPathWithParams appends a query string from a ParamsBuilder when the builder holds
 * parameters.
 */
package com.tickaroo.rubik.util;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public enum ApiEndpoint {
    /**
     * Each path is used exactly as given: some end in .json and some do not, and no suffix is
     * added later.
     */
    HomeIndexScreen("/home/index_screen.json"), HomeLiveScreen("/home/live_screen.json"), HomePhoneIndexScreen("/home/phone_index_screen.json"),
    HomePhoneWidgetScreen("/home/phone_widget_screen.json"),

    GlobalTeamSuggest("/global/team_suggest.json"), GlobalTournamentSuggest("/global/tournament_suggest.json"),
    GlobalLocationSuggest("/global/location_suggest.json"), GlobalPlayerSuggest("/global/player_suggest.json"),

    SharingCreateEventSharing("/sharing/create_event_sharing.json"),

    TickerMetaInfoScreen("/ticker/meta_info_screen.json"), TickerShowScreen("/ticker/show_screen.json"), TickerEventShowScreen("/event/show_screen.json"),
    TickerTeamScoresScreen("/ticker/team_scores_screen.json"), GlobalSearchScreen("/global/search_screen.json"),

    OrganizationProfileScreen("/organization/profile_screen.json"), LocationProfileScreen("/location/profile_screen.json"), TeamProfileScreen("/team/profile_screen.json"),
    TournamentProfileScreen("/tournament/profile_screen.json"), UserProfileScreen("/user/profile_screen.json"), ProfileFollowersScreen("/global/profile_followers_screen.json"),

    AboutScreen("/public/about/screen"), TeamAboutUsScreen("/public/about_us/screen"), TeamArticleScreen("/public/article/screen"),
    TeamHomeScreen("/public/home/screen"), TeamLocationScreen("/public/location/screen"), TeamPlayerScreen("/public/player/screen"),
    TeamSquadScreen("/public/squad/screen"), TeamGamedayScreen("/public/gameday/screen"), TeamTickerSummaryScreen("/public/ticker_summary/screen"),
    TeamTickerLineupScreen("/public/ticker_lineup/screen"), TeamScheduleScreen("/public/schedule/screen"), TeamTableScreen("/public/table/screen"),

    // Write
    WriteTickerShowBulk("/write/ticker/show_bulk.json"), WriteTickerSearch("/write/ticker/search.json"),

    WritePersonShow("/write/person/show"), WritePersonUpdate("/write/person/update"), WritePersonDelete("/write/person/delete"),
    WritePersonCountrySuggest("/write/person/country_suggestions"),
    WriteTeamShow("/write/team/show"), WriteTeamUpdate("/write/team/update"),
    WriteTickerSummaryShow("/write/ticker_summary/show"), WriteTickerSummaryUpdate("/write/ticker_summary/update"), WriteTickerSummaryDelete("/write/ticker_summary/delete"),

    WriteLocationSearch("/write/location/search.json"),

    LocationGeocode("/location/geocode.json"), LocationCurrent("/location/geoip.json"),

    CommentsScreen("/comments/index_screen.json"), CommentsPost("/comments/post.json"),
    CommentsUpdateStatus("/comments/update_status.json");

    /**
     * Path relative to the version prefix, set once per constant.
     */
    private String endpoint;

    private ApiEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
    
    private String getEndpoint() {
        return endpoint;
    }

    public String getEndpointPath() {
        // Every endpoint uses the v5 prefix except the three comment endpoints and
        // SharingCreateEventSharing, which use v6; e.g. HomeIndexScreen gives
        // "/api/v5/home/index_screen.json" and CommentsPost gives "/api/v6/comments/post.json".
        String apiPath = "/api/v5";
        // The check compares path strings, so a constant is matched by its path rather than by
        // identity.
        if (getEndpoint().equals(this.CommentsScreen.getEndpoint()) || getEndpoint().equals(this.CommentsPost.getEndpoint()) || getEndpoint().equals(this.CommentsUpdateStatus.getEndpoint())
                || getEndpoint().equals(this.SharingCreateEventSharing.getEndpoint())) {
            apiPath = "/api/v6";
        }
        return apiPath + getEndpoint();
    }

    public String getEndpointPathWithParams(ParamsBuilder paramsBuilder) {
        // A null builder, or one without parameters, yields the bare path with no trailing
        // question mark.
        if (paramsBuilder == null || !paramsBuilder.hasParams()) {
            return getEndpointPath();
        }
        // Otherwise the builder's string form follows a single "?", e.g.
        // "/api/v5/location/geocode.json?" followed by the parameters.
        return getEndpointPath().concat("?").concat(paramsBuilder.toString());
    }
}
