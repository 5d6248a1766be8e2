/*
 * Builds the title and subtitle of a ticker list row from a game's meta info. The title comes from
 * whichever meta-info kind the environment can cast it to, and the subtitle joins the formatted
 * affiliations with the short start date.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.i18n.IRubikDateTimeFormatter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class RowItemBuilder {

    /**
     * Checks meta-info kinds in a fixed priority. Title info returns its title; team info returns
     * the formatted home and away names joined by " vs. ", for example "A vs. B"; conference info
     * returns its title; anything else returns the literal fallback. game must not be null.
     */
    public static String buildTickerTitle(IRubikEnvironment rubikEnvironment, IRenderingOptions renderingOptions,IGame game){
        IBasicGameMetaInfo metaInfo = game.getMetaInfo();
        ITitleGameMetaInfo titleGameMetaInfo = Helpers.nativeCast(rubikEnvironment, metaInfo, ITitleGameMetaInfo.class);
        ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(rubikEnvironment, metaInfo, ITeamGameMetaInfo.class);
        IConferenceGameMetaInfo conferenceGameMetaInfo = Helpers.nativeCast(rubikEnvironment, metaInfo, IConferenceGameMetaInfo.class);

        return titleGameMetaInfo != null ? titleGameMetaInfo.getTitle() : (teamGameMetaInfo != null ? renderingOptions.getTeamNameFormatter().formatTeamObject(teamGameMetaInfo.getHomeTeam()) + " vs. " + renderingOptions.getTeamNameFormatter().formatTeamObject(teamGameMetaInfo.getAwayTeam()) : (conferenceGameMetaInfo != null ? conferenceGameMetaInfo.getTitle() : "Unknown MetaInfo Type"));
    }

    /**
     * The title comes from buildTickerTitle. The subtitle joins the affiliations text and the
     * start date, formatted in the short format, with a comma and a space.
     */
    public static IRowTicker buildRowTicker(IRubikEnvironment rubikEnvironment, IRenderingOptions renderingOptions, IRubikSportstype sportstype, IGame game){
        IRowTicker rowTicker = rubikEnvironment.getApiFactory().createRowTicker();
        rowTicker.setTitle(buildTickerTitle(rubikEnvironment, renderingOptions, game));
        IAffiliation[] affiliations = renderingOptions.getAffiliationBuilder().buildAffiliations(rubikEnvironment, renderingOptions, sportstype, game);
        String affiliationsText = AffiliationFormat.joinAffiliations(affiliations);
        String date = rubikEnvironment.locale().formatDateTime(game.getMetaInfo().getStartsAt(), IRubikDateTimeFormatter.DateTimeFormat.Short);
        rowTicker.setSubtitle(Helpers.join(", ", new String[]{affiliationsText, date}));
        return rowTicker;
    }
}
