/*
 * Defines table tennis as a framed sport type. It has a running state with mapped states numbered
 * 2 to 7, a score event, an ace event, and start and end events, and it attaches team meta info to
 * new games. Events are built before states here, which works because no event built here receives
 * a state and no state receives an event. The overrides report the sport as fast-paced, allow
 * tournaments and return the TeamsArePlayersHack opponent type.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.MappedFramedGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.events.AceGameEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.SetScoringGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class TableTennis extends AbstractSportstype
{
    public TableTennis()
    {
        // Create the game event types
        IGameEvent scoreEv = new SetScoringGameEvent(this, 100, "tik-iconpack://icon_event_ping_pong_ball.svg", TeamSelect.Select);
        // The score event is a SetScoringGameEvent with TeamSelect.Select. The ace, start and end
        // events come from shared classes that receive only this sport type.
        IGameEvent aceEv = new AceGameEvent(this);
        IGameEvent startgameEv = new StartgameEvent(this);
        IGameEvent endgameEv = new EndgameEvent(this);

        // Start and end are registered as event types, but only score and ace become creatable
        // entries, each wrapping one event.
        addGameEvents(startgameEv, scoreEv, aceEv, endgameEv);

        ICreatableEvent score = new DefaultCreatableEvent(this, scoreEv);
        ICreatableEvent ace = new DefaultCreatableEvent(this, aceEv);

        addCreatableEvents(score, ace);

        PostGameState postState = new PostGameState();
        // FramedRunningState receives 1, 1 and 5 and an array holding only postState, so postState
        // is created first.
        FramedRunningState runningState = new FramedRunningState(1, 1, 5, new IGameState[]{postState});
        PreGameState preState = new PreGameState(runningState);
        // Each mapped state is tied to runningState and uses a number from 2 to 7. The legacy post
        // state below takes 8, the next value after 7.
        MappedFramedGameState setTwoState = new MappedFramedGameState(2, runningState);
        MappedFramedGameState setThreeState = new MappedFramedGameState(3, runningState);
        MappedFramedGameState setFourState = new MappedFramedGameState(4, runningState);
        MappedFramedGameState setFiveState = new MappedFramedGameState(5, runningState);
        MappedFramedGameState setSixState = new MappedFramedGameState(6, runningState);
        MappedFramedGameState setSevenState = new MappedFramedGameState(7, runningState);
        PostGameState postStateLegacy = new PostGameState(8);

        // Registration runs in numeric order from the pre and running states through the mapped
        // states, ending with both post states.
        addGameStates(preState, runningState, setTwoState, setThreeState, setFourState, setFiveState, setSixState,
                      setSevenState, postStateLegacy, postState);
    }

    @Override
    public String getId()
    {
        return "tabletennis";
    }

    @Override
    public IGame newGame(IRubikEnvironment env)
    {
        IGame game = super.newGame(env);

        ITeamGameMetaInfo meta = env.getWriteFactory().createTeamGameMetaInfo();
        this.setTeamGameMetaInfoDefaults(meta);
        game.setMetaInfo(meta);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment env)
    {
        return env.locale().general().sportstypeTabletennis();
    }

    @Override
    public String getIcon()
    {
        return "tik-iconpack://icon_ping_pong_ball.svg";
    }

    @Override
    public boolean isFastPaced()
    {
        // Returns true, whereas soccer returns false.
        return true;
    }

    @Override
    public IRubikSportstype.OpponentType getOpponentType()
    {
        // Returns TeamsArePlayersHack, whereas softball returns Teams.
        return IRubikSportstype.OpponentType.TeamsArePlayersHack;
    }

    @Override
    public boolean canHaveTournament()
    {
        return true;
    }
}
