// Stand-in for the native engine's modification logic (the native library tik_client_java can't be had).
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.TeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.TitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.TennisGameStateInfo;
import com.tickaroo.sync.gamestateinfo.TimeBasedGameStateInfo;
import com.tickaroo.sync.lineupinfo.BasicLineupInfo;
import com.tickaroo.sync.lineupinfo.TeamGameLineupInfo;
import com.tickaroo.sync.modification.*;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;
import com.tickaroo.sync.scoreinfo.IndividualMatch;
import com.tickaroo.sync.scoreinfo.IndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.TennisMatchGame;
import com.tickaroo.sync.scoreinfo.TennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchSet;
import com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation;
import com.tickaroo.sync.scoreinfo.TennisMatchTimeout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Applies one modification to the game it targets: the game itself, one of its events (by event_local_id), the
 * media of an event, one of its matches (by match_local_id) or an individual match of its score info.
 */
@DoNotInstrument
final class ModificationApplier {
    static final int STATUS_DELETED = TikConstants.TikModelLocalStatusStatusDeleted;
    /** The sportstypes played on a clock: their games keep time-based state infos. */
    private static final List<String> TIME_LIMITED = Arrays.asList(TikConstants.TikModelSportstypeSoccer,
            TikConstants.TikModelSportstypeFutsal, TikConstants.TikModelSportstypeHandball, TikConstants.TikModelSportstypeIcehockey,
            TikConstants.TikModelSportstypeFloorball, TikConstants.TikModelSportstypeMotoball, TikConstants.TikModelSportstypeFieldhockey,
            TikConstants.TikModelSportstypeAmericanFootball, TikConstants.TikModelSportstypeBasketball, TikConstants.TikModelSportstypeRugbyUnion);

    /** Thrown for a modification that names something the game does not hold. */
    static final class NotFound extends Exception {
        NotFound(String message) {
            super(message);
        }
    }

    private ModificationApplier() {
    }

    static Game create(String localId, CreateGameModification m, int now) {
        Game g = new Game();
        g.setLocalId(localId);
        g.setCreatedAt(now);
        g.setSportstype(m.getSportstype());
        g.setOrganizationId(m.getOrganizationId());
        g.setPermissions(m.getPermissions());
        g.setOptions(m.getOptions());
        g.setUpstreams(m.getUpstreams());
        g.setTags(m.getTags());
        g.setMarketplaceInfo(m.getMarketplaceInfo());
        g.setMetaInfo(m.getMetaInfo());
        g.setUserId(m.getUserId());
        // a new game starts in the pre-game state (gamestate 0), edited by its creator
        g.setStateInfo(TIME_LIMITED.contains(m.getSportstype()) ? new TimeBasedGameStateInfo() : new BasicGameStateInfo());
        Editor editor = new Editor();
        editor.set_id(m.getUserId());
        g.setEditors(m.getUserId() != null ? new IEditor[]{editor} : new IEditor[0]);
        return g;
    }

