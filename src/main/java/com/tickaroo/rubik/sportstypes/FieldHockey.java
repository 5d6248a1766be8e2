/*
 * Builds the field hockey sport type in its constructor and registers its game states, events,
 * creatable event groups and lineup blocks with the base class through the add* calls. Games run
 * from pre-game into one timed running state, then into a shootout or straight to post-game. Old
 * stored state numbers are mapped onto that running state. newGame and legacyGameOptions both give
 * two regular phases of 35 with overtime 10, but they set the timing type in different ways.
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
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GreenCardGameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Sportstype as a model
 */
public class FieldHockey extends TimedTeamSportstype {

    /**
     * Instantiates a new field hockey.
     */
    public FieldHockey() {

        // Built first because the shootout and regular-time constructors both take it as a
        // successor. It is a separate instance from the PostGameState(8) registered further down.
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

        // State number 1, the single running state. Its successors are the shootout or, when no
        // shootout is played, the post-game state directly. Successors are built before their
        // predecessors because each constructor takes the states that follow.
        TimedRunningState regularTimeGameState = new TimedRunningState(this, 1,
                new IGameState[]{shootoutGameState, postGameStateRegular});
        // Pre-game hands over only to regular time, so a game cannot skip straight to the shootout
        // from here.
        PreGameState preGameState = new PreGameState(regularTimeGameState);

        // Legacy states mapped onto the running state
        PostGameState postGameState = new PostGameState(8);
        // Each mapped state carries its own number (2 through 6) and points at
        // regularTimeGameState. The same argument pattern (2,1,true / 3,2,false / 4,2,true /
        // 5,3,false / 6,4,false) appears again in Floorball.
        MappedTimedState firstRegulartimeState = new MappedTimedState(regularTimeGameState, 2, 1, true);
        MappedTimedState firstRegulartimePauseState = new MappedTimedState(regularTimeGameState, 3, 2, false);
        MappedTimedState secondRegulartimeState = new MappedTimedState(regularTimeGameState, 4, 2, true);
        MappedTimedState overtimeisBreakState = new MappedTimedState(regularTimeGameState, 5, 3, false);
        MappedTimedState overtimeState = new MappedTimedState(regularTimeGameState, 6, 4, false);

        // Registers all ten states built above, including both post-game instances and every
        // mapped legacy state.
        addGameStates(preGameState, regularTimeGameState, shootoutGameState, postGameState, firstRegulartimeState,
                firstRegulartimePauseState, secondRegulartimeState, overtimeisBreakState, overtimeState
                , postGameStateRegular);

        // Game Events
        IGameEvent goal = new GoalGameEvent(this, "tik-iconpack://icon_event_fieldhockey_goal.svg");


        // Three card events. Only the red card overrides anything.
        IGameEvent cardGreen = new GreenCardGameEvent(this);
        IGameEvent cardYellow = new YellowCardGameEvent(this);
        // Overrides importance so a red card here reports Low instead of whatever RedCardGameEvent
        // returns by default.
        IGameEvent cardRed = new RedCardGameEvent(this) {
            @Override
            public GameEventImportance getImportance() {
                return GameEventImportance.Low;
            }
        };

        // Event number 212 with team selection required, the player option set to SelectedOnly and
        // the second player option set to None. Floorball uses the same number 212 for its
        // two-minute penalty, so event numbers only stay unique within one sport type.
        IGameEvent penaltyStroke = new DefaultGameEvent(this, 212,
                "tik-iconpack://icon_event_penalty_stroke.svg", TeamSelect.Select,
                PlayerSelect.SelectedOnly, PlayerSelect.None) {

            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyStroke();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyStrokeText();
            }

        };
        // Event number 213, configured the same way as the penalty stroke and differing only in
        // icon and locale strings.
        IGameEvent penaltyCorner = new DefaultGameEvent(this, 213,
                "tik-iconpack://icon_event_penalty_corner.svg", TeamSelect.Select,
                PlayerSelect.SelectedOnly, PlayerSelect.None) {

            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyCorner();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventPenaltyCornerText();
            }
        };

        IGameEvent startgame = new StartgameEvent(this);
        IGameEvent endgame = new EndgameEvent(this);

        // Creatable Events
        ICreatableEvent goals = new DefaultCreatableEvent(this, goal);
        // Groups stroke and corner under one creatable entry. The icon and title are overridden
        // because the entry covers two different events.
        ICreatableEvent penalties = new DefaultCreatableEvent(this, penaltyStroke, penaltyCorner) {
            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_penalty.svg";
            }

            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventPenalties();
            }
        };
        // Groups all three cards under one entry, which uses the green card icon.
        ICreatableEvent cards = new DefaultCreatableEvent(this, cardGreen, cardYellow, cardRed) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventCards();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_cards_green.svg";
            }
        };

        // Add game events
        addGameEvents(startgame, goal, cardGreen, cardYellow, cardRed, penaltyCorner, penaltyStroke, endgame);
        // Three groups cover goal, cards and penalties. Startgame and endgame are registered as
        // events above but belong to no creatable group.
        addCreatableEvents(goals, cards, penalties);

        // Game Lineups

        IGameLineupBlock keepers = new KeeperGameLineupBlock();
        // Defense and midfield take identical numeric arguments (1, 4, 10), while forward below
        // passes 2 in place of 4. All three blocks use the soccer lineup labels from the locale.
        IGameLineupBlock defense = new DefaultGameLineupBlock("defense", 1, 4, 10) {
            @Override
            public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockSoccerDefense();
            }
        };
        IGameLineupBlock midfield = new DefaultGameLineupBlock("midfield", 1, 4, 10) {
            @Override
            public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockSoccerMidfield();
            }
        };
        IGameLineupBlock forward = new DefaultGameLineupBlock("forward", 1, 2, 10) {
            @Override
            public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockSoccerForward();
            }
        };
        IGameLineupBlock bench = new BenchGameLineupBlock();

        // Five blocks are registered, in this order: keeper, defense, midfield, forward, bench.
        addGameLinupBlocks(keepers, defense, midfield, forward, bench);
    }

    @Override
    public String getId() {
        return "fieldhockey";
    }

    /**
     * The game comes from the base class; the team meta info and the timed options are then
     * replaced. Two regular phases of 35 give a regular total of 70, with overtime phases of 10.
     */
    @Override
    public IGame newGame(IRubikEnvironment env) {
        IGame game = super.newGame(env);

        ITeamGameMetaInfo tgmi = env.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(tgmi);
        game.setMetaInfo(tgmi);

        ITimedGameOptions gameOptions = env.getWriteFactory().createTimedGameOptions();
        gameOptions.setNumRegularPhases(2);
        gameOptions.setRegularPhaseLength(35);
        gameOptions.setOvertimePhaseLength(10);
        // The timing type is stored as the CountDown enum's internal value, not as the enum
        // itself.
        gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());
        game.setOptions(gameOptions);
        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeFieldhockey();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_fieldhockey_ball.svg";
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
        options.setNumRegularPhases(2);
        options.setRegularPhaseLength(35);
        options.setOvertimePhaseLength(10);
        // Uses the same phase numbers as newGame (2 × 35, overtime 10), but the timing type is the
        // literal code "d" rather than an enum lookup.
        options.setTimingType("d");
        return options;
    }
}
