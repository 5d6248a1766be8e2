/*
 * Defines the substitution event, where the user chooses a team, a player and another player, each
 * step with its own localized title. The post message is built from those choices. Returning true
 * from showEventsOfPlayers lets SpecialEventsAggregator list substitutions that name a player in
 * its player group, if the sports type allows that too.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

public class SubstitutionEvent extends DefaultGameEvent {

  public SubstitutionEvent(IRubikSportstype sportstype) {
    super(sportstype, EventType.Substitution, "tik-iconpack://icon_event_substitution.svg");

    // The selections are set through the chained setters, not the constructor; both player steps
    // use SelectedOnly.
    withEventTeam(new DefaultGameEventTeam(TeamSelect.Select));
    // Anonymous subclasses only swap in the substitution-specific prompt titles.
    withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventSubstitutionPlayerSelect();
      }
    });
    withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.SelectedOnly) {
      @Override
      public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventSubstitutionOtherPlayerSelect();
      }
    });
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventSubstitution();
  }

  @Override
  public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo eventInfo) {
    // The team comes from the home/away flag; if none resolves, the text without a team is used. A
    // missing player becomes a null part in the call below.
    ITeam team = selectTeam(environment, game, eventInfo.getIsHomeTeam());
    IPlayer player = eventInfo.getPlayer();
    IPlayer otherPlayer = eventInfo.getOtherPlayer();

    return constructMultipartMessage(
      team != null ? environment.locale().general().gameEventSubstitutionTextWithTeam(team.getName()) : environment.locale().general().gameEventSubstitutionText(),
      player != null ? environment.locale().general().gameEventSubstitutionTextPartPlayer(player.getName()) : null,
      otherPlayer != null ? environment.locale().general().gameEventSubstitutionTextPartOtherPlayer(otherPlayer.getName()) : null);
  }

  @Override
  public boolean showEventsOfPlayers() {
    return true;
  }
}
