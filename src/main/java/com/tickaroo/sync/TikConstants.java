/*
 * Collects the string and integer codes the sync library shares: error domains and error-info
 * keys, API sync states and request options, configuration keys, notification names, team
 * selectors, the short codes used for model enumerations, permission types and rights, log levels,
 * batch sizes and sportstype identifiers. The class has only public static final fields and an
 * empty public constructor, so nothing in it changes at run time. Many short codes recur across
 * groups with different meanings, so a value can be read correctly only together with the field it
 * came from.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

/**
 * GWT JsInterop annotation that places the class under the com.tickaroo.sync namespace for
 * JavaScript, the same name as its Java package.
 */
@JsNamespace("com.tickaroo.sync")
public class TikConstants {
    /**
     * Error domains are told apart only by these distinct strings, so recognizing a domain means
     * string equality against the exact value.
     */
    public static final String TikErrorDomainFatal = "FatalErrorDomain";
    public static final String TikErrorDomainValidation = "ValidationErrorDomain";
    public static final String TikErrorDomainMultible = "MultibleErrorsDomain";
    public static final String TikErrorDomainDefault = "DefaultErrorDomain";
    /**
     * Key names for the file, function and line entries of an error; the validation keys below add
     * the field, its message and a localizable form of the message.
     */
    public static final String TikErrorKeyCommonFile = "File";
    public static final String TikErrorKeyCommonFunction = "Function";
    public static final String TikErrorKeyCommonLine = "Line";
    public static final String TikErrorKeyValidationField = "ValidationField";
    public static final String TikErrorKeyValidationMessage = "ValidationMsg";
    public static final String TikErrorKeyValidationMessageLocalize = "ValidationMsgLocalize";
    /**
     * API sync-state strings; the local-changes state is "local" here, while the integer game sync
     * states further down carry local changes as the separate flag value 8.
     */
    public static final String TikApiSyncStateLocalChanges = "local";
    public static final String TikApiSyncStateInitial = "initial";
    public static final String TikApiSyncStateDefault = "default";
    /**
     * Option names sent to the server, each distinct within this group and written in lowercase
     * with underscores.
     */
    public static final String TikApiOptionServerCompact = "compact";
    public static final String TikApiOptionServerDecorate = "decorate";
    public static final String TikApiOptionServerDecorateExcept = "decorate_except";
    public static final String TikApiOptionServerDecorateOnly = "decorate_only";
    public static final String TikApiOptionServerStripInternals = "strip_internals";
    public static final String TikApiOptionServerJSON = "json";
    public static final String TikApiOptionServerJSON_ROOT = "json_root";
    public static final String TikApiOptionServerReturnNull = "return_null";
    public static final String TikApiOptionServerLimit = "limit";
    public static final String TikApiOptionServerSize = "size";
    /**
     * TikApiOptionClientSportstype has the same value, "sportstype", as TikConfigKeySportstype, so
     * the two can't be told apart by value if both land in one map.
     */
    public static final String TikApiOptionClientSportstype = "sportstype";
    public static final String TikApiOptionClientStartDate = "start_date";
    public static final String TikApiOptionClientEndDate = "end_date";
    public static final String TikApiOptionClientTournamentID = "tournament_id";
    public static final String TikApiOptionClientRelevant = "relevant";
    public static final String TikApiModelActiveStatePre = "pre";
    public static final String TikApiModelActiveStateRunning = "running";
    public static final String TikApiModelActiveStatePost = "post";
    /**
     * TikConfigKeyNotificationsOnBackground is stored under the shortened key "background_not",
     * not under a name derived from the field.
     */
    public static final String TikConfigKeySportstype = "sportstype";
    public static final String TikConfigKeyUserID = "user_id";
    public static final String TikConfigKeyServerURL = "server_url";
    public static final String TikConfigKeyAssetDIR = "asset_dir";
    public static final String TikConfigKeyRootDIR = "root_dir";
    public static final String TikConfigKeyMongoURL = "mongo_url";
    public static final String TikConfigKeyImportantEventTypes = "important_event_types";
    public static final String TikConfigKeyImportantGamestates = "important_gamestates";
    public static final String TikConfigKeyLogLevel = "log_level";
    public static final String TikConfigKeyLogScopes = "log_scopes";
    public static final String TikConfigKeyNotificationsOnBackground = "background_not";
    /**
     * Most notification names match their field names, but GameDidSync and GameFailedSync end in
     * "Not", so listeners must match the exact strings rather than build them from the field
     * names.
     */
    public static final String TikNotificationGameDidChangeLocal = "GameDidChangeLocal";
    public static final String TikNotificationGameDidSync = "GameDidSyncNot";
    public static final String TikNotificationGameFailedSync = "GameFailedSyncNot";
    public static final String TikNotificationBatchListDidSync = "BatchListDidSync";
    public static final String TikNotificationBatchDidSync = "BatchDidSync";
    public static final String TikNotificationMediaUploadStatusDidChange = "MediaUploadStatusDidChange";
    public static final String TikNotificationReporterMetaInfosDidChange = "ReporterMetaInfosDidChange";
    public static final String TikNotificationKeySyncState = "SyncState";
    /**
     * Every team selector shares the prefix "TikSportstypeEventTeam" followed by the selection, so
     * only the whole string identifies a selector.
     */
    public static final String TikTeamSelNone = "TikSportstypeEventTeamNone";
    public static final String TikTeamSelSelect = "TikSportstypeEventTeamSelect";
    public static final String TikTeamSelHome = "TikSportstypeEventTeamHome";
    public static final String TikTeamSelAway = "TikSportstypeEventTeamAway";
    public static final String TikTeamSelBoth = "TikSportstypeEventTeamBoth";
    public static final String TikTeamSelOppositeSelect = "TikSportstypeEventTeamOppositeSelect";
    public static final String TikTeamSelOffense = "TikSportstypeEventTeamOffense";
    public static final String TikTeamSelDefense = "TikSportstypeEventTeamDefense";
    public static final String TikModelTournamentsParticipantStatusJoin = "join";
    public static final String TikModelTournamentsParticipantStatusActive = "active";
    public static final String TikModelTournamentsParticipantStatusIneligible = "ineligible";
    public static final String TikModelTournamentsParticipantStatusForfeit = "forfeit";
    public static final String TikModelTournamentsParticipantStatusInactive = "inactive";
    public static final String TikModelTournamentsParticipantStatusBye = "bye";
    public static final String TikModelMediaSubtypeImage = "i";
    public static final String TikModelMediaSubtypeVideo = "v";
    public static final String TikModelMediaSubtypeAudio = "a";
    public static final String TikModelEmbedTypeWebEmbedCode = "WebEmbedCode";
    public static final String TikModelEmbedTypeWebEmbed = "WebEmbed";
    /**
     * Opponent selectors are the strings "1" and "2", not numbers, so a comparison must use the
     * String value rather than an int.
     */
    public static final String TikModelOpponentSelectNone = "";
    public static final String TikModelOpponentSelectHome = "1";
    public static final String TikModelOpponentSelectAway = "2";
    /**
     * "au" is a prefix of "aui", so only an exact comparison separates the aggregating count-up
     * from its variant with injury time; startsWith("au") matches both.
     */
    public static final String TikModelGameOptionsTimingTypeCountUp = "u";
    public static final String TikModelGameOptionsTimingTypeCountDown = "d";
    public static final String TikModelGameOptionsTimingTypeAggregatingCountUp = "au";
    public static final String TikModelGameOptionsTimingTypeAggregatingCountUpWithInjury = "aui";
    public static final String TikModelGameOptionsTimingTypeNone = "";
    /**
     * "c" is also the permission right Claim, so a tiebreak code means a tiebreak only when read
     * from a tiebreak field.
     */
    public static final String TikModelMatchOptionsTennisTiebreakTypeTiebreak = "t";
    public static final String TikModelMatchOptionsTennisTiebreakTypeMatchTiebreak = "m";
    public static final String TikModelMatchOptionsTennisTiebreakTypeClassic = "c";
    public static final String TikModelMatchOptionsTennisTiebreakTypeNone = "";
    /**
     * Upload states use one letter for waiting, ready-for-upload, uploading and finished and three
     * letters for exporting, failed and fatal; "r", "u" and "w" also appear elsewhere, as the
     * permission rights Read and Write and the count-up timing type.
     */
    public static final String TikModelMediaUploadStateNone = "";
    public static final String TikModelMediaUploadStateWaiting = "w";
    public static final String TikModelMediaUploadStateReadyForUpload = "r";
    public static final String TikModelMediaUploadStateUploading = "u";
    public static final String TikModelMediaUploadStateFinished = "f";
    public static final String TikModelMediaUploadStateExporting = "exp";
    public static final String TikModelMediaUploadStateFailed = "err";
    public static final String TikModelMediaUploadStateFatal = "ftl";
    /**
     * "r" here means retirement, while the same letter stands for ready-for-upload, play-right and
     * read in other groups.
     */
    public static final String TikModelGameStateInfoGameOverReasonNone = "";
    public static final String TikModelGameStateInfoGameOverReasonScore = "s";
    public static final String TikModelGameStateInfoGameOverReasonRetirement = "r";
    public static final String TikModelGameStateInfoGameOverReasonPenalty = "p";
    /**
     * Point types are uppercase letters plus "/" for a plain point; "D" is double fault here but
     * Default among the violation penalties below.
     */
    public static final String TikModelScoreInfoTennisMatchPointTypeNone = "";
    public static final String TikModelScoreInfoTennisMatchPointTypeAce = "A";
    public static final String TikModelScoreInfoTennisMatchPointTypeDoubleFault = "D";
    public static final String TikModelScoreInfoTennisMatchPointTypeCodeViolation = "C";
    public static final String TikModelScoreInfoTennisMatchPointTypeTimeViolation = "T";
    public static final String TikModelScoreInfoTennisMatchPointTypePoint = "/";
    /**
     * Lineup positions pair a letter with a slot number: "s0" for the single player, "d1" and "d2"
     * for the two players of a double.
     */
    public static final String TikModelLineupInfoLineupPositionSinglePlayer = "s0";
    public static final String TikModelLineupInfoLineupPositionDoublePlayer1 = "d1";
    public static final String TikModelLineupInfoLineupPositionDoublePlayer2 = "d2";
    /**
     * Fault types are lowercase, so "d" (fault) differs from the uppercase "D" used for double
     * fault and Default, as String comparison is case-sensitive.
     */
    public static final String TikModelScoreInfoTennisMatchFaultTypeNone = "";
    public static final String TikModelScoreInfoTennisMatchFaultTypeFault = "d";
    public static final String TikModelScoreInfoTennisMatchFaultTypeFootFault = "f";
    public static final String TikModelScoreInfoTennisViolationPenaltyGame = "G";
    public static final String TikModelScoreInfoTennisViolationPenaltyPoint = "P";
    public static final String TikModelScoreInfoTennisViolationPenaltyWarning = "W";
    public static final String TikModelScoreInfoTennisViolationPenaltyDefault = "D";
    /**
     * Code-violation abbreviations have two or three letters in mixed case, such as "UnC", "VA"
     * and "Del"; their case is part of the value.
     */
    public static final String TikModelScoreInfoTennisCodeViolationUnsportsmanlikeConduct = "UnC";
    public static final String TikModelScoreInfoTennisCodeViolationAudibleObscenity = "AOb";
    public static final String TikModelScoreInfoTennisCodeViolationVisibleObscenity = "VOb";
    public static final String TikModelScoreInfoTennisCodeViolationVerbalAbuse = "VA";
    public static final String TikModelScoreInfoTennisCodeViolationRacketAbuse = "RA";
    public static final String TikModelScoreInfoTennisCodeViolationBallAbuse = "BA";
    public static final String TikModelScoreInfoTennisCodeViolationCoaching = "CC";
    public static final String TikModelScoreInfoTennisCodeViolationPhysicalAbuse = "PhA";
    public static final String TikModelScoreInfoTennisCodeViolationUnreasonableDelay = "Del";
    /**
     * Coin toss choices are either a side ("r" right, "l" left) or a role ("o" offense, "d"
     * defense).
     */
    public static final String TikModelScoreInfoCoinTossSelectionPlayRight = "r";
    public static final String TikModelScoreInfoCoinTossSelectionPlayLeft = "l";
    public static final String TikModelScoreInfoCoinTossSelectionOffense = "o";
    public static final String TikModelScoreInfoCoinTossSelectionDefense = "d";
    public static final String TikModelScoreInfoTimeoutTypeToilet = "Toilet";
    public static final String TikModelScoreInfoTimeoutTypeMedical = "Medical";
    public static final String TikModelScoreInfoTimeoutTypeWeather = "Weather";
    /**
     * Permission subject types are capitalized words, while the rights that follow are single
     * lowercase letters.
     */
    public static final String TikPermissionTypeUser = "User";
    public static final String TikPermissionTypeOrganization = "Organization";
    public static final String TikPermissionTypeAPIClient = "APIClient";
    public static final String TikPermissionRightOwner = "o";
    public static final String TikPermissionRightClaim = "c";
    public static final String TikPermissionRightWrite = "w";
    public static final String TikPermissionRightRead = "r";
    /**
     * Integer constants from here on are boxed Integer objects; values outside -128..127, such as
     * the batch sizes, are not cached by Integer.valueOf, so equal values from different sources
     * may be different objects and must be compared with equals or intValue, not ==.
     */
    public static final Integer TikAnnotationPropertyUndefined = 0;
    public static final Integer TikAnnotationPropertyUpstreamTransformID = 1;
    public static final Integer TikAnnotationPropertyDecorateKeep = 2;
    /**
     * Log levels rise from None 0 to Debug 4, so after unboxing one level can be ranked against
     * another with a numeric comparison.
     */
    public static final Integer TikLogLevelNone = 0;
    public static final Integer TikLogLevelError = 1;
    public static final Integer TikLogLevelWarning = 2;
    public static final Integer TikLogLevelInfo = 3;
    public static final Integer TikLogLevelDebug = 4;
    /**
     * Batch sizes are spans in seconds built from the 86400-second day (24 × 60 × 60): a week is 7
     * × 86400 = 604800 and a month is 30 × 86400 = 2592000.
     */
    public static final Integer TikBatchSizeYear = 30758400;
    public static final Integer TikBatchSizeMonth = 2592000;
    public static final Integer TikBatchSizeWeek = 604800;
    public static final Integer TikBatchSizeDay = 86400;
    /**
     * Feed item subtypes step by 10 (10, 20, 30), as do the score calculations and score types
     * below; the numbers overlap between these groups, so 10 alone does not say which one is
     * meant.
     */
    public static final Integer TikModelFeedItemSubtypeEvent = 10;
    public static final Integer TikModelFeedItemSubtypeCommon = 20;
    public static final Integer TikModelFeedItemSubtypeGamestate = 30;
    public static final Integer TikModelScoreCalculationSingle = 10;
    public static final Integer TikModelScoreCalculationAdd = 20;
    public static final Integer TikModelScoreCalculationSubtract = 30;
    /**
     * Model annotation values are 0 and powers of two (1, 2, 4), so each non-zero value has its
     * own bit; for example 1 | 4 = 5 holds UpstreamNoCopy and Decorate without touching External.
     */
    public static final Integer TikAnnotationModelUndefined = 0;
    public static final Integer TikAnnotationModelUpstreamNoCopy = 1;
    public static final Integer TikAnnotationModelExternal = 2;
    public static final Integer TikAnnotationModelDecorate = 4;
    /**
     * Local status values are not declared in numeric order: Blocked (90) lies between Unpublished
     * (60) and Deleted (100).
     */
    public static final Integer TikModelLocalStatusStatusDefault = 0;
    public static final Integer TikModelLocalStatusStatusUnpublished = 60;
    public static final Integer TikModelLocalStatusStatusDeleted = 100;
    public static final Integer TikModelLocalStatusStatusBlocked = 90;
    /**
     * Game sync states are 0 and distinct powers of two (2, 4, 8, 16), so each non-zero state
     * occupies a bit of its own.
     */
    public static final Integer TikModelGameSyncStateNotAvailable = 0;
    public static final Integer TikModelGameSyncStateWillSync = 2;
    public static final Integer TikModelGameSyncStateOutdated = 4;
    public static final Integer TikModelGameSyncStateLocalChanges = 8;
    public static final Integer TikModelGameSyncStateOK = 16;
    public static final Integer TikModelGameStateInfoGamestateMax = 255;
    public static final String TikModelEventHighlightTypeNone = "";
    public static final String TikModelEventHighlightTypeMilestone = "milestone";
    public static final String TikModelEventHighlightTypeSticky = "sticky";
    public static final String TikModelEventHighlightTypeInPlace = "inplace";
    /**
     * Sportstype identifiers are lowercase with underscores; several share the prefix
     * "ninepins120", so the whole string must be compared rather than a prefix.
     */
    public static final String TikModelSportstypeMotoball = "motoball";
    public static final String TikModelSportstypeSoccer = "soccer";
    public static final String TikModelSportstypeHandball = "handball";
    public static final String TikModelSportstypeIcehockey = "icehockey";
    public static final String TikModelSportstypeFloorball = "floorball";
    public static final String TikModelSportstypeFutsal = "futsal";
    public static final String TikModelSportstypeBaseball = "baseball";
    public static final String TikModelSportstypeSoftball = "softball";
    public static final String TikModelSportstypeTennis = "tennis";
    public static final String TikModelSportstypeAmericanFootball = "american_football";
    public static final String TikModelSportstypeBasketball = "basketball";
    public static final String TikModelSportstypeRugbyUnion = "rugby_union";
    public static final String TikModelSportstypeFieldhockey = "fieldhockey";
    public static final String TikModelSportstypeVolleyball = "volleyball";
    public static final String TikModelSportstypeBeachVolleyball = "beach_volleyball";
    public static final String TikModelSportstypeTabletennis = "tabletennis";
    public static final String TikModelSportstypeNews = "news";
    public static final String TikModelSportstypeBlog = "blog";
    public static final String TikModelSportstypeTriathlon = "triathlon";
    public static final String TikModelSportstypeGeneric = "generic";
    public static final String TikModelSportstypeBodo = "bodo";
    public static final String TikModelSportstypeBudo = "budo";
    public static final String TikModelSportstypeTennisTeamScoring = "tennis_team_scoring";
    public static final String TikModelSportstypeNinepins120Ko = "ninepins120ko";
    public static final String TikModelSportstypeNinepins100 = "ninepins100";
    public static final String TikModelSportstypeNinepins120 = "ninepins120";
    public static final String TikModelSportstypeNinepins120Ranked = "ninepins120_ranked";
    public static final String TikModelSportstypeNinepins120Sprint = "ninepins120_sprint";
    public static final String TikModelSportstypeNinepins120SprintTournament = "ninepins120_sprint_tournament";
    public static final String TikModelSportstypeNinepins120TeamRanked = "ninepins120_team_ranked";
    public static final String TikModelSportstypeConference = "conference";
    public static final Integer TikModelScoreTypePoint = 10;
    public static final Integer TikModelScoreTypeTime = 20;
    public static final Integer TikModelScoreTypePins = 30;

    /**
     * The only constructor, exported to JavaScript by GWT so script code can create an instance;
     * it does nothing, as every field is static.
     */
    @JsExport
    public TikConstants() {
    }
}
