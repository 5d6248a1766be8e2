/*
 * Builds the floorball sport type and registers its states, events, creatable groups and lineup
 * blocks with the base class. The state graph matches field hockey: pre-game, one timed running
 * state, then shootout or post-game, plus mapped legacy states. Events add time penalties, an
 * injury, a bully, a timeout and a single penalty. Only the timeout group uses a clock-stopping
 * creatable. New games get three regular phases of 20 with overtime 10.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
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
import com.tickaroo.rubik.games.events.BullyGameEvent;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.InjuryGameEvent;
import com.tickaroo.rubik.games.events.MinutesGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Umsetzen des Models fuer Floorball
 */
public class Floorball extends TimedTeamSportstype {

    /**
     * Instantiates a new floorball.
     */
    public Floorball() {

        // Shared end state for the shootout and the running state. It is built first because both
        // of their constructors take it.
        PostGameState postGameStateRegular = new PostGameState();

        // Game States Pre .. regulartime
        SimpleRunningState shootoutGameState = new SimpleRunningState(7,
                postGameStateRegular) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameStateIcehockeyShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment env) {
                return env.locale().general().gameStateIcehockeyShootoutShort();
            }
        };

        // Running state number 1. It can move on to the shootout (number 7) or straight to
        // post-game.
        TimedRunningState regularTimeGameState = new TimedRunningState(this, 1,
                new IGameState[]{shootoutGameState, postGameStateRegular});
        PreGameState preGameState = new PreGameState(regularTimeGameState);

        // Legacy states mapped onto the running state
        PostGameState postGameState = new PostGameState(8);
        // Legacy numbers 2 to 6 all point at the single running state, with the same extra
        // arguments as in FieldHockey.
        MappedTimedState firstRegulartimeState = new MappedTimedState(regularTimeGameState,
                2, 1, true);
        MappedTimedState firstRegulartimePauseState = new MappedTimedState(regularTimeGameState,
                3, 2, false);
        MappedTimedState secondRegulartimeState = new MappedTimedState(regularTimeGameState,
                4, 2, true);
        MappedTimedState overtimeisBreakState = new MappedTimedState(regularTimeGameState,
                5, 3, false);
        MappedTimedState overtimeState = new MappedTimedState(regularTimeGameState, 6,
                4, false);

        // All ten states are registered, including the separate PostGameState(8) and
        // postGameStateRegular.
        addGameStates(preGameState, regularTimeGameState, shootoutGameState, postGameState, firstRegulartimeState,
                firstRegulartimePauseState, secondRegulartimeState, overtimeisBreakState, overtimeState,
                postGameStateRegular);

        // Game Events
        IGameEvent goal = new GoalGameEvent(this, "tik-iconpack://icon_event_floorball_ball.svg");

        // Time-penalty events numbered 212, 215 and 222, labelled "2", "5" and "10+2". They reuse
        // the ice hockey icons.
        IGameEvent minutes2 = new MinutesGameEvent(this, 212, "2",
                "tik-iconpack://icon_event_icehockey_two.svg");
        IGameEvent minutes5 = new MinutesGameEvent(this, 215, "5",
                "tik-iconpack://icon_event_icehockey_five.svg");
        IGameEvent minutes10p2 = new MinutesGameEvent(this, 222, "10+2",
                "tik-iconpack://icon_event_icehockey_ten_plus_two.svg");

        IGameEvent cardRed = new RedCardGameEvent(this);
        IGameEvent injury = new InjuryGameEvent(this);
        // Only the icon is overridden; everything else comes from BullyGameEvent.
        IGameEvent buly = new BullyGameEvent(this) {
            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_floorball_bully.svg";
            }
        };

        IGameEvent timeout = new TimeoutGameEvent(this);
        // Event number 250 requires a team and uses the SelectedOnly player option with no second
        // player.
        IGameEvent penalty = new DefaultGameEvent(this, 250, "tik-iconpack://icon_event_penalty.svg", TeamSelect.Select,
                PlayerSelect.SelectedOnly, PlayerSelect.None) {

            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventPenalty();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyText();
            }

        };

        IGameEvent startgame = new StartgameEvent(this);
        IGameEvent endgame = new EndgameEvent(this);

        // Creatable Events
        ICreatableEvent goals = new DefaultCreatableEvent(this, goal);
        // The three time penalties and the red card share one creatable entry, so the red card is
        // not offered on its own.
        ICreatableEvent minutesCom = new DefaultCreatableEvent(this, minutes2, minutes5, minutes10p2, cardRed);
        ICreatableEvent pens = new DefaultCreatableEvent(this, penalty);
        ICreatableEvent injurys = new DefaultCreatableEvent(this, injury);
        ICreatableEvent bullys = new DefaultCreatableEvent(this, buly);
        // The timeout is the only event wrapped in ClockStoppingCreatableEvent; every other group
        // uses DefaultCreatableEvent.
        ICreatableEvent timeouts = new ClockStoppingCreatableEvent(this, timeout);

        // Add game events
        addGameEvents(startgame, goal, minutes2, minutes5, minutes10p2, cardRed, penalty, injury, buly, timeout,
                endgame);
        // Six groups are registered. Startgame and endgame are events without a group.
        addCreatableEvents(goals, minutesCom, pens, injurys, bullys, timeouts);

        // Game Lineups

        IGameLineupBlock keepers = new KeeperGameLineupBlock();
        // Defense and forward take the same numbers (1, 10, 32) and use the generic lineup labels,
        // not the soccer ones.
        IGameLineupBlock defense = new DefaultGameLineupBlock("defense", 1, 10, 32) {
            @Override
            public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockDefense();
            }
        };

        IGameLineupBlock forward = new DefaultGameLineupBlock("forward", 1, 10, 32) {
            @Override
            public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockForward();
            }
        };

        IGameLineupBlock bench = new BenchGameLineupBlock();

        // The keeper block comes first and the bench last. There is no midfield block.
        addGameLinupBlocks(keepers, defense, forward, bench);

    }

    @Override
    public String getId() {
        return "floorball";
    }

    /**
     * Three regular phases of 20 give a regular total of 60, with overtime phases of 10. The
     * timing type is the CountDown internal value.
     */
    @Override
    public IGame newGame(IRubikEnvironment env) {
        IGame game = super.newGame(env);

        ITeamGameMetaInfo tgmi = env.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(tgmi);
        game.setMetaInfo(tgmi);

        ITimedGameOptions gameOptions = env.getWriteFactory().createTimedGameOptions();
        gameOptions.setNumRegularPhases(3);
        gameOptions.setRegularPhaseLength(20);
        gameOptions.setOvertimePhaseLength(10);
        gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());
        game.setOptions(gameOptions);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeFloorball();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_floorball_ball.svg";
    }

    @Override
    public boolean isFastPaced() {
        return false;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(3);
        options.setOvertimePhaseLength(10);
        options.setRegularPhaseLength(20);
        // Holds the same numbers as newGame; the setters only run in a different order. The timing
        // type is the literal code "d".
        options.setTimingType("d");
        return options;
    }
}
