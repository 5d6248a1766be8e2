/*
 * Futsal builds on BaseSoccer, passing its own goal icon to the parent constructor. On top of the
 * parent it registers lineup blocks and officials. newGame creates a team game with two regular
 * phases of 20 and overtime 5. legacyGameOptions returns a different shape: one phase of 50, no
 * overtime and the timing code "au".
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.officials.Assistant;
import com.tickaroo.rubik.games.officials.FourthOfficial;
import com.tickaroo.rubik.games.officials.Referee;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

/**
 * Model for Futsal
 */
public class Futsal extends BaseSoccer {

  /**
   * Instantiates a new futsal.
   */
  public Futsal() {

    // Must be the first statement. The icon string is what lets the soccer base give futsal its
    // own goal icon.
    super("tik-iconpack://icon_event_futsal_goal.svg");

    // Lineup

    IGameLineupBlock keepers = new KeeperGameLineupBlock();
    // A single field-player block replaces the separate defense, midfield and forward blocks. Its
    // numeric arguments are 1, 4 and 10.
    IGameLineupBlock field = new DefaultGameLineupBlock("field", 1, 4, 10) {
      @Override
      public String getName(IRubikEnvironment env) {
        return env.locale().general().lineupBlockFieldPlayer();
      }
    };
    IGameLineupBlock bench = new BenchGameLineupBlock();

    addGameLinupBlocks(keepers, field, bench);

    // Registers four kinds of officials: one referee marked as chief, an assistant entry with a
    // count of 2, and a fourth official.
    addGameOfficials(new Referee().isChief(true), new Assistant().withOfficialsCount(2), new FourthOfficial());

  }

  @Override
  public String getId() {
    return "futsal";
  }

  @Override
  public String getTitle(IRubikEnvironment env) {
    return env.locale().general().sportstypeFutsal();
  }

  /**
   * Two regular phases of 20 give a regular total of 40, with overtime phases of 5. Timing uses
   * AggregatingCountUpWithInjury instead of a countdown.
   */
  @Override
  public IGame newGame(IRubikEnvironment env) {
    IGame game = super.newGame(env);

    ITeamGameMetaInfo tgmi = env.getWriteFactory().createTeamGameMetaInfo();
    setTeamGameMetaInfoDefaults(tgmi);
    game.setMetaInfo(tgmi);

    ITimedGameOptions gameOptions = env.getWriteFactory().createTimedGameOptions();
    gameOptions.setNumRegularPhases(2);
    gameOptions.setRegularPhaseLength(20);
    gameOptions.setOvertimePhaseLength(5);
    gameOptions.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
    game.setOptions(gameOptions);

    return game;
  }

  @Override
  public String getIcon() {
    return "tik-iconpack://icon_futsal_ball.svg";
  }

  @Override
  public boolean isFastPaced() {
    return false;
  }

  @Override
  public boolean canHaveLineup() {
    return true;
  }

  /**
   * These legacy values are not the same as newGame's: 1 phase of 50 with overtime 0 and the code
   * "au", against 2 × 20 with overtime 5.
   */
  @Override
  public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
    ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
    options.setNumRegularPhases(1);
    options.setOvertimePhaseLength(0);
    options.setRegularPhaseLength(50);
    options.setTimingType("au");
    return options;
  }

}
