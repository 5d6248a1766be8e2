/*
 * Static factories that turn synced games, events and comments into API row objects: a goal
 * highlight row, a milestone row, loading indicator rows and comment rows. Each row and item is
 * created through the environment's API factory and filled from the event, game and comment
 * models. Per-event state, icons, scores and players come from StateBuilder, the sport type,
 * ScoreBuilder and RowPlayerBuilder. Highlight and milestone items each carry an anchor action to
 * their event. Its failure action either fetches a ticker URL built from a copied ticker reference
 * or is a menu action that loads more up to that event. Nothing is kept between calls: every
 * method is static and the only field is a constant.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.HighlightItemAppearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.IGoalHighlightItem;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.apimodel.IMilestoneItem;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ITeamGameHighlightRow;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.OwnGoalGameEvent;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.UrlBuilder;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

import java.util.ArrayList;
import java.util.List;

public class RowBuilder {

    /**
     * Upper bound used to invert comment creation times into sort keys, so a larger createdAt
     * yields a smaller key: createdAt 1000 gives 2147482647 and 2000 gives 2147481647.
     */
    private static final int intMax = Integer.MAX_VALUE;

    /**
     * Flags the given row for deletion in place and returns the same instance so the call can be
     * chained; a null row throws because a method is called on it.
     */
    public static IAbstractRow delete(IAbstractRow abstractRow){
        abstractRow.set_delete(true);
        return abstractRow;
    }

    /**
     * Shorthand with no ticker reference and input order kept, so every failure action falls back
     * to the load-more menu action.
     */
    public static ITeamGameHighlightRow buildTeamGameHighlightRow(IRubikEnvironment rubikEnvironment,
                                                                  IRubikSportstype sportstype,
                                                  IRenderingOptions renderingOptions,
                                                  IGame game,
                                                                  List<IEvent> events) {
        return buildTeamGameHighlightRow(rubikEnvironment, sportstype, renderingOptions, game, events, null,
                false);
    }

    /**
     * Shorthand that keeps input order; the ticker reference is copied inside the full overload
     * before any change is made.
     */
    public static ITeamGameHighlightRow buildTeamGameHighlightRow(IRubikEnvironment rubikEnvironment,
                                                                  IRubikSportstype sportstype,
                                                                  IRenderingOptions renderingOptions,
                                                                  IGame game,
                                                                  List<IEvent> events,
                                                                  ITickerRef tickerRef) {
        return buildTeamGameHighlightRow(rubikEnvironment, sportstype, renderingOptions, game, events, tickerRef,
                false);
    }

    /**
     * Builds the goal highlight row by scanning events from the last index to the first. Only
     * events with event info whose sport-type game event is a goal or own goal become items, each
     * with the running score counted so far. With reverseSorting false each item is prepended,
     * which restores the input order; with true it is appended, giving the reverse order. A null
     * events list yields a row with no items. reverseSorting is unboxed for each goal found, so it
     * must not be null when goals exist.
     */
    public static ITeamGameHighlightRow buildTeamGameHighlightRow(IRubikEnvironment rubikEnvironment,
                                                                  IRubikSportstype sportstype,
                                                                  IRenderingOptions renderingOptions,
                                                                  IGame game,
                                                                  List<IEvent> events,
                                                                  ITickerRef tickerReferenceTemplate,
                                                                  Boolean reverseSorting) {
        // The template is copied before use because setEventLocalId below overwrites the event id
        // once per goal.
        ITickerRef tickerRef = null;
        if (tickerReferenceTemplate != null) {
            tickerRef = tickerReferenceTemplate.deepCopy();
        }
        List<IGoalHighlightItem> highlightItems = new ArrayList<IGoalHighlightItem>();

        // Running tally: score1 counts goals whose event info marks the home team, score2 all
        // others. Example: with events [home goal, away goal], index 1 is scored first as 0:1,
        // then index 0 as 1:1.
        int score1 = 0;
        int score2 = 0;

        if(events != null){
            // Game state of the most recent goal that had state info; used to mark the items where
            // the game state changes.
            IGameState lastGamestate = null;
            for(int i = events.size() - 1; i >= 0; i--){
                IEvent event = events.get(i);
                IGameEvent gameEvent = sportstype.getGameEvent(rubikEnvironment, event);
                // Every event goes through getGameEvent, but only goal and own-goal events with
                // event info produce an item; own goals are credited by the same isHomeTeam flag
                // as ordinary goals.
                if(event.getEventInfo() != null && (gameEvent instanceof GoalGameEvent || gameEvent instanceof OwnGoalGameEvent)){
                    if(event.getEventInfo().getIsHomeTeam()) {
                        score1++;
                    } else {
                        score2++;
                    }
                    IGoalHighlightItem goalHighlightItem = rubikEnvironment.getApiFactory().createGoalHighlightItem();
                    goalHighlightItem.set_id("highlights-"+event.getLocalId());
                    IAbstractState state = StateBuilder.buildEventState(rubikEnvironment, sportstype, game, event);
                    // Only live states are attached; any other kind of state leaves the item
                    // without one.
                    if(state instanceof ILiveState){
                        goalHighlightItem.setState(state);
                    }
                    goalHighlightItem.setIsOpponent1(event.getEventInfo().getIsHomeTeam());
                    goalHighlightItem.setScore(ScoreBuilder.makeScore(rubikEnvironment, "", score1, score2, false));
                    if(event.getEventInfo().getPlayer() != null) {
                        goalHighlightItem.setPlayer(RowPlayerBuilder.makePlayer(rubikEnvironment, event.getEventInfo().getPlayer()));
                    }
                    // Each item links to its event through an anchor action keyed by the event's
                    // local id; the failure actions chosen below depend on whether a ticker
                    // reference was supplied.
                    IActionRef actionRef = rubikEnvironment.getApiFactory().createActionRef();
                    IAnchorAction ticker = ActionBuilder.makeAnchorAction(rubikEnvironment, event.getLocalId());
                    if (tickerRef != null) {
                        // The shared copy gets this event's id and the URL is built straight away,
                        // so each GET action uses its own event's id even though the copy is
                        // reused.
                        tickerRef.setEventLocalId(event.getLocalId());
                        ticker.setFailureActions(new IAbstractAction[]{ActionBuilder.makeGetAction(rubikEnvironment, UrlBuilder.makeTickerUrl(tickerRef))});
                    } else {
                        // Without a ticker reference the failure action is a menu action whose
                        // internal value is the event's local id.
                        IRubikMenuAction menuAction = rubikEnvironment.getApiFactory().createRubikMenuAction();
                        menuAction.set_id("action_load_more_up_to_id");
                        menuAction.setInternal(event.getLocalId());
                        ticker.setFailureActions(new IAbstractAction[]{menuAction});
                    }
                    actionRef.setAction(ticker);
                    goalHighlightItem.setRef(actionRef);
                    // Goals without state info neither set nor compare the last game state. The
                    // first goal with state info only records it. A later goal whose state differs
                    // gets a border (top when reversed, bottom otherwise) and becomes the new
                    // reference. Example: states P1, P1, P2 in scan order mark only the third
                    // goal.
                    IBasicGameStateInfo basicGameStateInfo = event.getStateInfo();
                    if (basicGameStateInfo != null) {
                        IGameState gameState = sportstype.getGameEventState(rubikEnvironment, game, event);
                        if (lastGamestate == null) {
                            lastGamestate = gameState;
                        } else {
                            if (!gameState.equals(lastGamestate)) {
                                if (reverseSorting) {
                                    goalHighlightItem.setAppearance(new String[]{HighlightItemAppearance.BorderTop.getInternalValue()});
                                } else {
                                    goalHighlightItem.setAppearance(new String[]{HighlightItemAppearance.BorderBottom.getInternalValue()});
                                }
                                lastGamestate = gameState;
                            }
                        }
                    }
                    if(reverseSorting){
                        highlightItems.add(goalHighlightItem);
                    } else {
                        highlightItems.add(0, goalHighlightItem);
                    }
                }
            }
        }

        // Id and group are fixed, so every call produces a row with the same identity; the sort
        // sits in the Highlights section.
        ITeamGameHighlightRow hightlights = rubikEnvironment.getApiFactory().createTeamGameHighlightRow();
        hightlights.set_id("highlights");
        hightlights.set_group("highlights");
        hightlights.set_sort(SortBuilder.createSort(SortBuilder.Highlights, 21, 0));
        hightlights.setItems(highlightItems.toArray(new IGoalHighlightItem[highlightItems.size()]));
        // Opponents are set only when a game is given and its meta info yields opponents;
        // otherwise the row has items but no teams.
        if(game != null) {
            OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(rubikEnvironment, renderingOptions, game.getMetaInfo());
            if(opponents != null) {
                hightlights.setOpponent1(opponents.getHomeOpponent());
                hightlights.setOpponent2(opponents.getAwayOpponent());
            }
        }
        return hightlights;
    }

    /**
     * Shorthand with no ticker reference and input order kept.
     */
    public static IMilestoneRow buildMilestoneRow(IRubikEnvironment rubikEnvironment,
                                                  IRubikSportstype sportstype,
                                                  IRenderingOptions renderingOptions,
                                                  IGame game,
                                                  List<IEvent> milestoneEvents) {
        return buildMilestoneRow(rubikEnvironment, sportstype, renderingOptions, game, milestoneEvents, null,
                false);
    }

    /**
     * Shorthand that keeps input order.
     */
    public static IMilestoneRow buildMilestoneRow(IRubikEnvironment rubikEnvironment,
                                                  IRubikSportstype sportstype,
                                                  IRenderingOptions renderingOptions,
                                                  IGame game,
                                                  List<IEvent> milestoneEvents,
                                                  ITickerRef tickerReferenceTemplate){
        return buildMilestoneRow(rubikEnvironment, sportstype, renderingOptions, game, milestoneEvents,
                tickerReferenceTemplate, false);
    }

    /**
     * Builds the milestone row in a forward scan. Unlike the highlight row, every event becomes an
     * item, with its event state of any kind and its headline. reverseSorting true prepends each
     * item, reversing the input; false appends, keeping it. A null list gives an empty row.
     * reverseSorting is unboxed per event, so it must not be null when events exist.
     */
    public static IMilestoneRow buildMilestoneRow(IRubikEnvironment rubikEnvironment,
                                                  IRubikSportstype sportstype,
                                                  IRenderingOptions renderingOptions,
                                                  IGame game,
                                                  List<IEvent> milestoneEvents,
                                                  ITickerRef tickerReferenceTemplate,
                                                  Boolean reverseSorting) {
        List<IMilestoneItem> milestoneItems = new ArrayList<IMilestoneItem>();

        // Copied for the same reason as in the highlight row: the event id is overwritten for each
        // item.
        ITickerRef tickerRef = null;
        if (tickerReferenceTemplate != null) {
            tickerRef = tickerReferenceTemplate.deepCopy();
        }

        if(milestoneEvents != null){
            for(IEvent event : milestoneEvents) {
                IMilestoneItem milestoneItem = rubikEnvironment.getApiFactory().createMilestoneItem();
                milestoneItem.set_id("ms-item-" + event.getLocalId());
                milestoneItem.setState(StateBuilder.buildEventState(rubikEnvironment, sportstype, game, event));
                milestoneItem.setHeadline(event.getHeadline());

                // Anchor and failure actions follow the same rule as highlight items: a GET to
                // this event's ticker URL when a reference exists, otherwise the load-more menu
                // action.
                IActionRef actionRef = rubikEnvironment.getApiFactory().createActionRef();
                IAnchorAction tickerAction = ActionBuilder.makeAnchorAction(rubikEnvironment, event.getLocalId());
                if (tickerRef != null) {
                    tickerRef.setEventLocalId(event.getLocalId());
                    tickerAction.setFailureActions(new IAbstractAction[]{ActionBuilder.makeGetAction(rubikEnvironment, UrlBuilder.makeTickerUrl(tickerRef))});
                } else {
                    IRubikMenuAction menuAction = rubikEnvironment.getApiFactory().createRubikMenuAction();
                    menuAction.set_id("action_load_more_up_to_id");
                    menuAction.setInternal(event.getLocalId());
                    tickerAction.setFailureActions(new IAbstractAction[]{menuAction});
                }
                actionRef.setAction(tickerAction);
                milestoneItem.setRef(actionRef);
                if(reverseSorting){
                    milestoneItems.add(0, milestoneItem);
                } else {
                    milestoneItems.add(milestoneItem);
                }
            }
        }

        // Fixed id and group. The sort uses the Highlights section with a different middle value
        // than the goal highlight row, and no opponents are attached.
        IMilestoneRow highlights = rubikEnvironment.getApiFactory().createMilestoneRow();
        highlights.set_id("milestones");
        highlights.set_group("milestones");
        highlights.set_sort(SortBuilder.createSort(SortBuilder.Highlights, 10, 0));
        highlights.setItems(milestoneItems.toArray(new IMilestoneItem[milestoneItems.size()]));
        return highlights;
    }

    /**
     * Loading row with the general loading text; its id and sort match the other two loading rows.
     */
    public static ILoadingIndicatorRow buildLoadingIndicatorRow(IRubikEnvironment rubikEnvironment){
        ILoadingIndicatorRow loadingRow = rubikEnvironment.getApiFactory().createLoadingIndicatorRow();
        loadingRow.set_id("loading");
        loadingRow.set_sort(SortBuilder.createSort(-1));
        loadingRow.setText(rubikEnvironment.locale().general().loading());
        return loadingRow;
    }

    /**
     * Same row as above, but its text is the game-syncing message.
     */
    public static ILoadingIndicatorRow buildSyncLoadingIndicatorRow(IRubikEnvironment rubikEnvironment){
        ILoadingIndicatorRow loadingRow = rubikEnvironment.getApiFactory().createLoadingIndicatorRow();
        loadingRow.set_id("loading");
        loadingRow.set_sort(SortBuilder.createSort(-1));
        loadingRow.setText(rubikEnvironment.locale().general().listSyncingGames());
        return loadingRow;
    }

    /**
     * Carries the same id and sort as the two loading rows above, with the delete flag set and no
     * text.
     */
    public static ILoadingIndicatorRow deleteSyncLoadingIndicatorRow(IRubikEnvironment rubikEnvironment){
        ILoadingIndicatorRow loadingRow = rubikEnvironment.getApiFactory().createLoadingIndicatorRow();
        loadingRow.set_id("loading");
        loadingRow.set_sort(SortBuilder.createSort(-1));
        loadingRow.set_delete(true);
        return loadingRow;
    }

    /**
     * Public entry point; passes all arguments unchanged to makeCommentRow.
     */
    public static ICommentRow buildCommentRow(IRubikEnvironment rubikEnvironment,
                                              IRubikSportstype sportstype,
                                              IRenderingOptions renderingOptions,
                                              IGame game,
                                              IComment comment){
        return makeCommentRow(rubikEnvironment, sportstype, renderingOptions,game, comment);
    }

    /**
     * Builds a comment row with the comment's id, a sort key that gives later creation times a
     * smaller value, the timestamp, and the editor as both user reference and owner when present.
     * A comment whose local status is the default gets state, icon, text and media. Any other
     * status shows only the localized deleted text with the Light appearance. comment must not be
     * null, since its fields are read directly.
     */
    private static ICommentRow makeCommentRow(IRubikEnvironment rubikEnvironment,
                                                IRubikSportstype sportstype,
                                                IRenderingOptions renderingOptions,
                                                IGame game,
                                                IComment comment) {

        List<String> appearance = new ArrayList<String>();

        ICommentRow commentRow = rubikEnvironment.getApiFactory().createCommentRow();
        commentRow.set_id(comment.get_id());
        // Second key is intMax minus createdAt; see intMax for a worked example.
        commentRow.set_sort(SortBuilder.createSort(0,
                intMax - comment.getCreatedAt()));
        commentRow.setTs(comment.getCreatedAt());
        if (comment.getEditor() != null) {
            IUserRef userRef = rubikEnvironment.getApiFactory().createUserRef();
            userRef.setUserId(comment.getEditor().get_id());
            commentRow.setRef(userRef);
        }

        if (comment.getEditor() != null) {
            commentRow.setOwner(OwnerBuilder.buildOwner(rubikEnvironment, comment.getEditor()));
        }

        // The local status is compared by its integer value against the default status.
        if (comment.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDefault.getInternalValue().intValue()) {

            IEvent event = comment.getEvent();
            IBasicEventInfo eventInfo = null;
            // State is set only when event, sport type and game are all present. The row gets the
            // full event state when the event has info, otherwise a live state built from an empty
            // string and 0.
            if (event != null && sportstype != null && game != null) {
                eventInfo = event.getEventInfo();
                if(eventInfo != null) {
                    commentRow.setState(StateBuilder.buildEventState(rubikEnvironment, sportstype, game, event));
                } else {
                    commentRow.setState(StateBuilder.makeLiveState(rubikEnvironment, "", 0));
                }
            }
            // eventInfo stays null unless the block above ran, so sportstype is non-null here; the
            // icon comes from the sport-type game event when one is found.
            if (eventInfo != null) {
                IGameEvent gameEvent = sportstype.getGameEvent(rubikEnvironment, event);
                if (gameEvent != null) {
                    commentRow.setIcon(gameEvent.getIcon());
                }
            }

            commentRow.setText(comment.getText());

            // Each media element becomes one row media item, in order; a null or empty array
            // leaves media unset.
            IMedia[] media = comment.getMedia();
            if (media != null && media.length > 0) {

                List<IRowMediaItem> rowMediaItems = new ArrayList<IRowMediaItem>();
                for (IMedia mediaElement : media) {
                    rowMediaItems.add(RowMediaItemBuilder.buildRowMediaItem(rubikEnvironment, renderingOptions, game, mediaElement));
                }

                commentRow.setMedia(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
            }

        } else {
            // For a non-default status the comment's own text is never copied. The localized
            // deleted text is appended after a space to any text already on the row, or used
            // alone.
            if (Helpers.isStringNotEmpty(commentRow.getText())) {
                commentRow.setText(commentRow.getText() + " " + rubikEnvironment.locale().general().commentDeletedText());
            } else {
                commentRow.setText(rubikEnvironment.locale().general().commentDeletedText());
            }
            appearance.add(Appearance.Light.getInternalValue());
        }

        // Appearance is set only when something was added, so default-status rows get no
        // appearance array.
        if (!appearance.isEmpty()) {
            commentRow.setAppearance(appearance.toArray(new String[appearance.size()]));
        }

        return commentRow;
    }

    /**
     * Public entry point; passes all arguments unchanged to makeRowComment.
     */
    public static IRowComment buildRowComment(IRubikEnvironment rubikEnvironment,
                                              IRubikSportstype sportstype,
                                              IRenderingOptions renderingOptions,
                                              IGame game,
                                              IComment comment){
        return makeRowComment(rubikEnvironment, sportstype, renderingOptions,game, comment);
    }

    /**
     * Builds the nested comment variant. It shares the timestamp, editor reference and owner, and
     * the split between content and deleted text with makeCommentRow, but sets no id or sort. The
     * event state is built whenever the comment has an event, even without a sport type or game.
     */
    private static IRowComment makeRowComment(IRubikEnvironment rubikEnvironment,
                                            IRubikSportstype sportstype,
                                            IRenderingOptions renderingOptions,
                                            IGame game,
                                            IComment comment) {

        List<String> appearance = new ArrayList<String>();

        IRowComment rowComment = rubikEnvironment.getApiFactory().createRowComment();
        rowComment.setTs(comment.getCreatedAt());
        if (comment != null && comment.getEditor() != null) {
            IUserRef ref = rubikEnvironment.getApiFactory().createUserRef();
            ref.setUserId(comment.getEditor().get_id());
            rowComment.setRef(ref);
        }
        if (comment.getEditor() != null) {
            rowComment.setOwner(OwnerBuilder.buildOwner(rubikEnvironment, comment.getEditor()));
        }

        if (comment.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDefault.getInternalValue().intValue()) {

            IEvent event = comment.getEvent();
            IBasicEventInfo eventInfo = null;
            if (event != null) {
                eventInfo = event.getEventInfo();
                rowComment.setState(StateBuilder.buildEventState(rubikEnvironment, sportstype, game, event));
                if(rowComment.getState().get_type().endsWith("LiveState")){
                    rowComment.setText(((ILiveState) rowComment.getState()).getText());
                }
            }
            // The icon is resolved only when a sportstype is given.
            if (eventInfo != null && sportstype != null) {
                IGameEvent gameEvent = sportstype.getGameEvent(rubikEnvironment, event);
                if (gameEvent != null) {
                    rowComment.setIcon(gameEvent.getIcon());
                }
            }

            rowComment.setText(comment.getText());

            // Media items are built through the overload that also takes "TickerWrite" and null,
            // one per element in order; a null or empty array leaves media unset.
            IMedia[] media = comment.getMedia();
            if (media != null && media.length > 0) {

                List<IRowMediaItem> rowMediaItems = new ArrayList<IRowMediaItem>();
                for (IMedia mediaElement : media) {
                    rowMediaItems.add(RowMediaItemBuilder.buildRowMediaItem(rubikEnvironment, renderingOptions, game, mediaElement, "TickerWrite", null));
                }

                rowComment.setMedia(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
            }

        } else {
            // A non-default status shows the localized deleted text, appended after a space to any
            // text already on the row.
            if (Helpers.isStringNotEmpty(rowComment.getText())) {
                rowComment.setText(rowComment.getText() + " " + rubikEnvironment.locale().general().commentDeletedText());
            } else {
                rowComment.setText(rubikEnvironment.locale().general().commentDeletedText());
            }
            appearance.add(Appearance.Light.getInternalValue());
        }

        return rowComment;
    }

}
