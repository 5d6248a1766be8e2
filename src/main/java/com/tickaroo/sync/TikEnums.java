/*
 * Converts each group of named constants to and from the string or integer codes used outside
 * Java. Every nested enum follows one pattern. Each constant stores its code through a private
 * constructor, and getInternalValue hands that code out. A static HashMap, filled once during
 * class initialization, turns a code back into a constant through fromInternalValue. Lookups never
 * throw for unknown input; they return null, so callers must check the result. The holder class
 * and each enum carry GWT export annotations, so script compiled by GWT can reach the same types
 * as Java code.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the JavaScript namespace under which this holder and its exported nested enums appear after
 * GWT compilation.
 */
@JsNamespace("com.tickaroo.sync")
public class TikEnums {

    /**
     * Holds no state and has no other members than the static nested enums. The exported
     * no-argument constructor only lets script create the holder itself.
     */
    @JsExport
    public TikEnums() {}

    /**
     * Exporting the enum lets script code reach its constants and both conversion methods, not
     * just Java callers.
     */
    @JsExport
    public enum TikModelEmbedType {
        WebEmbed("WebEmbed"),
        WebEmbedCode("WebEmbedCode");

        /**
         * Code written to or read from outside Java; it is assigned only in the constructor.
         */
        private String internalValue;
        /**
         * Reverse index from code to constant, shared by all constants of this enum. As a static
         * field it is initialized only after every constant has been constructed. That is why the
         * static block below fills it, not the constructor: at constructor time the map would not
         * exist yet, and javac rejects such access from an enum constructor.
         */
        private static Map<String, TikModelEmbedType> enumMap = new HashMap<String, TikModelEmbedType>();
        static {
            // Each key must equal the string passed to that constant's constructor. A constant
            // with no entry would still report its code from getInternalValue, but
            // fromInternalValue of that same code would return null, breaking the round trip. A
            // repeated key keeps only the last put.
            enumMap.put("WebEmbed", WebEmbed);
            enumMap.put("WebEmbedCode", WebEmbedCode);
        }

        /**
         * Runs once per constant during class initialization, before enumMap is created and
         * filled.
         */
        private TikModelEmbedType(final String internalValue) {
            this.internalValue = internalValue;
        }

