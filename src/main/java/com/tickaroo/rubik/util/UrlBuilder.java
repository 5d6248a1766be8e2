/*
 * Turns a ticker reference or team score table request into an API endpoint path with query
 * parameters. It collects the parameters in a ParamsBuilder, and the chosen ApiEndpoint renders
 * the final path.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.apimodel.ITickerRef;

public class UrlBuilder {
  public static String makeTickerUrl(ITickerRef tickerRef) {
    ApiEndpoint endpoint = ApiEndpoint.TickerShowScreen;
    ParamsBuilder paramsBuilder = new ParamsBuilder();
    // Only id, more and event_local_id are skipped when null. The remaining parameters are always
    // added with whatever value the getters return.
    if (tickerRef.getTickerId() != null) {
      paramsBuilder.addParam("id", tickerRef.getTickerId());
    }
    if (tickerRef.getMore() != null) {
      paramsBuilder.addParam("more", tickerRef.getMore());
    }
    if (tickerRef.getEventLocalId() != null) {
      paramsBuilder.addParam("event_local_id", tickerRef.getEventLocalId());
    }
    paramsBuilder.addParam("refresh", tickerRef.getRefresh());
    paramsBuilder.addParam("limit", tickerRef.getLimit());
    paramsBuilder.addParam("show_scoreboard", tickerRef.getShowScoreboard());
    paramsBuilder.addParam("show_matches", tickerRef.getShowMatches());
    paramsBuilder.addParam("show_events", tickerRef.getShowEvents());
    paramsBuilder.addParam("show_lineup", tickerRef.getShowLineup());
    paramsBuilder.addParam("show_meta", tickerRef.getShowMeta());
    paramsBuilder.addParam("show_event_meta", tickerRef.getShowEventMeta());
    paramsBuilder.addParam("deep_link", tickerRef.getDeepLink());
    paramsBuilder.addParam("reverse", tickerRef.getReverse());
    return endpoint.getEndpointPathWithParams(paramsBuilder);
  }

  /**
   * All five parameters are always added. The three int parameters cannot be absent, so a zero
   * value is still sent.
   */
  public static String makeRankedTeamScoreTableUrl(String localId, String teamId, int gameStateId, int recurrence, int sort) {
    ApiEndpoint endpoint = ApiEndpoint.TickerTeamScoresScreen;
    ParamsBuilder paramsBuilder = new ParamsBuilder();
    paramsBuilder.addParam("local_id", localId);
    paramsBuilder.addParam("team_id", teamId);
    paramsBuilder.addParam("gamestate_id", gameStateId);
    paramsBuilder.addParam("recurrence", recurrence);
    paramsBuilder.addParam("sort", sort);

    return endpoint.getEndpointPathWithParams(paramsBuilder);
  }
}
