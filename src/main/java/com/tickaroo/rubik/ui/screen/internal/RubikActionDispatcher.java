/*
 * Routes an incoming IRubikAction to a protected hook chosen by its string id, and gives every
 * hook a default body that does nothing. The static dispatch method is the single entry point: it
 * reads get_id(), reshapes getInternal() into the hook's arguments where needed (a boolean flag, a
 * parsed pair, or nothing at all), and calls the matching hook on the dispatcher passed in. A
 * subclass overrides only the hooks it supports. Every hook it leaves alone, including
 * unknownAction for unmatched ids, falls through to unimplementedAction. The class holds no state,
 * so one instance can serve any number of dispatches.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IRubikAction;

@SuppressWarnings("unused")
public abstract class RubikActionDispatcher
{
    /**
     * Being static, the id-to-hook table cannot be overridden; subclasses change behaviour only
     * through the hooks on the dispatcher argument. Both arguments must be non-null, and a switch
     * on a String throws NullPointerException if get_id() returns null.
     */
    public static void dispatch(IRubikAction action, RubikActionDispatcher dispatcher)
    {
        // Matching is exact and case-sensitive, so an id such as "Refresh" does not hit the
        // "refresh" case and goes to the default branch.
        switch (action.get_id())
        {
            case "event_edit_message":
                dispatcher.actionEventEditMessage(action.getInternal());
                break;
            // Ids dispatched with no argument ignore getInternal() entirely, so whatever it holds
            // never reaches the hook.
            case "add_message":
                dispatcher.actionAddMessage();
                break;
            case "add_photo":
                dispatcher.actionAddPhoto();
                break;
            case "add_video":
                dispatcher.actionAddVideo();
                break;
            case "add_onair":
                dispatcher.actionAddOnAir();
                break;
            case "event_delete":
                dispatcher.actionEventDelete(action.getInternal());
                break;
            // event_sticky and event_unsticky share one hook and differ only in the flag, so an
            // override of actionEventSticky must handle both directions; the same holds for
            // event_lock and event_unlock below.
            case "event_sticky":
                dispatcher.actionEventSticky(action.getInternal(), true);
                break;
            case "event_unsticky":
                dispatcher.actionEventSticky(action.getInternal(), false);
                break;
            case "event_lock":
                dispatcher.actionEventLock(action.getInternal(), true);
                break;
            case "event_unlock":
                dispatcher.actionEventLock(action.getInternal(), false);
                break;
            // The id event_edit_state is routed to actionEventEditDate with the raw internal
            // string, so that hook is the one to override for this id.
            case "event_edit_state":
                dispatcher.actionEventEditDate(action.getInternal());
                break;
            case "event_edit_gamestate":
                dispatcher.actionEventEditGamestate(action.getInternal());
                break;
            case "event_edit_data":
                dispatcher.actionEventEditData(action.getInternal());
                break;
            case "media_delete":
                dispatcher.actionMediaDelete(action.getInternal());
                break;
            case "refresh":
                dispatcher.actionRefresh(action.getInternal());
                break;
            case "create_ticker":
                dispatcher.actionCreateTicker(action.getInternal());
                break;
            case "edit_match_opponents":
                dispatcher.actionEditMatchOpponents(action.getInternal());
                break;
            case "edit_match_scoreboard":
                dispatcher.actionEditMatchScoreboard(action.getInternal());
                break;
            case "create_match":
                dispatcher.actionCreateMatch();
                break;
            case "edit_lineup":
                // Only an internal value of exactly "home" yields true; "away", "Home" or any
                // other string yields false, and a null internal throws NullPointerException from
                // equals.
                dispatcher.actionEditLineup(action.getInternal().equals("home"));
                break;
            case "event_share":
                dispatcher.actionEventShare(action.getInternal());
                break;
            case "action_login":
                dispatcher.actionLogin();
                break;
            case "action_load_more":
                dispatcher.actionLoadMore();
                break;
            case "action_load_more_up_to_id":
                dispatcher.actionLoadMoreUpToId(action.getInternal());
                break;
            case "action_add_score":
                dispatcher.actionAddScore();
                break;
            case "action_remove_score":
                dispatcher.actionRemoveScore();
                break;
            case "action_create_follow_up_event":
                // internal is "<eventId>:<creatableEventId>"
                String[] splits = action.getInternal().split(":");
                // Example: internal "42:7" splits to ["42", "7"], giving eventId "42" and
                // creatableEventId 7. An internal without a colon throws
                // ArrayIndexOutOfBoundsException, and a non-numeric second part throws
                // NumberFormatException. Parts after a second colon are ignored, so "42:7:x" still
                // yields "42" and 7.
                dispatcher.actionFollowUpEvent(splits[0], Integer.valueOf(splits[1]));
                break;
            case "action_edit_tournament":
                dispatcher.actionEditTournament();
                break;
            case "action_edit_location":
                dispatcher.actionEditLocation();
                break;
            case "action_edit_starts_at":
                dispatcher.actionEditStartsAt();
                break;
            case "action_edit_spectator_count":
                dispatcher.actionEditSpectatorCount();
                break;
            case "action_edit_officials":
                dispatcher.actionEditOfficials();
                break;
            case "comment_post_user":
                dispatcher.actionCommentPostUser(action.getInternal());
                break;
            case "comment_post_user_media":
                dispatcher.actionCommentPostUserMedia(action.getInternal());
                break;
            case "comment_hide":
                dispatcher.actionCommentHide(action.getInternal());
                break;
            case "edit_ranked_participants":
                dispatcher.actionEditRankedParticipants(action.getInternal());
                break;
            case "edit_ranked_teams":
                dispatcher.actionEditRankedTeams();
                break;
            default:
                // Unmatched ids receive the whole action rather than its internal string, so an
                // override can still inspect get_id() and getInternal().
                dispatcher.unknownAction(action);
                break;
        }
    }

    protected void actionEditSpectatorCount()
    {
        unimplementedAction();
    }

    protected void actionEditOfficials()
    {
        unimplementedAction();
    }

    protected void actionEditTournament()
    {

        unimplementedAction();
    }

    protected void actionEditLocation()
    {

        unimplementedAction();
    }

    protected void actionEditStartsAt()
    {

        unimplementedAction();
    }

    /**
     * Receives the pair already parsed in the action_create_follow_up_event case; the int is
     * unboxed from Integer.valueOf and is never null.
     */
    protected void actionFollowUpEvent(String eventId, int creatableEventId)
    {
        unimplementedAction();
    }

    protected void actionEventEditGamestate(String internal)
    {
        unimplementedAction();
    }

    protected void actionAddVideo()
    {
        unimplementedAction();
    }

    protected void actionAddPhoto()
    {
        unimplementedAction();
    }

    protected void actionAddOnAir()
    {
        unimplementedAction();
    }

    protected void actionLogin()
    {
        unimplementedAction();
    }

    protected void actionEventShare(String eventId)
    {
        unimplementedAction();
    }

    /**
     * home is the result of the exact "home" comparison in dispatch, not the raw internal string.
     */
    protected void actionEditLineup(boolean home)
    {
        unimplementedAction();
    }

    /**
     * Default target for unmatched ids; it shares the no-op sink with the named hooks, so unknown
     * ids are silently dropped unless this or unimplementedAction is overridden.
     */
    protected void unknownAction(IRubikAction action)
    {
        unimplementedAction();
    }

    protected void actionCreateMatch()
    {
        unimplementedAction();
    }

    protected void actionEditMatchScoreboard(String internal)
    {
        unimplementedAction();
    }

    protected void actionEditMatchOpponents(String internal)
    {
        unimplementedAction();
    }

    protected void actionEventEditData(String internal)
    {
        unimplementedAction();
    }

    protected void actionCreateTicker(String internal)
    {
        unimplementedAction();
    }

    protected void actionLoadMore()
    {
        unimplementedAction();
    }

    protected void actionLoadMoreUpToId(String eventId)
    {
        unimplementedAction();
    }

    protected void actionAddMessage()
    {
        unimplementedAction();
    }

    protected void actionEventEditDate(String eventId)
    {
        unimplementedAction();
    }

    protected void actionEventEditMessage(String eventId)
    {
        unimplementedAction();
    }

    protected void actionEventDelete(String eventId)
    {
        unimplementedAction();
    }

    protected void actionEventSticky(String eventId, boolean makeSticky)
    {
        unimplementedAction();
    }

    protected void actionEventLock(String eventId, boolean makeLocked)
    {
        unimplementedAction();
    }

    protected void actionCommentPostUser(String commentId)
    {
        unimplementedAction();
    }

    protected void actionCommentPostUserMedia(String commentId)
    {
        unimplementedAction();
    }

    protected void actionCommentHide(String commentId)
    {
        unimplementedAction();
    }

    protected void actionMediaDelete(String mediaId)
    {
        unimplementedAction();
    }

    protected void actionRefresh(String url)
    {
        unimplementedAction();
    }

    protected void actionAddScore()
    {
        unimplementedAction();
    }

    protected void actionRemoveScore()
    {
        unimplementedAction();
    }

    protected void actionEditRankedParticipants(String teamId)
    {
        unimplementedAction();
    }

    protected void actionEditRankedTeams()
    {
        unimplementedAction();
    }

    /**
     * Common sink for every hook that is not overridden. Overriding it changes the outcome of all
     * of those hooks at once, including unknownAction.
     */
    protected void unimplementedAction()
    {
        // nothing to do here
    }
}