    static void apply(Game g, BasicModification mod, int now) throws NotFound {
        if (mod instanceof CreateGameModification) {
            // a repeated create (same game id) changes nothing
        } else if (mod instanceof DeleteGameModification) {
            g.setLocalStatus(STATUS_DELETED);
        } else if (mod instanceof UpdateGameStateModification) {
            setState(g, ((UpdateGameStateModification) mod).getStateInfo());
        } else if (mod instanceof UpdateGameScoreInfoModification) {
            g.setScoreInfo(((UpdateGameScoreInfoModification) mod).getScoreInfo());
        } else if (mod instanceof UpdateGameSpectatorCountModification) {
            g.setSpectatorCount(((UpdateGameSpectatorCountModification) mod).getSpectatorCount());
        } else if (mod instanceof UpdateGameOptionsModification) {
            g.setOptions(((UpdateGameOptionsModification) mod).getOptions());
        } else if (mod instanceof UpdateGameTagsModification) {
            g.setTags(((UpdateGameTagsModification) mod).getTags());
        } else if (mod instanceof UpdateGameMarketplaceInfoModification) {
            g.setMarketplaceInfo(((UpdateGameMarketplaceInfoModification) mod).getMarketplaceInfo());
        } else if (mod instanceof UpdateGameStatusModification) {
            g.setLocalStatus(((UpdateGameStatusModification) mod).getLocalStatus());
        } else if (mod instanceof UpdateGameMetaInfoModification) {
            g.setMetaInfo(((UpdateGameMetaInfoModification) mod).getMetaInfo());
        } else if (mod instanceof UpdateGameMetaInfoStartsAtModification) {
            metaInfo(g, BasicGameMetaInfo.class).setStartsAt(((UpdateGameMetaInfoStartsAtModification) mod).getStartsAt());
        } else if (mod instanceof UpdateGameMetaInfoLocationModification) {
            metaInfo(g, BasicGameMetaInfo.class).setLocation(((UpdateGameMetaInfoLocationModification) mod).getLocation());
        } else if (mod instanceof UpdateGameMetaInfoAllowCommentsModification) {
            metaInfo(g, BasicGameMetaInfo.class).setAllowComments(((UpdateGameMetaInfoAllowCommentsModification) mod).getAllowComments());
        } else if (mod instanceof UpdateGameMetaInfoEditorialPublishingModification) {
            metaInfo(g, BasicGameMetaInfo.class).setEditorialPublishing(((UpdateGameMetaInfoEditorialPublishingModification) mod).getEditorialPublishing());
        } else if (mod instanceof UpdateGameMetaInfoTitleModification) {
            metaInfo(g, TitleGameMetaInfo.class).setTitle(((UpdateGameMetaInfoTitleModification) mod).getTitle());
        } else if (mod instanceof UpdateGameMetaInfoTeamsModification) {
            TeamGameMetaInfo meta = metaInfo(g, TeamGameMetaInfo.class);
            meta.setHomeTeam(((UpdateGameMetaInfoTeamsModification) mod).getHomeTeam());
            meta.setAwayTeam(((UpdateGameMetaInfoTeamsModification) mod).getAwayTeam());
        } else if (mod instanceof UpdateGameMetaInfoTournamentModification) {
            metaInfo(g, TeamGameMetaInfo.class).setTournament(((UpdateGameMetaInfoTournamentModification) mod).getTournament());
        } else if (mod instanceof UpdateGameMetaInfoGameIdsModification) {
            metaInfo(g, ConferenceGameMetaInfo.class).setGameIds(((UpdateGameMetaInfoGameIdsModification) mod).getGameIds());
        } else if (mod instanceof UpsertPermissionModification) {
            IPermission p = ((UpsertPermissionModification) mod).getPermission();
            List<IPermission> list = without(g.getPermissions(), p.getRefid());
            list.add(p);
            g.setPermissions(list.toArray(new IPermission[0]));
        } else if (mod instanceof DeletePermissionModification) {
            g.setPermissions(without(g.getPermissions(), ((DeletePermissionModification) mod).getRefid()).toArray(new IPermission[0]));
        } else if (mod instanceof ChangeOwnerModification) {
            IPermission p = ((ChangeOwnerModification) mod).getOwner();
            g.setOwner(p != null ? p.getOwner() : null);
        } else if (mod instanceof UpdateOfficialsPositionsModification) {
            if (g.getLineupInfo() == null) g.setLineupInfo(new BasicLineupInfo());
            g.getLineupInfo().setOfficials(((UpdateOfficialsPositionsModification) mod).getOfficials());
        } else if (mod instanceof UpdateTeamGamePositionsModification) {
            UpdateTeamGamePositionsModification m = (UpdateTeamGamePositionsModification) mod;
            if (!(g.getLineupInfo() instanceof TeamGameLineupInfo)) {
                TeamGameLineupInfo lineup = new TeamGameLineupInfo();
                if (g.getLineupInfo() != null) lineup.setOfficials(g.getLineupInfo().getOfficials());
                g.setLineupInfo(lineup);
            }
            TeamGameLineupInfo lineup = (TeamGameLineupInfo) g.getLineupInfo();
            if (m.getIsHome()) lineup.setHomeTeamPositions(m.getPositions());
            else lineup.setAwayTeamPositions(m.getPositions());
        } else if (mod instanceof UpsertEventInfoModification) {
            UpsertEventInfoModification m = (UpsertEventInfoModification) mod;
            Event e = findEvent(g, m.getEventLocalId());
            if (e == null) {
                e = new Event();
                e.setLocalId(m.getEventLocalId());
                e.setCreatedAt(now);
                e.setUserId(m.getUserId());
                List<IEvent> events = list(g.getEvents());
                events.add(e);
                g.setEvents(events.toArray(new IEvent[0]));
            }
            e.setEventInfo(m.getEventInfo());
            e.setStateInfo(m.getStateInfo());
            e.setUpdatedAt(now);
        } else if (mod instanceof UpsertEventModification) {
            // carries no data: the event itself comes with UpsertEventInfoModification
        } else if (mod instanceof DeleteEventModification) {
            event(g, ((DeleteEventModification) mod).getEventLocalId()).setLocalStatus(STATUS_DELETED);
        } else if (mod instanceof UpdateEventStatusModification) {
            event(g, ((UpdateEventStatusModification) mod).getEventLocalId()).setLocalStatus(((UpdateEventStatusModification) mod).getLocalStatus());
        } else if (mod instanceof UpdateEventDateModification) {
            event(g, ((UpdateEventDateModification) mod).getEventLocalId()).setCreatedAt(((UpdateEventDateModification) mod).getEventCreatedAt());
        } else if (mod instanceof UpdateEventPublishAtModification) {
            event(g, ((UpdateEventPublishAtModification) mod).getEventLocalId()).setPublishAt(((UpdateEventPublishAtModification) mod).getEventPublishAt());
        } else if (mod instanceof UpdateEventHeadlineModification) {
            event(g, ((UpdateEventHeadlineModification) mod).getEventLocalId()).setHeadline(((UpdateEventHeadlineModification) mod).getHeadline());
        } else if (mod instanceof UpdateEventHighlightModification) {
            event(g, ((UpdateEventHighlightModification) mod).getEventLocalId()).setHighlight(((UpdateEventHighlightModification) mod).getHighlight());
        } else if (mod instanceof UpdateEventIsStickyModification) {
            event(g, ((UpdateEventIsStickyModification) mod).getEventLocalId()).setIsSticky(((UpdateEventIsStickyModification) mod).getIsSticky());
        } else if (mod instanceof UpdateEventReferenceModification) {
            event(g, ((UpdateEventReferenceModification) mod).getEventLocalId()).setReference(((UpdateEventReferenceModification) mod).getReference());
        } else if (mod instanceof UpdateEventSourceEventIdModification) {
            event(g, ((UpdateEventSourceEventIdModification) mod).getEventLocalId()).setSourceEventId(((UpdateEventSourceEventIdModification) mod).getSourceEventId());
        } else if (mod instanceof UpdateEventFollowupEventIdModification) {
            event(g, ((UpdateEventFollowupEventIdModification) mod).getEventLocalId()).setFollowupEventId(((UpdateEventFollowupEventIdModification) mod).getFollowupEventId());
        } else if (mod instanceof UpdateEventGameStateModification) {
            event(g, ((UpdateEventGameStateModification) mod).getEventLocalId()).setStateInfo(((UpdateEventGameStateModification) mod).getStateInfo());
        } else if (mod instanceof CreateMediaModification) {
            CreateMediaModification m = (CreateMediaModification) mod;
            Event e = event(g, m.getEventLocalId());
            Media media = new Media();
            media.setLocalId(m.getMediaLocalId());
            media.setCreatedAt(now);
            media.setAsset(m.getAsset());
            media.setUrl(m.getUrl());
            media.setTitle(m.getTitle());
            media.setSubtype(m.getSubtype());
            media.setNeedsUploadFromDevice(m.getNeedsUploadFromDevice());
            List<IMedia> list = list(e.getMedia());
            list.add(media);
            e.setMedia(list.toArray(new IMedia[0]));
        } else if (mod instanceof DeleteMediaModification) {
            media(g, ((DeleteMediaModification) mod).getEventLocalId(), ((DeleteMediaModification) mod).getMediaLocalId()).setLocalStatus(STATUS_DELETED);
        } else if (mod instanceof UpdateMediaModification) {
            media(g, ((UpdateMediaModification) mod).getEventLocalId(), ((UpdateMediaModification) mod).getMediaLocalId()).setTitle(((UpdateMediaModification) mod).getTitle());
        } else if (mod instanceof UpdateMediaStatusModification) {
            UpdateMediaStatusModification m = (UpdateMediaStatusModification) mod;
            media(g, m.getEventLocalId(), m.getMediaLocalId()).setLocalStatus(m.getLocalStatus());
        } else if (mod instanceof UpdateMediaUploadStatusModification) {
            UpdateMediaUploadStatusModification m = (UpdateMediaUploadStatusModification) mod;
            Media media = media(g, m.getEventLocalId(), m.getMediaLocalId());
            media.setAsset(m.getAsset());
            media.setUrl(m.getUrl());
            media.setNeedsUploadFromDevice(m.getNeedsUploadFromDevice());
        } else if (mod instanceof CreateMatchModification) {
            CreateMatchModification m = (CreateMatchModification) mod;
            Match match = new Match();
            match.setLocalId(m.getMatchLocalId());
            match.setCreatedAt(now);
            match.setSportstype(m.getSportstype());
            match.setMatchOptions(m.getMatchOptions());
            match.setMatchMetaInfo(m.getMatchMetaInfo());
            // a new match starts in the pre-game state; a tennis match also with its (empty) score
            boolean tennis = TikConstants.TikModelSportstypeTennisTeamScoring.equals(m.getSportstype());
            match.setStateInfo(tennis ? new TennisGameStateInfo() : new BasicGameStateInfo());
            if (tennis) match.setScoreInfo(new TennisMatchScoreInfo());
            List<IMatch> list = list(g.getMatches());
            list.add(match);
            g.setMatches(list.toArray(new IMatch[0]));
        } else if (mod instanceof DeleteMatchModification) {
            List<IMatch> list = list(g.getMatches());
            list.remove(match(g, ((DeleteMatchModification) mod).getMatchLocalId()));
            g.setMatches(list.toArray(new IMatch[0]));
        } else if (mod instanceof UpdateMatchStateModification) {
            match(g, ((UpdateMatchStateModification) mod).getMatchLocalId()).setStateInfo(((UpdateMatchStateModification) mod).getGameStateInfo());
        } else if (mod instanceof UpdateMatchTagsModification) {
            match(g, ((UpdateMatchTagsModification) mod).getMatchLocalId()).setTags(((UpdateMatchTagsModification) mod).getTags());
        } else if (mod instanceof SetMatchCoinTossResultModification) {
            tennis(g, ((SetMatchCoinTossResultModification) mod).getMatchLocalId()).setCoinToss(((SetMatchCoinTossResultModification) mod).getCoinToss());
        } else if (mod instanceof ChangeMatchUmpirePositionModification) {
            tennis(g, ((ChangeMatchUmpirePositionModification) mod).getMatchLocalId()).setUmpireReversed(((ChangeMatchUmpirePositionModification) mod).getIsReversed());
        } else if (mod instanceof TennisMatchUpdatePointModification) {
            TennisMatchUpdatePointModification m = (TennisMatchUpdatePointModification) mod;
            TennisMatchGame game = tennisGame(tennisSet(tennis(g, m.getMatchLocalId()), m.getSetIndex()), m.getGameIndex());
            List<ITennisMatchPoint> points = list(game.getPoints());
            if (m.getPoint() == null) {
                if (m.getPointIndex() < points.size()) points.remove(m.getPointIndex());
            } else {
                while (points.size() < m.getPointIndex()) points.add(null);
                if (m.getPointIndex() < points.size()) points.set(m.getPointIndex(), m.getPoint());
                else points.add(m.getPoint());
            }
            game.setPoints(points.toArray(new ITennisMatchPoint[0]));
        } else if (mod instanceof TennisMatchSetServeModification) {
            TennisMatchSetServeModification m = (TennisMatchSetServeModification) mod;
            TennisMatchSet set = tennisSet(tennis(g, m.getMatchLocalId()), m.getSetIndex());
            boolean selected = m.getPlayerIndex() >= 0;
            if (TikEnums.TikModelOpponentSelect.Home.getInternalValue().equals(m.getOpponent())) {
                set.setHomeFirstServePlayerIndex(m.getPlayerIndex());
                set.setHomeFirstServePlayerIndexSelected(selected);
                if (selected) set.setAwayFirstReceivePlayerIndex(m.getOpponentReceiverPlayerIndex());
            } else {
                set.setAwayFirstServePlayerIndex(m.getPlayerIndex());
                set.setAwayFirstServePlayerIndexSelected(selected);
                if (selected) set.setHomeFirstReceivePlayerIndex(m.getOpponentReceiverPlayerIndex());
            }
        } else if (mod instanceof TennisMatchBallChangeModification) {
            TennisMatchBallChangeModification m = (TennisMatchBallChangeModification) mod;
            TennisMatchGame game = tennisGame(tennisSet(tennis(g, m.getMatchLocalId()), m.getSetIndex()), m.getGameIndex());
            game.setBallChangeDone(m.getBallsChanged());
            game.setBallChangeWarningDone(m.getBallsWarned());
        } else if (mod instanceof TennisMatchAddMatchEventModification) {
            addMatchEvent(tennis(g, ((TennisMatchAddMatchEventModification) mod).getMatchLocalId()), (TennisMatchAddMatchEventModification) mod);
        } else if (mod instanceof DeleteGameScoreInfoIndividualMatchModification) {
            IndividualMatchesScoreInfo info = individualMatches(g);
            List<IIndividualMatch> list = list(info.getMatches());
            list.remove(individualMatch(g, ((DeleteGameScoreInfoIndividualMatchModification) mod).getMatchLocalId(), false));
            info.setMatches(list.toArray(new IIndividualMatch[0]));
        } else if (mod instanceof ReplaceGameScoreInfoIndividualMatchLineupModification) {
            ReplaceGameScoreInfoIndividualMatchLineupModification m = (ReplaceGameScoreInfoIndividualMatchLineupModification) mod;
            IndividualMatch match = individualMatch(g, m.getMatchLocalId(), true);
            if (m.getIsHome()) match.setHomeLineup(m.getLineup());
            else match.setAwayLineup(m.getLineup());
        } else if (mod instanceof ReplaceGameScoreInfoIndividualMatchScoresModification) {
            ReplaceGameScoreInfoIndividualMatchScoresModification m = (ReplaceGameScoreInfoIndividualMatchScoresModification) mod;
            IndividualMatch match = individualMatch(g, m.getMatchLocalId(), true);
            match.setScores(m.getScores());
            match.setTiebreakScore(m.getTiebreakScore());
        } else if (mod instanceof UpdateIndividualMatchStateModification) {
            UpdateIndividualMatchStateModification m = (UpdateIndividualMatchStateModification) mod;
            individualMatch(g, m.getIndividualMatchLocalId(), true).setStateInfo(m.getStateInfo());
        } else {
            throw new NotFound("Unsupported modification " + mod.getClass().getSimpleName());
        }
    }

