/*
 * Turns a game's synced events into presentation rows for a ticker list: event rows, comment rows,
 * deletion markers and section headlines where the game state changes. It also builds the game's
 * meta-info block and the share data for a single event. buildEventRows walks the events in order
 * and passes one EventListCarryOver through every row it builds, so the reporter is attached only
 * when the editor changes. Per-row details such as state, scoreboards, media items, owners and
 * menu actions come from the other builders (StateBuilder, ScoreboardBuilder, ActionBuilder,
 * RowMediaItemBuilder, OwnerBuilder). All methods are static, and the carry-over lives only for
 * one list-building call.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.Appearance;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.ICommentEventRow;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.apimodel.ILocationMetaRow;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.apimodel.IMetaInfoTimeRow;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.ISectionHeadlineRow;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.MediaUrlBuilder;
import com.tickaroo.rubik.util.MediaVersion;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IComment;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stateless collection of static row-building methods; callers never instantiate it.
 */
@SuppressWarnings("unused")
public class EventRowBuilder
{
    /**
     * Shared options for the small scoreboard embedded in rows that reference another game:
     * three-letter player and team names, no affiliation, a single score and the raw state.
     * Because the field is public and static, every inline scoreboard built here uses the same
     * instance.
     */
    public static final IRenderingOptions inlineScoreRenderingOptions = new RenderingOptionsBuilder().withPlayerNameFormat(PlayerNameFormat.TLA).withTeamNameFormat(TeamNameFormat.TLA).withAffiliationFormat(AffiliationFormat.None).withScoreFormat(ScoreFormat.OneScore).withUseRawState(true).build();

    /**
     * Mutable state carried from one row to the next while a single event list is built. A fresh
     * instance starts with lastUserId null and onlyHasOneEditor false.
     */
    private static class EventListCarryOver
    {
        /**
         * User id of the last event that got a reporter attached; the next event by the same user
         * gets no reporter.
         */
        public String lastUserId;
        /**
         * True when the game has at most one editor. In that case reporters are suppressed
         * entirely, because they would carry no information.
         */
        public boolean onlyHasOneEditor;
    }

