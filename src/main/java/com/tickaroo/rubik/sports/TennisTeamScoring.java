/*
 * Turns scoring actions for a team tennis game into change sets and builds the game's and its
 * matches' scoreboards. Each scoring action finds the match by local id, builds a
 * CalculatedTennisMatchScoreInfo from that match, and lets it fill a forward and an undo point
 * modification. The action then adds a state update carrying the recalculated match state, plus an
 * undo that restores the state info the match held before. Timeouts, code violations and time
 * violations pass through makeModificationForEvent, which stamps the current set, game and point
 * position and a list index onto the event. The static helpers build one scoreboard per match, tag
 * it single or double, and group the scoreboards into titled lists.
 */
package com.tickaroo.rubik.sports;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.rubik.AbstractSports;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.OwnerBuilder;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchGame;
import com.tickaroo.rubik.sports.tennisteamscoring.CalculatedTennisMatchScoreInfo;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IChangeSet;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITournament;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMatchModification;
import com.tickaroo.sync.modification.IDeleteMatchModification;
import com.tickaroo.sync.modification.ISetMatchCoinTossResultModification;
import com.tickaroo.sync.modification.ITennisMatchAddMatchEventModification;
import com.tickaroo.sync.modification.ITennisMatchSetServeModification;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.modification.IUpdateMatchStateModification;
import com.tickaroo.sync.modification.IUserModification;
import com.tickaroo.sync.scoreinfo.ICoinToss;
import com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every method reaches the write and API factories through the environment field inherited from
 * AbstractSports. None of the methods below applies a change; each one only returns an IChangeSet
 * for the caller to apply.
 */
@JsType
public class TennisTeamScoring extends AbstractSports {

    /**
     * Exported so script code can construct it directly; the environment is handed to the
     * superclass, which keeps it for all later calls.
     */
    @JsExport
    public TennisTeamScoring(IRubikEnvironment environment) {
        super(environment);
    }

    /**
     * Builds a new TennisTeamScoringMatch view on every call; nothing here keeps or reuses earlier
     * instances.
     */
    public TennisTeamScoringMatch getMatch(IGame game, String matchId) {
        return new TennisTeamScoringMatch(environment, game, matchId);
    }


    /**
     * Overridden only to delegate to the superclass unchanged.
     */
    @Override
    public IChangeSet undo(IGame game, IChangeSet changeSet) {
        return super.undo(game, changeSet);
    }


    /**
     * Builds a create-match modification whose meta info holds one player per side. Unlike
     * createDoubleMatch, it does no null checks, so null players go into the meta info as they
     * are. Calling toString on a null advantageType or ballChangeType throws a
     * NullPointerException before any change set is returned.
     */
    public IChangeSet createSingleMatch(IGame game, IPlayer homePlayer, IPlayer awayPlayer, boolean hasMatchTieBreaker, MatchAdvantageType advantageType, MatchBallChangeType ballChangeType) {

        ICreateMatchModification mod = createModification(game, environment.getWriteFactory().createCreateMatchModification());
        mod.setSportstype("tennis_team_scoring");
        // The local id is generated here and not returned on its own, so a caller who needs the
        // new match's id must read it from the modification inside the returned change set.
        mod.setMatchLocalId(UniqueIdGenerator.generateGUID(environment));

        ISingleMatchMetaInfo meta_info = environment.getWriteFactory().createSingleMatchMetaInfo();
        meta_info.setHomePlayer(homePlayer);
        meta_info.setAwayPlayer(awayPlayer);
        mod.setMatchMetaInfo(meta_info);

        ITennisMatchOptions options = environment.getWriteFactory().createTennisMatchOptions();
        // The flag only chooses between two tiebreak types: true stores MatchTiebreak's internal
        // value for the last set and false stores Tiebreak's. The two enums are stored by their
        // constant names, so NoAd is stored as "NoAd" and Change_9_11 as "Change_9_11".
        options.setLastSetTiebreak(hasMatchTieBreaker ? TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue() : TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak.getInternalValue());
        options.setAdvantageType(advantageType.toString());
        options.setBallChangeType(ballChangeType.toString());
        mod.setMatchOptions(options);

        return changes(mod);
    }

    public IChangeSet createDoubleMatch(IGame game, IPlayer homePlayer1, IPlayer homePlayer2, IPlayer awayPlayer1, IPlayer awayPlayer2, boolean hasMatchTieBreaker, MatchAdvantageType advantageType, MatchBallChangeType ballChangeType) {

        // All four players are checked before any modification is created, so one missing player
        // stops the call without producing a partial change set.
        LogicError.notNull(homePlayer1, "Not homePlayer1 found");
        LogicError.notNull(homePlayer2, "Not homePlayer2 found");
        LogicError.notNull(awayPlayer1, "Not awayPlayer1 found");
        LogicError.notNull(awayPlayer2, "Not awayPlayer2 found");

        ICreateMatchModification mod = createModification(game, environment.getWriteFactory().createCreateMatchModification());
        mod.setSportstype("tennis_team_scoring");
        mod.setMatchLocalId(UniqueIdGenerator.generateGUID(environment));

        IDoubleMatchMetaInfo meta_info = environment.getWriteFactory().createDoubleMatchMetaInfo();
        meta_info.setHomePlayer1(homePlayer1);
        meta_info.setHomePlayer2(homePlayer2);
        meta_info.setAwayPlayer1(awayPlayer1);
        meta_info.setAwayPlayer2(awayPlayer2);
        mod.setMatchMetaInfo(meta_info);

        ITennisMatchOptions options = environment.getWriteFactory().createTennisMatchOptions();
        options.setLastSetTiebreak(hasMatchTieBreaker ? TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue() : TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak.getInternalValue());
        options.setAdvantageType(advantageType.toString());
        options.setBallChangeType(ballChangeType.toString());
        mod.setMatchOptions(options);

        return changes(mod);
    }