    /**
     * The sort key of each event, as SortBuilder.createSort(gamestate, recurrence, index, created_at) makes it: 16 hex
     * digits of flags (8 bits, Sticky = 0x08), the event's gamestate (5 bits), recurrence (5 bits) and index (14 bits:
     * for a time-based state the break flag at 0x2000 and the minute), then created_at (32 bits). So a changed state,
     * minute, date or sticky flag moves the event.
     */
    static void sortEvents(Game g) {
        for (IEvent e : list(g.getEvents())) {
            IBasicGameStateInfo s = e.getStateInfo();
            long value = 0;
            if (s != null) {
                value = ((s.getGamestate() & 0x1f) << 19) | ((s.getRecurrence() & 0x1f) << 14);
                if (s instanceof ITimeBasedGameStateInfo) {
                    ITimeBasedGameStateInfo t = (ITimeBasedGameStateInfo) s;
                    value |= (t.getIsBreak() ? 0x2000 : 0) | (t.getMinute() & 0x1fff);
                }
            }
            long flags = e.getIsSticky() ? 0x08 : 0;
            e.setSort(String.format("%016x", (flags << 56) | (value << 32) | (e.getCreatedAt() & 0xffffffffL)));
        }
    }

    /** The current state goes to the front of state_history when the game moves to another gamestate; going back to the state in front of it takes that entry off again. */
    private static void setState(Game g, IBasicGameStateInfo next) {
        IBasicGameStateInfo current = g.getStateInfo();
        List<IBasicGameStateInfo> history = list(g.getStateHistory());
        if (next != null && !history.isEmpty() && history.get(0).getGamestate() == next.getGamestate()) {
            history.remove(0);
        } else if (current != null && (next == null || current.getGamestate() != next.getGamestate())) {
            history.add(0, current);
        }
        g.setStateHistory(history.toArray(new IBasicGameStateInfo[0]));
        g.setStateInfo(next);
        g.setStateInfoSet(next != null);
    }

