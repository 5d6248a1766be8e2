/*
 * Defines the baseball error event, offered for the defending team and a defending player. Besides
 * the base modifications, it adjusts the home and away error counts in the game's baseball score
 * info. createModifications asks TeamScoringGameEvent.changeAmounts for per-team deltas with a
 * scale of one and adds them to the error counts. It then appends an update modification carrying
 * that score info, based on the game's current version.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;

import java.util.List;

public class BaseballErrorEvent extends DefaultGameEvent {

  public BaseballErrorEvent(IRubikSportstype sportstype) {
    super(sportstype, 250, "tik-iconpack://icon_event_baseball_error.svg", TeamSelect.Defense,
        PlayerSelect.Defense,
        PlayerSelect.None);
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventError();
  }

  @Override
  public String getText(IRubikEnvironment environment) {
    return environment.locale().general().gameEventErrorText();
  }

  @Override
  public List<IBasicModification> createModifications(IRubikEnvironment environment,
      IGame game,
      IEvent newEvent, IEvent oldEvent) {
    List<IBasicModification> modifications = super
        .createModifications(environment, game, newEvent, oldEvent);

    // changes[0] goes to the home side and changes[1] to the away side; when no array comes back,
    // only the base modifications are returned.
    final int[] changes = TeamScoringGameEvent.changeAmounts(newEvent, oldEvent, 1);
    if (changes != null) {
      IBaseballScoreInfo scoreInfo = Helpers.nativeCast(
          environment, game.getScoreInfo(), IBaseballScoreInfo.class);

      if (scoreInfo != null) {
        // The counts are changed on the object the cast returns, and that same object is what the
        // modification carries.
        scoreInfo.setHomeErrors(scoreInfo.getHomeErrors() + changes[0]);
        scoreInfo.setAwayErrors(scoreInfo.getAwayErrors() + changes[1]);
      }

      IUpdateGameScoreInfoModification updateGameScoreInfoModification =
          environment.getWriteFactory().createUpdateGameScoreInfoModification();
      updateGameScoreInfoModification
          .set_id(UniqueIdGenerator.generateGUID(environment));
      // The base records the game version the error deltas were computed against.
      updateGameScoreInfoModification.setBase(game.getVersion());
      updateGameScoreInfoModification.setScoreInfo(scoreInfo);
      modifications.add(updateGameScoreInfoModification);
    }

    return modifications;
  }

}