    /**
     * Checks only that the match exists and returns the delete without an undo list, so this
     * change set carries nothing that restores the match.
     */
    public IChangeSet deleteMatch(IGame game, String matchId) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        IDeleteMatchModification mod = createModification(game, environment.getWriteFactory().createDeleteMatchModification());
        mod.setMatchLocalId(matchId);
        return changes(mod);
    }

    /**
     * Accepted only when the stored gamestate is exactly 0; the error message calls that state
     * pregame. The cast assumes the match's state info is a tennis state info; any other type
     * throws a ClassCastException.
     */
    public IChangeSet startMatchWarmup(IGame game, String matchId) throws LogicError {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        ITennisGameStateInfo currentStateInfo = (ITennisGameStateInfo) match.getStateInfo();
        LogicError.notNull(currentStateInfo, "Not state_info found");
        LogicError.isTrue(currentStateInfo.getGamestate() == 0,
                "Can not warumup for match not in pregame state");

        // A fresh state info is built rather than editing the current one, so on it only gamestate
        // 1, recurrence 0 and the timer start are set by this method.
        ITennisGameStateInfo stateInfo = environment.getWriteFactory().createTennisGameStateInfo();
        stateInfo.setGamestate(1);
        stateInfo.setRecurrence(0);

        stateInfo.setTimerStartsAt(com.tickaroo.rubik.util.Helpers.now());

        IUpdateMatchStateModification mod = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        mod.setMatchLocalId(matchId);
        mod.setGameStateInfo(stateInfo);
        // The undo side restores the state info exactly as findMatch returned it, which was read
        // before this method changed anything.
        return changesWithUndo(
                values(mod),
                values( makeUndoMatchStateMod(game, match))
        );
    }


    /**
     * Allowed while gamestate is below 2, so it works both before and after startMatchWarmup,
     * which sets 1. The winner is stored as the enum's constant.
     */
    public IChangeSet updateToss(IGame game, String matchId, OpponentSelect tossWinner, OpponentSelect firstServe, OpponentSelect startsLeftSide) throws LogicError {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        ITennisGameStateInfo currentStateInfo = (ITennisGameStateInfo) match.getStateInfo();
        LogicError.notNull(currentStateInfo, "Not state_info found");
        LogicError.isTrue(currentStateInfo.getGamestate() < 2,
                "Can not change toss on already started Match");

        ICoinToss coinToss = environment.getWriteFactory().createCoinToss();
        coinToss.setWinner(tossWinner.constant);

        // The two branches mirror each other, so the stored codes depend on how the other choices
        // relate to the toss winner. The winner side gets "o" when the toss winner also serves
        // first and "d" otherwise. The loser side gets "r" when the toss winner starts on the left
        // side and "l" otherwise. For example, with Away winning, Home serving and Away starting
        // left, the result is winnerSelects "d" and loserSelects "r".
        if (tossWinner == OpponentSelect.Home) {
            coinToss.setWinnerSelects(firstServe == OpponentSelect.Home ?  "o" : "d");
            coinToss.setLoserSelects(startsLeftSide == OpponentSelect.Home ? "r" : "l");
        } else {
            coinToss.setWinnerSelects(firstServe == OpponentSelect.Home ? "d" : "o");
            coinToss.setLoserSelects(startsLeftSide == OpponentSelect.Home ? "l" : "r");
        }

        ISetMatchCoinTossResultModification coinTossMod = createModification(game, environment.getWriteFactory().createSetMatchCoinTossResultModification());
        coinTossMod.setMatchLocalId(matchId);
        coinTossMod.setCoinToss(coinToss);

        // Only the coin toss modification is returned, with no undo list; startMatch relies on it
        // being the first and only modification.
        return changes(
                values(coinTossMod)
        );

    }

    /**
     * Runs updateToss first, so its validation applies here too. The toss modification is then
     * taken from index 0 of that change set and reused in this method's own change set.
     */
    public IChangeSet startMatch(IGame game, String matchId, OpponentSelect tossWinner, OpponentSelect firstServe, OpponentSelect startsLeftSide) throws LogicError {
        IChangeSet coinTossChanges = updateToss(game, matchId, tossWinner, firstServe, startsLeftSide);
        ISetMatchCoinTossResultModification coinTossMod = (ISetMatchCoinTossResultModification) coinTossChanges.getModifications()[0];

        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        ITennisGameStateInfo currentStateInfo = (ITennisGameStateInfo) match.getStateInfo();
        LogicError.notNull(currentStateInfo, "Not state_info found");
        LogicError.isTrue(currentStateInfo.getGamestate() < 2,
                "Can not start already started Match");


        // The toss is written onto the score info that the match returns before the calculation
        // below is built from the same match. If the match has no tennis score info yet, this step
        // is skipped and the calculation is built without the new toss.
        ITennisMatchScoreInfo currentScoreInfo = Helpers.dynamicCast(match.getScoreInfo());
        if (currentScoreInfo != null) {
            currentScoreInfo.setCoinToss(coinTossMod.getCoinToss());
        }

        // The new match state comes from the calculation, not from a fixed gamestate value, so it
        // reflects the score info just updated with the toss.
        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);
        ITennisGameStateInfo stateInfo = calculatedTennisMatchScoreInfo.getMatchState();


        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        stateModification.setGameStateInfo(stateInfo);

        // The state update comes before the toss in the forward list. Undo restores only the
        // previous state info and carries no modification that clears the toss.
        return changesWithUndo(
                values(stateModification, coinTossMod),
                values(makeUndoMatchStateMod(game, match))
        );

    }

    /**
     * Records which player of the chosen side serves first in the current set and which player of
     * the other side receives first. For example, Home with playerIndex 1 and receiver 0 sets
     * homeFirstServePlayerIndex 1 and awayFirstReceivePlayerIndex 0, and marks the home choice as
     * selected.
     */
    public IChangeSet setServe(IGame game, String matchId, OpponentSelect opponentSelect, int playerIndex, int opponentReceiverPlayerIndex) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        ITennisMatchSetServeModification mod = createModification(game, environment.getWriteFactory().createTennisMatchSetServeModification());

        TikEnums.TikModelOpponentSelect opponent = opponenSelect(opponentSelect, TikEnums.TikModelOpponentSelect.Home, TikEnums.TikModelOpponentSelect.Away);

        mod.setMatchLocalId(matchId);
        mod.setOpponent(opponent.getInternalValue());
        mod.setPlayerIndex(playerIndex);
        mod.setOpponentReceiverPlayerIndex(opponentReceiverPlayerIndex);

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);

        // The set comes from the calculation and is edited below, so the state read at the next
        // step is computed from a set that already holds the chosen server.
        ITennisMatchSet set = calculatedTennisMatchScoreInfo.getCurrentSet().getSet();
        mod.setSetIndex(calculatedTennisMatchScoreInfo.getCurrentSetIndex());


        if (opponentSelect == OpponentSelect.Home) {
            set.setHomeFirstServePlayerIndex(playerIndex);
            set.setAwayFirstReceivePlayerIndex(opponentReceiverPlayerIndex);
            set.setHomeFirstServePlayerIndexSelected(true);
        } else {
            set.setAwayFirstServePlayerIndex(playerIndex);
            set.setHomeFirstReceivePlayerIndex(opponentReceiverPlayerIndex);
            set.setAwayFirstServePlayerIndexSelected(true);
        }


        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        // getMatchState is called only after the set fields are written; moving this above the
        // branch would build the state without the new serve choice.
        stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

        // The undo modification copies the match, side and set index of the forward one, with
        // player index -1. Its receiver index is not set.
        ITennisMatchSetServeModification undoMod = createModification(game, environment.getWriteFactory().createTennisMatchSetServeModification());
        undoMod.setMatchLocalId(mod.getMatchLocalId());
        undoMod.setOpponent(mod.getOpponent());
        undoMod.setSetIndex(mod.getSetIndex());
        undoMod.setPlayerIndex(-1);
        IUpdateMatchStateModification undoStateModification = makeUndoMatchStateMod(game, match);

        return changesWithUndo(
                values(mod, stateModification),
                values(undoMod, undoStateModification)
        );
    }

    /**
     * Sets a new timer start on the match's current state info object, then reuses
     * makeUndoMatchStateMod as the forward modification. That helper reads match.getStateInfo() at
     * this point, after the timer was set. The change set has no undo list.
     */
    public IChangeSet resetPlayTimer(IGame game, String matchId) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        ITennisGameStateInfo currentStateInfo = (ITennisGameStateInfo) match.getStateInfo();
        LogicError.notNull(currentStateInfo, "Not state_info found");
        currentStateInfo.setTimerStartsAt(com.tickaroo.rubik.util.Helpers.now());
        IUpdateMatchStateModification stateModification = makeUndoMatchStateMod(game, match);

        return changes(stateModification);
    }

    /**
     * The point goes to the chosen side. applyPoint fills both the forward point modification and
     * its undo. Because the state is read only after applyPoint, it includes the new point.
     */
    public IChangeSet eventPoint(IGame game, String matchId, OpponentSelect opponentSelect) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);

        TikEnums.TikModelOpponentSelect opponent = opponenSelect(opponentSelect, TikEnums.TikModelOpponentSelect.Home, TikEnums.TikModelOpponentSelect.Away);

        ITennisMatchUpdatePointModification mod = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        mod.setMatchLocalId(matchId);

        ITennisMatchUpdatePointModification undoMod = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        undoMod.setMatchLocalId(matchId);

        calculatedTennisMatchScoreInfo.applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType.Point, opponent, mod, undoMod);

        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

        // The undo list reverts the point first and then restores the state info the match held
        // before this call.
        return changesWithUndo(
                values(mod, stateModification),
                values(undoMod, makeUndoMatchStateMod(game, match))
        );
    }

    /**
     * Delegates to the shared fault path with code "f"; eventFault uses "d", and the two differ
     * only in that code.
     */
    public IChangeSet eventFootFault(IGame game, String matchId) {
        return eventFaultWithType(game, matchId, "f");
    }

    /**
     * Adds no point and no fault; the change set only writes the state freshly recalculated from
     * the unchanged score, plus an undo that restores the previous state info.
     */
    public IChangeSet eventNetServe(IGame game, String matchId) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);
        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

        return changesWithUndo(
                values(stateModification),
                values(makeUndoMatchStateMod(game, match))
        );
    }

    public IChangeSet eventFault(IGame game, String matchId) {
        return eventFaultWithType(game, matchId, "d");
    }

    /**
     * Both fault variants end up here. applyFault gets the fault code and fills the forward and
     * undo point modifications, and the state is then read from the same calculation so it
     * includes the fault.
     */
    private IChangeSet eventFaultWithType(IGame game, String matchId, String fault) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);

        ITennisMatchUpdatePointModification mod = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        mod.setMatchLocalId(matchId);

        ITennisMatchUpdatePointModification undoMod = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        undoMod.setMatchLocalId(matchId);

        calculatedTennisMatchScoreInfo.applyFault(fault, mod, undoMod);

        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

        return changesWithUndo(
                values(mod, stateModification),
                values(undoMod, makeUndoMatchStateMod(game, match))
        );
    }

    /**
     * An ace needs no side argument: the point goes to the side returned by
     * currentServer().getCurrentOpponent(), and it is recorded with point type Ace.
     */
    public IChangeSet eventAce(IGame game, String matchId) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);

        ITennisMatchUpdatePointModification mod = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        mod.setMatchLocalId(matchId);

        ITennisMatchUpdatePointModification undoMod = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
        undoMod.setMatchLocalId(matchId);

        calculatedTennisMatchScoreInfo.applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType.Ace, calculatedTennisMatchScoreInfo.currentServer().getCurrentOpponent(), mod, undoMod);

        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

        return changesWithUndo(
                values(mod, stateModification),
                values(undoMod, makeUndoMatchStateMod(game, match))
        );
    }

    /**
     * Accepted only while gamestate is 2 or 3, and it moves the match to 4, the only state
     * eventEndTimeout accepts.
     */
    public IChangeSet eventStartTimeout(IGame game, String matchId, OpponentSelect opponentSelect, int playerIndex, TikEnums.TikModelScoreInfoTimeoutType timeoutType) {

        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        ITennisGameStateInfo currentStateInfo = (ITennisGameStateInfo) match.getStateInfo();
        LogicError.notNull(currentStateInfo, "Not state_info found");
        LogicError.isTrue(currentStateInfo.getGamestate() == 2 || currentStateInfo.getGamestate() == 3,
                "Can not timeout a match that's not running");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);
        TikEnums.TikModelOpponentSelect opponent = opponenSelect(opponentSelect, TikEnums.TikModelOpponentSelect.Home, TikEnums.TikModelOpponentSelect.Away);

        ITennisMatchTimeout timeout = environment.getWriteFactory().createTennisMatchTimeout();
        // The timeout's start time is copied from the current state's timer start, not set to now;
        // the new state below gets now as its timer start instead.
        timeout.setStartsAt(currentStateInfo.getTimerStartsAt());
        timeout.setTimeoutType(timeoutType.getInternalValue());
        timeout.setOpponent(opponent.getInternalValue());
        timeout.setPlayerIndex(playerIndex);

        // The event index equals the number of timeouts already recorded, so with two existing
        // timeouts the new one gets index 2, the end of the list.
        ITennisMatchAddMatchEventModification addEventModification = makeModificationForEvent(game, matchId, calculatedTennisMatchScoreInfo, timeout);

        // Only gamestate 4 and the timer start are set on this new state object; the state from
        // before the timeout is restored only through the undo list.
        ITennisGameStateInfo newGameState = environment.getWriteFactory().createTennisGameStateInfo();
        newGameState.setGamestate(4);
        newGameState.setTimerStartsAt(com.tickaroo.rubik.util.Helpers.now());

        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        stateModification.setGameStateInfo(newGameState);

        return changesWithUndo(
                values(stateModification, addEventModification),
                values(makeUndoMatchStateMod(game, match), makeUndoEventMod(game, addEventModification))

        );
    }

    /**
     * Closes the most recent timeout by giving it an end time and re-sending it as an event
     * modification at its existing index. An empty timeouts array makes the index -1, and the
     * array access throws an ArrayIndexOutOfBoundsException.
     */
    public IChangeSet eventEndTimeout(IGame game, String matchId) {

        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        ITennisGameStateInfo currentStateInfo = (ITennisGameStateInfo) match.getStateInfo();
        LogicError.notNull(currentStateInfo, "Not state_info found");
        LogicError.isTrue(currentStateInfo.getGamestate() == 4, "Match is not in timeout mode!");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);
        ITennisMatchTimeout[] timeouts = calculatedTennisMatchScoreInfo.getScoreInfo().getTimeouts();
        ITennisMatchTimeout timeout = timeouts[timeouts.length - 1];
        timeout.setEndsAt(com.tickaroo.rubik.util.Helpers.now());

        // makeModificationForEvent also rewrites the timeout's set, game and point indices to the
        // current position and sets the index to the list length. The next line puts the index
        // back to the last entry, for example 2 when three timeouts exist.
        ITennisMatchAddMatchEventModification addEventModification = makeModificationForEvent(game, matchId, calculatedTennisMatchScoreInfo, timeout);
        addEventModification.setIndex(timeouts.length - 1);

        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        // The state after the timeout is recalculated from the score rather than copied from
        // before the timeout began.
        stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

        // Undo restores only the previous state info; it contains no modification that reverts the
        // timeout's end time.
        return changesWithUndo(
                values(stateModification, addEventModification),
                values(makeUndoMatchStateMod(game, match))

        );
    }

    /**
     * Always records the violation as an event for the offending side. The penalty then decides
     * what is added, and every penalty point goes to the other side through invertOpponent. The
     * undo list follows the same order as the forward list: event removal first, then the point
     * undos, then the state restore.
     */
    public IChangeSet eventCodeViolation(IGame game, String matchId, OpponentSelect opponentSelect, int playerIndex, TikEnums.TikModelScoreInfoTennisCodeViolation violation, TikEnums.TikModelScoreInfoTennisViolationPenalty penalty) {

        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);

        TikEnums.TikModelOpponentSelect opponent = opponenSelect(opponentSelect, TikEnums.TikModelOpponentSelect.Home, TikEnums.TikModelOpponentSelect.Away);

        ITennisMatchCodeViolation codeViolation = environment.getWriteFactory().createTennisMatchCodeViolation();
        codeViolation.setOpponent(opponent.getInternalValue());
        codeViolation.setCode(violation.getInternalValue());
        codeViolation.setPlayerIndex(playerIndex);
        codeViolation.setPenalty(penalty.getInternalValue());

        ITennisMatchAddMatchEventModification addEventModification = makeModificationForEvent(game, matchId, calculatedTennisMatchScoreInfo, codeViolation);

        ArrayList<IUserModification> modifications = new ArrayList<>();
        ArrayList<IUserModification> undoModifications = new ArrayList<>();

        modifications.add(addEventModification);
        undoModifications.add(makeUndoEventMod(game, addEventModification));

        // A penalty that matches none of these cases adds nothing after the event. A null penalty
        // never gets here, because getInternalValue above has already thrown.
        switch (penalty) {
            // Awards one point of type CodeViolation and then writes the recalculated state.
            case Point:
                ITennisMatchUpdatePointModification pointModification = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                pointModification.setMatchLocalId(matchId);

                ITennisMatchUpdatePointModification undoPointModification = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                undoPointModification.setMatchLocalId(matchId);

                calculatedTennisMatchScoreInfo.applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType.CodeViolation, Helpers.invertOpponent(opponent), pointModification, undoPointModification);

                modifications.add(pointModification);
                undoModifications.add(undoPointModification);

                IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
                stateModification.setMatchLocalId(matchId);
                stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

                modifications.add(stateModification);
                undoModifications.add(makeUndoMatchStateMod(game, match));
                break;


            // Awards points to the other side until the current game has a winner, each with its
            // own forward and undo modification. For example, if the other side needs three more
            // points to take the game, three pairs are added. The loop checks winner() on the game
            // object captured before the loop, so it ends only when applyPoint changes what that
            // object reports.
            case Game:
                CalculatedTennisMatchGame currentGame = calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame();
                while (currentGame.winner() == TikEnums.TikModelOpponentSelect.None) {
                    ITennisMatchUpdatePointModification pointModification2 = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                    pointModification2.setMatchLocalId(matchId);

                    ITennisMatchUpdatePointModification undoPointModification2 = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
                    undoPointModification2.setMatchLocalId(matchId);

                    calculatedTennisMatchScoreInfo.applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType.CodeViolation, Helpers.invertOpponent(opponent), pointModification2, undoPointModification2);

                    modifications.add(pointModification2);
                    undoModifications.add(undoPointModification2);
                }

                IUpdateMatchStateModification stateModification2 = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
                stateModification2.setMatchLocalId(matchId);
                stateModification2.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

                modifications.add(stateModification2);
                undoModifications.add(makeUndoMatchStateMod(game, match));
                break;


            // Ends the match directly with no points: the new state carries the Penalty game-over
            // reason, the other side as winner, gamestate 100 and a new timer start.
            case Default:
                ITennisGameStateInfo newState = environment.getWriteFactory().createTennisGameStateInfo();
                newState.setGameOverReason(TikEnums.TikModelGameStateInfoGameOverReason.Penalty.getInternalValue());
                newState.setWinner(Helpers.invertOpponent(opponent).getInternalValue());
                newState.setGamestate(100);
                newState.setTimerStartsAt(com.tickaroo.rubik.util.Helpers.now());

                IUpdateMatchStateModification stateModification3 = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
                stateModification3.setMatchLocalId(matchId);
                stateModification3.setGameStateInfo(newState);

                modifications.add(stateModification3);
                undoModifications.add(makeUndoMatchStateMod(game, match));
                break;

        }

        // Both arrays are sized from modifications. The undo list always has the same number of
        // entries, so the sizes match.
        return changesWithUndo(
                modifications.toArray(new IBasicModification[modifications.size()]),
                undoModifications.toArray(new IBasicModification[modifications.size()])
        );
    }

    /**
     * Always records the time violation for the side. A point penalty follows only when the event
     * index is above 0, which happens when that side already had at least one time violation
     * recorded: the first gets index 0 and adds only the event, and the second gets index 1 and
     * also adds a point for the other side.
     */
    public IChangeSet eventTimeViolation(IGame game, String matchId, OpponentSelect opponentSelect, int playerIndex) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");

        CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo = makeCalculatedTennisMatchScoreInfo(game, matchId);

        TikEnums.TikModelOpponentSelect opponent = opponenSelect(opponentSelect, TikEnums.TikModelOpponentSelect.Home, TikEnums.TikModelOpponentSelect.Away);

        ITennisMatchTimeViolation timeViolation = environment.getWriteFactory().createTennisMatchTimeViolation();
        timeViolation.setOpponent(opponent.getInternalValue());
        timeViolation.setPlayerIndex(playerIndex);

        ITennisMatchAddMatchEventModification addEventModification = makeModificationForEvent(game, matchId, calculatedTennisMatchScoreInfo, timeViolation);

        ArrayList<IUserModification> modifications = new ArrayList<>();
        ArrayList<IUserModification> undoModifications = new ArrayList<>();

        modifications.add(addEventModification);
        undoModifications.add(makeUndoEventMod(game, addEventModification));

        if (addEventModification.getIndex() > 0) {

            ITennisMatchUpdatePointModification pointModification = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
            pointModification.setMatchLocalId(matchId);

            ITennisMatchUpdatePointModification undoPointModification = createModification(game, environment.getWriteFactory().createTennisMatchUpdatePointModification());
            undoPointModification.setMatchLocalId(matchId);

            calculatedTennisMatchScoreInfo.applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType.CodeViolation, Helpers.invertOpponent(opponent), pointModification, undoPointModification);
            modifications.add(pointModification);
            undoModifications.add(undoPointModification);


            IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
            stateModification.setMatchLocalId(matchId);
            stateModification.setGameStateInfo(calculatedTennisMatchScoreInfo.getMatchState());

            modifications.add(stateModification);
            undoModifications.add(makeUndoMatchStateMod(game, match));

        }

        return changesWithUndo(
                modifications.toArray(new IBasicModification[modifications.size()]),
                undoModifications.toArray(new IBasicModification[modifications.size()])
        );
    }

    /**
     * The selected side is the one retiring, so the winner is the other side. For example, Home
     * retiring stores Away's internal value as winner, together with the Retirement reason and
     * gamestate 100.
     */
    public IChangeSet eventRetirement(IGame game, String matchId, OpponentSelect opponentSelect) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        TikEnums.TikModelOpponentSelect opponent = opponenSelect(opponentSelect, TikEnums.TikModelOpponentSelect.Home, TikEnums.TikModelOpponentSelect.Away);

        ITennisGameStateInfo newState = environment.getWriteFactory().createTennisGameStateInfo();
        newState.setGameOverReason(TikEnums.TikModelGameStateInfoGameOverReason.Retirement.getInternalValue());
        newState.setWinner(Helpers.invertOpponent(opponent).getInternalValue());
        newState.setTimerStartsAt(com.tickaroo.rubik.util.Helpers.now());
        newState.setGamestate(100);

        IUpdateMatchStateModification stateModification = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        stateModification.setMatchLocalId(matchId);
        stateModification.setGameStateInfo(newState);

        return changesWithUndo(
                values(stateModification),
                values(makeUndoMatchStateMod(game, match))
        );
    }

    /**
     * Builds the team-level scoreboard: opponents, owner and affiliations come from the game meta
     * info, and the main score is built from the winners of the individual matches. The meta info
     * is cast to ITeamGameMetaInfo without a check.
     */
    public IMultiScoreboard buildGameMultiScoreboard(IGame game, IRenderingOptions options) {

        IMultiScoreboard scoreboard = environment.getApiFactory().createMultiScoreboard();
        MetaInfoHelper helper = new MetaInfoHelper(environment);
        ITeamGameMetaInfo metaInfo = Helpers.dynamicCast(game.getMetaInfo());
        scoreboard.setOpponent1(helper.gameMetaInfoToOpponent(metaInfo, true, options));
        scoreboard.setOpponent2(helper.gameMetaInfoToOpponent(metaInfo, false, options));
        scoreboard.setOwner(OwnerBuilder.buildOwner(environment, game.getOwner()));

        // A non-zero startsAt gives a time state holding that timestamp and also sets it as the
        // scoreboard's start. A zero startsAt gives an empty state and leaves the scoreboard's
        // start unset.
        IAbstractState state;
        if (metaInfo.getStartsAt() != 0) {
            int timestamp = metaInfo.getStartsAt();
            scoreboard.setStartsAt(timestamp);
            state = environment.getApiFactory().createTimeState();
            ((ITimeState) state).setTs(timestamp);
        } else {
            state = environment.getApiFactory().createEmptyState();
        }

        scoreboard.setState(state);

        IScore apiScore = environment.getApiFactory().createScore();

        IMatch[] matches = game.getMatches();

        // With at least one match, both totals start at 0 and each match's winner value is passed
        // to ScoreHelper.applyToScore. The state is marked Running even when no match has started,
        // so only a game with no matches shows dashes and Pre.
        if (matches != null && matches.length > 0) {
            com.tickaroo.sync.scoreinfo.IScore score = environment.getWriteFactory().createScore();
            score.setHomeScore(0);
            score.setAwayScore(0);

            if (matches != null) {
                for (IMatch match : matches) {
                    // Matches whose state info is not a tennis state info are skipped and do not
                    // change the totals.
                    ITennisGameStateInfo stateInfo = Helpers.dynamicCast(match.getStateInfo());

                    if (stateInfo != null) {
                        TikEnums.TikModelOpponentSelect winner = TikEnums.TikModelOpponentSelect.fromInternalValue(stateInfo.getWinner());
                        ScoreHelper.applyToScore(winner, score);
                    }
                }
            }

            apiScore.setScore1(Integer.toString(score.getHomeScore()));
            apiScore.setScore2(Integer.toString(score.getAwayScore()));
            state.setActivestate(ActiveState.Running);
        } else {
            apiScore.setScore1(ScoreboardBuilder.MDASH);
            apiScore.setScore2(ScoreboardBuilder.MDASH);
            state.setActivestate(ActiveState.Pre);
        }

        scoreboard.setMainScores(values(apiScore));

        // The tournament comes first, followed by tags in their stored order. A tournament link is
        // added only when the options do not ask for a list item.
        List<IAffiliation> affiliations = new ArrayList<>();
        ITournament tournament = metaInfo.getTournament();
        if (tournament != null) {
            IAffiliation tournamentAffiliation = environment.getApiFactory().createAffiliation();
            tournamentAffiliation.setTitle(tournament.getName());
            if (!options.isListItem()) {
                ITournamentRef tRef = environment.getApiFactory().createTournamentRef();
                tRef.setTournamentId(tournament.get_id());
                tournamentAffiliation.setRef(tRef);
            }
            affiliations.add(tournamentAffiliation);
        }

        com.tickaroo.sync.ITag[] tags = game.getTags();
        if (tags != null) {
            for (com.tickaroo.sync.ITag tag : tags) {
                IAffiliation tagAffiliation = environment.getApiFactory().createAffiliation();
                tagAffiliation.setTitle(tag.getName());
                affiliations.add(tagAffiliation);
            }
        }
        // Affiliations are set only when at least one exists; otherwise the scoreboard's
        // affiliations are left as the factory created them.
        if (affiliations.size() > 0) {
            IAffiliation[] simpleArray = new IAffiliation[affiliations.size()];
            affiliations.toArray(simpleArray);
            scoreboard.setAffiliations(simpleArray);
        }

        return scoreboard;
    }

    /**
     * Delegates to a new TennisTeamScoringMatch built through getMatch.
     */
    @Deprecated
    public IMultiScoreboard buildMatchMultiScoreboard(IGame game, String matchId, IRenderingOptions options) {
        return getMatch(game, matchId).buildMatchMultiScoreboard(options);
    }


    /**
     * Creates a new instance just for this call; no state is kept between calls.
     */
    public static IMultiScoreboard buildScoreboard(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game) {
        return new TennisTeamScoring(environment).buildGameMultiScoreboard(game, renderingOptions);
    }

    /**
     * Builds one scoreboard per match in the game's order and tags each with a group that
     * buildMatchesScoreboardListsFromMatchesScoreboards later splits on. A null game or a null
     * matches array gives an empty array.
     */
    static IAbstractScoreboard[] buildMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game) {
        List<IAbstractScoreboard> scoreboards = new ArrayList<>();

        if (game != null && game.getMatches() != null) {
            for (IMatch match : game.getMatches()) {

                IMultiScoreboard scoreBoardMatch = new TennisTeamScoringMatch(environment, game, match.getLocalId()).buildMatchMultiScoreboard(renderingOptions);

                // Group the match scoreboards by single and double matches
                IBasicMatchMetaInfo matchMetaInfo = match.getMatchMetaInfo();

                // The group depends on the exact type that environment.typeOf reports for the meta
                // info. Any other type gets the empty group and lands in the untitled list.
                if (environment.typeOf(matchMetaInfo) == ISingleMatchMetaInfo.class) {
                    scoreBoardMatch.setGroup("single");
                } else if (environment.typeOf(matchMetaInfo) == IDoubleMatchMetaInfo.class) {
                    scoreBoardMatch.setGroup("double");
                } else {
                    scoreBoardMatch.setGroup("");
                }

                // The scoreboard id is set to the match's local id, so callers can link each
                // scoreboard back to its match.
                scoreBoardMatch.set_id(match.getLocalId());
                scoreboards.add(scoreBoardMatch);
            }
        }

        return scoreboards.toArray(new IAbstractScoreboard[scoreboards.size()]);
    }

    /**
     * Convenience wrapper that builds the per-match scoreboards and then groups them in one call.
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardLists(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game) {
        return buildMatchesScoreboardListsFromMatchesScoreboards(environment, renderingOptions, game, buildMatchesScoreboards(environment, renderingOptions, game));
    }


    /**
     * Splits the scoreboards into ungrouped, single and double lists, comparing group strings
     * through Helpers.equalStrings. For each list it tracks the largest count of gamestate scores,
     * which becomes the number of set columns. Output order is ungrouped with a null title, then
     * single, then double, and each list appears only if non-empty; a null or empty input gives an
     * empty list.
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IAbstractScoreboard[] matchScoreboards) {

        List<Pair<String, IAbstractScoreboardList>> list = new ArrayList<>();
        ArrayList<IAbstractScoreboard> scoreboards = new ArrayList<>();
        ArrayList<IAbstractScoreboard> scoreboardsSingle = new ArrayList<>();
        ArrayList<IAbstractScoreboard> scoreboardsDouble = new ArrayList<>();

        int numberOfSets = 0;
        int numberOfSetsSingle = 0;
        int numberOfSetsDouble = 0;

        if (matchScoreboards != null && matchScoreboards.length > 0) {
            for (IAbstractScoreboard scoreBoardMatch : matchScoreboards) {
                // The cast assumes every scoreboard is an IMultiScoreboard, which holds for those
                // built by buildMatchesScoreboards. A null gamestate array leaves the count
                // unchanged.
                IScore[] gsScores = ((IMultiScoreboard) scoreBoardMatch).getGamestateScores();

                if (com.tickaroo.rubik.util.Helpers.equalStrings(scoreBoardMatch.getGroup(), "single")) {
                    scoreboardsSingle.add(scoreBoardMatch);
                    // The column count is the maximum across the group, not the count of its first
                    // board. For example, single boards with 2, 3 and 2 gamestate scores give
                    // numberOfSetsSingle 3.
                    if (gsScores != null && gsScores.length > numberOfSetsSingle) numberOfSetsSingle = gsScores.length;
                } else if (com.tickaroo.rubik.util.Helpers.equalStrings(scoreBoardMatch.getGroup(), "double")) {
                    scoreboardsDouble.add(scoreBoardMatch);
                    if (gsScores != null && gsScores.length > numberOfSetsDouble) numberOfSetsDouble = gsScores.length;
                } else {
                    scoreboards.add(scoreBoardMatch);
                    if (gsScores != null && gsScores.length > numberOfSets) numberOfSets = gsScores.length;
                }
            }

            if (scoreboards.size() > 0) {
                list.add(new Pair<>(null, getScoreboardList(environment, scoreboards, numberOfSets, null)));
            }
            if (scoreboardsSingle.size() > 0) {
                list.add(new Pair<>(environment.locale().general().scoreboardSingleMatchs(), getScoreboardList(environment, scoreboardsSingle, numberOfSetsSingle, environment.locale().general().scoreboardSingleMatchs())));
            }
            if (scoreboardsDouble.size() > 0) {
                list.add(new Pair<>(environment.locale().general().scoreboardDoubleMatchs(), getScoreboardList(environment, scoreboardsDouble, numberOfSetsDouble, environment.locale().general().scoreboardDoubleMatchs())));
            }


        }

        return list;
    }

    /**
     * Returns null for an empty input; the callers in this file only pass lists they have already
     * checked as non-empty. Each scoreboard is cast to IMultiScoreboard only to check whether any
     * has play-by-play scores, and the loop stops at the first one that does.
     */
    private static IAbstractScoreboardList getScoreboardList(IRubikEnvironment environment, ArrayList<IAbstractScoreboard> scoreboards, int numberOfSets, String text) {
        IAbstractScoreboardList scoreboardList = null;
        IAbstractScoreboard[] scoreboardArray = new IAbstractScoreboard[scoreboards.size()];
        scoreboardArray = scoreboards.toArray(scoreboardArray);
        boolean hasPlayByPlayScores = false;

        if (scoreboards != null && scoreboards.size() > 0) {
            for (IAbstractScoreboard scoreboard : scoreboards) {
                IMultiScoreboard multiScoreboard = Helpers.dynamicCast(scoreboard);
                IScore[] scores = multiScoreboard.getPlayByPlayScores();
                if (scores != null && scores.length > 0) {
                    hasPlayByPlayScores = true;
                    break;
                }
            }
        }

        if (scoreboardArray.length > 0) {

            // Set titles are the numbers 1 to numberOfSets as strings, so 3 gives "1", "2", "3".
            // With 0 sets the titles are not set at all.
            String[] gsTitles = new String[numberOfSets];
            for (int i = 0; i < numberOfSets; i++) {
                gsTitles[i] = "" + (i + 1);
            }

            scoreboardList = environment.getApiFactory().createSimpleScoreboardList();

            if (numberOfSets > 0) {
                scoreboardList.setGamestateScoresTitles(gsTitles);
            }
            scoreboardList.setScores(scoreboardArray);
            // The main score column always gets the single localized set-scores title.
            String[] sets = {environment.locale().general().scoreboardSetScores()};
            scoreboardList.setMainScoresTitles(sets);

            // Play-by-play needs a title array only when at least one scoreboard has such scores;
            // it gets one empty title.
            if (hasPlayByPlayScores) {
                scoreboardList.setPlayByPlayScoresTitles(new String[]{""});
            }
        }
        return scoreboardList;
    }

    /**
     * Linear search by local id with equals. It returns null when the game has no matches or none
     * has that id, so callers must handle null, which they do with LogicError.notNull.
     */
    public IMatch findMatch(IGame game, String matchId) {
        IMatch[] matches = game.getMatches();
        if (matches != null) {
            for (IMatch match : matches) {
                if (match.getLocalId().equals(matchId)) return match;
            }
        }
        return null;
    }

    /**
     * Stamps the event with the calculation's current set, game and point indices, which changes
     * the passed event itself. It then picks the index where the event will be appended: the
     * current length of the matching list. Timeouts share one list; code and time violations have
     * one list per side.
     */
    private ITennisMatchAddMatchEventModification makeModificationForEvent(IGame game, String matchId, CalculatedTennisMatchScoreInfo calculatedTennisMatchScoreInfo, ITennisMatchEvent event) {

        event.setSetIndex(calculatedTennisMatchScoreInfo.getCurrentSetIndex());
        event.setGameIndex(calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGameIndex());
        event.setPointIndex(calculatedTennisMatchScoreInfo.getCurrentSet().getCurrentGame().getCurrentPointIndex());

        ITennisMatchAddMatchEventModification addEventModification = createModification(game, environment.getWriteFactory().createTennisMatchAddMatchEventModification());
        addEventModification.setMatchLocalId(matchId);
        addEventModification.setEvent(event);

        int index = 0;

        if (environment.typeOf(event) == ITennisMatchTimeout.class) {
            index = calculatedTennisMatchScoreInfo.getScoreInfo().getTimeouts().length;
        } else if (environment.typeOf(event) == ITennisMatchCodeViolation.class) {
            // A side is treated as home only when its value equals Home's internal value; any
            // other value uses the away list. Event types not listed here keep index 0.
            if (event.getOpponent().equals(TikEnums.TikModelOpponentSelect.Home.getInternalValue())) {
                index = calculatedTennisMatchScoreInfo.getScoreInfo().getHomeCodeViolations().length;
            } else {
                index = calculatedTennisMatchScoreInfo.getScoreInfo().getAwayCodeViolations().length;
            }
        } else if (environment.typeOf(event) == ITennisMatchTimeViolation.class) {
            if (event.getOpponent().equals(TikEnums.TikModelOpponentSelect.Home.getInternalValue())) {
                index = calculatedTennisMatchScoreInfo.getScoreInfo().getHomeTimeViolations().length;
            } else {
                index = calculatedTennisMatchScoreInfo.getScoreInfo().getAwayTimeViolations().length;
            }
        }
        addEventModification.setIndex(index);

        return addEventModification;
    }

    /**
     * Anything other than Home, including null, picks the away value.
     */
    private <T> T opponenSelect(OpponentSelect selector, T ifHome, T ifAway) {
        return selector != OpponentSelect.Home ? ifAway : ifHome;
    }

    /**
     * Builds a new calculation from the match each time it is called. Methods that call it after
     * editing the match, as startMatch does with the toss, get a result built from the edited
     * values.
     */
    private CalculatedTennisMatchScoreInfo makeCalculatedTennisMatchScoreInfo(IGame game, String matchId) {
        IMatch match = findMatch(game, matchId);
        LogicError.notNull(match, "Match with id " + matchId + " not found");
        return new CalculatedTennisMatchScoreInfo(environment, match);
    }

    /**
     * Captures whatever match.getStateInfo() returns when called and uses it as the state to
     * restore. The forward methods call it when building their undo lists, so the undo carries the
     * match's state at that point.
     */
    private IUpdateMatchStateModification makeUndoMatchStateMod(IGame game, IMatch match) {
        IUpdateMatchStateModification undoMod = createModification(game, environment.getWriteFactory().createUpdateMatchStateModification());
        undoMod.setMatchLocalId(match.getLocalId());
        undoMod.setGameStateInfo(match.getStateInfo());
        return undoMod;
    }

    /**
     * Mirrors an add-event modification with the same match, event and index and the remove flag
     * set, so it targets the exact entry the forward modification added.
     */
    private ITennisMatchAddMatchEventModification makeUndoEventMod(IGame game, ITennisMatchAddMatchEventModification mod) {
        ITennisMatchAddMatchEventModification undoMod = createModification(game, environment.getWriteFactory().createTennisMatchAddMatchEventModification());
        undoMod.setEvent(mod.getEvent());
        undoMod.setIndex(mod.getIndex());
        undoMod.setMatchLocalId(mod.getMatchLocalId());
        undoMod.setRemove(true);
        return undoMod;
    }


    /**
     * Each side carries a string constant; updateToss writes that constant as the toss winner.
     */
    @JsExport
    public static enum OpponentSelect {
        Home("1"),
        Away("2");

        private String constant;

        OpponentSelect(String constant) {
            this.constant = constant;
        }

        public String getConstant() {
            return constant;
        }
    }

    /**
     * Each constant carries a games count and a sets count, read through the getters. For example,
     * Change_11_13 holds games 13 and sets 0, and Change_3rd_Set holds games 0 and sets 2. Match
     * creation stores only the constant's name.
     */
    @JsExport
    public static enum MatchBallChangeType {
        NoChange(0, 0),
        Change_7_9(9, 0),
        Change_9_11(11, 0),
        Change_11_13(13, 0),
        Change_3rd_Set(0, 2)
        ;

        private int games;
        private int sets;

        private MatchBallChangeType(int games, int sets) {
            this.games = games;
            this.sets = sets;
        }

        public int getGames() {
            return games;
        }

        public int getSets() {
            return sets;
        }
    }

    /**
     * Match creation stores the constant's name, so the options hold either "Classic" or "NoAd".
     */
    @JsExport
    public static enum MatchAdvantageType {
        Classic, NoAd
    }

}