    private static void addMatchEvent(TennisMatchScoreInfo info, TennisMatchAddMatchEventModification m) {
        ITennisMatchEvent event = m.getEvent();
        boolean home = TikEnums.TikModelOpponentSelect.Home.getInternalValue().equals(event.getOpponent());
        if (event instanceof TennisMatchTimeout) {
            info.setTimeouts(insert(info.getTimeouts(), (TennisMatchTimeout) event, m).toArray(new TennisMatchTimeout[0]));
        } else if (event instanceof TennisMatchCodeViolation) {
            TennisMatchCodeViolation[] list = insert(home ? info.getHomeCodeViolations() : info.getAwayCodeViolations(), (TennisMatchCodeViolation) event, m).toArray(new TennisMatchCodeViolation[0]);
            if (home) info.setHomeCodeViolations(list);
            else info.setAwayCodeViolations(list);
        } else if (event instanceof TennisMatchTimeViolation) {
            TennisMatchTimeViolation[] list = insert(home ? info.getHomeTimeViolations() : info.getAwayTimeViolations(), (TennisMatchTimeViolation) event, m).toArray(new TennisMatchTimeViolation[0]);
            if (home) info.setHomeTimeViolations(list);
            else info.setAwayTimeViolations(list);
        }
    }

    /** Puts the event at the index (replacing the one there), or takes the one at the index away when remove is set. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> insert(Object[] array, T event, TennisMatchAddMatchEventModification m) {
        List<T> list = (List<T>) list(array);
        int i = m.getIndex();
        if (m.getRemove()) {
            if (i >= 0 && i < list.size()) list.remove(i);
        } else if (i >= 0 && i < list.size()) {
            list.set(i, event);
        } else {
            list.add(event);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T extends BasicGameMetaInfo> T metaInfo(Game g, Class<T> type) throws NotFound {
        if (!type.isInstance(g.getMetaInfo())) throw new NotFound("Game " + g.getLocalId() + " has no " + type.getSimpleName());
        return (T) g.getMetaInfo();
    }

    static Event findEvent(Game g, String localId) {
        for (IEvent e : list(g.getEvents())) if (localId != null && localId.equals(e.getLocalId())) return (Event) e;
        return null;
    }

    private static Event event(Game g, String localId) throws NotFound {
        Event e = findEvent(g, localId);
        if (e == null) throw new NotFound("Event not found: " + localId);
        return e;
    }

    static Media findMedia(Game g, String eventLocalId, String mediaLocalId) {
        for (IEvent e : list(g.getEvents())) {
            if (eventLocalId != null && !eventLocalId.equals(e.getLocalId())) continue;
            for (IMedia m : list(e.getMedia())) if (mediaLocalId != null && mediaLocalId.equals(m.getLocalId())) return (Media) m;
        }
        return null;
    }

    private static Media media(Game g, String eventLocalId, String mediaLocalId) throws NotFound {
        Media m = findMedia(g, eventLocalId, mediaLocalId);
        if (m == null) throw new NotFound("Media not found: " + mediaLocalId);
        return m;
    }

    private static Match match(Game g, String localId) throws NotFound {
        for (IMatch m : list(g.getMatches())) if (localId != null && localId.equals(m.getLocalId())) return (Match) m;
        throw new NotFound("Match not found: " + localId);
    }

    /** The tennis score info of a match (a match that has none gets an empty one). */
    private static TennisMatchScoreInfo tennis(Game g, String matchLocalId) throws NotFound {
        Match match = match(g, matchLocalId);
        if (match.getScoreInfo() == null) match.setScoreInfo(new TennisMatchScoreInfo());
        if (!(match.getScoreInfo() instanceof TennisMatchScoreInfo)) throw new NotFound("Match " + matchLocalId + " has no tennis score");
        return (TennisMatchScoreInfo) match.getScoreInfo();
    }

