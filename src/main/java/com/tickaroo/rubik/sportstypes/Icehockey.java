/*
 * Defines ice hockey as a timed team sport: the constructor builds the game states, the events
 * that can be logged, the groups those events are offered in, and the lineup blocks. It then
 * registers each set with the base class through addGameStates, addGameEvents, addCreatableEvents
 * and addGameLinupBlocks. Play runs from a pregame state into one shared timed running state,
 * which leads either into a shootout state or straight to a post-game state, and five mapped
 * period states are built on that running state. Penalty events share one array of infringement
 * reasons, and the penalty event's follow-ups are a goal group or a miss group. newGame and
 * legacyGameOptions both yield timed options of three regular phases of 20 with an overtime length
 * of 20.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.BenchGameLineupBlock;
import com.tickaroo.rubik.games.DefaultGameLineupBlock;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.KeeperGameLineupBlock;
import com.tickaroo.rubik.games.MappedTimedState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.BullyGameEvent;
import com.tickaroo.rubik.games.events.ClockStoppingCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultCreatableEvent;
import com.tickaroo.rubik.games.events.DefaultGameEvent;
import com.tickaroo.rubik.games.events.EndgameEvent;
import com.tickaroo.rubik.games.events.GoalGameEvent;
import com.tickaroo.rubik.games.events.GoalOpportunityGameEvent;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.events.IcehockeyPenaltyMiss;
import com.tickaroo.rubik.games.events.InjuryGameEvent;
import com.tickaroo.rubik.games.events.MinutesGameEvent;
import com.tickaroo.rubik.games.events.ReasonGameEvent;
import com.tickaroo.rubik.games.events.StartgameEvent;
import com.tickaroo.rubik.games.events.TimeoutGameEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class Icehockey extends TimedTeamSportstype {

    /**
     * All wiring happens in this constructor, so each Icehockey instance builds its own state,
     * event and lineup objects. The local variables only serve to link objects to each other
     * before they are handed to the base class.
     */
    public Icehockey() {


        // pgs is the successor of both the shootout state and the normal running state. It is a
        // separate object from post, which is built with 8, and both are registered below.
        PostGameState pgs = new PostGameState();

        // State 7 takes the shootout titles. Its only successor is pgs.
        SimpleRunningState shootoutState = new SimpleRunningState(7, pgs) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameStateIcehockeyShootout();
            }

            @Override
            public String getShortTitle(IRubikEnvironment env) {
                return env.locale().general().gameStateIcehockeyShootoutShort();
            }
        };

        // The single running state receives this sportstype and a successor array of shootoutState
        // and pgs, so from here play moves either to the shootout or directly to pgs. Both
        // successors must exist before this line, which is why they are built first.
        TimedRunningState normal = new TimedRunningState(this, 1, new IGameState[]{shootoutState,pgs});

        // Pregame is given only normal, so every game starts into the shared running state.
        PreGameState pregame = new PreGameState(normal);
        // period2 to period6 all hold a reference to the same normal instance, so normal must be
        // constructed before them. They differ in their first number (2 to 6) and in the further
        // integer and boolean arguments.
        MappedTimedState period2 = new MappedTimedState(normal, 2, 1, true);

        MappedTimedState period3 = new MappedTimedState(normal, 3, 2, false);

        MappedTimedState period4 = new MappedTimedState(normal, 4, 2, true);

        MappedTimedState period5 = new MappedTimedState(normal, 5, 3, false);

        MappedTimedState period6 = new MappedTimedState(normal, 6, 4, false);




        PostGameState post = new PostGameState(8);

        // All ten state objects go to the base class in one call, both post-game states included.
        // The period states are not passed as successors anywhere in this constructor; this call
        // is where they reach the base class.
        addGameStates(pregame, normal,shootoutState, post, period2, period3, period4, period5, period6, pgs);


        // The same goal instance is registered as a game event, wrapped into the goals group, and
        // reached again as a follow-up of the penalty event.
        IGameEvent goal = new GoalGameEvent(this, "tik-iconpack://icon_event_icehockey_goal.svg");

        // Each infringement reason pairs a numeric code with a ReasonType value.
        new ReasonGameEvent(this, 254, ReasonGameEvent.ReasonType.SlewFooting);
        new ReasonGameEvent(this, 256, ReasonGameEvent.ReasonType.TooManyMenOnTheIce);
        IGameEvent bm = new ReasonGameEvent(this, 261, ReasonGameEvent.ReasonType.BenchMinor);
        IGameEvent ci = new ReasonGameEvent(this, 262, ReasonGameEvent.ReasonType.Boarding);
        IGameEvent interference = new ReasonGameEvent(this, 263, ReasonGameEvent.ReasonType.Interference);
        IGameEvent tripping = new ReasonGameEvent(this, 264, ReasonGameEvent.ReasonType.Tripping);
        IGameEvent mp = new ReasonGameEvent(this, 265, ReasonGameEvent.ReasonType.MisconductPenalty);
        IGameEvent elbowing = new ReasonGameEvent(this, 266, ReasonGameEvent.ReasonType.Elbowing);
        IGameEvent fisticuffs = new ReasonGameEvent(this, 267, ReasonGameEvent.ReasonType.Fisticuffs);
        IGameEvent hooking = new ReasonGameEvent(this, 296, ReasonGameEvent.ReasonType.Hooking);
        IGameEvent holding = new ReasonGameEvent(this, 251, ReasonGameEvent.ReasonType.Holding);
        IGameEvent highSticking = new ReasonGameEvent(this, 268, ReasonGameEvent.ReasonType.HighSticking);
        IGameEvent kneeing = new ReasonGameEvent(this, 293, ReasonGameEvent.ReasonType.Kneeing);
        IGameEvent mPenalty = new ReasonGameEvent(this, 203, ReasonGameEvent.ReasonType.MatchPenalty);
        IGameEvent abuseOfOfficials = new ReasonGameEvent(this, 297, ReasonGameEvent.ReasonType.AbuseOfOfficials);
        IGameEvent cross = new ReasonGameEvent(this, 257, ReasonGameEvent.ReasonType.CrossCheck);
        IGameEvent dog = new ReasonGameEvent(this, 253, ReasonGameEvent.ReasonType.DelayOfGame);
        IGameEvent cfb = new ReasonGameEvent(this, 290, ReasonGameEvent.ReasonType.CheckingFromBehind);
        IGameEvent be = new ReasonGameEvent(this, 291, ReasonGameEvent.ReasonType.ButtEnding);
        IGameEvent sl = new ReasonGameEvent(this, 252, ReasonGameEvent.ReasonType.Slashing);
        IGameEvent sp = new ReasonGameEvent(this, 292, ReasonGameEvent.ReasonType.Spearing);
        IGameEvent ch = new ReasonGameEvent(this, 258, ReasonGameEvent.ReasonType.Charging);
        IGameEvent iot = new ReasonGameEvent(this, 255, ReasonGameEvent.ReasonType.IllegalSubstitution);
        IGameEvent roughing = new ReasonGameEvent(this, 294, ReasonGameEvent.ReasonType.Roughing);
        IGameEvent illegalCheckTotHead = new ReasonGameEvent(this, 295, ReasonGameEvent.ReasonType.IllegalCheckToTheHead);

        // This one array is passed to every minute-penalty event and to m500, gte and
        // matchPenalty. A reason added here becomes selectable on all of them, in the order of
        // this array.
        IGameEvent[] reasons = new IGameEvent[]{bm, ci, interference, tripping, illegalCheckTotHead,cfb, cross, mp, elbowing, fisticuffs, hooking, holding, highSticking, kneeing, mPenalty, abuseOfOfficials, dog, be, sl, sp, ch, roughing, iot};


        // Each MinutesGameEvent takes a code, a minutes string and an icon; for example, code 214
        // carries "2+2" and code 226 carries "2+2+2+10".
        IGameEvent m210 = new MinutesGameEvent(this, 212, "2", "tik-iconpack://icon_event_icehockey_two.svg").withPossibleReasons(reasons);


        IGameEvent m210Plus2 = new MinutesGameEvent(this, 214, "2+2", "tik-iconpack://icon_event_icehockey_two_two.svg").withPossibleReasons(reasons);
        IGameEvent m210po2 = new MinutesGameEvent(this, 223, "2+10", "tik-iconpack://icon_event_icehockey_two_plus_ten.svg").withPossibleReasons(reasons);

        IGameEvent m520 = new MinutesGameEvent(this, 215, "5", "tik-iconpack://icon_event_icehockey_five.svg")
                .withPossibleReasons(reasons);





        IGameEvent m600 = new MinutesGameEvent(this, 220, "10", "tik-iconpack://icon_event_icehockey_ten.svg").withPossibleReasons(reasons);


        IGameEvent m600plus2 = new MinutesGameEvent(this, 222, "10+2", "tik-iconpack://icon_event_icehockey_ten_plus_two.svg").withPossibleReasons(reasons);





        IGameEvent m600plusX = new MinutesGameEvent(this, 226, "2+2+2+10", "tik-iconpack://icon_event_icehockey_ten_plus_two_two_two.svg").withPossibleReasons(reasons);


        // Built as an anonymous DefaultGameEvent rather than a MinutesGameEvent so it can supply
        // its own localized title and its own post message.
        IGameEvent m500 = new DefaultGameEvent(this, 216, "tik-iconpack://icon_event_icehockey_five_plus_game.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventFivePlusGameTimePenaltyEvent();
            }

            @Override
            public String getPostMessage(IRubikEnvironment env, IRubikSportstype sportstype, IGame game, IBasicEventInfo event) {
                ITeam team = selectTeam(env, game, event.getIsHomeTeam());
                IPlayer player = event.getPlayer();
                return constructMultipartMessage(appendReasonToPostMessage(env, sportstype, event, getTitle(env)), team != null?team.getName():null, player != null?player.getName():null);
            }
        }.withPossibleReasons(reasons);





        // Same construction and selection flags as m500, with code 202 and its own icon and title.
        IGameEvent gte = new DefaultGameEvent(this, 202, "tik-iconpack://icon_event_icehockey_game_time_penalty.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventGameTimePenaltyEvent();
            }

            @Override
            public String getPostMessage(IRubikEnvironment env, IRubikSportstype sportstype, IGame game, IBasicEventInfo event) {
                ITeam team = selectTeam(env, game, event.getIsHomeTeam());
                IPlayer player = event.getPlayer();
                return constructMultipartMessage(appendReasonToPostMessage(env, sportstype, event, getTitle(env)), team != null?team.getName():null, player != null?player.getName():null);
            }
        }.withPossibleReasons(reasons);

        // Unlike m500 and gte, this event overrides getText instead of getPostMessage, so its post
        // message is whatever DefaultGameEvent produces.
        IGameEvent matchPenalty = new DefaultGameEvent(this, 203, "tik-iconpack://icon_event_match_penalty.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventMatchPenalty();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventMatchPenaltyText();
            }
        }.withPossibleReasons(reasons);



        IGameEvent injury = new InjuryGameEvent(this);

        IGameEvent bully = new BullyGameEvent(this);



        IGameEvent timeout = new TimeoutGameEvent(this);

        // The goals group is shared: it is a follow-up of the penalty event and is also passed to
        // addCreatableEvents.
        ICreatableEvent goals = new DefaultCreatableEvent(this, goal);

        // The four miss variants, codes 281 to 284, differ only in their localized title. None of
        // them is passed to addGameEvents; they reach the sport only as possible reasons of
        // penaltyMiss.
        IGameEvent missPost = new IcehockeyPenaltyMiss(this, 281) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenaltyMissGoalPost();
            }

        };

        IGameEvent missBar = new IcehockeyPenaltyMiss(this, 282) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenaltyMissGoalBar();
            }
        };

        IGameEvent missOutside = new IcehockeyPenaltyMiss(this, 283) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenaltyMissOutside();
            }
        };

        IGameEvent missKeeper = new IcehockeyPenaltyMiss(this, 284) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenaltyMissCought();
            }
        };





        // The general miss event with code 280. Its possible reasons are the four variants,
        // offered in the order bar, post, outside, keeper.
        IGameEvent penaltyMiss = new IcehockeyPenaltyMiss(this, 280) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenaltyMiss();
            }
        }.withPossibleReasons(missBar, missPost, missOutside, missKeeper);
        // The group's title uses the same locale string as penaltyMiss's own title.
        ICreatableEvent penaltyMissEvents = new DefaultCreatableEvent(this, penaltyMiss) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenaltyMiss();
            }
        };






        // Logging this event offers two follow-ups: the goals group or the penaltyMissEvents
        // group. It is registered on its own through penaltyGroup, not inside mGroup.
        IGameEvent penalty = new DefaultGameEvent(this, 250, "tik-iconpack://icon_event_penalty.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenalty();
            }

            @Override
            public String getText(IRubikEnvironment env) {
                return env.locale().general().gameEventIcehockeyPenaltyText();
            }
        }
                .withSimpleFollowUpEvents(goals, penaltyMissEvents);


        IGameEvent startgame = new StartgameEvent(this);

        IGameEvent endgame = new EndgameEvent(this);

        // Nine penalty events are bundled under one creatable entry with a shared localized title.
        // The group's icon is the same two-minute icon that m210 uses.
        ICreatableEvent mGroup = new DefaultCreatableEvent(this, m210, m210Plus2, m210po2, m520, m500, m600, m600plusX, gte, matchPenalty) {
            @Override
            public String getTitle(IRubikEnvironment env) {
                return env.locale().general().gameEventPenalties();
            }

            @Override
            public String getIcon() {
                return "tik-iconpack://icon_event_icehockey_two.svg";
            }
        };
        ICreatableEvent injuryGroup = new DefaultCreatableEvent(this, injury);

        ICreatableEvent penaltyGroup = new DefaultCreatableEvent(this, penalty);

        ICreatableEvent bullyGroup = new DefaultCreatableEvent(this, bully);

        // The timeout group is the only one built with ClockStoppingCreatableEvent; every other
        // group here is a DefaultCreatableEvent.
        ICreatableEvent timeoutGroup = new ClockStoppingCreatableEvent(this, timeout);



        IGameEvent hockeyOpportunity = new GoalOpportunityGameEvent(this, "tik-iconpack://icon_icehockey_opportunity.svg");

        ICreatableEvent hockeyOpportunityGroup = new DefaultCreatableEvent(this, hockeyOpportunity);

        // Every event that appears in a creatable group is also listed here, plus startgame,
        // endgame and m600plus2, which no group offers.
        addGameEvents(startgame, goal, m210, m210Plus2, m520, m500, m600, m210po2, m600plusX, gte, matchPenalty, penalty, bully, timeout, injury, endgame, hockeyOpportunity, penaltyMiss, m600plus2);

        // Eight groups are registered, in the order given here rather than in the order they were
        // constructed.
        addCreatableEvents(goals, injuryGroup, mGroup, penaltyGroup, penaltyMissEvents, bullyGroup, timeoutGroup, hockeyOpportunityGroup);


        // Keeper takes only the number 3. Defense and forward use identical numeric arguments and
        // differ only in their key and localized name.
        IGameLineupBlock keeper = new KeeperGameLineupBlock(3);

        IGameLineupBlock defense = new DefaultGameLineupBlock("defense", 1, 10, 32) {
            @Override
            public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockDefense();
            }
        };

        IGameLineupBlock forward = new DefaultGameLineupBlock("forward", 1, 10, 32) {
            @Override
            public String getName(IRubikEnvironment env) {
                return env.locale().general().lineupBlockForward();
            }
        };

        IGameLineupBlock bench = new BenchGameLineupBlock();


        // Four blocks are registered in the order keeper, defense, forward, bench.
        addGameLinupBlocks(keeper, defense, forward, bench);

    }


    @Override
    public String getId() {
        return "icehockey";
    }

    @Override
    public IGame newGame(IRubikEnvironment env) {
        // Starts from the base class's game, then replaces its meta info and options with
        // sport-specific ones.
        IGame game = super.newGame(env);

        // The meta info comes from the environment's write factory and is filled with defaults
        // before it is attached, so the game never holds an unfilled instance.
        ITeamGameMetaInfo tgmi = env.getWriteFactory().createTeamGameMetaInfo();
        setTeamGameMetaInfoDefaults(tgmi);
        game.setMetaInfo(tgmi);


        ITimedGameOptions options = env.getWriteFactory().createTimedGameOptions();

        // Three regular phases of 20 each, overtime length 20, counting down. The timing type is
        // stored as CountDown's internal value rather than the enum itself.
        options.setNumRegularPhases(3);
        options.setRegularPhaseLength(20);
        options.setOvertimePhaseLength(20);
        options.setTimingType(TikEnums.TikModelGameOptionsTimingType.CountDown.getInternalValue());


        // Options are attached only after every field is set, and the configured game is returned.
        game.setOptions(options);

        return game;


    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeIcehockey();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_hockey_ball.svg";
    }

    @Override
    public boolean isFastPaced() {
        return false;
    }

    @Override
    public boolean canHaveLineup() {
        return true;
    }

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
        // Sets the same phase count and lengths as newGame, with overtime assigned before the
        // regular length. Unlike newGame, the timing type here is the string literal "d" instead
        // of CountDown's internal value, and no meta info is involved.
        ITimedGameOptions r = env.getWriteFactory().createTimedGameOptions();

        r.setNumRegularPhases(3);
        r.setOvertimePhaseLength(20);
        r.setRegularPhaseLength(20);
        r.setTimingType("d");

        return r;
    }

    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }
}
