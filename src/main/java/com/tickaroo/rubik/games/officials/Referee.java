/*
 * Describes the referee: it passes "referee" to the base and takes its name from the general
 * locale strings.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public class Referee extends DefaultGameOfficial {

  public Referee() {
    super("referee");
  }

  @Override
  public String getName(IRubikEnvironment environment) {
    return environment.locale().general().gameOfficialReferee();
  }
}
