/*
 * Static factory methods that assemble API model action objects (menu entries, share, link,
 * empty-message, anchor, meta-info, floating buttons, comments and get actions) through
 * environment.getApiFactory(). Each call returns a new object filled with an id taken from the
 * string constants below, usually a SortBuilder key, a localized title from
 * environment.locale().general() and a tik-iconpack icon URI. Most menu actions carry an
 * "internal" payload, mostly the local id of the event, media or match they target, so one id
 * constant can serve many objects. Overloads pass null or false defaults down to the fullest
 * variant. The class keeps no state, so calls can come in any order.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.apimodel.ILinkAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEventPlayer;
import com.tickaroo.rubik.games.events.IGameEventTeam;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;

/**
 * Holds only static constants and static builders, so it is never instantiated for its state.
 */
public class ActionBuilder {

    /**
     * The id constants are public so that code outside this class can recognise which action an
     * object stands for by comparing its _id with them.
     */
    public static final String ActionLoadMore = "action_load_more";
    public static final String ActionLoadMoreUpToId = "action_load_more_up_to_id";

    // Login
    public static final String ActionLogin = "action_login";

    /* Event */
    public static final String ActionEventDelete = "event_delete";
    public static final String ActionEventEditMessage = "event_edit_message";
    public static final String ActionEventEditData = "event_edit_data";
    public static final String ActionEventSticky = "event_sticky";
    public static final String ActionEventUnsticky = "event_unsticky";
    /**
     * The value is "event_edit_state", not "event_edit_gamestate", so the date and gamestate
     * actions stay apart by id even though both builders give the same title and icon.
     */
    public static final String ActionEventEditDate = "event_edit_state";
    public static final String ActionEventEditGamestate = "event_edit_gamestate";
    public static final String ActionEventShare = "event_share";
    public static final String ActionEventLock = "event_lock";
    public static final String ActionEventUnlock = "event_unlock";

    public static final String ActionMediaDelete = "media_delete";

    // Following events
    public static final String ActionAddPhoto = "add_photo";
    public static final String ActionAddVideo = "add_video";
    public static final String ActionAddOnAir = "add_onair";
    public static final String ActionAddMessage = "add_message";

    // Tournament
    public static final String ActionEditTournament = "action_edit_tournament";

    // Match
    public static final String ActionEditLineup = "edit_lineup";
    public static final String ActionEditMatchOpponents = "edit_match_opponents";
    public static final String ActionEditMatchScoreboard = "edit_match_scoreboard";
    public static final String ActionEditOfficials = "action_edit_officials";
    public static final String ActionEditSpectatorCount = "action_edit_spectator_count";
    public static final String ActionEditRankedTeams = "edit_ranked_teams";
    public static final String ActionEditRankedParticipants = "edit_ranked_participants";
    public static final String ActionEditStartsAt = "action_edit_starts_at";
    public static final String ActionEditLocation = "action_edit_location";
    public static final String ActionAddScore = "action_add_score";
    public static final String ActionRemoveScore = "action_remove_score";

    public static final String ActionCreateMatch = "create_match";
    public static final String ActionCreateTicker = "create_ticker";
    public static final String ActionCreateFollowUpEvent = "action_create_follow_up_event";
    /**
     * This id goes on an ILinkAction from makeEditTickerAction, not on a menu action, which may be
     * why its value uses hyphens unlike most of the others.
     */
    public static final String ActionEditTicker = "edit-link-action";
    public static final String ActionItemAdd = "action_item_add";
    public static final String ActionItemDelete = "action_item_delete";
    public static final String ActionRefresh = "refresh";

    public static final String ActionCommentPostUser = "comment_post_user";
    public static final String ActionCommentPostUserMedia = "comment_post_user_media";
    public static final String ActionCommentHide = "comment_hide";

    /**
     * Passes isMenuItem false, so the result gets no sort key and uses the larger action_share.png
     * icon.
     */
    public static IShareAction makeShareAction(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IEvent event) {
        return makeShareAction(environment, renderingOptions, game, event, false);
    }

    /**
     * Shares the share id, the (1, 20, 0, 0) sort key and the smaller icon with the menu-item form
     * of makeShareAction, but it attaches no IShareData. It carries only the event's local id in
     * internal.
     */
    public static IRubikMenuAction makeRubikShareAction(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IEvent event) {
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id(ActionEventShare);
        action.set_sort(SortBuilder.createSort(1, 20, 0, 0));
        action.setIcon("tik-iconpack://action_share_smaller.png");
        action.setTitle(environment.locale().general().actionShareTitle());
        action.setInternal(event.getLocalId());
        return action;
    }

