/*
 * Base for concrete game events. It holds an id, an icon and three selectors (team, player, other
 * player). It turns a stored event info into a post message by joining the text, an optional
 * reason title and the selected team and player names with newlines. The with... setters mutate
 * and return the same instance, so configuration can be chained after construction.
 * createModifications turns a new event into one upsert modification stamped with this event's id
 * and the game's current version. Availability is true only while the sportstype reports the game
 * as running.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper base class of rubik to reduce boilerplate code for creating game events for supported
 * sports
 */
public abstract class DefaultGameEvent implements IGameEvent {
    /**
     * Joins the non-null parts with "\n" and skips nulls without leaving blank lines. For example
     * ("Goal", null, "X") gives "Goal\nX", and all nulls or no arguments give "". Empty strings
     * are not skipped and still get a separator.
     */
    protected static String constructMultipartMessage(String... messages) {
        StringBuilder messageBuilder = new StringBuilder();
        boolean first = true;
        for (String message : messages) {
            if( message != null ) {
                // The flag puts separators only between kept parts, never before the first one.
                if( first ) {
                    first = false;
                } else {
                    messageBuilder.append("\n");
                }
                messageBuilder.append(message);
            }
        }

        return messageBuilder.toString();
    }

    private final IRubikSportstype sportstype;
    private final int id;
    private final String icon;

    private IGameEventTeam teamSelect;
    private IGameEventPlayer playerSelect;
    private IGameEventPlayer otherPlayerSelect;

    private IGameEvent[] possibleReasons;
    private ICreatableEvent[] followUpEvents;

    public DefaultGameEvent(IRubikSportstype sportstype, int id, String icon) {
        // Null selectors make getPostMessage add no team or player names, and the getEvent...
        // getters then return null.
        this(sportstype, id, icon, (IGameEventTeam) null, (IGameEventPlayer) null,(IGameEventPlayer)null);
    }

    public DefaultGameEvent(IRubikSportstype sportstype, int id, String icon, TeamSelect teamSelect, PlayerSelect playerSelect, PlayerSelect otherPlayerSelect) {
        // Wraps plain select modes in default selector objects; the second player uses the
        // other-player variant.
        this(sportstype, id, icon, new DefaultGameEventTeam(teamSelect), new DefaultGameEventPlayer(playerSelect), new DefaultGameEventOtherPlayer(otherPlayerSelect));
    }

