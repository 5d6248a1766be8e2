/*
 * Configures soccer on top of BaseSoccer. The constructor adds a keeper block, three outfield
 * blocks and a bench to the lineup. It also adds a chief referee, assistants with an officials
 * count of 2, and a fourth official. newGame attaches team meta info and timed options for two
 * 45-long phases. legacyGameOptions returns a single 120-long phase with no overtime.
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

public class Soccer extends BaseSoccer
{
    public Soccer()
    {
        IGameLineupBlock keeperBlock = new KeeperGameLineupBlock();
        // Defense and midfield are both built with (1, 4, 10), while forward uses (1, 2, 10); only
        // the middle value differs between them.
        IGameLineupBlock defenseBlock = new DefaultGameLineupBlock("defense", 1, 4, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockSoccerDefense();
            }
        };
        IGameLineupBlock midfieldBlock = new DefaultGameLineupBlock("midfield", 1, 4, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockSoccerMidfield();
            }
        };
        IGameLineupBlock forwardBlock = new DefaultGameLineupBlock("forward", 1, 2, 10)
        {
            @Override
            public String getName(IRubikEnvironment env)
            {
                return env.locale().general().lineupBlockSoccerForward();
            }
        };
        IGameLineupBlock benchBlock = new BenchGameLineupBlock();

        // Registration order puts the keeper first and the bench last.
        addGameLinupBlocks(keeperBlock, defenseBlock, midfieldBlock, forwardBlock, benchBlock);

        // isChief(true) and withOfficialsCount(2) are chained onto the new instances before they
        // are passed in.
        addGameOfficials(new Referee().isChief(true),new Assistant().withOfficialsCount(2), new FourthOfficial());
    }

    @Override
    public String getId()
    {
        return "soccer";
    }

    @Override
    public IGame newGame(IRubikEnvironment env)
    {
        // The superclass builds the game; this method then sets team meta info with defaults and
        // its own timed options.
        IGame game = super.newGame(env);

        ITeamGameMetaInfo meta = env.getWriteFactory().createTeamGameMetaInfo();
        this.setTeamGameMetaInfoDefaults(meta);
        game.setMetaInfo(meta);


        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        // Two phases of 45 give 90 of regular play, with 15 per overtime phase. The timing type
        // here is AggregatingCountUpWithInjury, where rugby union uses AggregatingCountUp.
        options.setNumRegularPhases(2);
        options.setRegularPhaseLength(45);
        options.setOvertimePhaseLength(15);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
        game.setOptions(options);

        return game;
    }

    @Override
    public String getIcon()
    {
        return "tik-iconpack://icon_soccer_ball.svg";
    }

    @Override
    public boolean isFastPaced()
    {
        // Returns false, whereas table tennis returns true.
        return false;
    }

    @Override
    public boolean canHaveLineup()
    {
        return true;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env)
    {
        // The legacy options collapse the match into one 120-long phase with overtime 0, and set
        // the timing type as the literal string "au".
        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();
        options.setNumRegularPhases(1);
        options.setOvertimePhaseLength(0);
        options.setRegularPhaseLength(120);
        options.setTimingType("au");
        return options;
    }
}
