/*
 * Turns a game into a summary score row in the "ticker" group. It looks up the game's sportstype,
 * builds the scoreboard with default name formats, strips the detailed score lists from
 * multi-scoreboards, and sorts by the scoreboard's start time. A headline row in the same group
 * uses the same base sort value with -1 as its time component.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;

public class ScoreRowBuilder {
    /**
     * Passed as the first sort component by both builders here, so changing it moves score rows
     * and the headline together.
     */
    public static int DefaultScoreRowSort = 10;

    /**
     * Builds an IScoreRow from the given IGame object
     * @param env IRubikEnvironment
     * @param sportstypeManager IRubikSportstypeManager
     * @param game IGame
     * @return IScoreRow
     */
    public static IScoreRow buildScoreRow(IRubikEnvironment env, IRubikSportstypeManager sportstypeManager, IGame game) {
        // The sportstype found here is handed straight to ScoreboardBuilder without a null check.
        IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
        IScoreRow row = env.getApiFactory().createScoreRow();
        row.set_id(game.getLocalId());
        row.set_group("ticker");
        row.setLocalId(game.getLocalId());
        row.setRef(RefBuilder.makeTickerWriteRef(env, game));

        //Scoreboard
        IRenderingOptions renderingOptions = new RenderingOptionsBuilder()
                .withPlayerNameFormat(PlayerNameFormat.Default)
                .withTeamNameFormat(TeamNameFormat.Default)
                .withTournamentNameFormat(TournamentNameFormat.Default)
                .withAffiliationFormat(AffiliationFormat.SportstypeAndTournament)
                .build();


        IAbstractScoreboard abstractScoreboard = ScoreboardBuilder.buildScoreboard(env, sportstype, renderingOptions, game);

        //Remove all detail values
        if(env.getApiFactory().isInstanceOf(abstractScoreboard, IMultiScoreboard.class)) {
            // The cast happens only after the factory confirms the type; the gamestate, extra and
            // play-by-play lists are cleared so the row keeps just the summary scores, while other
            // scoreboard kinds pass through unchanged.
            IMultiScoreboard multiScoreboard = (IMultiScoreboard) abstractScoreboard;
            multiScoreboard.setGamestateScores(null);
            multiScoreboard.setExtraScores(null);
            multiScoreboard.setPlayByPlayScores(null);
        }

        //Sort
        row.set_sort(SortBuilder.createSort(DefaultScoreRowSort, 0 ,0, abstractScoreboard.getStartsAt()));

        //Set scoreboard to render
        row.setScore(abstractScoreboard);

        return row;
    }

    public static ISectionHeadlineRow makeCurrentHeadline(IRubikEnvironment env) {
        ISectionHeadlineRow row = env.getApiFactory().createSectionHeadlineRow();
        // The id is fixed, so any list holds at most one distinct current headline.
        row.set_id("head_current");
        row.set_group("ticker");
        row.set_sort(SortBuilder.createSort(DefaultScoreRowSort, 0, 0, -1));
        row.setTitle(env.locale().general().homeScreenCurrentHeadline());
        return row;
    }
}
