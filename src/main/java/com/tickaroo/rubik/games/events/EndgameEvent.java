/*
 * End-of-game event with no team or player selection. Its post message includes the score when one
 * can be read. With a game, it builds a scoreboard with default rendering options. If that
 * scoreboard is a multi scoreboard with at least one main score, the first main score's two values
 * fill the localized text. Otherwise, or without a game, the plain endgame title is used.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

public class EndgameEvent extends DefaultGameEvent {
    /**
     * Kept here because the base class field is private; it feeds the scoreboard build and the
     * state check.
     */
    private final IRubikSportstype sportstype;

    public EndgameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.Endgame, "tik-iconpack://icon_event_end.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None);
        this.sportstype = sportstype;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventEndgame();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo basicEventInfo) {
        // Ignores the event info and the sportstype passed in, and uses the stored one instead.
        return getMessage(environment, game);
    }

    private String getMessage(IRubikEnvironment environment, IGame game) {
        String message;
        if( game == null ) {
            message = environment.locale().general().gameEventEndgame();
        } else {
            IAbstractScoreboard scoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstype, new RenderingOptionsBuilder().build(), game);
            // The type check runs first, so the cast is reached only for multi scoreboards. Null
            // or empty main scores fall back to the plain text.
            message = environment.getApiFactory().isInstanceOf(scoreboard, IMultiScoreboard.class)  &&
                    ((IMultiScoreboard)scoreboard).getMainScores() != null &&
                    ((IMultiScoreboard)scoreboard).getMainScores().length > 0 ?
                            environment.locale().general().gameEventEndgameWithScore(
                                    ((IMultiScoreboard) scoreboard).getMainScores()[0].getScore1(),
                                    ((IMultiScoreboard) scoreboard).getMainScores()[0].getScore2()) :
                            environment.locale().general().gameEventEndgame();
        }
        return message;
    }

    @Override
    public boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game) {
        IGameState gameState = sportstype.getGameState(environment, game);
        return gameState.getActiveState() == ActiveState.Running;
    }
}