    /**
     * isMenuItem picks between the menu form (sort key plus smaller icon) and the plain form (no
     * sort key, full-size icon). The title and the attached share data are the same for both.
     */
    public static IShareAction makeShareAction(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IEvent event, boolean isMenuItem) {
        IShareAction action = environment.getApiFactory().createShareAction();
        action.set_id(ActionEventShare);
        if (isMenuItem) {
            action.set_sort(SortBuilder.createSort(1, 20, 0, 0));
            action.setIcon("tik-iconpack://action_share_smaller.png");
        } else {
            action.setIcon("tik-iconpack://action_share.png");
        }
        action.setTitle(environment.locale().general().actionShareTitle());


        // The share payload comes from EventRowBuilder.makeEventShareDate, built from the game and
        // event, and it is attached whichever branch was taken.
        IShareData share = EventRowBuilder.makeEventShareDate(environment, game, event);
        action.setShare(share);
        return action;
    }

    /**
     * Wraps a plain text row in an empty-message action aimed at the given group. For group
     * "events" the row gets group "events.empty" and the action id "events-empty-message-action",
     * so each target group gets its own action id.
     */
    public static IEmptyMessageAction makeEmptyMessageActionWithTextRow(IRubikEnvironment environment, String group,
                                                                        String message) {
        ITextRow emptyMessageRow = environment.getApiFactory().createTextRow();
        emptyMessageRow.setText(message);
        // The row uses a four-part key (-1, 0, 0, 0) and the action a one-part key (-1). Both
        // builders in this class use the same pair.
        emptyMessageRow.set_sort(SortBuilder.createSort(-1, 0, 0, 0));
        emptyMessageRow.set_id("emptymessage");
        emptyMessageRow.set_group(group + ".empty");

        IEmptyMessageAction emptyMessageAction = environment.getApiFactory().createEmptyMessageAction();
        emptyMessageAction.set_id(group + "-empty-message-action");
        emptyMessageAction.set_sort(SortBuilder.createSort(-1));
        emptyMessageAction.setTargetGroup(group);
        emptyMessageAction.setItem(emptyMessageRow);

        return emptyMessageAction;
    }

    /**
     * Delegates with no icon and no tap action, so the row shows only the title.
     */
    public static IEmptyMessageAction makeEmptyMessageAction(IRubikEnvironment environment, String group,
                                                             String message) {
        return makeEmptyMessageAction(environment, group, message, null, null);
    }

    /**
     * Builds the same group, id and sort layout as makeEmptyMessageActionWithTextRow, but with an
     * IEmptyMessageRow whose title is the message. A null icon leaves the icon unset, and a null
     * action leaves the row with no ref, so tapping it has nothing to run.
     */
    public static IEmptyMessageAction makeEmptyMessageAction(IRubikEnvironment environment, String group,
                                                             String message, String icon, IRubikMenuAction action) {
        IEmptyMessageRow emptyMessageRow = environment.getApiFactory().createEmptyMessageRow();
        emptyMessageRow.setTitle(message);
        if (icon != null) {
            emptyMessageRow.setIcon(icon);
        }
        emptyMessageRow.set_sort(SortBuilder.createSort(-1, 0, 0, 0));
        emptyMessageRow.set_id("emptymessage");
        emptyMessageRow.set_group(group + ".empty");

        if (action != null) {
            // The menu action cannot be set on the row directly. It is wrapped in an
            // IRubikActionRef, and that ref becomes the row's ref.
            IRubikActionRef ref = environment.getApiFactory().createRubikActionRef();
            ref.setAction(action);
            emptyMessageRow.setRef(ref);
        }

        IEmptyMessageAction emptyMessageAction = environment.getApiFactory().createEmptyMessageAction();
        emptyMessageAction.set_id(group + "-empty-message-action");
        emptyMessageAction.set_sort(SortBuilder.createSort(-1));
        emptyMessageAction.setTargetGroup(group);
        emptyMessageAction.setItem(emptyMessageRow);

        return emptyMessageAction;
    }

