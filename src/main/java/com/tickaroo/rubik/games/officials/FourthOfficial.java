/*
 * Describes the fourth official: it passes "fourth_official" to the base and takes its name from
 * the general locale strings.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public class FourthOfficial extends DefaultGameOfficial {

  public FourthOfficial() {
    super("fourth_official");
  }

  @Override
  public String getName(IRubikEnvironment environment) {
    return environment.locale().general().gameOfficialFouthOfficial();
  }
}