    private static TennisMatchSet tennisSet(TennisMatchScoreInfo info, int index) {
        List<ITennisMatchSet> sets = list(info.getSets());
        while (sets.size() <= index) sets.add(new TennisMatchSet());
        info.setSets(sets.toArray(new ITennisMatchSet[0]));
        return (TennisMatchSet) sets.get(index);
    }

    private static TennisMatchGame tennisGame(TennisMatchSet set, int index) {
        List<ITennisMatchGame> games = list(set.getGames());
        while (games.size() <= index) games.add(new TennisMatchGame());
        set.setGames(games.toArray(new ITennisMatchGame[0]));
        return (TennisMatchGame) games.get(index);
    }

    private static IndividualMatchesScoreInfo individualMatches(Game g) throws NotFound {
        if (g.getScoreInfo() == null) g.setScoreInfo(new IndividualMatchesScoreInfo());
        if (!(g.getScoreInfo() instanceof IndividualMatchesScoreInfo)) throw new NotFound("Game " + g.getLocalId() + " has no individual matches");
        return (IndividualMatchesScoreInfo) g.getScoreInfo();
    }

    /** An individual match of the score info by local id; a replace or state change for a new id adds it. */
    private static IndividualMatch individualMatch(Game g, String localId, boolean add) throws NotFound {
        IndividualMatchesScoreInfo info = individualMatches(g);
        List<IIndividualMatch> list = list(info.getMatches());
        for (IIndividualMatch m : list) if (localId != null && localId.equals(m.getLocalId())) return (IndividualMatch) m;
        if (!add) throw new NotFound("Individual match not found: " + localId);
        IndividualMatch m = new IndividualMatch();
        m.setLocalId(localId);
        list.add(m);
        info.setMatches(list.toArray(new IIndividualMatch[0]));
        return m;
    }

    private static List<IPermission> without(IPermission[] permissions, String refid) {
        List<IPermission> list = list(permissions);
        for (int i = list.size() - 1; i >= 0; i--) if (refid != null && refid.equals(list.get(i).getRefid())) list.remove(i);
        return list;
    }

    static <T> List<T> list(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
