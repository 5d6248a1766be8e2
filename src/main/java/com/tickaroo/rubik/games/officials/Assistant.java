/*
 * Describes the assistant official: it passes "assistant" to the base and takes its name from the
 * general locale strings.
 */
package com.tickaroo.rubik.games.officials;

import com.tickaroo.rubik.IRubikEnvironment;

public class Assistant extends DefaultGameOfficial {

  public Assistant() {
    super("assistant");
  }

  @Override
  public String getName(IRubikEnvironment environment) {
    return environment.locale().general().gameOfficialAssistant();
  }
}
