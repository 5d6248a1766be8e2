/*
 * Foul-style event whose only varying part is its title. Each instance holds one ReasonType, and
 * getTitle maps that constant through a switch to a localized string from the general locale. The
 * id and sport type are supplied by the caller, while the icon is always the foul icon.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;

/**
 * It provides the possibility to configure an event for an conversion into an UserReason for this event.
 */
public class ReasonGameEvent extends DefaultGameEvent {
    /**
     * The 32 constants are kept in blank-line groups. Each one needs its own case in getTitle, or
     * it gets no title.
     */
    public enum ReasonType {
        DissentByWordOrActionEvent,
        UnsportsmanlikeConduct,
        DelayOfGame,
        Holding,
        Slashing,
        SlewFooting,
        IllegalSubstitution,
        TooManyMenOnTheIce,
        CrossCheck,

        Charging,
        Run,
        Pass,
        Interception,
        PuntReturn,
        KickReturn,

        BenchMinor,
        Boarding,
        Interference,

        Tripping,
        MisconductPenalty,
        Elbowing,
        Fisticuffs,
        HighSticking,
        Kneeing,
        MatchPenalty,

        CheckingFromBehind,
        ButtEnding,
        Spearing,
        Roughing,
        IllegalCheckToTheHead,
        Hooking,
        AbuseOfOfficials

    }
    /**
     * Stored on construction but not read anywhere in this class.
     */
    private IRubikSportstype sportstype;
    /**
     * Fixed for the life of the instance and read only by getTitle.
     */
    private ReasonType reasonType;

    /**
     * A null reasonType is accepted here, but getTitle then fails with a NullPointerException,
     * because a switch on a null enum throws.
     */
    public ReasonGameEvent(IRubikSportstype sportstype, int id, ReasonType reasonType) {
        super(sportstype, id, "tik-iconpack://icon_event_foul.svg");
        this.sportstype = sportstype;
        this.reasonType = reasonType;
    }

    /**
     * Each case sets the string and breaks, so exactly one locale lookup runs per call.
     */
    @Override
    public String getTitle(IRubikEnvironment environment) {
        String returnString = null;
        switch (this.reasonType) {

            case DissentByWordOrActionEvent:
                returnString = environment.locale().general().gameEventDissentByWordOrAction();
                break;
            case UnsportsmanlikeConduct:
                returnString = environment.locale().general().gameEventUnsportsmanlikeConduct();
                break;
            case DelayOfGame:
                returnString = environment.locale().general().gameEventDelayOfGame();
                break;
            case Holding:
                returnString = environment.locale().general().gameEventHolding();
                break;
            case Slashing:
                returnString = environment.locale().general().gameEventSlashing();
                break;
            case SlewFooting:
                returnString = environment.locale().general().gameEventSlewFooting();
                break;
            case IllegalSubstitution:
                returnString = environment.locale().general().gameEventIllegalSubstitution();
                break;
            case TooManyMenOnTheIce:
                returnString = environment.locale().general().gameEventTooManyMenOnTheIce();
                break;
            case CrossCheck:
                returnString = environment.locale().general().gameEventCrossCheck();
                break;
            case Charging:
                returnString = environment.locale().general().gameEventCharging();
                break;
            // Uses the locale key with the "Only" suffix rather than one named after the constant.
            case Run:
                returnString = environment.locale().general().gameEventRunOnly();
                break;
            case Pass:
                returnString = environment.locale().general().gameEventPass();
                break;
            // This locale key starts with gameReason rather than gameEvent.
            case Interception:
                returnString = environment.locale().general().gameReasonInterceptionFumble();
                break;
            case PuntReturn:
                returnString = environment.locale().general().gameEventPuntReturn();
                break;
            case KickReturn:
                returnString = environment.locale().general().gameEventKickReturn();
                break;
            // From BenchMinor on, most keys carry the gameEventReason prefix; MatchPenalty below
            // is the exception.
            case BenchMinor:
                returnString = environment.locale().general().gameEventReasonBenchMinor();
                break;

            case Boarding:
                returnString = environment.locale().general().gameEventReasonBoarding();
                break;

            case Interference:
                returnString = environment.locale().general().gameEventReasonInterference();
                break;

            case Tripping:
                returnString = environment.locale().general().gameEventReasonTripping();
                break;

            case MisconductPenalty:
                returnString = environment.locale().general().gameEventReasonMisconductPenalty();
                break;

            case Elbowing:
                returnString = environment.locale().general().gameEventReasonElbowing();
                break;

            case Fisticuffs:
                returnString = environment.locale().general().gameEventReasonFisticuffs();
                break;

            case HighSticking:
                returnString = environment.locale().general().gameEventReasonHighSticking();
                break;

            case Kneeing:
                returnString = environment.locale().general().gameEventReasonKneeing();
                break;

            // No Reason infix in this key, unlike its neighbours.
            case MatchPenalty:
                returnString = environment.locale().general().gameEventMatchPenalty();
                break;
            case CheckingFromBehind:
                returnString = environment.locale().general().gameEventReasonCheckingFromBehind();
                break;
            case ButtEnding:
                returnString = environment.locale().general().gameEventReasonButtEnding();
                break;
            case Spearing:
                returnString = environment.locale().general().gameEventReasonSpearing();
                break;
            case Roughing:
                returnString = environment.locale().general().gameEventReasonRoughing();
                break;
            case IllegalCheckToTheHead:
                returnString = environment.locale().general().gameEventReasonIllegalCheckToTheHead();
                break;
            case Hooking:
                returnString = environment.locale().general().gameEventReasonHooking();
                break;
            case AbuseOfOfficials:
                returnString = environment.locale().general().gameEventReasonAbuseOfOfficials();
                break;
            // All current constants have cases, so this runs only for a constant added to
            // ReasonType without a matching case, and the title is then null.
            default:
                returnString = null;
                break;
        }
        return returnString;
    }


}
