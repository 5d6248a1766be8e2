package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * Specialized Version of the {@link DefaultGameLineupBlock} for a keeper lineup
 */
public class KeeperGameLineupBlock extends DefaultGameLineupBlock {

  public KeeperGameLineupBlock(int max) {
    super("keeper", 1, 1, max);
  }

  /**
   * Without an argument, the max passed on is 1.
   */
  public KeeperGameLineupBlock() {
    this(1);
  }

  @Override
  public String getName(IRubikEnvironment environment) {
    return environment.locale().general().lineupBlockKeeper();
  }
}
