/*
 * Defines American football as a timed team sport. The constructor builds the chain of game
 * states, the scoring and play events, the groups of creatable events and three lineup blocks, and
 * registers each through the base class's add methods. The states are created from last to first
 * because each running or pre-game state takes its successors as constructor arguments. Pre-game
 * leads to the timed running phase, which can go to a shootout or straight to post-game. newGame
 * attaches team meta info and four-phase countdown options to the game the base class creates, and
 * legacyGameOptions builds the same phase settings as a standalone options object.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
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
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.ReasonGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TeamScoringGameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * All configuration happens once in the constructor; the overrides below return constants or
 * locale strings and read no fields of this class.
 */
public class AmericanFootball extends TimedTeamSportstype {


    public AmericanFootball() {
        super();
        // Post-game is created first because both running states need a reference to it; it uses
        // the no-argument constructor, so it is given no successor here.
        PostGameState postGame = new PostGameState();

        // An anonymous subclass only to supply its own title strings; its single successor is
        // postGame, so leaving the shootout always ends the game.
        SimpleRunningState runningShootout = new SimpleRunningState(2, postGame) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateRugbyShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameStateRugbyShootoutShort();
            }
        };
        // The timed running phase gets this sportstype and an array of two possible next states,
        // shootout then post-game. It must exist before preGame, which takes it as its only
        // successor.
        TimedRunningState runningPhase = new TimedRunningState(this, 1, new IGameState[]{runningShootout, postGame});
        PreGameState preGame = new PreGameState(runningPhase);
        PostGameState deprecated = new PostGameState(3);
        // Registers every state built above, including the separately numbered PostGameState, so
        // the base class holds each one whether or not another state lists it as a successor.
        addGameStates(preGame, runningPhase, runningShootout, deprecated, postGame);

        // The five reason events are never passed to addGameEvents; they reach the sportstype only
        // as the possible reasons attached to the touchdown event below.
        IGameEvent run = new ReasonGameEvent(this, 251, ReasonGameEvent.ReasonType.Run);
        IGameEvent pass = new ReasonGameEvent(this, 252, ReasonGameEvent.ReasonType.Pass);
        IGameEvent interceptionReturn = new ReasonGameEvent(this, 253, ReasonGameEvent.ReasonType.Interception);
        IGameEvent puntReturn = new ReasonGameEvent(this, 254, ReasonGameEvent.ReasonType.PuntReturn);
        IGameEvent kickReturn = new ReasonGameEvent(this, 255, ReasonGameEvent.ReasonType.KickReturn);





        // Each scoring event is an anonymous TeamScoringGameEvent that fixes importance at High
        // and supplies a localized title and text, passing TeamSelect.Select and
        // PlayerSelect.SelectedOnly. The final numeric argument differs per event and is
        // interpreted by TeamScoringGameEvent. Touchdown is the only event here that carries
        // possible reasons.
        IGameEvent touchdownEvent = new TeamScoringGameEvent(this, 106, "tik-iconpack://icon_event_touchdown.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 6) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTouchdown();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTouchdownText();
            }
        }.withPossibleReasons(run, pass, interceptionReturn, puntReturn, kickReturn);

        // Built like the touchdown event but with no possible reasons attached.
        IGameEvent patEvent = new TeamScoringGameEvent(this, 121, "tik-iconpack://icon_event_pat.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 1) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPAT();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPATText();
            }
        };

        // Same shape as patEvent, differing only in id, icon, numeric argument and locale strings.
        IGameEvent pat2Event = new TeamScoringGameEvent(this, 122, "tik-iconpack://icon_event_pat2.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 2) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPAT2();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPAT2Text();
            }
        };

        IGameEvent fieldGoalEvent = new TeamScoringGameEvent(this, 103, "tik-iconpack://icon_event_field_goal.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 3) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventFieldGoal();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventFieldGoalText();
            }
        };

        // Safety passes the same final numeric argument as pat2Event but keeps its own id and
        // strings, so the two stay distinct events.
        IGameEvent safetyEvent = new TeamScoringGameEvent(this, 102, "tik-iconpack://icon_event_safety.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 2) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSafety();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventSafetyText();
            }
        };

        // Non-scoring events use DefaultGameEvent with two PlayerSelect arguments. Turnover and
        // punt pass None for both, and their importance is Medium.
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

        IGameEvent puntEvent = new DefaultGameEvent(this, 91, "tik-iconpack://icon_event_football_punt.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None) {

            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Medium;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPunt();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPuntText();
            }
        };

        // Fumble and interception differ from the plain turnover by passing SelectedOnly as the
        // first PlayerSelect. Fumble, interception and turnover on downs all reuse the turnover
        // icon.
        IGameEvent fumbleEvent = new DefaultGameEvent(this, 92, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {

            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Medium;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventFumble();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventFumbleText();
            }
        };

        IGameEvent interceptionEvent = new DefaultGameEvent(this, 93, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {

            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Medium;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventInterception();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventInterceptionText();
            }
        };

        IGameEvent turnoverOnDownsEvent = new DefaultGameEvent(this, 94, "tik-iconpack://icon_event_football_turnover.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None) {

            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Medium;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTurnoverOnDowns();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTurnoverOnDownsText();
            }
        };

        // Yellow flag does not override getImportance, so it keeps whatever DefaultGameEvent
        // returns rather than the Medium used by the other non-scoring events.
        IGameEvent yellowFlagEvent = new DefaultGameEvent(this, 250, "tik-iconpack://icon_event_football_yellow_flag.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventYellowFlag();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventYellowFlagText();
            }
        };

        // Timeout, start and end events are used without subclassing, so their titles and
        // importance come from those classes.
        IGameEvent timeoutEvent = new TimeoutGameEvent(this);

        // The only event built in this constructor that passes TeamSelect.None.
        IGameEvent twoMinuteWarningEvent = new DefaultGameEvent(this, 31, "tik-iconpack://icon_event_two_minute_warning.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Medium;
            }

            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTwoMinuteWarning();
            }

            @Override
            public String getText(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTwoMinuteWarningText();
            }
        };

        IGameEvent startgameEvent = new StartgameEvent(this);
        IGameEvent endgameEvent = new EndgameEvent(this);

        // Creatable events group game events under one entry. This one bundles all five scoring
        // events under a single localized title.
        ICreatableEvent scoresEvent = new DefaultCreatableEvent(this, touchdownEvent, patEvent, pat2Event, fieldGoalEvent, safetyEvent) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventScores();
            }
        };

        // Punt and yellow flag are each wrapped singly without a title override, so
        // DefaultCreatableEvent supplies their title.
        ICreatableEvent puntCreatableEvent = new DefaultCreatableEvent(this, puntEvent);

        // Reuses the turnover title string but groups only the three specific turnover kinds; the
        // plain turnoverEvent is not among them.
        ICreatableEvent turnoverCreatableEvent = new DefaultCreatableEvent(this, interceptionEvent, fumbleEvent, turnoverOnDownsEvent) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventTurnover();
            }
        };

        ICreatableEvent yellowFlagCreatableEvent = new DefaultCreatableEvent(this, yellowFlagEvent);

        // Timeout and two-minute warning are grouped in a ClockStoppingCreatableEvent instead of a
        // DefaultCreatableEvent.
        ICreatableEvent timeoutCreatableEvent = new ClockStoppingCreatableEvent(this, timeoutEvent, twoMinuteWarningEvent);

        // Every event that appears in a creatable group is also registered here. The list adds
        // start, end and the ungrouped turnoverEvent, and leaves out the reason events.
        addGameEvents(startgameEvent, touchdownEvent, patEvent, pat2Event, fieldGoalEvent, safetyEvent, turnoverOnDownsEvent, interceptionEvent, fumbleEvent, turnoverEvent, puntEvent, yellowFlagEvent, timeoutEvent, twoMinuteWarningEvent, endgameEvent);
        addCreatableEvents(scoresEvent, puntCreatableEvent, turnoverCreatableEvent, yellowFlagCreatableEvent, timeoutCreatableEvent);


        // Offense and defense pass the same numeric arguments, and special teams differs only in
        // its third one. The string key goes to the block, while getName supplies the localized
        // label.
        IGameLineupBlock offenseLineupBlock = new DefaultGameLineupBlock("offense", 1, 11, 32) {
            @Override
            public String getName(IRubikEnvironment environment) {
                return environment.locale().general().lineupBlockOffense();
            }
        };

        IGameLineupBlock defenseLineupBlock = new DefaultGameLineupBlock("defense", 1, 11, 32) {
            @Override
            public String getName(IRubikEnvironment environment) {
                return environment.locale().general().lineupBlockDefense();
            }
        };

        IGameLineupBlock specialLineupBlock = new DefaultGameLineupBlock("special_teams", 1, 4, 32) {
            @Override
            public String getName(IRubikEnvironment environment) {
                return environment.locale().general().lineupBlockSpecialTeams();
            }
        };

        // Blocks are registered in the order offense, defense, special teams.
        addGameLinupBlocks(offenseLineupBlock, defenseLineupBlock, specialLineupBlock);
    }

    @Override
    public String getId() {
        return "american_football";
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        // The base class creates the game first, and the meta info and options below are then set
        // on that game.
        IGame game = super.newGame(environment);

        ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        // Defaults are filled in by the inherited helper before the meta info is attached, so the
        // game receives the completed object.
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        // Sets four regular phases, with regular and overtime length both 15. The timing type is
        // stored as the CountDown enum's internal value rather than the enum itself.
        ITimedGameOptions options = environment.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(4);
        options.setRegularPhaseLength(15);
        options.setOvertimePhaseLength(15);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());

        game.setOptions(options);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeAmericanFootball();
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_american_football.svg";
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment environment) {
        // Sets the same phase count and lengths as newGame but returns them without attaching them
        // to any game. It writes the timing type as the literal string "d" instead of going
        // through TikEnums.
        ITimedGameOptions gameOptions = environment.getWriteFactory().createTimedGameOptions();
        gameOptions.setNumRegularPhases(4);
        gameOptions.setOvertimePhaseLength(15);
        gameOptions.setRegularPhaseLength(15);
        gameOptions.setTimingType("d");

        return gameOptions;
    }
}
