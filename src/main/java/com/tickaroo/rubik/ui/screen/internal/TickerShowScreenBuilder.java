/*
 * Builds the ticker show screen for one game by appending event, highlight, lineup, meta-info and
 * scoreboard rows to the inherited items list and setting actions, scoreboard, title and id on the
 * screen. Callers chain the add methods they need and then call build(). The constructor resolves
 * the sportstype and the highlight, goal and player special events once, and every add method
 * reads them. A caller-owned TickerShowScreenBuilderState carries the paging position and the
 * versions already rendered from one build to the next. Later builds use it to add only changed
 * rows, further pages or delete markers. The load-more methods rely on lastEventId having been
 * stored by an earlier page.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IButtonRow;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.ILineupRow;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScoreboardListRow;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.events.SpecialEvents;
import com.tickaroo.rubik.games.events.SpecialEventsAggregator;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.presenter.LineupBuilder;
import com.tickaroo.rubik.presenter.RankedScoreRowsBuilder;
import com.tickaroo.rubik.presenter.RowBuilder;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TickerShowScreenBuilder extends ScreenBuilder<ITickerShowScreen> {

    /**
     * Mutable state the caller keeps across builds of the same ticker; add methods compare against
     * it to decide what to emit and write the new values back after adding rows.
     */
    public static class TickerShowScreenBuilderState {
        /**
         * Local id of the last event already rendered; both load-more methods continue from the
         * event after it.
         */
        public String lastEventId;
        /**
         * Player events version used for the last lineup build; null until addLineup() runs while
         * player events exist.
         */
        public Integer playerEventsVersion;
        /**
         * Version of the milestone row last emitted; null means no such row is shown, and only
         * then is no delete marker sent when highlights disappear.
         */
        public Integer milestonesVersion;
        /**
         * Same role as milestonesVersion, for the team game highlight row built from goal events.
         */
        public Integer gameHighlightsVersion;
        /**
         * Set to true once addScoreBoard adds a match list; nothing in this builder resets it.
         */
        public boolean hasMatches;
    }

    /**
     * Number of events rendered by the initial page and by each plain load-more step.
     */
    private final int PageSize = 100;
    private final IGame game;
    private final TickerShowScreenBuilderState state;
    private final IRubikSportstype sportstype;
    /**
     * Each holds the aggregate of one type, or null when the aggregator returned none of that
     * type.
     */
    private final SpecialEvents highlightSpecialEvents;
    private final SpecialEvents goalSpecialEvents;
    private final SpecialEvents playerEvents;


    public TickerShowScreenBuilder(IRubikEnvironment env, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, TickerShowScreenBuilderState state) {
        super(env, sportstypeManager, renderingOptions, env.getApiFactory().createTickerShowScreen());


        this.game = game;
        this.state = state;

        sportstype = sportstypeManager.findSportstype(game.getSportstype());

        // When several aggregates share a type, the last one in the list wins; types other than
        // the three handled are dropped.
        List<SpecialEvents> specialEventsList = SpecialEventsAggregator.aggregate(env, sportstype, game);
        SpecialEvents high = null;
        SpecialEvents goal = null;
        SpecialEvents player = null;

        for (SpecialEvents specialEvent : specialEventsList) {
            switch (specialEvent.getAggregationType()) {
                case PlayerEvent:
                    player = specialEvent;
                    break;
                case Highlight:
                    high = specialEvent;
                    break;
                case Goal:
                    goal = specialEvent;
                    break;
                default:
                    // ignore other values
                    break;
            }
        }
        highlightSpecialEvents = high;
        goalSpecialEvents = goal;
        playerEvents = player;
    }

    @Override
    public ITickerShowScreen build() {

        // The title is only set when the sportstype manager reports more screen titles; otherwise
        // build() sets none.
        if (sportstypeManager.hasMoreScreenTitles()) {
            screen.setTitle(RowItemBuilder.buildTickerTitle(environment, renderingOptions, game));
        }

        screen.set_id(game.getLocalId());

        return super.build();
    }

    /**
     * Adds an actions that will be always visible. In addition it will add an action that will only be visible when the ticker is empty
     *
     * @return TickerShowScreenBuilder
     */
    public TickerShowScreenBuilder addInitialActions(final IReporterMetaInfos reporterMetaInfo) {
        // Exactly one floating action is added: add-media when instant video is enabled, otherwise
        // add-message.
        if (sportstypeManager.featureInstantVideo()) {
            addAction(ActionBuilder.makeFloatingAddMediaAction(environment));
        } else {
            addAction(ActionBuilder.makeFloatingAddMessageAction(environment));
        }

        // Other actions
        IRubikMenuAction addMessageDetailedActionInstance = ActionBuilder.makeAddMessageAction(environment);
        // The empty-state action is bound to "events" and carries the empty-ticker text together
        // with the detailed add-message action built just above.
        addAction(ActionBuilder.makeEmptyMessageAction(environment, "events", environment.locale().general().tickerWriteEmptyMessage(), null, addMessageDetailedActionInstance));

        if (renderingOptions.showEditTickerActions()) {
            addAction(ActionBuilder.makeEditTickerAction(environment, game.getLocalId()));
        }
        return this;
    }

    /**
     * Adds an action for scrolling to the event
     *
     * @param anchorEventId Event ID that should be used for the anchor
     * @return this builder
     */
    public TickerShowScreenBuilder addAnchorAction(final String anchorEventId) {
        addAction(ActionBuilder.makeAnchorAction(environment, anchorEventId));
        return this;
    }

    /**
     * Builds the row that asks for the next page, sorted at (0, 200); its ref holds a menu action
     * whose only setting is the id "action_load_more".
     */
    public IAbstractRow makeLoadMoreButton() {
        ILoadMoreRow loadMoreRow = environment.getApiFactory().createLoadNextRow();
        loadMoreRow.set_id("loadmore");
        loadMoreRow.set_sort(SortBuilder.createSort(0, 200));
        loadMoreRow.setTitle(environment.locale().general().loadMore());

        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id("action_load_more");
        IRubikActionRef actionRef = environment.getApiFactory().createRubikActionRef();
        actionRef.setAction(action);
        loadMoreRow.setRef(actionRef);

        return loadMoreRow;
    }

    /**
     * Delete marker with the same "loadmore" id as makeLoadMoreButton, emitted instead of it once
     * the game's final event has been rendered.
     */
    private IAbstractRow makeDeleteLoadMoreButton() {
        IButtonRow loadMoreRow = environment.getApiFactory().createButtonRow();
        loadMoreRow.set_id("loadmore");
        loadMoreRow.set_delete(true);

        return loadMoreRow;
    }


    /**
     * Emits the milestone and goal highlight rows only when their version differs from the one in
     * state; e.g. stored 3 and current 4 rebuilds the row and stores 4, while 3 and 3 adds
     * nothing.
     */
    public TickerShowScreenBuilder addHighlights() {
        if (highlightSpecialEvents != null) {
            if (state.milestonesVersion == null || highlightSpecialEvents.getVersion() != state.milestonesVersion) {
                items.add(RowBuilder.buildMilestoneRow(environment, sportstype, renderingOptions, game, highlightSpecialEvents.getEvents()));
                state.milestonesVersion = highlightSpecialEvents.getVersion();
            }
        } else {
            // Highlights are gone but a row was emitted earlier: add a delete for it, built with
            // null inputs and wrapped by RowBuilder.delete, and clear the stored version so it is
            // sent only once.
            if (state.milestonesVersion != null) {
                items.add(RowBuilder.delete(RowBuilder.buildMilestoneRow(environment, null, renderingOptions, null, null)));
                state.milestonesVersion = null;
            }
        }

        if (goalSpecialEvents != null) {
            if (state.gameHighlightsVersion == null || goalSpecialEvents.getVersion() != state.gameHighlightsVersion) {
                items.add(RowBuilder.buildTeamGameHighlightRow(environment, sportstype, renderingOptions, game, goalSpecialEvents.getEvents()));
                state.gameHighlightsVersion = goalSpecialEvents.getVersion();
            }
        } else {
            if (state.gameHighlightsVersion != null) {
                items.add(RowBuilder.delete(RowBuilder.buildTeamGameHighlightRow(environment, null, null, null, null)));
                state.gameHighlightsVersion = null;
            }
        }

        return this;
    }

    /**
     * Adds the first page of events to the list
     *
     * @return TickerShowScreenBuilder
     */
    public TickerShowScreenBuilder addInitialEventList() {
        if (game.getEvents() != null) {

            IEvent[] events;

            if (game.getEvents().length > PageSize) {
                events = Arrays.asList(game.getEvents()).subList(0, PageSize).toArray(new IEvent[PageSize]);
            } else {
                events = game.getEvents();
            }

            // An empty event array adds nothing and leaves lastEventId unchanged.
            if (events.length > 0) {

                List<IAbstractRow> eventRows = renderingOptions.getEventRowBuilder().buildEventRows(environment, sportstypeManager, renderingOptions, game, events);

                items.addAll(eventRows);

                // The lengths differ only when the list was cut to PageSize, so there are more
                // events to load.
                if (events.length != game.getEvents().length) {
                    items.add(makeLoadMoreButton());
                }

                // Save last ID
                state.lastEventId = events[events.length - 1].getLocalId();
            }

        }
        return this;
    }

    /**
     * Adds all next events to the list until the event with the given id is reached
     *
     * @param loadUpToId upToId to load
     * @return TickerShowScreenBuilder
     */
    public TickerShowScreenBuilder addLoadMoreUpToIdEventsList(String loadUpToId) {
        if (game.getEvents() != null) {

            String currentId = state.lastEventId;
            int currentPosition = 0;
            int toPosition = 0;
            IEvent[] events = game.getEvents();
            // Index 0 doubles as "not found" for both positions, so a target at index 0 makes the
            // method return early, and an absent lastEventId makes the slice start at index 1; the
            // loop stops once both are nonzero.
            for (int i = 0; i < events.length; i++) {
                if (events[i].getLocalId().equals(currentId))
                    currentPosition = i;
                else if (events[i].getLocalId().equals(loadUpToId))
                    toPosition = i;

                if (currentPosition != 0 && toPosition != 0)
                    break;
            }

            // Target not found or not after the rendered page: nothing is added and state is left
            // as it is.
            if (toPosition == 0 || toPosition <= currentPosition) return this;

            // Also load up to three events after the target
            toPosition += 3;
            // Clamp to the last index so the exclusive subList end, toPosition + 1, never exceeds
            // the array length.
            if (toPosition > game.getEvents().length - 1) {
                toPosition = game.getEvents().length - 1;
            }
            events = Arrays.asList(events).subList(currentPosition + 1, toPosition + 1).toArray(new IEvent[0]);

            if (events.length > 0) {

                List<IAbstractRow> eventRows = renderingOptions.getEventRowBuilder().buildEventRows(environment, sportstypeManager, renderingOptions, game, events);

                items.addAll(eventRows);

                // Reference comparison with the game's final event; once it is reached, the delete
                // marker replaces the load-more row.
                if (events[events.length - 1] == game.getEvents()[game.getEvents().length - 1]) {
                    items.add(makeDeleteLoadMoreButton());
                } else {
                    items.add(makeLoadMoreButton());
                }

                // Save last ID
                state.lastEventId = events[events.length - 1].getLocalId();

                // Anchors the screen on the requested event, not on the extra events loaded after
                // it.
                addAnchorAction(loadUpToId);
            }


        }
        return this;
    }


    /**
     * Adds all next Events to the List until reached pagesize
     *
     * @return TickerShowScreenBuilder
     */
    public TickerShowScreenBuilder addLoadMoreEventsList() {
        if (game.getEvents() != null) {

            String currentId = state.lastEventId;
            int currentPosition = 0;
            IEvent[] events = game.getEvents();
            // If lastEventId is null or not found, currentPosition stays 0 and paging resumes at
            // index 1.
            for (int i = 0; i < events.length; i++) {
                if (events[i].getLocalId().equals(currentId)) {
                    currentPosition = i;
                    break;
                }
            }

            // toIndex is exclusive, so the page covers currentPosition + 1 through currentPosition
            // + PageSize.
            int toIndex = currentPosition + 1 + PageSize;

            if (toIndex >= game.getEvents().length) {
                toIndex = game.getEvents().length;
            }

            events = Arrays.asList(events).subList(currentPosition + 1, toIndex).toArray(new IEvent[0]);

            // When lastEventId is already the final event the slice is empty and neither rows nor
            // state change.
            if (events.length > 0) {

                List<IAbstractRow> eventRows = renderingOptions.getEventRowBuilder().buildEventRows(environment, sportstypeManager, renderingOptions, game, events);

                items.addAll(eventRows);


                if (events[events.length - 1] == game.getEvents()[game.getEvents().length - 1]) {
                    items.add(makeDeleteLoadMoreButton());
                } else {
                    items.add(makeLoadMoreButton());
                }

                // Save last ID
                state.lastEventId = events[events.length - 1].getLocalId();
            }


        }
        return this;
    }

    /**
     * Renders one run of events relative to the event it follows; predecessor is null when no
     * unchanged, non-deleted event comes before the run.
     */
    public TickerShowScreenBuilder addPartialEventList(IEvent[] events, IEvent predecessor) {
        List<IAbstractRow> rows = renderingOptions.getEventRowBuilder().buildEventRows(environment, sportstypeManager, renderingOptions, game, events, predecessor);
        items.addAll(rows);
        return this;
    }

    /**
     * Re-renders only events changed since oldVersion, as contiguous runs, each with its preceding
     * unchanged event; version 0 counts as changed; e.g. oldVersion 5 and versions 3,7,0,4,6 give
     * run [7,0] after 3 and run [6] after 4.
     */
    public TickerShowScreenBuilder addEventList(int oldVersion) {

        IEvent[] events = game.getEvents();
        if (events != null) {
            IEvent predecessor = null;

            boolean deltaFound = false;
            List<IEvent> deltaEvents = new ArrayList<>();
            for (IEvent event : events) {
                // Unchanged means a nonzero version no higher than oldVersion; anything else joins
                // the current run.
                if (event.getVersion() <= oldVersion && event.getVersion() != 0) {
                    // An unchanged, non-deleted event closes the open run and becomes the next
                    // predecessor; an unchanged deleted event does neither, is not rendered, and
                    // leaves the run open.
                    if (deltaFound && event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
                        // write previous delta
                        addPartialEventList(deltaEvents.toArray(new IEvent[deltaEvents.size()]), predecessor);

                        // prepare next delta
                        deltaFound = false;
                        deltaEvents = new ArrayList<>();
                        predecessor = event;
                    } else {
                        if (event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
                            predecessor = event;
                        }
                    }
                } else {
                    deltaFound = true;
                    deltaEvents.add(event);
                }
            }
            // Flush the run still open when the list ends with changed events.
            if (deltaFound) {
                addPartialEventList(deltaEvents.toArray(new IEvent[deltaEvents.size()]), predecessor);
            }

        }
        return this;
    }

    /**
     * Rebuilds the lineup if the lineup or the player events have changed
     *
     * @return TickerShowScreenBuilder
     */
    public TickerShowScreenBuilder addLineup(int oldVersion) {
        if (sportstype.canHaveLineup()) {

            IBasicLineupInfo basicLineupInfo = game.getLineupInfo();


            if (basicLineupInfo != null && (basicLineupInfo.getVersion() > oldVersion || basicLineupInfo.getVersion() == 0
                    || ((playerEvents != null && (state.playerEventsVersion == null || playerEvents.getVersion() != state.playerEventsVersion))
                    && sportstype.showEventsOfPlayers())
            )) {
                addLineup();
            }

        }

        return this;
    }

    /**
     * Adds the separator, headline and per-team lineup rows; without a team lineup it only
     * proceeds in edit mode, giving both teams empty rows.
     */
    public TickerShowScreenBuilder addLineup() {

        if (sportstype.canHaveLineup()) {

            // Load & cast Team-Lineup
            ITeamGameLineupInfo currentLineup = Helpers.nativeCast(environment, game.getLineupInfo(), ITeamGameLineupInfo.class);

            if (currentLineup == null) {
                if (!renderingOptions.showLineupEdit()) {
                    return this;
                }
            }

            // Stored before the rows are built so addLineup(int) does not rebuild again for the
            // same player events.
            if (playerEvents != null) {
                state.playerEventsVersion = playerEvents.getVersion();
            }

            {

                ISeparatorRow separatorRow = environment.getApiFactory().createSeparatorRow();
                separatorRow.set_id("ticker-separator-row");
                // Fixed sorts place separator 198 above headline 180, home 161 and away 160.
                separatorRow.set_sort(SortBuilder.createSort(0, 198));
                items.add(separatorRow);
            }
            // Headline
            {
                IHeadlineRow headlineRow = environment.getApiFactory().createHeadlineRow();
                headlineRow.set_id("lineup-headline");
                headlineRow.set_sort(SortBuilder.createSort(0, 180));
                headlineRow.setTitle(environment.locale().general().tickerRowLineupHeadline());

                items.add(headlineRow);
            }

            // Build the Lineup (per Team) and add them to the table
            {
                ILineupRow homeTeamRow = null;
                ILineupRow awayTeamRow = null;

                if (currentLineup != null) {
                    IPositionInfo[] teamPositionInfos = currentLineup.getHomeTeamPositions();
                    List<IEvent> events = null;

                    if (playerEvents != null)
                        events = playerEvents.getEvents();

                    // A team with positions gets its rows with player events; one without gets an
                    // empty row in edit mode and no row otherwise.
                    if (teamPositionInfos != null)
                        homeTeamRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, events, teamPositionInfos, true);
                    else if (renderingOptions.showLineupEdit()) {
                        homeTeamRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, null, new IPositionInfo[0], true);
                    }

                    teamPositionInfos = currentLineup.getAwayTeamPositions();
                    if (teamPositionInfos != null) {
                        awayTeamRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, events, teamPositionInfos, false);
                    } else if (renderingOptions.showLineupEdit()) {
                        awayTeamRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, null, new IPositionInfo[0], false);
                    }
                } else {
                    homeTeamRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, null, new IPositionInfo[0], true);
                    awayTeamRow = LineupBuilder.buildLineupRow(environment, renderingOptions, sportstype, game, null, new IPositionInfo[0], false);
                }

                if (homeTeamRow != null) {
                    homeTeamRow.set_id("lineup_home");
                    homeTeamRow.set_sort(SortBuilder.createSort(0, 161));

                    // The edit menu is only attached in edit mode; the boolean passed selects the
                    // home team's edit action.
                    if (renderingOptions.showLineupEdit()) {
                        IMenu menu = environment.getApiFactory().createMenu();
                        menu.setItems(new IMenuAction[]{ActionBuilder.makeEditLineupAction(environment, true)});
                        homeTeamRow.setMenu(menu);
                    }
                    items.add(homeTeamRow);
                }

                if (awayTeamRow != null) {
                    awayTeamRow.set_id("lineup_away");
                    awayTeamRow.set_sort(SortBuilder.createSort(0, 160));
                    if (renderingOptions.showLineupEdit()) {
                        IMenu menu = environment.getApiFactory().createMenu();
                        menu.setItems(new IMenuAction[]{ActionBuilder.makeEditLineupAction(environment, false)});
                        awayTeamRow.setMenu(menu);
                    }
                    items.add(awayTeamRow);
                }
            }
        }
        return this;
    }

    public TickerShowScreenBuilder addMetaInfoRows() {
        if (renderingOptions.showMetaInfoRows()) {
            items.addAll(EventRowBuilder.makeMetaInfoRows(environment, renderingOptions, sportstype, game));
        }
        return this;
    }

    /**
     * Build a scoreboard
     */
    public TickerShowScreenBuilder buildScoreboard() {
        List<Pair<String, IAbstractScoreboardList>> matchesScoreboards = null;

        int sort = 300;

        if (game.getSportstype().equals("ninepins120_team_ranked")
                || game.getSportstype().equals("ninepins120_ranked")) {

            IAbstractScoreboard scoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstype, renderingOptions, game);
            screen.setScoreboard(scoreboard);

            List<IAbstractRow> scoreListRows = RankedScoreRowsBuilder.calculateRankedScoreRows(environment, game, sort);

            if (scoreListRows != null && scoreListRows.size() > 0) {
                // Each ranked row takes two sort indexes, itself and then its separator: from 300
                // the first row gets 300, its separator 299 (also its id suffix), the next row
                // 298.
                for (IAbstractRow abstractRow : scoreListRows) {
                    int rowSort = sort--;
                    abstractRow.set_sort(SortBuilder.createSort(SortBuilder.Top, rowSort, 0));
                    items.add(abstractRow);

                    // add separator row here:
                    ISeparatorRow separatorRow = environment.getApiFactory().createSeparatorRow();
                    separatorRow.set_id("scorelist-separator-row_" + sort);
                    separatorRow.set_sort(SortBuilder.createSort(SortBuilder.Top, sort--, 0));
                    items.add(separatorRow);

                }
            }

        } else if (game.getSportstype().equals("tennis_team_scoring")) {
            // Tennis team scoring uses a multi-scoreboard and its own match lists in place of
            // ScoreboardBuilder.
            IMultiScoreboard beachTennisBoards = TennisTeamScoring.buildScoreboard(environment, renderingOptions, game);
            screen.setScoreboard(beachTennisBoards);

            matchesScoreboards = TennisTeamScoring.buildMatchesScoreboardLists(environment, renderingOptions, game);

        } else {
            IAbstractScoreboard scoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstype, renderingOptions, game);
            screen.setScoreboard(scoreboard);
            matchesScoreboards = ScoreboardBuilder.buildMatchesScoreboardLists(environment, renderingOptions, game, sportstype);
        }

        if (matchesScoreboards != null && matchesScoreboards.size() > 0) {
            for (Pair<String, IAbstractScoreboardList> pair : matchesScoreboards) {
                // Each list continues from the index addScoreBoard returns; e.g. from 300 a titled
                // list uses 300, 299 and 298, and the next starts at 297.
                sort = addScoreBoard(pair, sort--);
            }
        }

        return this;
    }

    /**
     * Add a single scoreboard in an own boxed list
     *
     * @param boardListPair    of a title and the scoreboard itself
     * @param initialSortIndex the sort index to continue
     */
    private int addScoreBoard(Pair<String, IAbstractScoreboardList> boardListPair, int initialSortIndex) {

        int sort = initialSortIndex;
        int rowSort;

        if (boardListPair != null && boardListPair.getValue1() != null
                && boardListPair.getValue1().getScores() != null && boardListPair.getValue1().getScores().length > 0) {

            // build section headline
            if (boardListPair.getValue0() != null && !boardListPair.getValue0().isEmpty()) {
                ISectionHeadlineRow matchesHeadline = environment.getApiFactory().createSectionHeadlineRow();
                matchesHeadline.setTitle(boardListPair.getValue0());
                matchesHeadline.set_id("section_headline_" + boardListPair.getValue0());
                rowSort = sort--;
                matchesHeadline.set_sort(SortBuilder.createSort(SortBuilder.Top, rowSort, 0));
                items.add(matchesHeadline);
            }

            IScoreboardListRow scoreboardListRow = environment.getApiFactory().createScoreboardListRow();
            // Id and group both come from the title, so lists with the same title get the same
            // ids.
            scoreboardListRow.set_id("matches_" + boardListPair.getValue0());
            scoreboardListRow.set_group("matches_" + boardListPair.getValue0());
            rowSort = sort--;
            scoreboardListRow.set_sort(SortBuilder.createSort(SortBuilder.Top, rowSort, 0));

            scoreboardListRow.setList(boardListPair.getValue1());
            items.add(scoreboardListRow);

            // add separator row here:
            ISeparatorRow separatorRow = environment.getApiFactory().createSeparatorRow();
            separatorRow.set_id("scorelist-separator-row_" + boardListPair.getValue0());
            rowSort = sort--;
            separatorRow.set_sort(SortBuilder.createSort(SortBuilder.Top, rowSort, 0));
            items.add(separatorRow);

            state.hasMatches = true;
        }

        return sort;
    }
}