    /**
     * The id is "anchor-action-" plus the anchor id, so "top" gives "anchor-action-top". A null
     * anchorId gives "anchor-action-null" through Java string concatenation, while the anchor
     * itself is null.
     */
    public static IAnchorAction makeAnchorAction(IRubikEnvironment environment, String anchorId) {
        IAnchorAction action = environment.getApiFactory().createAnchorAction();
        action.set_id("anchor-action-" + anchorId);
        action.setAnchor(anchorId);
        return action;
    }

    public static IMetaInfoAction makeMetaInfoActionWithLocalId(IRubikEnvironment environment, String localId) {
        // The local id becomes the local_id query parameter of the TickerMetaInfoScreen endpoint
        // path, and that path is the action's URL.
        ParamsBuilder metaInfoBuilder = new ParamsBuilder().addParam("local_id", localId);
        String metaInfoUrl = ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(metaInfoBuilder);

        IMetaInfoAction metaInfoAction = environment.getApiFactory().createMetaInfoAction();
        // Every meta-info action gets the same fixed id no matter which local id it points to.
        metaInfoAction.set_id("meta-info-action");
        metaInfoAction.setInterval(0);
        metaInfoAction.setUrl(metaInfoUrl);

        return metaInfoAction;
    }

    /**
     * A single floating button that starts a new message directly. It reuses the ActionAddMessage
     * id and the (0, 8, 0, 0) sort key of makeAddMessageAction, and it adds right gravity and a
     * highlighted appearance.
     */
    public static IRubikFloatingActionButtonAction makeFloatingAddMessageAction(IRubikEnvironment environment) {
        IRubikFloatingActionButtonAction action = environment.getApiFactory().createRubikFloatingActionButtonAction();
        action.set_id(ActionAddMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(environment.locale().general().tickerWriteAddMessage());
        action.setIcon("tik-iconpack://action_add_message.png");
        // Appearance is a string array. Here it holds one value, the internal value of
        // Appearance.Highlighted.
        action.setAppearance(new String[]{Appearance.Highlighted.getInternalValue()});
        action.setGravity(Gravity.Right);

        return action;
    }

    /**
     * A floating button with id "fab" that opens a menu rather than acting itself. The menu holds
     * four RubikMenuActions, one each for message, video, photo and on-air, with ids from the
     * "following events" constants.
     */
    public static IMenuFloatingActionButtonAction makeFloatingAddMediaAction(IRubikEnvironment environment) {
        IMenuFloatingActionButtonAction action = environment.getApiFactory().createMenuFloatingActionButtonAction();
        action.set_id("fab");
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(environment.locale().general().tickerWriteAddMedia());
        action.setIcon("tik-iconpack://create_start.png");
        action.setGravity(Gravity.Right);

        IMenu menu = environment.getApiFactory().createMenu();
        IRubikMenuAction addMessageAction = environment.getApiFactory().createRubikMenuAction();
        addMessageAction.set_id(ActionAddMessage);
        // The sub-entries get second sort components 0 to 3: message 0, video 1, photo 2, on-air
        // 3.
        addMessageAction.set_sort(SortBuilder.createSort(0, 0, 0, 0));
        addMessageAction.setTitle(environment.locale().general().tickerWriteAddMessage());
        addMessageAction.setIcon("tik-iconpack://create_message.png");

        IRubikMenuAction addVideoAction = environment.getApiFactory().createRubikMenuAction();
        addVideoAction.set_id(ActionAddVideo);
        addVideoAction.set_sort(SortBuilder.createSort(0, 1, 0, 0));
        addVideoAction.setTitle(environment.locale().general().tickerWriteAddVideo());
        addVideoAction.setIcon("tik-iconpack://create_video.png");

        IRubikMenuAction addPhotosAction = environment.getApiFactory().createRubikMenuAction();
        addPhotosAction.set_id(ActionAddPhoto);
        addPhotosAction.set_sort(SortBuilder.createSort(0, 2, 0, 0));
        addPhotosAction.setTitle(environment.locale().general().tickerWriteAddPhoto());
        addPhotosAction.setIcon("tik-iconpack://create_photo.png");

        IRubikMenuAction addOnAirAction = environment.getApiFactory().createRubikMenuAction();
        addOnAirAction.set_id(ActionAddOnAir);
        addOnAirAction.set_sort(SortBuilder.createSort(0, 3, 0, 0));
        addOnAirAction.setTitle(environment.locale().general().tickerWriteAddOnAir());
        addOnAirAction.setIcon("tik-iconpack://create_onair.png");

        // The array lists photo before video, while the sort keys put video (1) before photo (2).
        menu.setItems(new IMenuAction[]{addMessageAction, addPhotosAction, addVideoAction, addOnAirAction});

        action.setMenu(menu);
        return action;
    }

    /**
     * The menu-entry form of adding a message. It has the same id, sort key and title as the
     * floating button, but a grey SVG icon and no gravity or appearance.
     */
    public static IRubikMenuAction makeAddMessageAction(IRubikEnvironment environment) {
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id(ActionAddMessage);
        action.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        action.setTitle(environment.locale().general().tickerWriteAddMessage());
        action.setIcon("tik-iconpack://action_add_message_grey.svg");
        return action;
    }

    /**
     * Builds the full-title edit-message entry. It shares ActionEventEditMessage and the (0, 8, 0,
     * 0) key with the short and inline forms below, so all three are told apart only by title and
     * icon. The event's local id goes into internal.
     */
    public static IRubikMenuAction makeEditEventMessageAction(IRubikEnvironment environment, IEvent event) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventEditMessage);
        rubikAction.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventEditMessage());
        rubikAction.setIcon("tik-iconpack://action_edit_message.png");
        rubikAction.setInternal(event.getLocalId());
        return rubikAction;
    }

    /**
     * Takes the local id as a string instead of an IEvent, so it can be used where only the id is
     * at hand. It uses the short title and an SVG icon.
     */
    public static IRubikMenuAction makeEditEventMessageShortAction(IRubikEnvironment environment, String eventLocalId) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventEditMessage);
        rubikAction.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventEditMessageShort());
        rubikAction.setIcon("tik-iconpack://event_edit_message.svg");
        rubikAction.setInternal(eventLocalId);
        return rubikAction;
    }

    /**
     * Same as the short form except for the inline title, and it reads the local id from the
     * event.
     */
    public static IRubikMenuAction makeEditEventMessageInlineAction(IRubikEnvironment environment, IEvent event) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventEditMessage);
        rubikAction.set_sort(SortBuilder.createSort(0, 8, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventEditMessageInline());
        rubikAction.setIcon("tik-iconpack://event_edit_message.svg");
        rubikAction.setInternal(event.getLocalId());
        return rubikAction;
    }

    /**
     * Uses the ActionEventEditDate id ("event_edit_state") with sort (0, 9, 0, 0) and the
     * gamestate icon.
     */
    public static IRubikMenuAction makeEditEventDateAction(IRubikEnvironment environment, IEvent event) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventEditDate);
        rubikAction.set_sort(SortBuilder.createSort(0, 9, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventEditDate());
        rubikAction.setIcon("tik-iconpack://action_edit_gamestate.png");
        rubikAction.setInternal(event.getLocalId());
        return rubikAction;
    }

    public static IRubikMenuAction makeStickyEventAction(IRubikEnvironment environment, IEvent event) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_sort(SortBuilder.createSort(1, 8, 0, 0));

        // Offers "sticky" only when the event is not sticky and has no highlight, meaning a null
        // highlight or one equal to the None internal value. Every other case gets "unsticky". For
        // example, a non-sticky event with a highlight other than None is offered unsticky.
        if (!event.getIsSticky() && (event.getHighlight() == null || event.getHighlight().equals(TikEnums.TikModelEventHighlightType.None.getInternalValue()))) {
            rubikAction.set_id(ActionEventSticky);
            rubikAction.setIcon("tik-iconpack://action_sticky.png");
            rubikAction.setTitle(environment.locale().general().actionEventSticky());
        } else {
            rubikAction.set_id(ActionEventUnsticky);
            rubikAction.setIcon("tik-iconpack://action_unsticky.png");
            rubikAction.setTitle(environment.locale().general().actionEventUnsticky());
        }
        // The local id is set after the branch, so both the sticky and unsticky results carry it.
        rubikAction.setInternal(event.getLocalId());
        return rubikAction;
    }

    /**
     * Unlike makeStickyEventAction, it does not check the event's state: it always yields the
     * sticky id and sets no sort key.
     */
    public static IRubikMenuAction makeStickyEventShortAction(IRubikEnvironment environment, String eventLocalId) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventSticky);
        rubikAction.setIcon("tik-iconpack://action_edit_star.svg");
        rubikAction.setTitle(environment.locale().general().actionEventStickyShort());
        rubikAction.setInternal(eventLocalId);

        return rubikAction;
    }

    /**
     * isLocked false gives the lock action with the visible icon, and true gives the unlock action
     * with the invisible icon. These are SVG icons with no sort key, unlike the PNG icons in
     * makeLockEventAction.
     */
    public static IRubikMenuAction makeLockEventShortAction(IRubikEnvironment environment, String eventLocalId, boolean isLocked) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        if (!isLocked) {
            rubikAction.set_id(ActionEventLock);
            rubikAction.setInternal(eventLocalId);
            rubikAction.setIcon("tik-iconpack://action_visible.svg");
            rubikAction.setTitle(environment.locale().general().actionEventLock());
        } else {
            rubikAction.set_id(ActionEventUnlock);
            rubikAction.setInternal(eventLocalId);
            rubikAction.setIcon("tik-iconpack://action_invisible.svg");
            rubikAction.setTitle(environment.locale().general().actionEventUnlock());
        }

        return rubikAction;
    }

    public static IRubikMenuAction makeLockEventAction(IRubikEnvironment environment, IEvent event) {
        // The event counts as locked when its local status equals
        // TikModelLocalStatusStatusUnpublished. An unpublished event is therefore offered unlock,
        // and any other status is offered lock.
        return makeLockEventAction(environment, event.getLocalId(), event.getLocalStatus() == TikConstants.TikModelLocalStatusStatusUnpublished);
    }

    public static IRubikMenuAction makeLockEventAction(IRubikEnvironment environment, String localId, boolean isLocked) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        // The sort key is set before the branch, so both the lock and unlock results get (1, 9, 0,
        // 0).
        rubikAction.set_sort(SortBuilder.createSort(1, 9, 0, 0));

        if (!isLocked) {
            rubikAction.set_id(ActionEventLock);
            rubikAction.setInternal(localId);
            rubikAction.setIcon("tik-iconpack://action_visible.png");
            rubikAction.setTitle(environment.locale().general().actionEventLock());
        } else {
            rubikAction.set_id(ActionEventUnlock);
            rubikAction.setInternal(localId);
            rubikAction.setIcon("tik-iconpack://action_invisible.png");
            rubikAction.setTitle(environment.locale().general().actionEventUnlock());
        }

        return rubikAction;
    }

    /**
     * Delete sorts under first component 2, apart from the 0 and 1 groups used by the edit and
     * sticky/lock entries.
     */
    public static IRubikMenuAction makeDeleteEventAction(IRubikEnvironment environment, IEvent event) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventDelete);
        rubikAction.set_sort(SortBuilder.createSort(2, 0, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventDelete());
        rubikAction.setIcon("tik-iconpack://action_delete.png");
        rubikAction.setInternal(event.getLocalId());
        return rubikAction;
    }

    /**
     * Carries the media's local id rather than an event's. It uses sort (0, 0, 0, 0) and the same
     * delete icon as event deletion.
     */
    public static IRubikMenuAction makeDeleteMediaAction(IRubikEnvironment environment, IMedia media) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionMediaDelete);
        rubikAction.set_sort(SortBuilder.createSort(0, 0, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionMediaDelete());
        rubikAction.setIcon("tik-iconpack://action_delete.png");
        rubikAction.setInternal(media.getLocalId());
        return rubikAction;
    }

    /**
     * The three comment actions share the (1, 1, 0, 0) key and differ by id, icon and title. The
     * id argument goes into internal unchanged.
     */
    public static IRubikMenuAction makePostUserCommentAction(IRubikEnvironment environment, String id) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_sort(SortBuilder.createSort(1, 1, 0, 0));
        rubikAction.set_id(ActionCommentPostUser);
        rubikAction.setInternal(id);
        rubikAction.setIcon("tik-iconpack://post_text_and_media.png");
        rubikAction.setTitle(environment.locale().general().actionCommentPostUserComment());
        return rubikAction;
    }

    /**
     * The "media only" comment variant, told apart from makePostUserCommentAction by its id and
     * icon.
     */
    public static IRubikMenuAction makePostUserMediaCommentAction(IRubikEnvironment environment, String id) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_sort(SortBuilder.createSort(1, 1, 0, 0));
        rubikAction.set_id(ActionCommentPostUserMedia);
        rubikAction.setInternal(id);
        rubikAction.setIcon("tik-iconpack://post_only_media.png");
        rubikAction.setTitle(environment.locale().general().actionCommentPostUserMedia());
        return rubikAction;
    }

    /**
     * Hiding a comment reuses the invisible icon that also marks the unlock event action.
     */
    public static IRubikMenuAction makeHideCommentAction(IRubikEnvironment environment, String id) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_sort(SortBuilder.createSort(1, 1, 0, 0));
        rubikAction.set_id(ActionCommentHide);
        rubikAction.setInternal(id);
        rubikAction.setIcon("tik-iconpack://action_invisible.png");
        rubikAction.setTitle(environment.locale().general().actionCommentHide());
        return rubikAction;
    }

    /**
     * The ref ties the comments to the given game id with reftype "Ticker". The action id is
     * fixed, so it does not vary with the game.
     */
    public static ICommentsAction makeCommentsAction(IRubikEnvironment environment, String gameId) {
        ICommentsAction action = environment.getApiFactory().createCommentsAction();
        action.set_id("comments-action");
        action.set_sort(SortBuilder.createSort(1, 0, 0, 0));
        action.setTitle(environment.locale().general().actionComments());
        action.setIcon("tik-iconpack://action_comments.png");

        ICommentsRef ref = environment.getApiFactory().createCommentsRef();
        ref.setRefid(gameId);
        ref.setReftype("Ticker");

        action.setRef(ref);
        return action;
    }

    public static ILinkAction makeLinkAction(IRubikEnvironment environment, String title, IAbstractRef ref) {
        // Passes a null subtitle down the overload chain, which ends with a null id as well.
        return makeLinkAction(environment, title, null, ref);

    }

    public static ILinkAction makeLinkAction(IRubikEnvironment environment, String title, String subtitle, IAbstractRef ref) {
        return makeLinkAction(environment, title, subtitle, ref, null);
    }

    /**
     * Every field is set straight from the arguments, nulls included. No sort key or icon is set
     * on link actions built here.
     */
    public static ILinkAction makeLinkAction(IRubikEnvironment environment, String title, String subtitle, IAbstractRef ref, String id) {
        ILinkAction action = environment.getApiFactory().createLinkAction();
        action.setTitle(title);
        action.setSubtitle(subtitle);
        action.setRef(ref);
        action.set_id(id);
        return action;
    }

    public static ILinkAction makeUrlLinkAction(IRubikEnvironment environment, String title, String url) {
        // Delegates with isInternal false.
        return makeUrlLinkAction(environment, title, url, false);
    }

    public static ILinkAction makeSupportPageLinkAction(IRubikEnvironment environment, String title, String url) {
        // A support-page ref is always marked internal, and the link has no subtitle or id.
        IUrlRef ref = environment.getApiFactory().createSupportPageRef();
        ref.setUrl(url);
        ref.setIsInternal(true);
        return makeLinkAction(environment, title, ref);
    }

    public static ILinkAction makeUrlLinkAction(IRubikEnvironment environment, String title, String url, boolean isInternal) {
        // The ref comes from RefBuilder.makeUrlRef with the given internal flag. The title is the
        // only other field that gets set.
        return makeLinkAction(environment, title, RefBuilder.makeUrlRef(environment, url, isInternal));
    }

    public static IRubikMenuAction makeCreateTickerAction(IRubikEnvironment environment) {
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        action.set_id(ActionCreateTicker);
        // Sort first component 3 places ticker creation after the 0, 1 and 2 groups above.
        action.set_sort(SortBuilder.createSort(3, 0, 0, 0));
        action.setTitle(environment.locale().general().actionCreateTicker());
        action.setIcon("tik-iconpack://action_create.png");
        return action;
    }

    /**
     * A link action, not a menu action, sorted under first component 4. Its ref is an
     * enter-process ref whose initial ref is a ticker edit ref for the given local id, so the edit
     * opens as a process starting at that ticker.
     */
    public static ILinkAction makeEditTickerAction(IRubikEnvironment environment, String localId) {
        ILinkAction action = environment.getApiFactory().createLinkAction();
        action.set_id(ActionEditTicker);
        action.set_sort(SortBuilder.createSort(4, 0, 0, 0));
        action.setIcon("tik-iconpack://action_gear.png");
        action.setTitle(environment.locale().general().actionEditTicker());

        ITickerEditRef ref = environment.getApiFactory().createTickerEditRef();
        ref.setLocalId(localId);

        IEnterProcessRef enterProcessRef = environment.getApiFactory().createEnterProcessRef();
        enterProcessRef.setInitialRef(ref);
        action.setRef(enterProcessRef);

        return action;
    }

    /**
     * With meta infos, the editor's name and image fill the title and image, and the subtitle
     * lists the organizations. Without infos, only a gray placeholder profile image is set. When
     * infos exist but the editor is null, the header has a subtitle and no title or image.
     */
    public static IMenuHeader createHomeScreenMenuHeader(IRubikEnvironment environment, IReporterMetaInfos infos) {
        IMenuHeader header;
        if (infos != null) {
            header = environment.getApiFactory().createMenuHeader();
            IEditor user = infos.getEditor();
            if (user != null) {
                header.setTitle(user.getName());
                // ImageBuilder builds the image from the editor at the Row media version, with a
                // gray placeholder format.
                header.setImage(ImageBuilder.buildImage(environment, user, MediaVersion.Row, ImagePlaceholderFormat.Gray));
            }

            IOrganization[] organisationen = infos.getOrganizations();
            if (organisationen != null && organisationen.length > 0) {
                StringBuilder orgaList = new StringBuilder();
                // The first name goes in without a separator and every later one is preceded by ",
                // ", so organizations named A and B give "A, B".
                boolean isFirst = true;
                for (IOrganization curOrga : organisationen) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        orgaList.append(", ");
                    }
                    orgaList.append(curOrga.getName());
                }
                header.setSubtitle(orgaList.toString());
            } else {
                // Null or empty organizations give an empty subtitle, never a null one.
                header.setSubtitle("");
            }
        } else {
            header = environment.getApiFactory().createMenuHeader();
            // Passes a null source and a fixed iconpack URI, so the placeholder icon is shown
            // instead of a user image.
            header.setImage(ImageBuilder.buildImage(environment, null, "tik-iconpack://icon_profile_user_gray.svg", null));
        }

        return header;
    }

    public static IRubikMenuAction makeFollowUpEventAction(IRubikEnvironment environment, IEvent event, ICreatableEvent creatableEvent) {
        IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
        // The id is "followup_" plus the creatable event's id, so each kind of follow-up gets its
        // own id. Internal joins the event's local id and that id with a colon, so "abc" and "7"
        // give "abc:7". No sort key is set.
        action.set_id("followup_" + creatableEvent.getId());
        action.setInternal(event.getLocalId() + ":" + creatableEvent.getId());
        action.setTitle(creatableEvent.getTitle(environment));
        action.setIcon(creatableEvent.getIcon());

        return action;
    }

    /**
     * Starts from the base edit-data action and swaps only the title for the team's title, keeping
     * the PNG icon.
     */
    public static IRubikMenuAction makeEditEventDataAction(IRubikEnvironment environment, IEvent event, IGameEventTeam eventTeam) {
        IRubikMenuAction action = makeEditEventDataAction(environment, event);
        action.setTitle(eventTeam.getTitle(environment));
        return action;
    }

    /**
     * Like the team variant, but it also replaces the PNG icon with the SVG icon.
     */
    public static IRubikMenuAction makeEditEventDataAction(IRubikEnvironment environment, IEvent event, IGameEventPlayer eventPlayer) {
        IRubikMenuAction action = makeEditEventDataAction(environment, event);
        action.setIcon("tik-iconpack://action_edit_eventdata.svg");
        action.setTitle(eventPlayer.getTitle(environment));
        return action;
    }

    /**
     * The base action that the team and player overloads adjust. It uses id ActionEventEditData,
     * sort (0, 9, 0, 0) and the event's local id.
     */
    public static IRubikMenuAction makeEditEventDataAction(IRubikEnvironment environment, IEvent event) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventEditData);
        rubikAction.set_sort(SortBuilder.createSort(0, 9, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventEditData());
        rubikAction.setIcon("tik-iconpack://action_edit_eventdata.png");
        rubikAction.setInternal(event.getLocalId());
        return rubikAction;
    }

    /**
     * Built as an IRubikMenuAction but returned as IMenuAction. It carries the individual match's
     * local id, not an event id.
     */
    public static IMenuAction makeEditMatchScoreboardAction(IRubikEnvironment environment, IIndividualMatch match) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEditMatchScoreboard);
        rubikAction.set_sort(SortBuilder.createSort(0, 2, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventEditMatchScoreboard());
        rubikAction.setIcon("tik-iconpack://action_edit_match_scoreboard.png");
        rubikAction.setInternal(match.getLocalId());
        return rubikAction;
    }

    public static IMenuAction makeEditMatchOpponentsAction(IRubikEnvironment environment, IIndividualMatch match, boolean canSubstitute) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEditMatchOpponents);
        rubikAction.set_sort(SortBuilder.createSort(0, 1, 0, 0));
        // canSubstitute picks only the title. The id, sort, icon and match local id stay the same.
        if (canSubstitute) {
            rubikAction.setTitle(environment.locale().general().actionEditMatchOpponentsSubstitute());
        } else {
            rubikAction.setTitle(environment.locale().general().actionEditMatchOpponents());
        }
        rubikAction.setIcon("tik-iconpack://action_edit_match_opponents.png");
        rubikAction.setInternal(match.getLocalId());
        return rubikAction;
    }

    /**
     * No entity id is passed. Internal is the literal "home" or "away", chosen by the flag along
     * with the matching title.
     */
    public static IRubikMenuAction makeEditLineupAction(IRubikEnvironment environment, boolean home) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEditLineup);
        rubikAction.set_sort(SortBuilder.createSort(0, 1, 0, 0));
        if (home) {
            rubikAction.setTitle(environment.locale().general().actionEditHomeLineup());
            rubikAction.setInternal("home");
        } else {
            rubikAction.setTitle(environment.locale().general().actionEditAwayLineup());
            rubikAction.setInternal("away");
        }
        rubikAction.setIcon("tik-iconpack://action_edit_lineup.png");
        return rubikAction;
    }


    /**
     * No title is set. active picks only between the normal and the inactive plus icon, and the
     * action keeps the same id either way.
     */
    public static IRubikMenuAction makeAddScoreAction(IRubikEnvironment environment, boolean active) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_sort(SortBuilder.createSort(1, 9, 0, 0));
        rubikAction.set_id(ActionAddScore);
        if (active) {
            rubikAction.setIcon("tik-iconpack://action_plus.png");
        } else {
            rubikAction.setIcon("tik-iconpack://action_plus_inactive.png");
        }
        return rubikAction;
    }

    /**
     * Mirrors makeAddScoreAction with sort (1, 0, 0, 0) against its (1, 9, 0, 0), and the subtract
     * icons.
     */
    public static IRubikMenuAction makeRemoveScoreAction(IRubikEnvironment environment, boolean active) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_sort(SortBuilder.createSort(1, 0, 0, 0));
        rubikAction.set_id(ActionRemoveScore);
        if (active) {
            rubikAction.setIcon("tik-iconpack://action_substract.png");
        } else {
            rubikAction.setIcon("tik-iconpack://action_substract_inactive.png");
        }
        return rubikAction;
    }

    /**
     * The title comes from actionEventEditDate and the icon is the same as in
     * makeEditEventDateAction. Only the id, ActionEventEditGamestate, tells the two apart.
     */
    public static IRubikMenuAction makeEditEventGamestateAction(IRubikEnvironment environment, IEvent event) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(ActionEventEditGamestate);
        rubikAction.set_sort(SortBuilder.createSort(0, 9, 0, 0));
        rubikAction.setTitle(environment.locale().general().actionEventEditDate());
        rubikAction.setIcon("tik-iconpack://action_edit_gamestate.png");
        rubikAction.setInternal(event.getLocalId());
        return rubikAction;
    }

    /**
     * The caller picks the id. The title is the generic localized "edit", the sort key has the
     * single component 0, and no icon or internal payload is set.
     */
    public static IRubikMenuAction makeGenericRubikEditAction(IRubikEnvironment environment, String actionType) {
        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id(actionType);
        rubikAction.set_sort(SortBuilder.createSort(0));
        rubikAction.setTitle(environment.locale().general().edit());
        return rubikAction;
    }

    /**
     * Only the URL is set: no id, sort key or title.
     */
    public static IGetAction makeGetAction(IRubikEnvironment environment, String url) {
        IGetAction action = environment.getApiFactory().createGetAction();
        action.setUrl(url);

        return action;
    }
}
