/*
 * Defines the softball sport type. It extends AbstractSportstype directly, and its newGame sets
 * only meta info, no game options. The constructor builds one running state and nineteen mapped
 * framed states that all refer back to it, along with the post states. It also builds run and
 * home-run scoring events grouped into creatable entries, single-event hit and error entries, and
 * pitcher, lineup and bench blocks. The remaining overrides report teams as opponents and allow
 * lineups and tournaments.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.BaseballRunningState;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.BaseballErrorEvent;
import com.tickaroo.rubik.games.events.BaseballHitGameEvent;
import com.tickaroo.rubik.games.events.BaseballScoringGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GameEventImportance;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class Softball extends AbstractSportstype
{
    public Softball()
    {
        // Create the game states
        PostGameState postState = new PostGameState();
        // BaseballRunningState receives 1, 1 and 100 together with an array holding only
        // postState, so postState is built first.
        BaseballRunningState runningState = new BaseballRunningState(1, 1, 100, new IGameState[]{postState});
        PreGameState preState = new PreGameState(runningState);

        // Adds 19 mapped states numbered 2 through 20, each tied to runningState: i = 2 gives the
        // first and i = 20 the last. Because addGameState runs here, these states are registered
        // before preState and runningState.
        for (int i = 2; i <= 20; i++) {
            addGameState(new MappedFramedGameState(i, runningState));
        }

        // The two extra post states take 21 and 22, the values just past the loop's upper bound of
        // 20, so they repeat no number used by the mapped states.
        PostGameState postState21 = new PostGameState(21);
        PostGameState postState22 = new PostGameState(22);

        // Registers the pre, running and post states after the mapped ones, with the no-argument
        // postState last.
        addGameStates(preState, runningState, postState21, postState22, postState);

        // Create the game event types
        IGameEvent gameEventOne = new BaseballScoringGameEvent(this, 101, "tik-iconpack://icon_event_softball_run.svg", 1, false);
        // The four run events share one icon and differ in id (101 to 104) and in the integer 1 to
        // 4. Their false flag separates them from the home-run events 151 to 154 below, which pass
        // true.
        IGameEvent gameEventTwo = new BaseballScoringGameEvent(this, 102, "tik-iconpack://icon_event_softball_run.svg", 2, false);
        IGameEvent gameEventThree = new BaseballScoringGameEvent(this, 103, "tik-iconpack://icon_event_softball_run.svg", 3, false);
        IGameEvent gameEventFour = new BaseballScoringGameEvent(this, 104, "tik-iconpack://icon_event_softball_run.svg", 4, false);
        IGameEvent errorGameEvent = new BaseballErrorEvent(this);
        IGameEvent hitGameEvent = new BaseballHitGameEvent(this);
        // This home-run event with id 100 is a plain DefaultGameEvent that selects the offensive
        // team and player. It is registered with the other events but put into no creatable group,
        // unlike hrOne to hrFour.
        IGameEvent legacyHRGameEvent = new DefaultGameEvent(this, 100, "tik-iconpack://icon_event_softball_homerun.svg", TeamSelect.Offense, PlayerSelect.Offense, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventHomerun();
            }
        };
        // Home-run events raise their importance to High, while the plain run events keep their
        // class's default.
        IGameEvent hrOne = new BaseballScoringGameEvent(this, 151, "tik-iconpack://icon_event_softball_homerun.svg", 1, true)
        {
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }
        };
        IGameEvent hrTwo = new BaseballScoringGameEvent(this, 152, "tik-iconpack://icon_event_softball_homerun.svg", 2, true)
        {
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }
        };
        IGameEvent hrThree = new BaseballScoringGameEvent(this, 153, "tik-iconpack://icon_event_softball_homerun.svg", 3, true)
        {
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }
        };
        IGameEvent hrFour = new BaseballScoringGameEvent(this, 154, "tik-iconpack://icon_event_softball_homerun.svg", 4, true)
        {
            @Override
            public GameEventImportance getImportance()
            {
                return GameEventImportance.High;
            }
        };
        IGameEvent endgameEvent = new EndgameEvent(this);

        // All twelve event types are registered. Ten of them reach a creatable group below;
        // endgameEvent and legacyHRGameEvent are the two left out.
        addGameEvents(gameEventOne, gameEventTwo, gameEventThree, gameEventFour, errorGameEvent, hitGameEvent, legacyHRGameEvent, hrOne, hrTwo, hrThree, hrFour, endgameEvent);

        ICreatableEvent runs = new DefaultCreatableEvent(this, gameEventOne, gameEventTwo, gameEventThree, gameEventFour) {
            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventRuns();
            }
        };
        ICreatableEvent homeruns = new DefaultCreatableEvent(this, hrOne, hrTwo, hrThree, hrFour) {
            @Override
            public String getTitle(IRubikEnvironment env)
            {
                return env.locale().general().gameEventHomerun();
            }
        };
        // The hit and error entries each wrap a single event and override neither title nor icon.
        ICreatableEvent hit = new DefaultCreatableEvent(this, hitGameEvent);
        ICreatableEvent error = new DefaultCreatableEvent(this, errorGameEvent);

        addCreatableEvents(runs, homeruns, hit, error);

        // The pitcher block is built with (1, 1, 1) and the lineup block with (1, 9, 12). They are
        // registered as pitcher, then lineup, then bench.
        IGameLineupBlock startingPitcherBlock = new DefaultGameLineupBlock("starting_pitcher", 1, 1, 1) {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockStartingPitcher();
            }
        };
        IGameLineupBlock lineupBlock = new DefaultGameLineupBlock("lineup", 1, 9, 12) {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockLineup();
            }
        };
        IGameLineupBlock benchBlock = new BenchGameLineupBlock();

        addGameLinupBlocks(startingPitcherBlock, lineupBlock, benchBlock);
    }

    @Override
    public String getId()
    {
        return "softball";
    }

    @Override
    public IGame newGame(IRubikEnvironment env)
    {
        // Only meta info is set here; no options object is created, unlike in the timed sport
        // types.
        IGame game = super.newGame(env);

        ITeamGameMetaInfo meta = env.getWriteFactory().createTeamGameMetaInfo();
        this.setTeamGameMetaInfoDefaults(meta);
        game.setMetaInfo(meta);

        return game;
    }

    @Override
    public boolean canHaveLineup()
    {
        return true;
    }

    @Override
    public String getTitle(IRubikEnvironment env)
    {
        return env.locale().general().sportstypeSoftball();
    }

    @Override
    public String getIcon()
    {
        return "tik-iconpack://icon_softball_ball.svg";
    }

    @Override
    public IRubikSportstype.OpponentType getOpponentType()
    {
        // Returns Teams, consistent with the team meta info attached in newGame.
        return IRubikSportstype.OpponentType.Teams;
    }

    @Override
    public boolean canHaveTournament()
    {
        return true;
    }
}
