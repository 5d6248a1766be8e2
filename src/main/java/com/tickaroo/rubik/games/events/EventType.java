/*
 * Integer ids for event types, grouped by comments into general, scores, fouls, power play,
 * shootout and sport-specific sections. These values are written as event types into event info
 * and compared with IGameEvent ids, so at runtime the value counts, not the name. Several names
 * share a value, so an id alone cannot tell them apart; which one is meant depends on the game
 * event that carries it. The class is abstract and has only static fields, so it only holds
 * constants. Every value is positive, which suits the absolute-value match in
 * DefaultCreatableEvent and the reason lookup that accepts only ids above 0.
 */
package com.tickaroo.rubik.games.events;

public abstract class EventType {
    // GENERAL
    public final static int Startgame = 2;
    /**
     * EndgameEvent's id.
     */
    public final static int Endgame = 1;
    public final static int Substitution = 300;

    // SCORES
    public final static int Score = 100;
    /**
     * Shares 101 with OneScore.
     */
    public final static int OwnGoal = 101;
    public final static int OneScore = 101;
    public final static int TwoScore = 102;
    public final static int RugbyPenalty = 103;
    public final static int FourScore = 104;
    public final static int DropGoal = 123;
    /**
     * Shares 103 with RugbyPenalty, and Conversion below shares 102 with TwoScore.
     */
    public final static int ThreeScore = 103;
    public final static int Try = 105;
    public final static int Conversion = 102;

    // FOUL / PENALTIES
    public final static int YellowCard = 201;
    public final static int TimePenalty = 202;
    /**
     * Shares 202 with TimePenalty; YellowRedCard likewise shares 203 with MatchPenalty.
     */
    public final static int RedCard = 202;
    public final static int MatchPenalty = 203;
    public final static int YellowRedCard = 203;

    // LEGACY
    public final static int LegacyPenaltyKick = 270;

    /**
     * Penalty and Foul are both 250.
     */
    public final static int Penalty = 250;
    public final static int Foul = 250;
    public final static int UnsportsmanlikeConduct = 252;
    public final static int DissentByWordOrAction = 251;
    public final static int DelayOfGame = 253;
    /**
     * Shares 252 with UnsportsmanlikeConduct, and Holding shares 251 with DissentByWordOrAction.
     */
    public final static int Slashing = 252;
    public final static int TooManyMenOnTheIce = 256;
    public final static int CrossCheck = 257;
    public final static int Charging = 258;
    public final static int Holding = 251;
    public final static int IllegalSubstitution = 255;
    public final static int SlewFooting = 254;

    public final static int BenchMinor = 261;
    public final static int Boarding = 262;
    public final static int Interference = 263;
    public final static int Tripping = 264;
    public final static int MisconductPenalty = 265;
    public final static int Elbowing = 266;
    public final static int Fisticuffs = 267;
    public final static int HighSticking = 268;

    // POWER PLAY
    public final static int MinutesTwo = 212;
    public final static int MinutesFive = 215;
    /**
     * Shares 212 with MinutesTwo.
     */
    public final static int PenaltyStroke = 212;
    public final static int PenaltyCorner = 213;
    public final static int MinutesTwoPlusTwo = 214;
    public final static int MinutesTwoPlusTen = 223;
    public final static int MinutesTen = 220;
    public final static int MinutesTenPlusTwo = 222;
    public final static int MinutesTenPlusTwoPlusTwoPlusTwo = 226;

    public final static int MinutesFivePlusGame = 216;

    // PENALTY SHOOTOUT
    public final static int PenaltyMiss = 280;
    public final static int PenaltyMissGoalPost = 281;
    public final static int PenaltyMissGoalBar = 282;
    public final static int PenaltyMissOutside = 283;
    public final static int PenaltyMissCought = 284;

    public final static int GoalOpportunity = 260;
    public final static int Save = 259;

    /**
     * Shares 260 with GoalOpportunity, which GoalOpportunityGameEvent uses as its id.
     */
    public final static int FreeThrow = 260;

    // HANDBALL
    public final static int HandPenaltyKick = 272;

    // FOOTBALL
    public final static int FreeKick = 271;

    /**
     * Lies below the score range, unlike the other constants in this section.
     */
    public final static int CornerKick = 90;

    // FOOTBALL & HANDBALL
    public final static int FoulPenaltyKick = 273;

    public final static int IndirectFreeKick = 276;

    public final static int DirectFreeKick = 275;

    // Ice Hockey
    public final static int Roughing = 294;
    public final static int CheckingFromBehind = 290;
    public final static int Kneeing = 293;
    public final static int Hooking = 296;
    public final static int IllegalCheckToTheHead = 295;
    public final static int ButtEnding = 291;
    public final static int Spearing = 292;
    public final static int AbuseOfOfficials = 297;

    // BaseBall
    public final static int HomerunOne = 151;
    public final static int HomerunTwo = 152;
    public final static int HomerunThree = 153;
    public final static int HomerunFour = 154;
}
