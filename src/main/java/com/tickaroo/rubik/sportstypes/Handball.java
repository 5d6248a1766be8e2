/*
 * Defines the handball sport type: the constructor builds a graph of game states, registers the
 * events that can be recorded and the user-creatable entries that wrap them, and adds keeper and
 * field-player lineup blocks through the base class's add methods. newGame extends the inherited
 * game with team meta info and timed options for two regular phases of 30 and overtime of 5, using
 * the AggregatingCountUp timing type. The remaining overrides return fixed values for id, title,
 * icon, lineup support and pace. legacyGameOptions builds a separate options object with the same
 * phase settings but a literal timing type string.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.FieldPlayerLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.MappedTimedState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.MinutesGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Handball extends TimedTeamSportstype {

    public Handball() {
        // States are built from the end backwards because each constructor takes its follow-up
        // states, so postGame must exist before shootout and running can reference it.
        PostGameState postGame = new PostGameState();
        // The shootout is a plain running state whose only successor is postGame; the anonymous
        // subclass only supplies the localized full and short titles.
        SimpleRunningState shootout = new SimpleRunningState(6, postGame) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateHandballShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateHandballShootoutShort();
            }
        };
        // Running receives this sport type and lists both shootout and postGame as the states that
        // can follow it.
        TimedRunningState running = new TimedRunningState(this, 1, new IGameState[]{shootout, postGame});
        PreGameState preGame = new PreGameState(running);
        // The four mapped states all wrap running, each with its own pair of numbers and a flag;
        // only HT passes true. They must come after running, which they take as an argument.
        MappedTimedState HT = new MappedTimedState(running, 2, 1, true);
        MappedTimedState T3 = new MappedTimedState(running, 3, 2, false);
        MappedTimedState HTE = new MappedTimedState(running, 4, 3, false);
        MappedTimedState T5 = new MappedTimedState(running, 5, 4, false);
        // A second post-game state built with the explicit number 7, separate from the postGame
        // used as a successor above.
        PostGameState postGameEnded = new PostGameState(7);
        // Registration order differs from construction order; each of the nine constructed states
        // is passed exactly once, including both post-game states.
        addGameStates(preGame, running, shootout, postGameEnded, HT, T3, HTE, T5, postGame);


        // Handball goals return false from publishAsGoalEvent while still being GoalGameEvent
        // instances.
        IGameEvent goalEvent = new GoalGameEvent(this, "tik-iconpack://icon_event_handball_goal.svg") {
            @Override
            public boolean publishAsGoalEvent() {
                return false;
            }
        };
        IGameEvent timeoutEvent = new TimeoutGameEvent(this);
        IGameEvent yellowCardEvent = new YellowCardGameEvent(this);
        IGameEvent redCardEvent = new RedCardGameEvent(this);
        IGameEvent minutesEvent = new MinutesGameEvent(this, 212, "2", "tik-iconpack://icon_event_icehockey_two.svg");

        // Free throw and the penalty below are built the same way, with TeamSelect.Select,
        // PlayerSelect.SelectedOnly and PlayerSelect.None, and differ only in number, icon and
        // localized strings.
        IGameEvent freeThrowEvent = new DefaultGameEvent(this, 260, "tik-iconpack://icon_event_handball_free_throw.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventFreeThrow();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventFreeThrowText();
            }
        };

        IGameEvent handballPenalty = new DefaultGameEvent(this, 250, "tik-iconpack://icon_event_handball_meter.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventHandballPenalty();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventHandballPenaltyText();
            }
        };
        // Turnover is the only event here that overrides getImportance, returning Medium, and it
        // passes PlayerSelect.None for both player selections.
        IGameEvent turnoverEvent = new DefaultGameEvent(this, 90, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None) {

            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Medium;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTurnover();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTurnoverText();
            }
        };

        // Parry is the only event here using PlayerSelect.NotSelectedOnly for its second player
        // selection.
        IGameEvent parryEvent = new DefaultGameEvent(this, 259, "tik-iconpack://icon_event_parade.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.NotSelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventParryText();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventParryText();
            }
        };

        ICreatableEvent parries = new DefaultCreatableEvent(this, parryEvent);

        IGameEvent startgame = new StartgameEvent(this);
        IGameEvent endgame = new EndgameEvent(this);
        ICreatableEvent goals = new DefaultCreatableEvent(this, goalEvent);
        // Cards groups the yellow and red card events under one creatable entry, so it needs its
        // own title and icon instead of those of a single wrapped event.
        ICreatableEvent cards = new DefaultCreatableEvent(this, yellowCardEvent, redCardEvent) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventCards();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_cards.svg";
            }
        };
        ICreatableEvent minutes = new DefaultCreatableEvent(this, minutesEvent);
        ICreatableEvent penalty = new DefaultCreatableEvent(this, handballPenalty);
        ICreatableEvent freeThrowCreateable = new DefaultCreatableEvent(this, freeThrowEvent);

        ICreatableEvent turnoverCreateable = new DefaultCreatableEvent(this, turnoverEvent);

        // Timeout is the only creatable built with ClockStoppingCreatableEvent instead of
        // DefaultCreatableEvent.
        ICreatableEvent timeout = new ClockStoppingCreatableEvent(this, timeoutEvent);

        // startgame and endgame are registered as events but get no creatable entry; every other
        // registered event is wrapped by one of the creatables listed below.
        addGameEvents(startgame, goalEvent, minutesEvent, yellowCardEvent, redCardEvent, handballPenalty, timeoutEvent, freeThrowEvent, parryEvent, turnoverEvent, endgame);
        addCreatableEvents(goals,
                minutes,
                cards,
                penalty,
                freeThrowCreateable,
                parries,
                turnoverCreateable,
                timeout);
        // Lineup blocks are added keeper first, then field players; the keeper block takes 3, the
        // field-player block takes no argument.
        IGameLineupBlock keeper = new KeeperGameLineupBlock(3);
        IGameLineupBlock players = new FieldPlayerLineupBlock();
        addGameLinupBlocks(keeper, players);
    }

    @Override
    public String getId() {
        return "handball";
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // Starts from the base class's game, then sets meta info and options here, so these two
        // are fixed by this method whatever the base produced.
        IGame game = super.newGame(environment);
        ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        // Defaults are applied by the inherited helper before the meta info is attached to the
        // game.
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);
        ITimedGameOptions gameOptions = environment.getWriteFactory().createTimedGameOptions();
        gameOptions.setNumRegularPhases(2);
        gameOptions.setRegularPhaseLength(30);
        gameOptions.setOvertimePhaseLength(5);
        // The options setter receives the enum's internal value rather than the enum itself.
        gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue());
        game.setOptions(gameOptions);
        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeHandball();
    }

    /**
     * Lineups are enabled, matching the keeper and field-player blocks registered in the
     * constructor.
     */
    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_handball_ball.svg";
    }

    @Override
    public boolean isFastPaced() {
        return true;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment rubikEnvironment) {
        ITimedGameOptions gameOptions = rubikEnvironment.getWriteFactory().createTimedGameOptions();
        gameOptions.setNumRegularPhases(2);
        gameOptions.setOvertimePhaseLength(5);
        gameOptions.setRegularPhaseLength(30);
        gameOptions.setTimingType("d");
        return gameOptions;
    }
}
