/*
 * Defines a ninepins sportstype played between teams, with only start and end events and an active
 * and an inactive lineup block, all registered once in the constructor. newGame fills in team meta
 * info defaults on the game the base class creates. getMatchSportstype hands out one NinepinsMatch
 * instance that is tied to this object.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.NinePinsEndgameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class BaseNinepins extends AbstractSportstype {

    /**
     * Field initializers run after super() and before the constructor body, so NinepinsMatch
     * receives this before any events or lineup blocks are added. The same instance is returned on
     * every getMatchSportstype call.
     */
    private final NinepinsMatch matchSportstype = new NinepinsMatch(this);

    public BaseNinepins() {
        super();

        IGameEvent startgameEvent = new StartgameEvent(this);
        // The end event is the ninepins-specific NinePinsEndgameEvent rather than EndgameEvent.
        IGameEvent endgameEvent = new NinePinsEndgameEvent(this);

        addGameEvents(startgameEvent, endgameEvent);

        IGameLineupBlock activeBlock = new DefaultGameLineupBlock("active", 1, 6, 32) {
            @Override
            public String getName(IRubikEnvironment environment) {
                return environment.locale().general().lineupBlockActive();
            }
        };

        // Differs from the active block only in its third numeric argument, 32 instead of 6.
        IGameLineupBlock inactiveBlock = new DefaultGameLineupBlock("inactive", 1, 32, 32) {
            @Override
            public String getName(IRubikEnvironment environment) {
                return environment.locale().general().lineupBlockInactive();
            }
        };

        addGameLinupBlocks(activeBlock, inactiveBlock);
    }

    @Override
    public String getId() {
        return "ninepins120";
    }

    @Override
    public IGame newGame(IRubikEnvironment environment) {
        IGame game = super.newGame(environment);

        ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().sportstypeNinepins120();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_ninepins120.svg";
    }

    @Override
    public IRubikSportstype.MatchType getMatchType() {
        return IRubikSportstype.MatchType.ScoreInfo;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public IRubikIndividualMatchSportstype getMatchSportstype() {
        return matchSportstype;
    }

    @Override
    public IRubikSportstype.OpponentType getOpponentType() {
        return IRubikSportstype.OpponentType.Teams;
    }

    @Override
    public boolean canHaveTournament() {
        return true;
    }
}