    /**
     * Convenience overload without a comparing event.
     */
    public static List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events)
    {
        return buildEventRows(environment, sportstypeManager, renderingOptions, game, events, null);
    }

    /**
     * Builds the full ordered row list for the given events, inserting game-state section
     * headlines between them. Deleted events become bare deletion markers, and unpublished events
     * appear only when the rendering options ask for them. Comment events go to
     * makeCommentEventRow and everything else goes to makeEventRow, all sharing one carry-over.
     */
    public static List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events, IEvent comparingEvent)
    {
        List<IAbstractRow> rowList = new ArrayList<IAbstractRow>();
        IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());
        IGameState lastGamestate = null;
        // One carry-over per call, so the reporter de-duplication spans the whole list but never
        // leaks between calls.
        EventListCarryOver carryOver = new EventListCarryOver();
        if (game != null && game.getEditors() != null)
        {
            // Zero or one editor counts as a single editor. If the game or its editors are null,
            // the flag stays false and reporters remain possible.
            carryOver.onlyHasOneEditor = game.getEditors().length <= 1;
        }
        if (comparingEvent != null)
        {
            // The returned row is discarded, but the call can set carryOver.lastUserId. If it
            // does, a first listed event by that same user gets no reporter.
            makeEventRow(environment, sportstype, sportstypeManager,renderingOptions, game, comparingEvent, carryOver);
        }

        // Events are processed in array order. Headline insertion and reporter de-duplication both
        // depend on that order.
        for (IEvent event : events)
        {
            // A deleted event yields only an id plus the delete flag, with no headline check and
            // no content.
            if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue())
            {
                IEventRow row = environment.getApiFactory().createEventRow();
                row.set_id(event.getLocalId());
                row.set_delete(true);
                rowList.add(row);
            } else
            {
                IBasicGameStateInfo gameStateInfo = event.getStateInfo();
                // Headlines are considered only for events that carry state info, in sportstypes
                // with a ticker form, and never for sticky events. Sticky events therefore neither
                // emit a headline nor update lastGamestate.
                if (gameStateInfo != null && sportstype.hasTickerForm() && !event.getIsSticky())
                {
                    IGameState gameState = sportstype.getGameEventState(environment, game, event);

                    // A headline is emitted whenever the state differs from the previous
                    // qualifying event's state. For example, events in states P1, P1, P2, P1
                    // produce headlines before the first, third and fourth events. Equal states
                    // that are not adjacent still repeat the headline.
                    if (lastGamestate == null || !gameState.equals(lastGamestate))
                    {
                        lastGamestate = gameState;
                        rowList.add(makeGamestateHeadline(environment, gameState, event));
                    }
                }

                // An event counts as a comment only when its info's exact type is
                // ICommentEventInfo and it actually holds a comment. A comment-typed info with a
                // null comment falls back to a normal event row.
                boolean isComment = false;
                if (event != null && event.getEventInfo() != null)
                {
                    if (environment.typeOf(event.getEventInfo()) == ICommentEventInfo.class)
                    {
                        if (((ICommentEventInfo) event.getEventInfo()).getComment() != null)
                        {
                            isComment = true;
                        }
                    }
                }
                // Unpublished events are skipped entirely unless showUnpublishedEvents is on. When
                // shown, they are built exactly like published ones and only get the Unpublished
                // appearance inside the row builders.
                if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusUnpublished.getInternalValue())
                {
                    if (renderingOptions.showUnpublishedEvents())
                    {
                        if (!isComment)
                        {
                            rowList.add(makeEventRow(environment, sportstype, sportstypeManager,renderingOptions, game, event, carryOver));
                        } else
                        {
                            rowList.add(makeCommentEventRow(environment, sportstype,  renderingOptions, game, event, ((ICommentEventInfo) event.getEventInfo()).getComment() ,carryOver));
                        }
                    }
                } else
                {
                    if (!isComment)
                    {
                        rowList.add(makeEventRow(environment, sportstype, sportstypeManager, renderingOptions, game, event, carryOver));
                    } else
                    {
                        rowList.add(makeCommentEventRow(environment, sportstype, renderingOptions, game, event, ((ICommentEventInfo) event.getEventInfo()).getComment(), carryOver));
                    }
                }
            }
        }
        return rowList;
    }

    /**
     * Builds a single event row outside a list. The fresh carry-over leaves onlyHasOneEditor false
     * and lastUserId null, so a reporter is set whenever editors are shown and the event has a
     * user id.
     */
    public static IEventRow buildEventRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent event)
    {
        return makeEventRow(environment, sportstypeManager, renderingOptions, game, event, new EventListCarryOver());
    }

    /**
     * Looks up the sportstype from the game and delegates to the full overload.
     */
    private static IEventRow makeEventRow(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent event, EventListCarryOver carryOver)
    {
        return makeEventRow(environment, sportstypeManager.findSportstype(game.getSportstype()), sportstypeManager, renderingOptions, game, event, carryOver);
    }

    /**
     * Assembles one event row: id, sort and group first, then content (headline, title,
     * attributes, icon, web embeds, inline ticker), then appearance flags, state, media, reporter
     * and finally the edit menu and inline actions. Content and menu are skipped for deleted
     * events. Appearance, state, media and reporter are still applied to them.
     */
    private static IEventRow makeEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent event, EventListCarryOver carryOver)
    {
        IGameEvent gameEvent = null;
        ArrayList<String> appearance = new ArrayList<>();

        IEventRow row = environment.getApiFactory().createEventRow();
        row.set_id(event.getLocalId());
        row.set_sort(event.getSort());
        // Every event row shares the "events" group, matching makeCommentEventRow.
        row.set_group("events");

        IBasicEventInfo eventInfo = event.getEventInfo();
        boolean isDeleted = event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusDeleted.getInternalValue();
        if (!isDeleted)
        {
            // The event's own headline is set first. If a game event is recognised below, it is
            // set again, or replaced by the generated post message when the event has none.
            if (event.getHeadline() != null)
            {
                row.setHeadline(event.getHeadline());
            }
            if (eventInfo != null)
            {
                row.setTitle(eventInfo.getTitle());

                // Formatting attributes arrive as serialized JSON. They are deserialized into an
                // IAttributedText, and only its attrs are copied onto the row. A parse failure is
                // rethrown through Helpers.rethrow instead of being swallowed.
                String attributeJson = eventInfo.getAttributesJson();
                if (attributeJson != null)
                {
                    try
                    {
                        IAttributedText attributedText = environment.getApiFactory().deserializeObject(attributeJson, IAttributedText.class);
                        row.setAttrs(attributedText.getAttrs());
                    } catch (IOException ioe)
                    {
                        Helpers.rethrow(ioe);
                    }
                }

                // The sportstype maps the raw event to a typed game event. A null result means no
                // icon, no generated headline, no importance flag and no follow-up actions.
                gameEvent = sportstype.getGameEvent(environment, event);
                if (gameEvent != null)
                {
                    row.setIcon(gameEvent.getIcon());
                    if (event.getHeadline() != null)
                    {
                        row.setHeadline(event.getHeadline());
                    } else
                    {
                        // Without an explicit headline, the game event composes one from the
                        // sportstype, the game and the event info.
                        final String headline = gameEvent.getPostMessage(environment, sportstype, game, eventInfo);
                        row.setHeadline(headline);
                    }

                    // Only High importance marks the row Important.
                    if (gameEvent.getImportance() == GameEventImportance.High)
                    {
                        appearance.add(Appearance.Important.getInternalValue());
                    }
                }

                // Each embed URL is wrapped in its own URL ref and web-embed item, preserving
                // order. A null or empty array leaves the row's embeds unset.
                String[] embedUrls = event.getEventInfo().getWebEmbedUrls();
                if (embedUrls != null && embedUrls.length > 0)
                {
                    List<IRowWebEmbedItem> webEmbedItems = new ArrayList<IRowWebEmbedItem>();
                    for (String embedUrl : embedUrls)
                    {
                        IUrlRef ref = environment.getApiFactory().createUrlRef();
                        ref.setUrl(embedUrl);
                        IRowWebEmbedItem item = environment.getApiFactory().createRowWebEmbedItem();
                        item.setRef(ref);
                        webEmbedItems.add(item);
                    }
                    row.setWebEmbeds(webEmbedItems.toArray(new IRowWebEmbedItem[webEmbedItems.size()]));
                }
            }

            // A reference that casts to IGame turns into an inline ticker. The scoreboard is built
            // with the referenced game's own sportstype and the shared inline options.
            if (event.getReference() != null)
            {
                IGame gameReference = Helpers.nativeCast(environment, event.getReference(), IGame.class);
                if (gameReference != null)
                {
                    IRubikSportstype referenceSportstype = sportstypeManager.findSportstype(gameReference.getSportstype());
                    IAbstractScoreboard inlineScore = ScoreboardBuilder.buildScoreboard(environment, referenceSportstype, inlineScoreRenderingOptions, gameReference);
                    // A throwaway event carrying the referenced game's current state info lets
                    // StateBuilder compute that game's live state, which then replaces the
                    // scoreboard's state.
                    IEvent referenceEvent = environment.getWriteFactory().createEvent();
                    referenceEvent.setStateInfo(gameReference.getStateInfo());
                    IAbstractState state = StateBuilder.buildEventState(environment, referenceSportstype, gameReference, referenceEvent);
                    inlineScore.setState(state);
                    // The ticker title is built from the game being rendered, using the inline
                    // options.
                    String tickerTitle = RowItemBuilder.buildTickerTitle(environment, inlineScoreRenderingOptions, game);

                    IRowTicker rowTicker = environment.getApiFactory().createRowTicker();
                    rowTicker.setScoreboard(inlineScore);
                    rowTicker.setTitle(tickerTitle);
                    row.setTicker(rowTicker);
                }
            }
        }

        if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusUnpublished.getInternalValue())
        {
            appearance.add(Appearance.Unpublished.getInternalValue());
        }
        // Operator precedence reads this as sticky OR (highlight set AND highlight not None). Any
        // non-None highlight, or stickiness alone, marks the row Highlighted.
        if (event.getIsSticky() || event.getHighlight() != null && !event.getHighlight().equals(TikEnums.TikModelEventHighlightType.None.getInternalValue()))
        {
            appearance.add(Appearance.Highlighted.getInternalValue());
        }
        // Sticky events, whether by flag or by a Sticky highlight, get an empty state instead of a
        // computed one. Any activestate already on the row is kept on the empty state.
        if (event.getIsSticky() || event.getHighlight() != null && event.getHighlight().equals(TikEnums.TikModelEventHighlightType.Sticky.getInternalValue()))
        {
            IEmptyState emptyState = environment.getApiFactory().createEmptyState();
            if (row.getState() != null)
            {
                emptyState.setActivestate(row.getState().getActivestate());
            }
            row.setState(emptyState);
        } else
        {
            row.setState(StateBuilder.buildEventState(environment, sportstype, game, event));
        }
        // Appearance is only set when at least one flag was collected, so plain rows keep it unset
        // rather than getting an empty array.
        if (!appearance.isEmpty())
        {
            row.setAppearance(appearance.toArray(new String[appearance.size()]));
        }

        if (renderingOptions.showMedia())
        {
            IMedia[] media = event.getMedia();
            addMedias(environment, renderingOptions, game, row, media);
        }

        // A reporter is attached only when editors are shown, the game has more than one editor,
        // the event has a user id, and that id differs from the previous attached one. For
        // example, consecutive events by A, A, B, A get reporters on the first, third and fourth.
        if (renderingOptions.showEditors() && !carryOver.onlyHasOneEditor && event.getUserId() != null && !event.getUserId().equals(carryOver.lastUserId))
        {

            carryOver.lastUserId = event.getUserId();
            IEditor editor = null;
            // A null editors array is treated as empty. If no editor matches the user id, editor
            // stays null and that null is handed to OwnerBuilder.
            for (IEditor e : game.getEditors() != null ? game.getEditors() : new IEditor[0])
            {
                if (e.get_id().equals(event.getUserId()))
                {
                    editor = e;
                    break;
                }
            }

            row.setReporter(OwnerBuilder.buildOwner(environment, editor));
        }

        // The edit menu and inline actions are built only for non-deleted events when editing is
        // enabled.
        if (renderingOptions.showEditEventActions() && !isDeleted)
        {
            IMenu menu = environment.getApiFactory().createMenu();
            List<IMenuAction> actions = new ArrayList<IMenuAction>();
            // The message edit action always comes first in the menu.
            actions.add(ActionBuilder.makeEditEventMessageAction(environment, event));
            // Math.abs(...) > 0 simply means any non-zero event type. A typed event can also have
            // its data edited when the ticker form is shown.
            if (eventInfo != null && Math.abs(eventInfo.getEventType()) > 0 && renderingOptions.showTickerForm())
            {
                actions.add(ActionBuilder.makeEditEventDataAction(environment, event));
            }
            // typeOf compares exact types, so time-based state info gets a game-state edit and
            // plain basic state info gets a date edit. Any other state-info type adds neither.
            if (event.getStateInfo() != null)
            {
                if (environment.typeOf(event.getStateInfo()) == ITimeBasedGameStateInfo.class)
                {
                    actions.add(ActionBuilder.makeEditEventGamestateAction(environment, event));
                } else if (environment.typeOf(event.getStateInfo()) == IBasicGameStateInfo.class)
                {
                    actions.add(ActionBuilder.makeEditEventDateAction(environment, event));
                }
            }

            actions.add(ActionBuilder.makeStickyEventAction(environment, event));
            actions.add(ActionBuilder.makeLockEventAction(environment, event));
            actions.add(ActionBuilder.makeRubikShareAction(environment, renderingOptions, game, event));
            // Deleting is offered when the options allow deleting others' events or when the
            // event's user is the current user. Objects.equals also counts two nulls as equal.
            if (renderingOptions.showDeleteNotOwnedEventActions() || Objects.equals(event.getUserId(), environment.getUserId()))
            {
                actions.add(ActionBuilder.makeDeleteEventAction(environment, event));
            }

            menu.setItems(actions.toArray(new IMenuAction[actions.size()]));
            row.setMenu(menu);

            // A positive publishAt marks a scheduled post, and the localized scheduled note
            // becomes the row's meta text.
            if (event.getPublishAt() > 0)
            {
                row.setMetaText(environment.locale().general().tickerEventIsScheduledPostMessage());
            }

            // Line actions are the inline actions shown on the row itself, separate from the menu.
            List<IRubikMenuAction> lineActions = new ArrayList<>();
            if (gameEvent != null && renderingOptions.showTickerForm())
            {

                // Every follow-up event the game event allows for this game becomes its own inline
                // action.
                for (ICreatableEvent creatableEvent : gameEvent.getPossibleFollowUpEvents(game, event))
                {
                    lineActions.add(ActionBuilder.makeFollowUpEventAction(environment, event, creatableEvent));
                }

                // At most one upgrade action is added, checked in the order team, player, other
                // player; the first upgradable one wins.
                if (gameEvent.getEventTeam() != null && gameEvent.getEventTeam().isUpgradable(event))
                {
                    lineActions.add(ActionBuilder.makeEditEventDataAction(environment, event, gameEvent.getEventTeam()));
                } else if (gameEvent.getEventPlayer() != null && gameEvent.getEventPlayer().isUpgradable(event))
                {
                    lineActions.add(ActionBuilder.makeEditEventDataAction(environment, event, gameEvent.getEventPlayer()));
                } else if (gameEvent.getEventOtherPlayer() != null && gameEvent.getEventOtherPlayer().isUpgradable(event))
                {
                    lineActions.add(ActionBuilder.makeEditEventDataAction(environment, event, gameEvent.getEventOtherPlayer()));
                }

            }

            // An event with no title, no media and no web embeds is effectively empty, so it is
            // offered an inline message edit.
            if (eventInfo != null && (eventInfo.getTitle() == null || eventInfo.getTitle().equals("")) && (event.getMedia() == null || event.getMedia().length == 0) && (eventInfo.getWebEmbedUrls() == null || eventInfo.getWebEmbedUrls().length == 0))
            {
                lineActions.add(ActionBuilder.makeEditEventMessageInlineAction(environment, event));
            }

            row.setActions(lineActions.toArray(new IAbstractAction[lineActions.size()]));
        }
        return row;
    }

    /**
     * Converts the event's media into row media items. When media is null or empty, the row's
     * media is left untouched. Otherwise the row always receives an array, which may be empty once
     * every medium has been filtered out.
     */
    private static void addMedias(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IEventRow row, IMedia[] media)
    {
        if (media != null && media.length > 0)
        {
            List<IRowMediaItem> rowMediaItems = new ArrayList<>();
            for (IMedia medium : media)
            {
                // Locally deleted media never appear.
                if (medium.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted)
                {
                    // A null upload flag marks media that needs no upload from the device; it is
                    // built with the "TickerWrite" variant.
                    if (medium.getNeedsUploadFromDevice() == null)
                    {
                        rowMediaItems.add(RowMediaItemBuilder.buildRowMediaItem(environment, renderingOptions, game, medium, "TickerWrite", null));
                    } else
                    {
                        // Media still waiting for upload appears only with showIncompleteMedia.
                        // Its current upload state is fetched by local id so the item can reflect
                        // progress.
                        if (renderingOptions.showIncompleteMedia())
                        {
                            IMediaUploadState state = environment.getGameManager().getMediaUploadState(medium.getLocalId());
                            rowMediaItems.add(RowMediaItemBuilder.buildRowMediaItem(environment, renderingOptions, state, game, medium));
                        }

                    }
                }
            }

            row.setMedia(rowMediaItems.toArray(new IRowMediaItem[rowMediaItems.size()]));
        }
    }

    /**
     * Creates the section headline shown before the first event of a new game state.
     */
    private static ISectionHeadlineRow makeGamestateHeadline(IRubikEnvironment environment, IGameState gameState, IEvent event)
    {
        ISectionHeadlineRow sectionHeadlineRow = environment.getApiFactory().createSectionHeadlineRow();
        // The id is derived from the game state's string form, so the same state always yields the
        // same headline id.
        sectionHeadlineRow.set_id("gs_head_" + gameState.toString());
        // The headline's sort is derived from the event's sort by SortBuilder, tying the
        // headline's position to the event it introduces.
        String sort = SortBuilder.makeHeadlineSort(event.getSort());
        sectionHeadlineRow.set_sort(sort);

        sectionHeadlineRow.setTitle(gameState.getTitle(environment));

        return sectionHeadlineRow;
    }

    /**
     * Builds share data for one event. The text is the event title, the URL is the first web
     * embed, the title is the game's title meta info, and the image is the first suitable media.
     */
    public static IShareData makeEventShareDate(IRubikEnvironment environment, IGame game, IEvent event)
    {
        IShareData shareData = environment.getApiFactory().createShareData();

        IBasicEventInfo eventInfo = event.getEventInfo();
        if (eventInfo != null)
        {
            shareData.setText(eventInfo.getTitle());
            String[] urls = eventInfo.getWebEmbedUrls();
            if (urls != null && urls.length > 0)
            {
                // Only the first embed URL is shared; the rest are ignored.
                shareData.setUrl(urls[0]);
            }
        }

        // The exact-type check means only ITitleGameMetaInfo itself supplies a share title.
        if (game.getMetaInfo() != null && environment.typeOf(game.getMetaInfo()) == ITitleGameMetaInfo.class)
        {
            ITitleGameMetaInfo titleMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class);
            shareData.setTitle(titleMetaInfo.getTitle());
        }

        IMedia[] media = event.getMedia();
        if (media != null)
        {
            for (IMedia m : media)
            {
                // The first medium with a URL and subtype "i" provides the image, passed through
                // the media proxy in the Slideshow version; later matches are ignored.
                if (m.getUrl() != null && m.getSubtype().equals("i"))
                {
                    shareData.setImageUrl(MediaUrlBuilder.makeMediaproxyUrl(MediaVersion.Slideshow, m.getUrl()));
                    break;
                }
            }
        }

        return shareData;
    }

    /**
     * Builds the fixed info block for a game, in this order: separator, headline, start date,
     * tournament, location, spectators, officials and last-updated. The optional rows appear when
     * they have data or when edit actions are on, so an editor can fill them in.
     */
    public static List<IAbstractRow> makeMetaInfoRows(final IRubikEnvironment environment, final IRenderingOptions renderingOptions, final IRubikSportstype sportstype, final IGame game)
    {
        // Each emitted row takes the current value and decrements it, so the second argument to
        // createSort falls by one per row. With all eight rows present they receive 160 down to
        // 153, and skipped rows leave no gaps.
        int sort = 160;
        List<IAbstractRow> rows = new ArrayList<>();

        {
            ISeparatorRow separatorRow = environment.getApiFactory().createSeparatorRow();
            separatorRow.set_id("info-separator-row");
            separatorRow.set_sort(SortBuilder.createSort(0, sort--));
            rows.add(separatorRow);
        }

        {
            IHeadlineRow headlineRow = environment.getApiFactory().createHeadlineRow();
            headlineRow.set_id("info-headline-row");
            headlineRow.setTitle(environment.locale().general().tickerRowMetaHeadline());
            headlineRow.set_sort(SortBuilder.createSort(0, sort--));
            rows.add(headlineRow);
        }

        IBasicGameMetaInfo gameMetaInfo = game.getMetaInfo();
        // all sports have a default "starts at" entry
        {
            // The start-date row is always present. Its value stays unset when the game has no
            // meta info.
            IMetaInfoTimeRow startsAtRow = environment.getApiFactory().createMetaInfoTimeRow();
            startsAtRow.set_id("start-date");
            startsAtRow.set_group("info");
            startsAtRow.set_sort(SortBuilder.createSort(0, sort--));
            startsAtRow.setKey(environment.locale().general().tickerRowMetaStartsAt());
            if (gameMetaInfo != null)
            {
                startsAtRow.setValue(gameMetaInfo.getStartsAt());
            }
            if (renderingOptions.showEditMetaInfoActions())
            {
                startsAtRow.setActions(new IAbstractAction[]{ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_starts_at")});
            }
            rows.add(startsAtRow);
        }

        // The tournament row is possible only when the meta info casts to team meta info.
        ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, gameMetaInfo, ITeamGameMetaInfo.class);
        if (teamGameMetaInfo != null)
        {
            // The row appears if a tournament exists or editing is on. In the edit-only case it
            // shows just the key and the edit action.
            if (teamGameMetaInfo.getTournament() != null || renderingOptions.showEditMetaInfoActions())
            {
                IMetaInfoRow tournamentRow = environment.getApiFactory().createMetaInfoRow();
                tournamentRow.set_id("tournament");
                tournamentRow.set_group("info");
                tournamentRow.set_sort(SortBuilder.createSort(0, sort--));
                tournamentRow.setKey(environment.locale().general().tickerRowMetaTournament());
                if (teamGameMetaInfo.getTournament() != null)
                {
                    // The tournament name comes from the rendering options' formatter, and a ref
                    // makes the row navigable to the tournament.
                    tournamentRow.setValue(renderingOptions.getTournamentNameFormatter().formatTournamentObject(teamGameMetaInfo.getTournament()));
                    tournamentRow.setRef(RefBuilder.makeTournamentRef(environment, teamGameMetaInfo.getTournament()));
                }
                if (renderingOptions.showEditMetaInfoActions())
                {
                    tournamentRow.setActions(new IAbstractAction[]{ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_tournament")});
                }
                rows.add(tournamentRow);
            }
        }

        if (gameMetaInfo != null)
        {
            IAbstractRow locationRow = null;
            ILocation location = gameMetaInfo.getLocation();
            if (location != null)
            {
                // build full location row
                if (Helpers.isStringNotEmpty(location.getLatitude()) && Helpers.isStringNotEmpty(location.getLongitude()))
                {
                    locationRow = environment.getApiFactory().createLocationMetaRow();
                    ILocationMetaRow locationMetaRow = (ILocationMetaRow) locationRow;
                    locationMetaRow.setTitle(location.getName());
                    locationMetaRow.setSubtitle(Helpers.join(", ", Helpers.getLocationArray(location, environment)));
                    locationMetaRow.setLat(location.getLatitude());
                    locationMetaRow.setLng(location.getLongitude());
                    // A location ref is attached only when the location has a non-empty id.
                    if (location.get_id() != null && !location.get_id().isEmpty())
                    {
                        ILocationRef locationRef = environment.getApiFactory().createLocationRef();
                        locationRef.setLocationId(location.get_id());
                        locationRow.setRef(locationRef);
                    }
                }
                // build simple location row
                else
                {
                    // Without coordinates, a plain key/value row shows the name, and the joined
                    // address appears as a sub-value only when non-empty.
                    locationRow = environment.getApiFactory().createMetaInfoRow();
                    ((IMetaInfoRow) locationRow).setKey(environment.locale().general().tickerRowMetaLocation());
                    ((IMetaInfoRow) locationRow).setValue(location.getName());
                    String subValue = Helpers.join(", ", Helpers.getLocationArray(location, environment));
                    if (Helpers.isStringNotEmpty(subValue))
                    {
                        ((IMetaInfoRow) locationRow).setSubValue(subValue);
                    }
                }
            } else if (renderingOptions.showEditMetaInfoActions())
            {
                // With no location but editing enabled, an empty location row is created so the
                // user has something to edit.
                locationRow = environment.getApiFactory().createMetaInfoRow();
                ((IMetaInfoRow) locationRow).setKey(environment.locale().general().tickerRowMetaLocation());
            }

            // The location row's edit action depends on showEditTickerActions, while the other
            // meta rows use showEditMetaInfoActions.
            if (renderingOptions.showEditTickerActions() && locationRow != null)
            {
                ((IActionable) locationRow).setActions(new IAbstractAction[]{ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_location")});
            }
            if (locationRow != null)
            {
                // Id, group and sort are assigned after the branch because both row types share
                // them, and sort is only consumed when a row is actually emitted.
                locationRow.set_id("location");
                locationRow.set_group("info");
                locationRow.set_sort(SortBuilder.createSort(0, sort--));
                rows.add(locationRow);
            }
        }

        // The spectator row requires a sportstype that supports spectators, plus a positive count
        // or edit mode. A count of zero shows no value.
        if (sportstype.canHaveSpectators() && ( game.getSpectatorCount() > 0 || renderingOptions.showEditMetaInfoActions() ) )
        {
            IMetaInfoRow spectatorRow = environment.getApiFactory().createMetaInfoRow();
            spectatorRow.set_id("spectators");
            spectatorRow.set_group("info");
            spectatorRow.set_sort(SortBuilder.createSort(0, sort--));
            spectatorRow.setKey(environment.locale().general().tickerRowMetaSpectators());
            if ( game.getSpectatorCount() > 0 )
            {
                spectatorRow.setValue( Integer.toString( game.getSpectatorCount() ) );
            }
            if (renderingOptions.showEditMetaInfoActions())
            {
                spectatorRow.setActions(new IAbstractAction[]{ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_spectator_count")});
            }
            rows.add(spectatorRow);
        }

        if (sportstype.canHaveOfficials())
        {
            final IBasicLineupInfo lineup = game.getLineupInfo();
            // Officials count as present only when the lineup exists and lists at least one
            // official position.
            boolean hasOfflicials = lineup != null && lineup.getOfficials() != null && lineup.getOfficials().length > 0;
            if (hasOfflicials || renderingOptions.showEditMetaInfoActions())
            {
                IMetaInfoRow officialsRow = environment.getApiFactory().createMetaInfoRow();
                officialsRow.set_id("officials");
                officialsRow.set_group("info");
                officialsRow.set_sort(SortBuilder.createSort(0, sort--));
                officialsRow.setKey(environment.locale().general().tickerRowMetaOfficials());
                if (hasOfflicials)
                {
                    // Each position expands into one line per official, formatted as name plus the
                    // position title in parentheses. A position titled "Referee" with officials A
                    // and B gives "A (Referee)" and "B (Referee)", joined with newlines below.
                    List<String> officials = Helpers.map(Helpers.list(lineup.getOfficials()), new Helpers.MultiMapper<String, IOfficialsPositionInfo>()
                    {
                        @Override
                        public void map(IOfficialsPositionInfo input, List<String> out)
                        {
                            // The position title is resolved through the sportstype, so the label
                            // follows the sport's own official types.
                            final String title = sportstype.getGameOfficial(environment, input.getName()).getName(environment);

                            if (input.getOfficials() != null)
                            {
                                for (IOfficial official : input.getOfficials())
                                {
                                    out.add(official.getName() + " (" + title + ")");
                                }
                            }
                        }
                    });
                    officialsRow.setValue(Helpers.join("\n", officials));
                }
                if (renderingOptions.showEditMetaInfoActions())
                {
                    officialsRow.setActions(new IAbstractAction[]{ActionBuilder.makeGenericRubikEditAction(environment, "action_edit_officials")});
                }
                rows.add(officialsRow);
            }

        }

        {
            // The last-updated row is always added and always takes the last sort value; unlike
            // the other info rows it gets no group.
            IMetaInfoTimeRow lastUpdatedRow = environment.getApiFactory().createMetaInfoTimeRow();
            lastUpdatedRow.set_id("last-updated");
            lastUpdatedRow.set_sort(SortBuilder.createSort(0, sort--));
            lastUpdatedRow.setKey(environment.locale().general().tickerRowMetaLastUpdated());
            lastUpdatedRow.setValue(game.getUpdatedAt());
            rows.add(lastUpdatedRow);
        }

        return rows;
    }

    /**
     * Builds a comment event row outside a list. Null is passed for the carry-over because the
     * comment path never reads it.
     */
    public static ICommentEventRow buildCommentEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRenderingOptions renderingOptions, IGame game, IEvent event, IComment comment)
    {
        return makeCommentEventRow(environment, sportstype, renderingOptions, game, event, comment, null);
    }

    /**
     * Assembles a comment event row. The comment content comes from RowBuilder with the event's
     * state attached to the comment. Display flags, inline ticker, appearance and the edit menu
     * are then applied, and all of these depend on the event having event info.
     */
    private static ICommentEventRow makeCommentEventRow(IRubikEnvironment environment, IRubikSportstype sportstype, IRenderingOptions renderingOptions, IGame game, IEvent event, IComment comment, EventListCarryOver carryOver)
    {
        IGameEvent gameEvent = null;
        ArrayList<String> appearance = new ArrayList<>();

        ICommentEventRow row = environment.getApiFactory().createCommentEventRow();
        row.set_id(event.getLocalId());
        row.set_sort(event.getSort());
        row.set_group("events");

        // State is put on the embedded comment rather than on the row itself.
        final IRowComment rowComment = RowBuilder.buildRowComment(environment, sportstype, renderingOptions, game, comment);
        rowComment.setState(StateBuilder.buildEventState(environment, sportstype, game, event));
        row.setComment(rowComment);

        IBasicEventInfo eventInfo = event.getEventInfo();
        if (eventInfo != null)
        {
            if (environment.typeOf(eventInfo) == ICommentEventInfo.class)
            {
                final ICommentEventInfo commentEventInfo = (ICommentEventInfo) eventInfo;

                // When the comment info says not to display the image, the media is replaced by an
                // empty array.
                if ( ! commentEventInfo.getDisplayImage() )
                {
                    row.getComment().setMedia(new IRowMediaItem[0]);
                }
                // When text display is off, the text is set to an empty string instead of being
                // left in place.
                if ( ! commentEventInfo.getDisplayText() )
                {
                    row.getComment().setText("");
                }
            }

            if (event.getReference() != null)
            {
                IGame gameReference = Helpers.nativeCast(environment, event.getReference(), IGame.class);
                if (gameReference != null)
                {
                    // The inline scoreboard here uses the rendered game's sportstype with the
                    // shared inline options, and no separate state is computed for the referenced
                    // game.
                    IAbstractScoreboard inlineScore = ScoreboardBuilder.buildScoreboard(environment, sportstype, inlineScoreRenderingOptions, gameReference);
                    String tickerTitle = RowItemBuilder.buildTickerTitle(environment, inlineScoreRenderingOptions, game);

                    IRowTicker rowTicker = environment.getApiFactory().createRowTicker();
                    rowTicker.setScoreboard(inlineScore);
                    rowTicker.setTitle(tickerTitle);
                    row.setTicker(rowTicker);
                }
            }



            if (event.getLocalStatus() == TikEnums.TikModelLocalStatus.StatusUnpublished.getInternalValue())
            {
                appearance.add(Appearance.Unpublished.getInternalValue());
            }
            // As in event rows, this reads as sticky OR (highlight set AND not None).
            if (event.getIsSticky() || event.getHighlight() != null && !event.getHighlight().equals(TikEnums.TikModelEventHighlightType.None.getInternalValue()))
            {
                appearance.add(Appearance.Highlighted.getInternalValue());
            }
            if (!appearance.isEmpty())
            {
                row.setAppearance(appearance.toArray(new String[appearance.size()]));
            }

            // This menu matches the event-row menu except that it has no message edit action. It
            // tolerates null rendering options.
            if (renderingOptions != null && renderingOptions.showEditEventActions())
            {
                IMenu menu = environment.getApiFactory().createMenu();
                List<IMenuAction> actions = new ArrayList<IMenuAction>();
                if (eventInfo != null && Math.abs(eventInfo.getEventType()) > 0 && renderingOptions.showTickerForm())
                {
                    actions.add(ActionBuilder.makeEditEventDataAction(environment, event));
                }
                if (event.getStateInfo() != null)
                {
                    if (environment.typeOf(event.getStateInfo()) == ITimeBasedGameStateInfo.class)
                    {
                        actions.add(ActionBuilder.makeEditEventGamestateAction(environment, event));
                    } else if (environment.typeOf(event.getStateInfo()) == IBasicGameStateInfo.class)
                    {
                        actions.add(ActionBuilder.makeEditEventDateAction(environment, event));
                    }
                }

                actions.add(ActionBuilder.makeStickyEventAction(environment, event));
                actions.add(ActionBuilder.makeLockEventAction(environment, event));
                actions.add(ActionBuilder.makeRubikShareAction(environment, renderingOptions, game, event));
                if (renderingOptions.showDeleteNotOwnedEventActions() || Objects.equals(event.getUserId(), environment.getUserId()))
                {
                    actions.add(ActionBuilder.makeDeleteEventAction(environment, event));
                }

                menu.setItems(actions.toArray(new IMenuAction[actions.size()]));
                row.setMenu(menu);

                List<IRubikMenuAction> lineActions = new ArrayList<>();
                // gameEvent is never assigned in this method, so this block adds nothing.
                if (gameEvent != null && renderingOptions.showTickerForm())
                {

                    for (ICreatableEvent creatableEvent : gameEvent.getPossibleFollowUpEvents(game, event))
                    {
                        lineActions.add(ActionBuilder.makeFollowUpEventAction(environment, event, creatableEvent));
                    }

                    if (gameEvent.getEventTeam() != null && gameEvent.getEventTeam().isUpgradable(event))
                    {
                        lineActions.add(ActionBuilder.makeEditEventDataAction(environment, event, gameEvent.getEventTeam()));
                    } else if (gameEvent.getEventPlayer() != null && gameEvent.getEventPlayer().isUpgradable(event))
                    {
                        lineActions.add(ActionBuilder.makeEditEventDataAction(environment, event, gameEvent.getEventPlayer()));
                    } else if (gameEvent.getEventOtherPlayer() != null && gameEvent.getEventOtherPlayer().isUpgradable(event))
                    {
                        lineActions.add(ActionBuilder.makeEditEventDataAction(environment, event, gameEvent.getEventOtherPlayer()));
                    }
                }
                // An event with no title, media or web embeds gets the inline message edit action,
                // as in makeEventRow.
                if (eventInfo != null && (eventInfo.getTitle() == null || eventInfo.getTitle().equals("")) && (event.getMedia() == null || event.getMedia().length == 0) && (eventInfo.getWebEmbedUrls() == null || eventInfo.getWebEmbedUrls().length == 0))
                {
                    lineActions.add(ActionBuilder.makeEditEventMessageInlineAction(environment, event));
                }
                row.setActions(lineActions.toArray(new IAbstractAction[lineActions.size()]));
            }
        }

        return row;
    }

}
