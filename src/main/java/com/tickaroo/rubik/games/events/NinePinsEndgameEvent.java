/*
 * End-of-game event for nine-pins sport types that can report a sudden-victory score. It defers to
 * EndgameEvent's post message whenever there is no such score to show.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

public class NinePinsEndgameEvent extends EndgameEvent {

    private final IRubikSportstype sportstype;

    public NinePinsEndgameEvent(IRubikSportstype sportstype) {
        super(sportstype);

        this.sportstype = sportstype;
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo basicEventInfo) {
        return getMessage(environment, sportstype, game, basicEventInfo);
    }

    private String getMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo basicEventInfo) {

        // A null game returns the plain endgame text straight away, before the score calculation
        // that needs the game.
        if (game == null) {
            return environment.locale().general().gameEventEndgame();
        }
        // The id check uses the sportstype parameter, not the field. Only this sport type looks at
        // sudden-victory scores.
        if (sportstype.getId().equals("ninepins120ko")) {
            NinepinsScores scores = NinepinsScoreboardBuilder.calculateNinepinsScores(environment, game);
            // Either side above zero is enough. For example sv1 = 0 and sv2 = 1 gives the
            // with-score message, while 0 and 0 fall through to the parent message.
            if (scores.sv1 > 0 || scores.sv2 > 0) {
                return environment.locale().general().gameEventSuddenVictoryEndgameWithScore(scores.sv1, scores.sv2);
            }
        }
        return super.getPostMessage(environment, sportstype, game, basicEventInfo);

    }

}