        /**
         * Use this, not name(), when writing a code out. Here the two happen to match, but several
         * enums below use codes that differ from their constant names.
         */
        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Matching is exact and case-sensitive by String.equals. fromInternalValue("WebEmbed")
         * gives WebEmbed, while "webembed" or null give null, with no exception. Reads need no
         * lock: the map is written only during class initialization, which Java finishes before
         * any thread can use the enum.
         */
        public static TikModelEmbedType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreType {
        Point(10),
        Time(20),
        Pins(30);

        /**
         * Boxed from the int literal of each constant, so it is never null for the declared
         * constants.
         */
        private Integer internalValue;
        private static Map<Integer, TikModelScoreType> enumMap = new HashMap<Integer, TikModelScoreType>();
        static {
            // The int literals autobox to Integer keys, and HashMap compares them with
            // Integer.equals. Any Integer holding 20 therefore finds Time, not only the same boxed
            // object.
            enumMap.put(10, Point);
            enumMap.put(20, Time);
            enumMap.put(30, Pins);
        }

        private TikModelScoreType(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * An int argument autoboxes. fromInternalValue(30) returns Pins, while 15, 0 or a null
         * Integer match no key and return null.
         */
        public static TikModelScoreType fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelGameStateInfo {
        /**
         * The only constant, so fromInternalValue answers GamestateMax for 255 alone and null for
         * every other integer.
         */
        GamestateMax(255);

        private Integer internalValue;
        private static Map<Integer, TikModelGameStateInfo> enumMap = new HashMap<Integer, TikModelGameStateInfo>();
        static {
            enumMap.put(255, GamestateMax);
        }

        private TikModelGameStateInfo(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        public static TikModelGameStateInfo fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikApiSyncState {
        /**
         * Codes are lowercase words and may differ from the names. LocalChanges is written as
         * "local", so fromInternalValue("LocalChanges") returns null.
         */
        Initial("initial"),
        Default("default"),
        LocalChanges("local");

        private String internalValue;
        private static Map<String, TikApiSyncState> enumMap = new HashMap<String, TikApiSyncState>();
        static {
            enumMap.put("initial", Initial);
            enumMap.put("default", Default);
            enumMap.put("local", LocalChanges);
        }

        private TikApiSyncState(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * A String-keyed lookup. A constant named LocalChanges also exists in
         * TikModelGameSyncState with an Integer code; the two are unrelated types and cannot be
         * swapped.
         */
        public static TikApiSyncState fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelGameSyncState {
        /**
         * Codes are 0 followed by distinct powers of two, declared in ascending order. So
         * compareTo, which orders by declaration, agrees with comparing the codes here.
         */
        NotAvailable(0),
        WillSync(2),
        Outdated(4),
        LocalChanges(8),
        OK(16);

        private Integer internalValue;
        private static Map<Integer, TikModelGameSyncState> enumMap = new HashMap<Integer, TikModelGameSyncState>();
        static {
            enumMap.put(0, NotAvailable);
            enumMap.put(2, WillSync);
            enumMap.put(4, Outdated);
            enumMap.put(8, LocalChanges);
            enumMap.put(16, OK);
        }

        private TikModelGameSyncState(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * Only single codes are keys. A combined number such as 2 | 4 = 6 is not in the map, so
         * fromInternalValue(6) returns null rather than any constant.
         */
        public static TikModelGameSyncState fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikTeamSel {
        /**
         * Each code is a long prefixed string. A bare suffix such as "Home" is not a key and looks
         * up to null.
         */
        None("TikSportstypeEventTeamNone"),
        Home("TikSportstypeEventTeamHome"),
        Away("TikSportstypeEventTeamAway"),
        Offense("TikSportstypeEventTeamOffense"),
        Defense("TikSportstypeEventTeamDefense"),
        Select("TikSportstypeEventTeamSelect"),
        OppositeSelect("TikSportstypeEventTeamOppositeSelect"),
        Both("TikSportstypeEventTeamBoth");

        private String internalValue;
        private static Map<String, TikTeamSel> enumMap = new HashMap<String, TikTeamSel>();
        static {
            enumMap.put("TikSportstypeEventTeamNone", None);
            enumMap.put("TikSportstypeEventTeamHome", Home);
            enumMap.put("TikSportstypeEventTeamAway", Away);
            enumMap.put("TikSportstypeEventTeamOffense", Offense);
            enumMap.put("TikSportstypeEventTeamDefense", Defense);
            enumMap.put("TikSportstypeEventTeamSelect", Select);
            enumMap.put("TikSportstypeEventTeamOppositeSelect", OppositeSelect);
            enumMap.put("TikSportstypeEventTeamBoth", Both);
        }

        private TikTeamSel(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Home and Away also exist in TikModelOpponentSelect with codes "1" and "2"; each enum
         * resolves only its own codes.
         */
        public static TikTeamSel fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikNotificationKey {
        /**
         * Code and constant name are identical here, so name() and getInternalValue agree for this
         * single constant.
         */
        SyncState("SyncState");

        private String internalValue;
        private static Map<String, TikNotificationKey> enumMap = new HashMap<String, TikNotificationKey>();
        static {
            enumMap.put("SyncState", SyncState);
        }

        private TikNotificationKey(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikNotificationKey fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikConfigKey {
        /**
         * Codes are lowercase with underscores. Only NotificationsOnBackground has a code,
         * "background_not", that does not spell its name that way, so codes cannot be derived from
         * names for every constant.
         */
        LogLevel("log_level"),
        LogScopes("log_scopes"),
        RootDIR("root_dir"),
        AssetDIR("asset_dir"),
        UserID("user_id"),
        ServerURL("server_url"),
        Sportstype("sportstype"),
        NotificationsOnBackground("background_not"),
        MongoURL("mongo_url"),
        ImportantGamestates("important_gamestates"),
        ImportantEventTypes("important_event_types");

        private String internalValue;
        private static Map<String, TikConfigKey> enumMap = new HashMap<String, TikConfigKey>();
        static {
            enumMap.put("log_level", LogLevel);
            enumMap.put("log_scopes", LogScopes);
            enumMap.put("root_dir", RootDIR);
            enumMap.put("asset_dir", AssetDIR);
            enumMap.put("user_id", UserID);
            enumMap.put("server_url", ServerURL);
            enumMap.put("sportstype", Sportstype);
            enumMap.put("background_not", NotificationsOnBackground);
            enumMap.put("mongo_url", MongoURL);
            enumMap.put("important_gamestates", ImportantGamestates);
            enumMap.put("important_event_types", ImportantEventTypes);
        }

        private TikConfigKey(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * "sportstype" is also a code in TikApiOptionClient. Each enum has its own map, so
         * identical strings never collide across enums.
         */
        public static TikConfigKey fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelMatchOptionsTennisTiebreakType {
        /**
         * The empty string is a real key here, distinct from null.
         */
        None(""),
        Classic("c"),
        Tiebreak("t"),
        MatchTiebreak("m");

        private String internalValue;
        private static Map<String, TikModelMatchOptionsTennisTiebreakType> enumMap = new HashMap<String, TikModelMatchOptionsTennisTiebreakType>();
        static {
            enumMap.put("", None);
            enumMap.put("c", Classic);
            enumMap.put("t", Tiebreak);
            enumMap.put("m", MatchTiebreak);
        }

        private TikModelMatchOptionsTennisTiebreakType(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * fromInternalValue("") returns None, while fromInternalValue(null) returns null, so
         * callers must treat the two inputs differently.
         */
        public static TikModelMatchOptionsTennisTiebreakType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelLocalStatus {
        /**
         * Declared as 0, 60, 100, 90, so declaration order differs from code order.
         * StatusDeleted.compareTo(StatusBlocked) is negative (ordinals 2 and 3), although 100 is
         * larger than 90. Compare getInternalValue() results when numeric order matters.
         */
        StatusDefault(0),
        StatusUnpublished(60),
        StatusDeleted(100),
        StatusBlocked(90);

        private Integer internalValue;
        private static Map<Integer, TikModelLocalStatus> enumMap = new HashMap<Integer, TikModelLocalStatus>();
        static {
            enumMap.put(0, StatusDefault);
            enumMap.put(60, StatusUnpublished);
            enumMap.put(100, StatusDeleted);
            enumMap.put(90, StatusBlocked);
        }

        private TikModelLocalStatus(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * Only the four listed integers resolve. fromInternalValue(90) returns StatusBlocked,
         * while 50 returns null.
         */
        public static TikModelLocalStatus fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelGameOptionsTimingType {
        None(""),
        CountUp("u"),
        CountDown("d"),
        /**
         * "au" and "aui" are separate keys, and matching is by whole string, never by prefix.
         */
        AggregatingCountUp("au"),
        AggregatingCountUpWithInjury("aui");

        private String internalValue;
        private static Map<String, TikModelGameOptionsTimingType> enumMap = new HashMap<String, TikModelGameOptionsTimingType>();
        static {
            enumMap.put("", None);
            enumMap.put("u", CountUp);
            enumMap.put("d", CountDown);
            enumMap.put("au", AggregatingCountUp);
            enumMap.put("aui", AggregatingCountUpWithInjury);
        }

        private TikModelGameOptionsTimingType(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * fromInternalValue("aui") returns AggregatingCountUpWithInjury and "au" returns
         * AggregatingCountUp. A longer string such as "auix" returns null.
         */
        public static TikModelGameOptionsTimingType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreInfoTennisMatchFaultType {
        None(""),
        /**
         * The code "d" belongs to Fault, and "f" belongs to FootFault. The letters do not match
         * the constants' initials, so look up codes instead of guessing them.
         */
        Fault("d"),
        FootFault("f");

        private String internalValue;
        private static Map<String, TikModelScoreInfoTennisMatchFaultType> enumMap = new HashMap<String, TikModelScoreInfoTennisMatchFaultType>();
        static {
            enumMap.put("", None);
            enumMap.put("d", Fault);
            enumMap.put("f", FootFault);
        }

        private TikModelScoreInfoTennisMatchFaultType(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Like the other enums with an empty code, "" resolves to None here and null does not.
         */
        public static TikModelScoreInfoTennisMatchFaultType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikApiOptionClient {
        /**
         * Codes are lowercase with underscores. "sportstype" also appears in TikConfigKey, but
         * under a different enum and map.
         */
        Sportstype("sportstype"),
        StartDate("start_date"),
        EndDate("end_date"),
        Relevant("relevant"),
        TournamentID("tournament_id");

        private String internalValue;
        private static Map<String, TikApiOptionClient> enumMap = new HashMap<String, TikApiOptionClient>();
        static {
            enumMap.put("sportstype", Sportstype);
            enumMap.put("start_date", StartDate);
            enumMap.put("end_date", EndDate);
            enumMap.put("relevant", Relevant);
            enumMap.put("tournament_id", TournamentID);
        }

        private TikApiOptionClient(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * An exact lookup, so "start-date" or "StartDate" return null; only "start_date" yields
         * StartDate.
         */
        public static TikApiOptionClient fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelEventHighlightType {
        /**
         * Codes are the lowercase names, apart from None, whose code is the empty string.
         */
        None(""),
        InPlace("inplace"),
        Sticky("sticky"),
        Milestone("milestone");

        private String internalValue;
        private static Map<String, TikModelEventHighlightType> enumMap = new HashMap<String, TikModelEventHighlightType>();
        static {
            enumMap.put("", None);
            enumMap.put("inplace", InPlace);
            enumMap.put("sticky", Sticky);
            enumMap.put("milestone", Milestone);
        }

        private TikModelEventHighlightType(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * fromInternalValue("Sticky") returns null because the keys are lowercase; only "sticky"
         * finds Sticky.
         */
        public static TikModelEventHighlightType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikAnnotationModel {
        /**
         * Codes 0, 1, 2 and 4 skip 3, so fromInternalValue(3) returns null. The same holds for any
         * sum such as 1 | 4 = 5.
         */
        Undefined(0),
        UpstreamNoCopy(1),
        External(2),
        Decorate(4);

        private Integer internalValue;
        private static Map<Integer, TikAnnotationModel> enumMap = new HashMap<Integer, TikAnnotationModel>();
        static {
            enumMap.put(0, Undefined);
            enumMap.put(1, UpstreamNoCopy);
            enumMap.put(2, External);
            enumMap.put(4, Decorate);
        }

        private TikAnnotationModel(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * Decorate is also a constant name in TikApiOptionServer, with the string code "decorate";
         * the two enums share nothing.
         */
        public static TikAnnotationModel fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreInfoTimeoutType {
        /**
         * Codes repeat the capitalized constant names, so a lowercase "medical" finds no constant.
         */
        Medical("Medical"),
        Toilet("Toilet"),
        Weather("Weather");

        private String internalValue;
        private static Map<String, TikModelScoreInfoTimeoutType> enumMap = new HashMap<String, TikModelScoreInfoTimeoutType>();
        static {
            enumMap.put("Medical", Medical);
            enumMap.put("Toilet", Toilet);
            enumMap.put("Weather", Weather);
        }

        private TikModelScoreInfoTimeoutType(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoTimeoutType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreInfoCoinTossSelection {
        /**
         * Single-letter codes. "d" means Defense here, while the same letter maps to other
         * constants in other enums, so the lookup must use the matching enum.
         */
        Offense("o"),
        Defense("d"),
        PlayLeft("l"),
        PlayRight("r");

        private String internalValue;
        private static Map<String, TikModelScoreInfoCoinTossSelection> enumMap = new HashMap<String, TikModelScoreInfoCoinTossSelection>();
        static {
            enumMap.put("o", Offense);
            enumMap.put("d", Defense);
            enumMap.put("l", PlayLeft);
            enumMap.put("r", PlayRight);
        }

        private TikModelScoreInfoCoinTossSelection(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * fromInternalValue("l") returns PlayLeft and "L" returns null, since matching is
         * case-sensitive.
         */
        public static TikModelScoreInfoCoinTossSelection fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreCalculation {
        /**
         * Codes are spaced by ten. fromInternalValue(20) returns Add, while 15 or 25 return null.
         */
        Single(10),
        Add(20),
        Subtract(30);

        private Integer internalValue;
        private static Map<Integer, TikModelScoreCalculation> enumMap = new HashMap<Integer, TikModelScoreCalculation>();
        static {
            enumMap.put(10, Single);
            enumMap.put(20, Add);
            enumMap.put(30, Subtract);
        }

        private TikModelScoreCalculation(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreCalculation fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikApiModelActiveState {
        /**
         * Three lowercase codes; anything outside "pre", "running" and "post" looks up to null.
         */
        Pre("pre"),
        Running("running"),
        Post("post");

        private String internalValue;
        private static Map<String, TikApiModelActiveState> enumMap = new HashMap<String, TikApiModelActiveState>();
        static {
            enumMap.put("pre", Pre);
            enumMap.put("running", Running);
            enumMap.put("post", Post);
        }

        private TikApiModelActiveState(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikApiModelActiveState fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikNotification {
        /**
         * GameDidSync and GameFailedSync carry a "Not" suffix in their codes; every other
         * constant's code equals its name.
         */
        GameDidSync("GameDidSyncNot"),
        BatchDidSync("BatchDidSync"),
        BatchListDidSync("BatchListDidSync"),
        GameFailedSync("GameFailedSyncNot"),
        GameDidChangeLocal("GameDidChangeLocal"),
        ReporterMetaInfosDidChange("ReporterMetaInfosDidChange"),
        MediaUploadStatusDidChange("MediaUploadStatusDidChange");

        private String internalValue;
        private static Map<String, TikNotification> enumMap = new HashMap<String, TikNotification>();
        static {
            enumMap.put("GameDidSyncNot", GameDidSync);
            enumMap.put("BatchDidSync", BatchDidSync);
            enumMap.put("BatchListDidSync", BatchListDidSync);
            enumMap.put("GameFailedSyncNot", GameFailedSync);
            enumMap.put("GameDidChangeLocal", GameDidChangeLocal);
            enumMap.put("ReporterMetaInfosDidChange", ReporterMetaInfosDidChange);
            enumMap.put("MediaUploadStatusDidChange", MediaUploadStatusDidChange);
        }

        private TikNotification(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Because of the suffix, fromInternalValue("GameDidSync") returns null; the stored code
         * "GameDidSyncNot" is required.
         */
        public static TikNotification fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelOpponentSelect {
        None(""),
        /**
         * The codes are strings that hold digits, so a number must first become its decimal text.
         * "01" is not "1" and returns null.
         */
        Home("1"),
        Away("2");

        private String internalValue;
        private static Map<String, TikModelOpponentSelect> enumMap = new HashMap<String, TikModelOpponentSelect>();
        static {
            enumMap.put("", None);
            enumMap.put("1", Home);
            enumMap.put("2", Away);
        }

        private TikModelOpponentSelect(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelOpponentSelect fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelTournamentsParticipantStatus {
        /**
         * Six lowercase codes that equal the lowercased names.
         */
        Active("active"),
        Inactive("inactive"),
        Bye("bye"),
        Forfeit("forfeit"),
        Ineligible("ineligible"),
        Join("join");

        private String internalValue;
        private static Map<String, TikModelTournamentsParticipantStatus> enumMap = new HashMap<String, TikModelTournamentsParticipantStatus>();
        static {
            enumMap.put("active", Active);
            enumMap.put("inactive", Inactive);
            enumMap.put("bye", Bye);
            enumMap.put("forfeit", Forfeit);
            enumMap.put("ineligible", Ineligible);
            enumMap.put("join", Join);
        }

        private TikModelTournamentsParticipantStatus(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Case-sensitive, so "Bye" returns null and only "bye" finds Bye.
         */
        public static TikModelTournamentsParticipantStatus fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikPermissionRight {
        /**
         * Single-letter codes. "o" here is Owner, while TikModelScoreInfoCoinTossSelection maps
         * "o" to Offense.
         */
        Read("r"),
        Write("w"),
        Owner("o"),
        Claim("c");

        private String internalValue;
        private static Map<String, TikPermissionRight> enumMap = new HashMap<String, TikPermissionRight>();
        static {
            enumMap.put("r", Read);
            enumMap.put("w", Write);
            enumMap.put("o", Owner);
            enumMap.put("c", Claim);
        }

        private TikPermissionRight(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikPermissionRight fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreInfoTennisMatchPointType {
        None(""),
        /**
         * Point uses "/" and the other constants use uppercase letters; None uses the empty
         * string.
         */
        Point("/"),
        Ace("A"),
        DoubleFault("D"),
        CodeViolation("C"),
        TimeViolation("T");

        private String internalValue;
        private static Map<String, TikModelScoreInfoTennisMatchPointType> enumMap = new HashMap<String, TikModelScoreInfoTennisMatchPointType>();
        static {
            enumMap.put("", None);
            enumMap.put("/", Point);
            enumMap.put("A", Ace);
            enumMap.put("D", DoubleFault);
            enumMap.put("C", CodeViolation);
            enumMap.put("T", TimeViolation);
        }

        private TikModelScoreInfoTennisMatchPointType(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * fromInternalValue("a") returns null, because only the uppercase "A" is a key for Ace.
         */
        public static TikModelScoreInfoTennisMatchPointType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreInfoTennisViolationPenalty {
        /**
         * "D" here is Default, while TikModelScoreInfoTennisMatchPointType maps "D" to
         * DoubleFault. The same letter decodes differently per enum.
         */
        Warning("W"),
        Point("P"),
        Game("G"),
        Default("D");

        private String internalValue;
        private static Map<String, TikModelScoreInfoTennisViolationPenalty> enumMap = new HashMap<String, TikModelScoreInfoTennisViolationPenalty>();
        static {
            enumMap.put("W", Warning);
            enumMap.put("P", Point);
            enumMap.put("G", Game);
            enumMap.put("D", Default);
        }

        private TikModelScoreInfoTennisViolationPenalty(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoTennisViolationPenalty fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelGameStateInfoGameOverReason {
        /**
         * Single lowercase letters, plus the empty string for None.
         */
        None(""),
        Score("s"),
        Retirement("r"),
        Penalty("p");

        private String internalValue;
        private static Map<String, TikModelGameStateInfoGameOverReason> enumMap = new HashMap<String, TikModelGameStateInfoGameOverReason>();
        static {
            enumMap.put("", None);
            enumMap.put("s", Score);
            enumMap.put("r", Retirement);
            enumMap.put("p", Penalty);
        }

        private TikModelGameStateInfoGameOverReason(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelGameStateInfoGameOverReason fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelScoreInfoTennisCodeViolation {
        /**
         * Mixed-case codes of two or three letters. "Del" finds UnreasonableDelay, while "del" or
         * "DEL" return null.
         */
        UnreasonableDelay("Del"),
        AudibleObscenity("AOb"),
        VisibleObscenity("VOb"),
        VerbalAbuse("VA"),
        RacketAbuse("RA"),
        BallAbuse("BA"),
        PhysicalAbuse("PhA"),
        Coaching("CC"),
        UnsportsmanlikeConduct("UnC");

        private String internalValue;
        private static Map<String, TikModelScoreInfoTennisCodeViolation> enumMap = new HashMap<String, TikModelScoreInfoTennisCodeViolation>();
        static {
            enumMap.put("Del", UnreasonableDelay);
            enumMap.put("AOb", AudibleObscenity);
            enumMap.put("VOb", VisibleObscenity);
            enumMap.put("VA", VerbalAbuse);
            enumMap.put("RA", RacketAbuse);
            enumMap.put("BA", BallAbuse);
            enumMap.put("PhA", PhysicalAbuse);
            enumMap.put("CC", Coaching);
            enumMap.put("UnC", UnsportsmanlikeConduct);
        }

        private TikModelScoreInfoTennisCodeViolation(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelScoreInfoTennisCodeViolation fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelMediaUploadState {
        /**
         * Codes vary in length: "f" is Finished, "ftl" is Fatal, "err" is Failed and "exp" is
         * Exporting.
         */
        None(""),
        Waiting("w"),
        Exporting("exp"),
        ReadyForUpload("r"),
        Uploading("u"),
        Finished("f"),
        Failed("err"),
        Fatal("ftl");

        private String internalValue;
        private static Map<String, TikModelMediaUploadState> enumMap = new HashMap<String, TikModelMediaUploadState>();
        static {
            enumMap.put("", None);
            enumMap.put("w", Waiting);
            enumMap.put("exp", Exporting);
            enumMap.put("r", ReadyForUpload);
            enumMap.put("u", Uploading);
            enumMap.put("f", Finished);
            enumMap.put("err", Failed);
            enumMap.put("ftl", Fatal);
        }

        private TikModelMediaUploadState(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Whole-string matching keeps "f" and "ftl" apart. fromInternalValue("ft") returns null
         * instead of either constant.
         */
        public static TikModelMediaUploadState fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelFeedItem {
        /**
         * Codes are spaced by ten in ascending order, so declaration order agrees with numeric
         * order here.
         */
        SubtypeEvent(10),
        SubtypeCommon(20),
        SubtypeGamestate(30);

        private Integer internalValue;
        private static Map<Integer, TikModelFeedItem> enumMap = new HashMap<Integer, TikModelFeedItem>();
        static {
            enumMap.put(10, SubtypeEvent);
            enumMap.put(20, SubtypeCommon);
            enumMap.put(30, SubtypeGamestate);
        }

        private TikModelFeedItem(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        public static TikModelFeedItem fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelLineupInfoLineupPosition {
        /**
         * Each code is a letter followed by a digit; "d1" and "d2" are separate keys.
         */
        SinglePlayer("s0"),
        DoublePlayer1("d1"),
        DoublePlayer2("d2");

        private String internalValue;
        private static Map<String, TikModelLineupInfoLineupPosition> enumMap = new HashMap<String, TikModelLineupInfoLineupPosition>();
        static {
            enumMap.put("s0", SinglePlayer);
            enumMap.put("d1", DoublePlayer1);
            enumMap.put("d2", DoublePlayer2);
        }

        private TikModelLineupInfoLineupPosition(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelLineupInfoLineupPosition fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelMediaSubtype {
        /**
         * The single-letter codes are the lowercase initials of the constant names.
         */
        Image("i"),
        Video("v"),
        Audio("a");

        private String internalValue;
        private static Map<String, TikModelMediaSubtype> enumMap = new HashMap<String, TikModelMediaSubtype>();
        static {
            enumMap.put("i", Image);
            enumMap.put("v", Video);
            enumMap.put("a", Audio);
        }

        private TikModelMediaSubtype(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikModelMediaSubtype fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikModelSportstype {
        /**
         * Each of the 31 constants below has a matching map entry, so every declared code
         * round-trips.
         */
        AmericanFootball("american_football"),
        Baseball("baseball"),
        Basketball("basketball"),
        BeachVolleyball("beach_volleyball"),
        Blog("blog"),
        Bodo("bodo"),
        Budo("budo"),
        Conference("conference"),
        Fieldhockey("fieldhockey"),
        Floorball("floorball"),
        Futsal("futsal"),
        Generic("generic"),
        Handball("handball"),
        Icehockey("icehockey"),
        Motoball("motoball"),
        News("news"),
        Ninepins100("ninepins100"),
        Ninepins120("ninepins120"),
        Ninepins120Ko("ninepins120ko"),
        Ninepins120Sprint("ninepins120_sprint"),
        Ninepins120SprintTournament("ninepins120_sprint_tournament"),
        Ninepins120Ranked("ninepins120_ranked"),
        Ninepins120TeamRanked("ninepins120_team_ranked"),
        Triathlon("triathlon"),
        RugbyUnion("rugby_union"),
        Soccer("soccer"),
        Softball("softball"),
        Tabletennis("tabletennis"),
        Tennis("tennis"),
        TennisTeamScoring("tennis_team_scoring"),
        Volleyball("volleyball");

        private String internalValue;
        private static Map<String, TikModelSportstype> enumMap = new HashMap<String, TikModelSportstype>();
        static {
            enumMap.put("american_football", AmericanFootball);
            enumMap.put("baseball", Baseball);
            enumMap.put("basketball", Basketball);
            enumMap.put("beach_volleyball", BeachVolleyball);
            enumMap.put("blog", Blog);
            enumMap.put("bodo", Bodo);
            enumMap.put("budo", Budo);
            enumMap.put("conference", Conference);
            enumMap.put("fieldhockey", Fieldhockey);
            enumMap.put("floorball", Floorball);
            enumMap.put("futsal", Futsal);
            enumMap.put("generic", Generic);
            enumMap.put("handball", Handball);
            enumMap.put("icehockey", Icehockey);
            enumMap.put("motoball", Motoball);
            enumMap.put("news", News);
            enumMap.put("ninepins100", Ninepins100);
            enumMap.put("ninepins120", Ninepins120);
            enumMap.put("ninepins120ko", Ninepins120Ko);
            enumMap.put("ninepins120_sprint", Ninepins120Sprint);
            enumMap.put("ninepins120_sprint_tournament", Ninepins120SprintTournament);
            enumMap.put("ninepins120_ranked", Ninepins120Ranked);
            enumMap.put("ninepins120_team_ranked", Ninepins120TeamRanked);
            enumMap.put("triathlon", Triathlon);
            enumMap.put("rugby_union", RugbyUnion);
            enumMap.put("soccer", Soccer);
            enumMap.put("softball", Softball);
            enumMap.put("tabletennis", Tabletennis);
            enumMap.put("tennis", Tennis);
            enumMap.put("tennis_team_scoring", TennisTeamScoring);
            enumMap.put("volleyball", Volleyball);
        }

        private TikModelSportstype(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Exact lookup separates related codes. "ninepins120" returns Ninepins120, "ninepins120ko"
         * returns Ninepins120Ko, and "ninepins120_ko" returns null.
         */
        public static TikModelSportstype fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikErrorDomain {
        Default("DefaultErrorDomain"),
        /**
         * The other three codes are the constant name plus "ErrorDomain", but this one reads
         * "MultibleErrorsDomain". So the codes cannot be built from names.
         */
        Multible("MultibleErrorsDomain"),
        Validation("ValidationErrorDomain"),
        Fatal("FatalErrorDomain");

        private String internalValue;
        private static Map<String, TikErrorDomain> enumMap = new HashMap<String, TikErrorDomain>();
        static {
            enumMap.put("DefaultErrorDomain", Default);
            enumMap.put("MultibleErrorsDomain", Multible);
            enumMap.put("ValidationErrorDomain", Validation);
            enumMap.put("FatalErrorDomain", Fatal);
        }

        private TikErrorDomain(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikErrorDomain fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikErrorKeyValidation {
        /**
         * Codes start with "Validation" but shorten Message to "Msg".
         * fromInternalValue("ValidationMessage") returns null.
         */
        Field("ValidationField"),
        Message("ValidationMsg"),
        MessageLocalize("ValidationMsgLocalize");

        private String internalValue;
        private static Map<String, TikErrorKeyValidation> enumMap = new HashMap<String, TikErrorKeyValidation>();
        static {
            enumMap.put("ValidationField", Field);
            enumMap.put("ValidationMsg", Message);
            enumMap.put("ValidationMsgLocalize", MessageLocalize);
        }

        private TikErrorKeyValidation(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikErrorKeyValidation fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikErrorKeyCommon {
        /**
         * Codes equal the constant names; inside this enum, File, Line and Function refer to the
         * constants.
         */
        File("File"),
        Line("Line"),
        Function("Function");

        private String internalValue;
        private static Map<String, TikErrorKeyCommon> enumMap = new HashMap<String, TikErrorKeyCommon>();
        static {
            enumMap.put("File", File);
            enumMap.put("Line", Line);
            enumMap.put("Function", Function);
        }

        private TikErrorKeyCommon(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikErrorKeyCommon fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikBatchSize {
        /**
         * Declared with the largest code first, so declaration order runs opposite to numeric
         * order. Year.compareTo(Day) is negative although Year's code is larger.
         */
        Year(30758400),
        Month(2592000),
        Week(604800),
        Day(86400);

        private Integer internalValue;
        private static Map<Integer, TikBatchSize> enumMap = new HashMap<Integer, TikBatchSize>();
        static {
            enumMap.put(30758400, Year);
            enumMap.put(2592000, Month);
            enumMap.put(604800, Week);
            enumMap.put(86400, Day);
        }

        private TikBatchSize(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * Matching is by exact value. fromInternalValue(604800) returns Week, while any other
         * integer, including a multiple of a listed code, returns null.
         */
        public static TikBatchSize fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikPermissionType {
        /**
         * Codes equal the constant names, including the capitalization of APIClient.
         */
        User("User"),
        Organization("Organization"),
        APIClient("APIClient");

        private String internalValue;
        private static Map<String, TikPermissionType> enumMap = new HashMap<String, TikPermissionType>();
        static {
            enumMap.put("User", User);
            enumMap.put("Organization", Organization);
            enumMap.put("APIClient", APIClient);
        }

        private TikPermissionType(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public static TikPermissionType fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikApiOptionServer {
        /**
         * Codes are lowercase with underscores, and JSON_ROOT's code is "json_root". Uppercase
         * input returns null.
         */
        JSON("json"),
        JSON_ROOT("json_root"),
        Decorate("decorate"),
        DecorateOnly("decorate_only"),
        DecorateExcept("decorate_except"),
        Compact("compact"),
        Size("size"),
        Limit("limit"),
        StripInternals("strip_internals"),
        ReturnNull("return_null");

        private String internalValue;
        private static Map<String, TikApiOptionServer> enumMap = new HashMap<String, TikApiOptionServer>();
        static {
            enumMap.put("json", JSON);
            enumMap.put("json_root", JSON_ROOT);
            enumMap.put("decorate", Decorate);
            enumMap.put("decorate_only", DecorateOnly);
            enumMap.put("decorate_except", DecorateExcept);
            enumMap.put("compact", Compact);
            enumMap.put("size", Size);
            enumMap.put("limit", Limit);
            enumMap.put("strip_internals", StripInternals);
            enumMap.put("return_null", ReturnNull);
        }

        private TikApiOptionServer(final String internalValue) {
            this.internalValue = internalValue;
        }

        public String getInternalValue() {
            return internalValue;
        }

        /**
         * Each call resolves one option name; a combined string such as "json,compact" is not a
         * key and returns null.
         */
        public static TikApiOptionServer fromInternalValue(String internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikLogLevel {
        /**
         * Codes run 0 to 4 in declaration order, so ordinal() equals getInternalValue() for every
         * constant. Inserting a constant out of order would end that match.
         */
        None(0),
        Error(1),
        Warning(2),
        Info(3),
        Debug(4);

        private Integer internalValue;
        private static Map<Integer, TikLogLevel> enumMap = new HashMap<Integer, TikLogLevel>();
        static {
            enumMap.put(0, None);
            enumMap.put(1, Error);
            enumMap.put(2, Warning);
            enumMap.put(3, Info);
            enumMap.put(4, Debug);
        }

        private TikLogLevel(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * fromInternalValue(5) or a negative value returns null, since only 0 through 4 are keys.
         */
        public static TikLogLevel fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }

    @JsExport
    public enum TikAnnotationProperty {
        /**
         * Codes 0, 1 and 2 follow declaration order, so each constant's ordinal equals its code
         * here too.
         */
        Undefined(0),
        UpstreamTransformID(1),
        DecorateKeep(2);

        private Integer internalValue;
        private static Map<Integer, TikAnnotationProperty> enumMap = new HashMap<Integer, TikAnnotationProperty>();
        static {
            enumMap.put(0, Undefined);
            enumMap.put(1, UpstreamTransformID);
            enumMap.put(2, DecorateKeep);
        }

        private TikAnnotationProperty(final Integer internalValue) {
            this.internalValue = internalValue;
        }

        public Integer getInternalValue() {
            return internalValue;
        }

        /**
         * An integer outside 0 to 2 returns null rather than Undefined, so Undefined is returned
         * only for the code 0.
         */
        public static TikAnnotationProperty fromInternalValue(Integer internalValue) {
            return enumMap.get(internalValue);
        }
    }
}
