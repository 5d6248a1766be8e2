/*
 * Defines the rugby union sport type. The constructor builds everything once: a chain of game
 * states, the scoring, card, start and end events, two creatable groups that bundle those events,
 * and six positional lineup blocks plus a bench. Each piece is handed to an inherited add method.
 * The game states are created from the end of a match backwards, because each state receives the
 * states it can move on to. newGame adds team meta info and timed options to the game the
 * superclass produces, while legacyGameOptions builds a separate single-phase options object.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.RedCardGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TeamScoringGameEvent;
import com.tickaroo.rubik.games.events.YellowCardGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class RugbyUnion extends TimedTeamSportstype
{
    public RugbyUnion()
    {
        // Create the game states
        PostGameState postState = new PostGameState();
        // The shootout state is handed postState, so postState has to exist before this line runs.
        // The anonymous subclass changes nothing except the long and short titles, which it reads
        // from the locale.
        final SimpleRunningState shootoutState = new SimpleRunningState(2, postState) {
            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameStateRugbyShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameStateRugbyShootoutShort();
            }
        };
        // The running state receives this sport type, the integer 1 and an array holding
        // shootoutState and postState. Both states must already be built, which is why the
        // constructor creates states in reverse order.
        TimedRunningState runningState = new TimedRunningState(this, 1, new IGameState[]{shootoutState, postState});
        // The pre-game state is given only the running state. This completes the chain from
        // pre-game to running, and from running to either shootout or post.
        PreGameState preState = new PreGameState(runningState);
        // Unlike postState, this post state is built with an explicit 3. It is passed to
        // addGameStates but is not handed to any other state constructed here.
        PostGameState postStateLegacy = new PostGameState(3);

        // States are registered in match order (pre, running, shootout, then both post states),
        // even though they were constructed back to front.
        addGameStates(preState, runningState, shootoutState, postStateLegacy, postState);

        // Create the game event types
        IGameEvent tryGameEvent = new TeamScoringGameEvent(this, 105, "tik-iconpack://icon_event_rugby_try.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 5) {
            // Each of the four scoring events overrides getImportance to High and takes its title
            // and text from the locale. The card, start and end events created further down keep
            // whatever their own classes define.
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventTry();
            }

            @Override
            public String getText(IRubikEnvironment env)
            {
                return env.locale().general().gameEventTryText();
            }
        };
        // The last constructor argument matches the points rugby union awards for each score: 5
        // for the try above, 2 for this conversion, and 3 for both the penalty kick and the drop
        // goal. All four scoring events use TeamSelect.Select and PlayerSelect.SelectedOnly.
        IGameEvent conversionGameEvent = new TeamScoringGameEvent(this, 102, "tik-iconpack://icon_event_rugby_conversion.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 2) {
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventConversion();
            }

            @Override
            public String getText(IRubikEnvironment env)
            {
                return env.locale().general().gameEventConversionText();
            }
        };
        IGameEvent penaltyGameEvent = new TeamScoringGameEvent(this, 103, "tik-iconpack://icon_event_rugby_penalty_kick.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 3) {
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventPenaltyKick();
            }

            @Override
            public String getText(IRubikEnvironment env)
            {
                return env.locale().general().gameEventPenaltyKickText();
            }
        };
        IGameEvent dropgoalGameEvent = new TeamScoringGameEvent(this, 123, "tik-iconpack://icon_event_rugby_dropgoal.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, 3) {
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }

            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventDropgoal();
            }

            @Override
            public String getText(IRubikEnvironment env)
            {
                return env.locale().general().gameEventDropgoalText();
            }
        };
        // The card, start and end events come from shared classes and receive only this sport
        // type, with no overrides.
        IGameEvent yellowCardGameEvent = new YellowCardGameEvent(this);
        IGameEvent redCardGameEvent = new RedCardGameEvent(this);
        IGameEvent startgameEvent = new StartgameEvent(this);
        IGameEvent endgameEvent = new EndgameEvent(this);

        // Bundles the four scoring events into one creatable entry. The entry has its own
        // localized title and a rugby-ball icon that differs from the icons of the individual
        // events.
        ICreatableEvent scores = new DefaultCreatableEvent(this, tryGameEvent, conversionGameEvent, penaltyGameEvent, dropgoalGameEvent) {
            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventScores();
            }

            @Override
            public String getIcon()
            {
                return "tik-iconpack://icon_event_rugby_ball.svg";
            }
        };
        // Bundles the yellow and red card events into a second creatable entry with a shared cards
        // icon.
        ICreatableEvent cards = new DefaultCreatableEvent(this, yellowCardGameEvent, redCardGameEvent) {
            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventCards();
            }

            @Override
            public String getIcon()
            {
                return "tik-iconpack://icon_event_cards.svg";
            }
        };

        // All eight event types are registered, but only the two groups above are registered as
        // creatable. The start and end events therefore belong to neither group.
        addGameEvents(startgameEvent, tryGameEvent, conversionGameEvent, penaltyGameEvent, dropgoalGameEvent, yellowCardGameEvent, redCardGameEvent, endgameEvent);
        addCreatableEvents(scores, cards);

        // All six positional blocks are built with the same integers (1, 1, 10). They differ only
        // in their key string and in the localized name returned by getName.
        IGameLineupBlock front_row_forwards = new DefaultGameLineupBlock("front_row_forwards", 1, 1, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockFrontRowForwards();
            }
        };
        IGameLineupBlock second_row_forwards = new DefaultGameLineupBlock("second_row_forwards", 1, 1, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockSecondRowForwards();
            }
        };
        IGameLineupBlock back_row_forwards = new DefaultGameLineupBlock("back_row_forwards", 1, 1, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockBackRowForwards();
            }
        };
        IGameLineupBlock half_backs = new DefaultGameLineupBlock("half_backs", 1, 1, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockHalfBacks();
            }
        };
        IGameLineupBlock three_quarters = new DefaultGameLineupBlock("three_quarters", 1, 1, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockThreeQuaters();
            }
        };
        IGameLineupBlock full_back = new DefaultGameLineupBlock("full_back", 1, 1, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockFullBack();
            }
        };
        // The bench block comes from its own class and needs no localized override here.
        IGameLineupBlock benchBlock = new BenchGameLineupBlock();

        // Blocks are registered from front row to full back, with the bench last.
        addGameLinupBlocks(front_row_forwards, second_row_forwards, back_row_forwards, half_backs, three_quarters, full_back, benchBlock);
    }

    @Override
    public String getId()
    {
        return "rugby_union";
    }

    @Override
    public IGame newGame(IRubikEnvironment env)
    {
        // The superclass creates the game. This method then sets rugby-specific meta info and
        // options on it before returning it.
        IGame game = super.newGame(env);

        // The meta info object comes from the environment's write factory and is filled with the
        // shared team defaults before it is attached to the game.
        ITeamGameMetaInfo meta = env.getWriteFactory().createTeamGameMetaInfo();
        this.setTeamGameMetaInfoDefaults(meta);
        game.setMetaInfo(meta);

        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        // Two regular phases of 40 give 80 of regular play, and each overtime phase is 15 long.
        // The timing type is stored as the enum's internal value, not as the enum itself.
        options.setNumRegularPhases(2);
        options.setRegularPhaseLength(40);
        options.setOvertimePhaseLength(15);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue());
        game.setOptions(options);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment env)
    {
        return env.locale().general().sportstypeRugbyUnion();
    }

    @Override
    public boolean canHaveLineup()
    {
        // Returns true, consistent with the lineup blocks registered in the constructor.
        return true;
    }

    @Override
    public String getIcon()
    {
        return "tik-iconpack://icon_rugby_ball.svg";
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env)
    {
        // Unlike newGame, this uses one regular phase of 110 with overtime set to 0. The timing
        // type is given as the literal string "au" instead of being taken from TikEnums.
        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(1);
        options.setOvertimePhaseLength(0);
        options.setRegularPhaseLength(110);
        options.setTimingType("au");
        return options;
    }
}