    public DefaultGameEvent(IRubikSportstype sportstype, int id, String icon, IGameEventTeam teamSelect, IGameEventPlayer playerSelect, IGameEventPlayer otherPlayerSelect) {
        this.sportstype = sportstype;
        this.id = id;
        this.icon = icon;

        this.teamSelect = teamSelect;
        this.playerSelect = playerSelect;
        this.otherPlayerSelect = otherPlayerSelect;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public GameEventImportance getImportance() {
        // Subclasses such as GoalGameEvent override this default.
        return GameEventImportance.Low;
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        // Falls back to the title unless a subclass supplies its own text.
        return getTitle(environment);
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo eventInfo) {
        ITeam team = null;
        IPlayer player = null;
        IPlayer otherPlayer = null;

        // The team is looked up only when its selector exists and is not None, and selectTeam can
        // still yield null.
        if( teamSelect != null && teamSelect.getTeamSelect() != TeamSelect.None ) {
            team = selectTeam(environment, game, eventInfo.getIsHomeTeam());
        }

        if( playerSelect != null && playerSelect.getPlayerSelect() != PlayerSelect.None ) {
            // The player comes straight from the event info, not from a lookup.
            player = eventInfo.getPlayer();
        }

        if( otherPlayerSelect != null && otherPlayerSelect.getPlayerSelect() != PlayerSelect.None ) {
            otherPlayer = eventInfo.getOtherPlayer();
        }

        // Lines appear in the order text with reason, team, player, other player. Text "Free
        // kick", reason title "Foul" and team "Home" give "Free kick (Foul)\nHome".
        return constructMultipartMessage(
                appendReasonToPostMessage(environment, sportstype, eventInfo, getText(environment)),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null,
                otherPlayer != null ? otherPlayer.getName() : null);
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game) {
        // Depends only on the game state, not on the selectors; getGameState must not return null.
        IGameState gameState = sportstype.getGameState(environment, game);
        return gameState.getActiveState() == ActiveState.Running;
    }

    @Override
    public IGameEventTeam getEventTeam() {
        return teamSelect;
    }

    @Override
    public IGameEventPlayer getEventPlayer() {
        return playerSelect;
    }

    @Override
    public IGameEventPlayer getEventOtherPlayer() {
        return otherPlayerSelect;
    }

    @Override
    public IGameEvent[] getPossibleReasons(IGame game) {
        // Never returns null: when no reasons are configured it returns an empty array.
        return possibleReasons != null ? possibleReasons : new IGameEvent[0];
    }

    @Override
    public ICreatableEvent[] getPossibleFollowUpEvents(IGame game, IEvent event) {
        // Once the event already has a follow-up id, no follow-ups are offered. The event argument
        // must be non-null.
        return event.getFollowupEventId() == null && followUpEvents != null ? followUpEvents : new ICreatableEvent[0];
    }

    /**
     * Returns this, so calls can be chained, as GoalGameEvent's constructor does.
     */
    public DefaultGameEvent withEventTeam(IGameEventTeam eventTeam) {
        this.teamSelect = eventTeam;
        return this;
    }

    public DefaultGameEvent withEventPlayer(IGameEventPlayer eventPlayer) {
        this.playerSelect = eventPlayer;
        return this;
    }

    public DefaultGameEvent withEventOtherPlayer(IGameEventPlayer eventPlayer) {
        this.otherPlayerSelect = eventPlayer;
        return this;
    }

    /**
     * The array is stored as passed.
     */
    public DefaultGameEvent withSimpleFollowUpEvents(ICreatableEvent... events) {
        this.followUpEvents = events;
        return this;
    }

    public DefaultGameEvent withPossibleReasons(IGameEvent... reasons) {
        this.possibleReasons = reasons;
        return this;
    }

    @Override
    public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IEvent newEvent, IEvent oldEvent) {
        List<IBasicModification> modifications = new java.util.ArrayList<>();
        IUpsertEventInfoModification upsertEventInfoModification = environment.getWriteFactory().createUpsertEventInfoModification();
        // A fresh GUID on each call, so repeated calls give distinct modifications.
        upsertEventInfoModification.set_id(UniqueIdGenerator.generateGUID(environment));
        // Base is the game's version at the time of the call.
        upsertEventInfoModification.setBase(game.getVersion());
        upsertEventInfoModification.setEventLocalId(newEvent.getLocalId());
        IBasicEventInfo eventInfo = newEvent.getEventInfo();
        // Writes this event's id into newEvent's own event info object, so the caller's event
        // changes too.
        eventInfo.setEventType(this.id);
        upsertEventInfoModification.setEventInfo(eventInfo);
        upsertEventInfoModification.setStateInfo(newEvent.getStateInfo());
        modifications.add(upsertEventInfoModification);
        return modifications;
    }

    @Override
    public boolean showEventsOfPlayers() {
        return false;
    }

    protected static ITeam selectTeam(IRubikEnvironment environment, IGame game, boolean homeTeam) {
        ITeamGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        // A null cast result gives no team; otherwise the flag picks the home or away team.
        return metaInfo != null ? (homeTeam ? metaInfo.getHomeTeam() : metaInfo.getAwayTeam()) : null;
    }

    protected static String appendReasonToPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IBasicEventInfo eventInfo, String message) {
        // Only positive reason ids are looked up; 0 or a negative value means no reason, and an
        // unknown id leaves the message unchanged.
        if( eventInfo.getEventReason() > 0 ) {
            IGameEvent reasonEvent = sportstype.getGameEventById(environment, eventInfo.getEventReason());
            if( reasonEvent != null ) {
                // "Goal" with reason "Penalty" gives "Goal (Penalty)"; a null or empty message
                // gives "(Penalty)".
                if( message != null && message.length() > 0 ) {
                    message += " (" + reasonEvent.getTitle(environment) + ")";
                } else {
                    message = "(" + reasonEvent.getTitle(environment) + ")";
                }
            }
        }
        return message;
    }
}
