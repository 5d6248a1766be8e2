/*
 * Declares a flat contract of String-returning lookups, grouped by name prefix into sport types,
 * general labels, ticker rows, lineup blocks, form texts and validation messages, timeframes,
 * scoreboard headings, actions, upload tags, months, game states and game events. Every member is
 * an abstract method returning String; most take no arguments, while some take ints or Strings,
 * and those arguments are the only per-call input an implementation receives for that text. The
 * interface holds no state and requires no call order, so a caller holding an implementation may
 * ask for any text at any time. Through the GWT annotations the same contract is also reachable
 * from JavaScript.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public interface GeneralI18n {

	/**
	 * No method here has a default body, so every implementation must supply each sportstype
	 * method and any method added anywhere in this interface, or it will not compile.
	 */
	String sportstype();

	String sportstypeAll();

	String sportstypeGroupTennis();

	String sportstypeGroupNinepins();

	String sportstypeConference();

	String sportstypeGeneric();

	String sportstypeBudo();

	String sportstypeNinepins120();

	String sportstypeNinepinsSprint120();

	String sportstypeNews();

	String sportstypeNinepinsSprint120Tournament();

	String sportstypeNinepins100();

	String sportstypeNinepins120Ko();

	String sportstypeNinepins120Ranked();

	String sportstypeNinepins120TeamRanked();

	String sportstypeRugbyUnion();

	String sportstypeFutsal();

	String sportstypeSoccer();

	String sportstypeHandball();

	String sportstypeTennis();

	String sportstypeTennisTeamScoring();

	String sportstypeVolleyball();

	String sportstypeBeachVolleyball();

	String sportstypeFloorball();

	String sportstypeIcehockey();

	String sportstypeAmericanFootball();

	String sportstypeTriathlon();

	String sportstypeFieldhockey();

	String sportstypeBaseball();

	String sportstypeSoftball();

	String sportstypeBasketball();

	String sportstypeMotoball();

	String sportstypeTabletennis();

	/**
	 * Takes no argument, so the scheduled time of an event cannot be passed in; any time shown
	 * beside this text has to be added by the caller.
	 */
	String tickerEventIsScheduledPostMessage();

	/**
	 * The general labels from loading through reset take no context, so what they return depends
	 * only on the implementing instance, and one value can serve every place that asks for the
	 * same label.
	 */
	String loading();

	String save();

	String create();

	String cancel();

	String edit();

	String delete();

	String loadMore();

	String filter();

	String done();

	String ok();

	String reset();

	/**
	 * Ticker-row meta headings are fixed labels only; values such as the location, start time or
	 * spectator count are not passed here and have to be rendered next to the returned text.
	 */
	String tickerRowMetaHeadline();

	String tickerRowMetaLastUpdated();

	String tickerRowLineupHeadline();

	String tickerRowMetaStartsAt();

	String tickerRowMetaLocation();

	String locations();

	String tickerRowMetaTournament();

	String tournaments();

	String tournament();

	String tickerRowMetaOfficials();

	String users();

	String tickerRowMetaSpectators();

	/**
	 * Lineup block labels are separate methods per position or group, so a caller that classifies
	 * players must choose the method itself; nothing here maps a position value to a label.
	 */
	String lineupBlockOffense();

	String lineupBlockDefense();

	String lineupBlockSpecialTeams();

	String lineupBlockFieldPlayer();

	String lineupBlockKeeper();

	String lineupBlockCaptain();

	String lineupBlockLibero();

	String lineupBlockFullBack();

	String lineupBlockSecondRowForwards();

	String lineupBlockBackRowForwards();

	String lineupBlockFrontRowForwards();

	String lineupBlockThreeQuaters();

	String lineupBlockHalfBacks();

	String lineupBlockForward();

	String lineupBlockSoccerForward();

	String lineupBlockSoccerMidfield();

	String lineupBlockSoccerDefense();

	String lineupBlockStartingPitcher();

	String lineupBlockLineup();

	String lineupBlockBench();

	String lineupBlockActive();

	String lineupBlockInactive();

	/**
	 * Create-form texts come in per-field sets such as Title, AltText, TooShort and TooLong; none
	 * of the validation methods takes the limit that was broken, so no bound can be passed in at
	 * call time.
	 */
	String formCreateOptionsAreaTitle();

	String formCreateRulesAreaTitle();

	String formCreateGamePhaseTitle();

	String formCreateGamePhaseScoringTitle();

	String formCreateOptionsUnavailable();

	String formCreateNumberOfPhasesTitle();

	String formCreateNumberOfPhasesAltText();

	String formCreateNumberOfPhasesOne();

	String formCreateNumberOfPhasesTwo();

	String formCreateNumberOfPhasesThree();

	String formCreateNumberOfPhasesFour();

	String formCreateNumberOfPhasesIsInvalid();

	String formCreateRegularLengthTitle();

	String formCreateRegularLengthAltText();

	/**
	 * Both parameters are int, so swapping them still compiles; pass the number of time units
	 * first and the length of one unit second, for example four units of 15 as (4, 15), not (15,
	 * 4).
	 */
	String formCreateRegularLengthValueFormat(int numberOfTimeUnits, int lengthOfTimeUnit);

	String formCreateOvertimeLengthTitle();

	String formCreateOvertimeLengthAltText();

	/**
	 * Takes the overtime length as one int, whereas the regular-length format above splits its
	 * length into a count and a unit length.
	 */
	String formCreateOvertimeLengthValueFormat(int length);

	String formCreateTimingTypeTitle();

	String formCreateTimingTypeAltText();

	String formCreateTimingTypeNone();

	String formCreateTimingTypeCountDown();

	String formCreateTimingTypeCountUp();

	String formCreateTimingTypeAggregatingCountUp();

	String formCreateTimingTypeAggregatingCountUpWithInjury();

	/**
	 * Gathers the rule settings into one call: number of phases, regular length and overtime
	 * length as ints in that order, then the timing as a String, which a caller can take from one
	 * of the formCreateTimingType methods above. Here the regular length is a single int, unlike
	 * the two-int regular-length format.
	 */
	String formCreateRulesDescripion(int numberOfPhases, int regularLength, int overtimeLength, String timing);

	String formCreateTimingTypeIsInvalid();

	String formCreateStartsAtTtile();

	String formCreateStartsAtAltText();

	String formCreateHomeTeamFieldTitle();

	String formCreateHomeTeamFieldAltText();

	String formCreateAwayTeamFieldTitle();

	String formCreateAwayTeamFieldAltText();

	String formCreateHomePlayerFieldTitle();

	String formCreateHomePlayerFieldPlayerAltText();

	String formCreateAwayPlayerFieldTitle();

	String formCreateAwayPlayerFieldPlayerAltText();

	String formCreateTitleFieldTitle();

	String formCreateTitleFieldAltText();

	String formCreateTitleFieldTooLong();

	String formCreateTitleFieldTooShort();

	String formCreateTagsTitle();

	String formCreateTagsAltText();

	String formCreateTagListAltText();

	String formCreateLocationFieldTitleMissing();

	String formCreateLocationFieldTitle();

	String formCreateLocationFieldLocationSuggestion();

	String formCreateLocationFieldUseLocationSuggestion();

	String formCreateLocationFieldAltText();

	String formCreateLocationMap();

	String formCreateLocationFieldAddress();

	String formCreateLocationFieldZip();

	String formCreateLocationFieldCity();

	String formCreateLocationFieldState();

	String formCreateLocationFieldCountry();

	String formCreateShowOnTickarooTitle();

	String formCreateAllowCommentsTitle();

	String formCreateMarketplaceAreaTitle();

	String formCreateMarketplaceFieldPricing();

	String formCreateMarkteplaceFieldDetail();

	String formCreateMarketplaceFieldSell();

	String formCreateTournamentFieldTitle();

	String formCreateTournamentFieldAltText();

	String formCreateTournamentFieldInvalidForOrganization();

	String formCreateTournamentFieldTooShort();

	String formCreateTournamentFieldTooLong();

	String formCreateTeamFieldInvalidForOrganization();

	String formCreateTeamFieldMissing();

	String formCreateTeamFieldTooShort();

	String formCreateTeamFieldTooLong();

	String formCreateMarketplacePricingsNotAvailable();

	String formCreateSubmitAction();

	String formCreateSubmitCreate();

	String formCreateSubmitEdit();

	String formCreateDelete();

	String formCreateDeleteDialogTitle();

	String formCreateDeleteDialogMessage();

	String formCreateEditorialPublishingTitle();

	/**
	 * Error texts take no arguments, so none of them can carry the cause of the failure; the
	 * parameterised error methods appear further down.
	 */
	String errorPostCommentNotPossible();

	String errorShareEventNotPossible();

	String errorCommunication();

	String selectionRequired();

	String locationFieldNoValidValueSet();

	String reporterHomeEmptyMessage();

	String searchStartSearchMessage();

	/**
	 * Timeframe labels are plain lookups; computing which range a ticker falls into is left to the
	 * caller, since no date is passed to any of these methods.
	 */
	String rankedScoresAllParticipants();

	String timeframe();

	String timeframeAll();

	String timeframeCurrent();

	String timeframeUpcoming();

	String homeScreenLoginTeaserText();

	String homeScreenLoginButton();

	String homeScreenLoginTeaser();

	String homeScreenCurrentHeadline();

	String homeScreenNavigationHeadline();

	String homeScreenTitle();

	String formCreateConferenceNoTickerSelected();

	String formCreateTickerSelectCurrent();

	String formCreateTickerSelectSearch();

	/**
	 * Counted variant of formCreateTickerSelectCurrent; k is the only input, so values such as 0
	 * or 1 reach the implementation as given and any choice of singular or plural wording has to
	 * happen there.
	 */
	String formCreateTickerSelectCurrentWithCount(int k);

	String formCreateconferenceNoFilters();

	String formCreateconferenceNoSearchResult();

	String timeframeFuture();

	String timeframeToday();

	String timeframeTomorrow();

	String timeframeThisWeek();

	String timeframeNextWeek();

	String timeframeThisMonth();

	String timeframeNextMonth();

	/**
	 * Weekdays are seven separate methods rather than one indexed lookup, so a caller turning a
	 * day number into a name must switch over them itself and decide which day its numbering
	 * starts on.
	 */
	String timeframeMonday();

	String timeframeTuesday();

	String timeframeWednesday();

	String timeframeThursday();

	String timeframeFriday();

	String timeframeSaturday();

	String timeframeSunday();

	/**
	 * Scoreboard headings take no score values; the numbers shown under them are supplied by the
	 * scoreboard code, not by this interface.
	 */
	String scoreboardSingleMatchs();

	String scoreboardDoubleMatchs();

	String scoreboardPoints();

	String scoreboardSuddenVictory();

	String scoreboardBudoPoints();

	String scoreboardSetScores();

	String scoreboardNinepinsSP();

	String scoreboardNinepinsMP();

	String scoreboardNinepinsPins();

	/**
	 * Score types and score calculations are separate groups of fixed labels, so a caller picks
	 * one method per group for a given scoring setup.
	 */
	String scoreTypePoint();

	String scoreTypeTime();

	String scoreTypePins();

	String scoreCalculationAdd();

	String scoreCalculationSingle();

	String scoreCalculationSubtract();

	String gameOfficialReferee();

	String gameOfficialAssistant();

	String gameOfficialFouthOfficial();

	/**
	 * Action labels carry no target object, so the same returned text is used whichever ticker,
	 * event or comment the action applies to; the few Short variants give an alternative for the
	 * same action.
	 */
	String actionContinueTicker();

	String actionEditTicker();

	String actionCreateTicker();

	String actionEditHomeLineup();

	String actionEditAwayLineup();

	String actionEditRankedParticipants();

	String actionEditMatchOpponents();

	String actionEditMatchOpponentsSubstitute();

	String actionShareTitle();

	String actionEventCopyToConference();

	String actionEventSticky();

	String actionEventStickyShort();

	String actionEventUnsticky();

	String actionEventLock();

	String actionEventUnlock();

	String actionEventDelete();

	String actionEventEditData();

	String actionEventEditDate();

	String actionEventEditMessage();

	String actionEventEditMessageInline();

	String actionEventEditMessageShort();

	String actionEventEditMatchScoreboard();

	String actionGameOver();

	String actionCommentHide();

	String actionCommentPostUserComment();

	String actionCommentPostUserMedia();

	String actionComments();

	String commentDeletedText();

	String actionMediaDelete();

	String actionMediaUpload();

	String actionConferenceOnlyImportantEvents();

	String actionConferenceAllEvents();

	String actionItemAdd();

	String actionItemDelete();

	/**
	 * Importance options and their titles, alt texts and missing-value messages are separate
	 * methods, so a form that lists the options must call each one and keep them in its own order.
	 */
	String formEditEventImportanceTitle();

	String formEditEventImportanceNone();

	String formEditEventImportanceMilestone();

	String formEditEventImportanceMilestoneAltText();

	String formEditEventImportanceSticky();

	String formEditEventImportanceInPlace();

	String formEditEventImportanceTitleMissing();

	String formEditEventGamestateChoiceTitle();

	String formEditEventGamestateChoiceAltTitle();

	String formEditEventGamestateChoiceMissing();

	String formEventSelectPlayerFieldAltText();

	String formEventPlayerSelectFieldTooShort();

	String formEventSelectPlayerFieldTooLong();

	String formEventSelectPlayerMissing();

	String formEventSelectTeamAltText();

	String formEventSelectTeamTitle();

	String formEventSelectTeamMissing();

	String formEventSelectReasonAltText();

	String formEventSelectReasonTitle();

	String formEventSelectSubtypeTitle();

	String formEventSelectSubtypeAltText();

	String formEventSelectSubtypeMissing();

	String formEditEventDateImplausibleDate();

	String formEditEventDateAutoPublish();

	String formEditRankedParticipants();

	String formEditRankedTeams();

	String formEditSpectatorCountFieldTitle();

	String formEditSpectatorCountAltText();

	String formGameCreateMatch();

	/**
	 * The home and away variants receive the team title as their only input, while
	 * formMatchCreatePlayer1 and formMatchCreatePlayer2 take none.
	 */
	String formMatchCreateHome(String teamTitle);

	String formMatchCreateAway(String teamTitle);

	String formMatchCreatePlayer1();

	String formMatchCreatePlayer2();

	String formMatchCreateDelete();

	String formMatchCreateDeleteDialogTitle();

	String formMatchCreateDeleteDialogMessage();

	String formFieldErrorBlank();

	/**
	 * min and max are both int and nothing in the signature enforces min <= max; pass the bounds
	 * in that order, for example (1, 99) for bounds of 1 and 99.
	 */
	String formNumberFieldErrorOutOfBounds(int min, int max);

	String formLineupSelectPlayerFieldAltText();

	String formWriteMessageHeadlineAltText();

	String formWriteMessageRichTextAreaTitle();

	String formWriteMessageRichTextAreaAltText();

	String formWriteMessageMediaUploadAreaTitle();

	String formWriteMessageMediaUploadAreaAltText();

	String formWriteMessageMediaUploadUseImage();

	String formWriteMessageMediaUploadUseVideo();

	String formWriteMessageMediaUploadUseCamera();

	String formWriteMessageMediaUploadUseLibrary();

	String formWriteMessageMediaUploadUseLatest();

	String formWriteMessageMediaUploadDeleteDialogTitle();

	String formWriteMessageMediaUploadDeleteDialogMessage();

	String formWriteMessageWebEmbedAreaTitle();

	String formWriteMessageWebEmbedAreaAltText();

	String formWriteMessageWebEmbedAreaAddLink();

	String formWriteMessageWebEmbedAreaAddLinkDialogTitle();

	String formWriteMessageWebEmbedAreaAddLinkDialogMessage();

	String formWriteMessageWebEmbedAreaClipboardLinkDialogTitle();

	/**
	 * Within the web-embed group only this method receives the URL, so it is the only one whose
	 * text can show the link itself.
	 */
	String formWriteMessageWebEmbedAreaClipboardLinkDialogMessage(String url);

	String formWriteMessageWebEmbedAreaDeleteDialogTitle();

	String formWriteMessageWebEmbedAreaDeleteDialogMessage();

	String formGameEventSelectPlayerHeadline();

	String formGameEventSelectOtherPlayerHeadline();

	/**
	 * nr is the only input and is an int; the signature does not fix whether it counts from zero
	 * or one.
	 */
	String formGameEventSelectSubstitute(int nr);

	/**
	 * Both error texts take a String that the caller supplies from its own failure, so the message
	 * can differ per call, whereas errorFunctionNotAvailableForOldTicker below is fixed.
	 */
	String errorUnknownSportstype(String reason);

	String errorGameManager(String result);

	String errorFunctionNotAvailableForOldTicker();

	String tickerWriteAddMedia();

	String tickerWriteAddMessage();

	String tickerWriteAddPhoto();

	String tickerWriteAddVideo();

	String tickerWriteAddOnAir();

	String tickerWriteDeleteMessageDialogTitle();

	String tickerWriteDeleteMessageDialogMessage();

	String tickerWriteEmptyMessage();

	/**
	 * from and to are both Strings, so the caller formats the range ends before the call, and
	 * swapping them compiles without warning.
	 */
	String liveFilterTitle(String from, String to);

	String liveFilterCurrent();

	String liveFilterPrevious();

	String liveFilterUpcoming();

	String organizations();

	String mainMenuLoginTitle();

	String mainMenuLogoutTitle();

	String mainMenuAccountSettings();

	/**
	 * The only Url method with parameters: it receives an authorization code and a language, so
	 * its result can differ per call, while mainMenuSupportUrl and mainMenuImprintUrl take
	 * nothing.
	 */
	String mainMenuAccountSettingsUrl(String authorizationCode, String language);

	String mainMenuSupportTitle();

	String mainMenuSupportUrl();

	String mainMenuImprintTitle();

	String mainMenuImprintUrl();

	String createTickerSelectOrganization();

	String createTickerSelectOrganizationTitle();

	String createTickerSelectSportstype();

	String createTickerSelectSportstypeTitle();

	String createTickerSelectSportstypeGroup();

	String createTickerSelectSportstypeGroupTitle();

	/**
	 * These organization messages each take a single name String; the caller passes the
	 * organization's name, and the no-arg select texts above cover the case before any
	 * organization is chosen.
	 */
	String createTickerOrganizationNoSportstypesText(String name);

	String createTickerOrganizationNotConfiguredText(String name);

	String createTickerOrganizationNoAdminText(String name);

	String createTickerOrganizationNoAdminDescription(String organizationName);

	String tag();

	String required();

	/**
	 * Both arguments are int, used first and quota second; for 120 of 500 the call is (120, 500),
	 * and swapping them compiles without error.
	 */
	String megabytes(int used, int quota);

	/**
	 * Upload states are six separate tag methods, so code holding a state value must map it to the
	 * right method itself.
	 */
	String tagWaiting();

	String tagUploaded();

	String tagEncoding();

	String tagExporting();

	String tagFatal();

	String tagDone();

	String listSyncingGames();

	/**
	 * The month methods run in calendar order from monthJanuary to monthDecember; as with the
	 * weekdays there is no indexed variant, so a caller converting a month number chooses the
	 * method and its own zero- or one-based mapping.
	 */
	String monthJanuary();

	String monthFebruary();

	String monthMarch();

	String monthApril();

	String monthMay();

	String monthJune();

	String monthJuly();

	String monthAugust();

	String monthSeptember();

	String monthOctober();

	String monthNovember();

	String monthDecember();

	String playerName();

	String teamName();

	String teams();

	// GAME EVENTS

	String gameEventStart();

	/**
	 * Game-state names come in pairs of a full and a Short form with identical parameter lists, so
	 * a caller can pass the same arguments to either form.
	 */
	String gameStatePre();

	String gameStatePreShort();

	String gameStatePost();

	String gameStatePostShort();

	String gameStateRunning();

	String gameStateRunningShort();

	String gameStateRunningBreak();

	String gameStateRunningBreakShort();

	String gameStateSoccerShootout();

	String gameStateSoccerShootoutShort();

	String gameStateHandballShootout();

	String gameStateHandballShootoutShort();

	String gameStateRugbyShootout();

	String gameStateRugbyShootoutShort();

	String gameStateIcehockeyShootout();

	String gameStateIcehockeyShootoutShort();

	/**
	 * number is the only input for the quarter, half, period and overtime names and their Break
	 * and Short forms; the signatures do not say whether it starts at zero or one, so one base
	 * should be used across all these variants.
	 */
	String gameStateTimedQuater(int number);

	String gameStateTimedQuaterShort(int number);

	String gameStateTimedQuaterBreak(int number);

	String gameStateTimedQuaterBreakShort(int number);

	String gameStateTimedHalve(int number);

	String gameStateTimedHalveShort(int number);

	String gameStateTimedHalveBreak(int number);

	String gameStateTimedHalveBreakShort(int number);

	String gameStateTimedPeriod(int number);

	String gameStateTimedPeriodShort(int number);

	String gameStateTimedPeriodBreak(int number);

	String gameStateTimedPeriodBreakShort(int number);

	String gameStateTimedOvertime(int number);

	String gameStateTimedOvertimeShort(int number);

	String gameStateTimedOvertimeBreak(int number);

	String gameStateTimedOvertimeBreakShort(int number);

	/**
	 * Both parameters are int, number first and phase second; swapping them compiles, so callers
	 * must keep this order for the full and Short forms alike.
	 */
	String gameStateSuddenVictory(int number, int phase);

	String gameStateSuddenVictoryShort(int number, int phase);

	String gameStateSuddenVictoryTitle();

	String gameScoreMain();

	String gameEventGoal();

	/**
	 * The other player's name or alias reaches only this method; gameEventGoalText takes no
	 * argument, so the player part is obtained by a separate call.
	 */
	String gameEventGoalTextPartOtherPlayer(String playerNameOrAlias);

	String gameEventGoalText();

	String gameEventPAT();

	String gameEventPATText();

	String gameEventPAT2();

	String gameEventPAT2Text();

	String gameEventThreePoint();

	String gameEventThreePointText();

	String gameEventTwoPoints();

	String gameEventTwoPointsText();

	String gameEventOnePoint();

	String gameEventOnePointText();

	String gameEventOwnGoal();

	String gameEventOwnGoalText();

	String gameEventFoul();

	String gameEventCards();

	String gameEventYellowCard();

	String gameEventYellowCardText();

	String gameEventRedCard();

	String gameEventRedCardText();

	String gameEventYellowRedCard();

	String gameEventYellowRedCardText();

	String gameEventGreenCard();

	String gameEventGreenCardText();

	String gameEventPass();

	String gameEventParryText();

	String gameEventPuntText();

	String gameEventTry();

	String gameEventTryText();

	String gameEventConversion();

	String gameEventConversionText();

	String gameEventPenaltyStroke();

	String gameEventPenaltyStrokeText();

	String gameEventPenaltyKick();

	String gameEventPenaltyKickText();

	String gameEventFreeKick();

	String gameEventFreeKickText();

	String gameEventSoccerPenaltyKick();

	String gameEventSoccerPenaltyKickText();

	String gameEventSoccerPenaltyMiss();

	String gameEventSoccerPenaltyMissText();

	String gameEventSoccerPenaltyMissOutside();

	String gameEventSoccerPenaltyMissGoalBar();

	String gameEventSoccerPenaltyMissGoalPost();

	String gameEventSoccerPenaltyMissCought();

	String gameEventSoccerPenaltyMissCoughtWithKeeper(String playerNameOrAlias);

	String gameEventSoccerPenaltyMissCoughtWithoutKeeper();

	String gameEventCornerKick();

	String gameEventCornerKickText();

	String gameEventTouchdown();

	String gameEventTouchdownText();

	String gameEventFieldGoal();

	String gameEventFieldGoalText();

	String gameEventSafety();

	String gameEventSafetyText();

	String gameEventBlock();

	String gameEventBlockText();

	String gameEventFumble();

	String gameEventFumbleText();

	String gameEventIcehockeyPenalty();

	String gameEventIcehockeyPenaltyText();

	String gameEventIcehockeyPenaltyMiss();

	String gameEventIcehockeyPenaltyMissText();

	String gameEventIcehockeyPenaltyMissOutside();

	String gameEventIcehockeyPenaltyMissGoalBar();

	String gameEventIcehockeyPenaltyMissGoalPost();

	String gameEventIcehockeyPenaltyMissCought();

	String gameEventIcehockeyPenaltyMissCoughtWithKeeper(String playerNameOrAlias);

	String gameEventIcehockeyPenaltyMissCoughtWithoutKeeper();

	String gameEventDelayOfGame();

	/**
	 * Receives the minutes already as text, so any numeric formatting of the minute happens before
	 * the call.
	 */
	String gameEventMinutes(String minuteText);

	String gameEventAce();

	String gameEventAceText();

	String gameEventPenaltyCorner();

	String gameEventPenaltyCornerText();

	String gameEventTimeout();

	String gameEventTimeoutText();

	String gameEventTooManyMenOnTheIce();

	String gameEventSlewFooting();

	String gameEventCrossCheck();

	String gameEventInterception();

	String gameEventInterceptionText();

	String gameReasonInterceptionFumble();

	String gameEventBully();

	String gameEventBullyText();

	String gameEventTwoMinuteWarning();

	String gameEventTwoMinuteWarningText();

	String gameEventTurnover();

	String gameEventTurnoverText();

	String gameEventTurnoverOnDowns();

	String gameEventTurnoverOnDownsText();

	String gameEventDissentByWordOrAction();

	String gameEventSubstitution();

	String gameEventSubstitutionText();

	/**
	 * The substitution texts are split by input: the team variant takes the team String, and the
	 * two TextPart methods take one player's name or alias each, the incoming and the other player
	 * coming from separate calls.
	 */
	String gameEventSubstitutionTextWithTeam(String team);

	String gameEventSubstitutionTextPartPlayer(String playerNameOrAlias);

	String gameEventSubstitutionTextPartOtherPlayer(String playerNameOrAlias);

	/**
	 * Run and home-run texts take an int count, while gameEventRunOnly, gameEventRuns and
	 * gameEventHomerun take nothing; a caller that knows the count uses the int variants.
	 */
	String gameEventRun(int number);

	String gameEventRunOnly();

	String gameEventRunText(int number);

	String gameEventHomerunScore(int number);

	String gameEventRuns();

	String gameEventScore();

	String gameEventScoreText();

	String gameEventScores();

	String gameEventHomerun();

	String gameEventHomerunText(int number);

	String gameEventHit();

	String gameEventHitText();

	String gameEventWritePreGameStory();

	String gameEventWritePostGameStory();

	String gameEventFreeThrow();

	String gameEventFreeThrowText();

	String gameEventPenalties();

	String gameEventGame();

	String gameEventGameScoreText();

	String gameEventGameTimePenaltyEvent();

	String gameEventFivePlusGameTimePenaltyEvent();

	String gameEventPenalty();

	String gameEventPenaltyText();

	String gameEventSoccerPenaltyKickFoulPlayerSelectFouler();

	String gameEventSoccerPenaltyKickFoulPlayerSelectFoulee();

	String gameEventSoccerPenaltyKickHand();

	String gameEventSoccerPenaltyKickHandText();

	String gameEventSoccerPenaltyKickFoul();

	String gameEventSoccerPenaltyKickFoulText();

	String gameEventMatchPenalty();

	String gameEventMatchPenaltyText();

	String gameEventCharging();

	String gameEventUnsportsmanlikeConduct();

	String gameEventHandballPenalty();

	String gameEventHandballPenaltyText();

	String gameEventEndgame();

	/**
	 * Scores are passed as Strings here, so the caller formats them first; the sudden-victory
	 * variant below takes ints instead, and the variant with sets adds a third String after home
	 * and away.
	 */
	String gameEventEndgameWithScore(String homeScore, String awayScore);

	/**
	 * Unlike the plain endgame text, both scores are int here, so a caller holding String scores
	 * must convert them before calling this method.
	 */
	String gameEventSuddenVictoryEndgameWithScore(int homeScore, int awayScore);

	String gameEventEndgameWithScoreAndSets(String homeScore, String awayScore, String sets);

	String gameEventError();

	String gameEventErrorText();

	String gameEventYellowFlag();

	String gameEventYellowFlagText();

	/**
	 * Penalty reasons are no-arg labels; choosing which reason applies is left to the event form
	 * that lists them.
	 */
	String gameEventReasonAbuseOfOfficials();

	String gameEventReasonBenchMinor();

	String gameEventReasonBoarding();

	String gameEventReasonButtEnding();

	String gameEventReasonCheckingFromBehind();

	String gameEventReasonElbowing();

	String gameEventReasonFisticuffs();

	String gameEventReasonHighSticking();

	String gameEventReasonHooking();

	String gameEventReasonIllegalCheckToTheHead();

	String gameEventReasonInterference();

	String gameEventSlashing();

	String gameEventReasonKneeing();

	String gameEventReasonSpearing();

	String gameEventReasonTripping();

	String gameEventReasonRoughing();

	String gameEventReasonMisconductPenalty();

	String gameEventGoalTeamSelect();

	String gameEventGoalPlayerSelect();

	String gameEventGoalOtherPlayerSelect();

	String gameEventSubstitutionPlayerSelect();

	String gameEventSubstitutionOtherPlayerSelect();

	String gameEventIndirectFreeKick();

	String gameEventDirectFreeKick();

	String gameEventKickReturn();

	String gameEventPunt();

	String gameEventPuntReturn();

	String gameEventIllegalSubstitution();

	String gameEventInjury();

	String gameEventInjuryText();

	String gameEventGoalOpportunity();

	String gameEventGoalOpportunityText();

	String gameEventDropgoal();

	String gameEventDropgoalText();

	String gameEventSoccerPenaltyKickTeamSelectTitle();

	/**
	 * frame is the only input and an int; the Short form below takes the same argument.
	 */
	String gameStateFrame(int frame);

	String gameStateFrameShort(int frame);

	String gameEventHolding();

	String gameStateSelectNext();

	String gameStateSelectPrev();

	/**
	 * inning is passed as an int to both the full and the Short form; the signature leaves the
	 * numbering base to the caller.
	 */
	String gameStateBaseball(int inning);

	String gameStateBaseballShort(int inning);

	String gameEventPenaltyMissShooter();

	String gameEventPenaltyMissKeeper();

	/**
	 * Takes a state name as a String, so a caller can pass text obtained from one of the gameState
	 * methods above; the return variant takes the name of the state being left.
	 */
	String gameStateTransitionStartState(String newStateName);

	String gameStateTransitionReturnState(String oldStateName);

	/**
	 * The pregame and postgame transitions take no state name, unlike the start and return
	 * transitions just above.
	 */
	String gameStateTransitionPregame();

	String gameStateTransitionPostgame();

}
