/*
 * Declares one no-argument factory method per sync model type, so callers get objects through this
 * interface instead of naming concrete classes. Every method returns only an interface type. Which
 * class is built, whether its fields start filled, and whether each call yields a fresh object all
 * rest with the implementing class. The interface holds no state and requires no call order. Model
 * types nest: an IOrganization from createOrganization holds players, teams, game defaults,
 * tournaments, pricings, editor roles, marketplace info and abilities, and each of those types
 * also has its own method here.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.eventinfo.IBudoEventInfo;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.eventinfo.ITeamGameEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBaseballGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IChangeMatchUmpirePositionModification;
import com.tickaroo.sync.modification.IChangeOwnerModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.modification.ICreateMatchModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IDeleteEventModification;
import com.tickaroo.sync.modification.IDeleteGameModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.IDeleteGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.IDeleteMatchModification;
import com.tickaroo.sync.modification.IDeleteMediaModification;
import com.tickaroo.sync.modification.IDeletePermissionModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchScoresModification;
import com.tickaroo.sync.modification.ISetMatchCoinTossResultModification;
import com.tickaroo.sync.modification.ITennisMatchAddMatchEventModification;
import com.tickaroo.sync.modification.ITennisMatchBallChangeModification;
import com.tickaroo.sync.modification.ITennisMatchSetServeModification;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventFollowupEventIdModification;
import com.tickaroo.sync.modification.IUpdateEventGameStateModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpdateEventHighlightModification;
import com.tickaroo.sync.modification.IUpdateEventIsStickyModification;
import com.tickaroo.sync.modification.IUpdateEventPublishAtModification;
import com.tickaroo.sync.modification.IUpdateEventReferenceModification;
import com.tickaroo.sync.modification.IUpdateEventSourceEventIdModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpdateGameMarketplaceInfoModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoAllowCommentsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoEditorialPublishingModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoGameIdsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTeamsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTournamentModification;
import com.tickaroo.sync.modification.IUpdateGameOptionsModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.IUpdateGameSpectatorCountModification;
import com.tickaroo.sync.modification.IUpdateGameStateModification;
import com.tickaroo.sync.modification.IUpdateGameStatusModification;
import com.tickaroo.sync.modification.IUpdateGameTagsModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.modification.IUpdateMatchStateModification;
import com.tickaroo.sync.modification.IUpdateMatchTagsModification;
import com.tickaroo.sync.modification.IUpdateMediaModification;
import com.tickaroo.sync.modification.IUpdateMediaStatusModification;
import com.tickaroo.sync.modification.IUpdateMediaUploadStatusModification;
import com.tickaroo.sync.modification.IUpdateOfficialsPositionsModification;
import com.tickaroo.sync.modification.IUpdateTeamGamePositionsModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;
import com.tickaroo.sync.modification.IUpsertEventModification;
import com.tickaroo.sync.modification.IUpsertPermissionModification;
import com.tickaroo.sync.modification.IUserModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.ICoinToss;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.ISingleScore;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation;
import com.tickaroo.sync.scoreinfo.ITennisMatchTimeout;
import com.tickaroo.sync.upstream.IAbstractUpstream;
import com.tickaroo.sync.upstream.IMarketplaceUpstream;

/**
 * Interface for object creation.
 *
 */
public interface IObjectFactory {
	
	/**
	 * Declarations run in strict alphabetical order of the returned type's name. Types with no
	 * import above, such as this one and the other abstract tournament types, resolve to
	 * com.tickaroo.sync itself. The imported ones come from its subpackages: eventinfo,
	 * gamemetainfo, gamestateinfo, lineupinfo, marketplaceinfo, matchmetainfo, matchoptions,
	 * modification, options, scoreinfo and upstream.
	 */
	IAbstractTournamentParticipant createAbstractTournamentParticipant();

	IAbstractTournamentPhase createAbstractTournamentPhase();

	IAbstractTournamentPhaseTransition createAbstractTournamentPhaseTransition();

	/**
	 * IAbstractUpstream comes from the upstream subpackage, whose only other type used here is
	 * IMarketplaceUpstream, built by createMarketplaceUpstream.
	 */
	IAbstractUpstream createAbstractUpstream();

	IApiError createApiError();

	IApiSuccess createApiSuccess();

	IArchive createArchive();

	/**
	 * Game state info has several distinct interfaces in the gamestateinfo subpackage: baseball
	 * here, plus basic, ranked, tennis and time-based variants further down. Each has its own
	 * method, so choosing among them is up to the caller.
	 */
	IBaseballGameStateInfo createBaseballGameStateInfo();

	/**
	 * Score info likewise comes in separate scoreinfo interfaces: baseball, basic, individual
	 * matches, ranked, set-based, team game and tennis match. Their parts, such as coin toss,
	 * score, single score, ranked starter and the tennis set, game and point types, have their own
	 * methods.
	 */
	IBaseballScoreInfo createBaseballScoreInfo();

	/**
	 * Event info has four variants from the eventinfo subpackage: basic here, and budo, comment
	 * and team game further down.
	 */
	IBasicEventInfo createBasicEventInfo();

	/**
	 * Game meta info has four gamemetainfo variants: basic, conference, team game and title, each
	 * with its own method.
	 */
	IBasicGameMetaInfo createBasicGameMetaInfo();

	/**
	 * Game options come from the options subpackage in two shapes, this basic one and the timed
	 * one built by createTimedGameOptions.
	 */
	IBasicGameOptions createBasicGameOptions();

	IBasicGameStateInfo createBasicGameStateInfo();

	/**
	 * Lineup types come from lineupinfo: basic and team game lineup info, lineup player, lineup
	 * position and officials position info. IPositionInfo, returned by createPositionInfo, comes
	 * instead from the nested lineupinfo.teamgame package.
	 */
	IBasicLineupInfo createBasicLineupInfo();

	/**
	 * IBasicMarketplaceInfo belongs to the marketplaceinfo subpackage. It is a different type from
	 * IOrganizationMarketplaceInfo, which lives in the base package and is what IOrganization
	 * stores under marketplace_info.
	 */
	IBasicMarketplaceInfo createBasicMarketplaceInfo();

	/**
	 * Match meta info has basic, double and single variants from matchmetainfo.
	 */
	IBasicMatchMetaInfo createBasicMatchMetaInfo();

	/**
	 * Match options have a basic and a tennis variant from matchoptions.
	 */
	IBasicMatchOptions createBasicMatchOptions();

	IBasicModel createBasicModel();

	/**
	 * IBasicModification and every type here whose name ends in Modification come from the
	 * modification subpackage. Because the list is alphabetical, these methods are spread across
	 * the Change, Create, Delete, Replace, SetMatch, TennisMatch, Update, Upsert and User runs
	 * rather than grouped in one place.
	 */
	IBasicModification createBasicModification();

	IBasicScoreInfo createBasicScoreInfo();

	IBatch createBatch();

	IBatchList createBatchList();

	IBudoEventInfo createBudoEventInfo();

	IChangeMatchUmpirePositionModification createChangeMatchUmpirePositionModification();

	IChangeOwnerModification createChangeOwnerModification();

	IChangeSet createChangeSet();

	ICoinToss createCoinToss();

	ICollection createCollection();

	IComment createComment();

	ICommentEventInfo createCommentEventInfo();

	IConferenceGameMetaInfo createConferenceGameMetaInfo();

	ICreateGameModification createCreateGameModification();

	ICreateMatchModification createCreateMatchModification();

	ICreateMediaModification createCreateMediaModification();

	IDeleteEventModification createDeleteEventModification();

	IDeleteGameModification createDeleteGameModification();

	IDeleteGameScoreInfoIndividualMatchModification createDeleteGameScoreInfoIndividualMatchModification();

	IDeleteGameScoreInfoIndividualMatchPlayerModification createDeleteGameScoreInfoIndividualMatchPlayerModification();

	IDeleteGameScoreInfoIndividualMatchScoreModification createDeleteGameScoreInfoIndividualMatchScoreModification();

	IDeleteMatchModification createDeleteMatchModification();

	IDeleteMediaModification createDeleteMediaModification();

	IDeletePermissionModification createDeletePermissionModification();

	IDoubleMatchMetaInfo createDoubleMatchMetaInfo();

	IEditor createEditor();

	/**
	 * IEditorRole is the element type of the array IOrganization exposes as editor_roles.
	 */
	IEditorRole createEditorRole();

	IEvent createEvent();

	IGame createGame();

	/**
	 * IGameDefaults is the single object IOrganization reads and writes under game_defaults.
	 */
	IGameDefaults createGameDefaults();

	IGameInvitation createGameInvitation();

	IGamestateScore createGamestateScore();

	IGroupPhaseTransition createGroupPhaseTransition();

	IIndividualMatch createIndividualMatch();

	IIndividualMatchesScoreInfo createIndividualMatchesScoreInfo();

	ILineupPlayer createLineupPlayer();

	ILineupPosition createLineupPosition();

	ILocation createLocation();

	IMarketplaceUpstream createMarketplaceUpstream();

	IMatch createMatch();

	IMedia createMedia();

	IMediaUploadState createMediaUploadState();

	IOfficial createOfficial();

	IOfficialsPositionInfo createOfficialsPositionInfo();

	IOrganization createOrganization();

	/**
	 * IOrganizationAbilities is the object IOrganization keeps under abilities; it carries two
	 * boolean flags.
	 */
	IOrganizationAbilities createOrganizationAbilities();

	/**
	 * IOrganizationMarketplaceInfo fills IOrganization's marketplace_info property.
	 */
	IOrganizationMarketplaceInfo createOrganizationMarketplaceInfo();

	IOwner createOwner();

	IPermission createPermission();

	/**
	 * IPerson is a write model with name fields, synonyms, social handles, two country properties,
	 * an about text, an image and an int birthdate.
	 */
	IPerson createPerson();

	/**
	 * IPlayer is the element type of IOrganization's players array.
	 */
	IPlayer createPlayer();

	IPlayerTournamentParticipant createPlayerTournamentParticipant();

	IPlayersTeam createPlayersTeam();

	IPositionInfo createPositionInfo();

	/**
	 * IPricing is the element type of IOrganization's pricings array.
	 */
	IPricing createPricing();

	IRankedGameStateInfo createRankedGameStateInfo();

	IRankedScoreInfo createRankedScoreInfo();

	IRankedStarter createRankedStarter();

	IReplaceGameScoreInfoIndividualMatchLineupModification createReplaceGameScoreInfoIndividualMatchLineupModification();

	IReplaceGameScoreInfoIndividualMatchScoresModification createReplaceGameScoreInfoIndividualMatchScoresModification();

	IReporterMetaInfos createReporterMetaInfos();

	IScore createScore();

	ISetBasedScoreInfo createSetBasedScoreInfo();

	ISetMatchCoinTossResultModification createSetMatchCoinTossResultModification();

	ISharedPermission createSharedPermission();

	ISimpleActivePhaseTransition createSimpleActivePhaseTransition();

	ISingleMatchMetaInfo createSingleMatchMetaInfo();

	ISingleScore createSingleScore();

	ISportstype createSportstype();

	ISportstypeDescriptor createSportstypeDescriptor();

	ITag createTag();

	/**
	 * ITeam is the element type of IOrganization's teams array.
	 */
	ITeam createTeam();

	ITeamGameEventInfo createTeamGameEventInfo();

	ITeamGameLineupInfo createTeamGameLineupInfo();

	ITeamGameMetaInfo createTeamGameMetaInfo();

	ITeamGameScoreInfo createTeamGameScoreInfo();

	ITeamStartersTournamentParticipant createTeamStartersTournamentParticipant();

	ITeamTournamentParticipant createTeamTournamentParticipant();

	ITennisGameStateInfo createTennisGameStateInfo();

	ITennisMatchAddMatchEventModification createTennisMatchAddMatchEventModification();

	ITennisMatchBallChangeModification createTennisMatchBallChangeModification();

	ITennisMatchCodeViolation createTennisMatchCodeViolation();

	ITennisMatchEvent createTennisMatchEvent();

	ITennisMatchGame createTennisMatchGame();

	ITennisMatchOptions createTennisMatchOptions();

	ITennisMatchPoint createTennisMatchPoint();

	ITennisMatchScoreInfo createTennisMatchScoreInfo();

	ITennisMatchSet createTennisMatchSet();

	ITennisMatchSetServeModification createTennisMatchSetServeModification();

	ITennisMatchTimeViolation createTennisMatchTimeViolation();

	ITennisMatchTimeout createTennisMatchTimeout();

	ITennisMatchUpdatePointModification createTennisMatchUpdatePointModification();

	ITimeBasedGameStateInfo createTimeBasedGameStateInfo();

	ITimedGameOptions createTimedGameOptions();

	ITitleGameMetaInfo createTitleGameMetaInfo();

	/**
	 * ITournament is the element type of IOrganization's tournaments array. The phase, phase
	 * transition, participant, elimination round and group types next to it in this list are
	 * separate interfaces, and each is built by its own method.
	 */
	ITournament createTournament();

	ITournamentDonePhase createTournamentDonePhase();

	ITournamentEliminationPhase createTournamentEliminationPhase();

	ITournamentEliminationPhaseRound createTournamentEliminationPhaseRound();

	ITournamentGroupPhase createTournamentGroupPhase();

	ITournamentGroupPhaseGroup createTournamentGroupPhaseGroup();

	ITournamentRankingTransition createTournamentRankingTransition();

	ITournamentRegistrationPhase createTournamentRegistrationPhase();

	/**
	 * The Update run that starts here covers events, games, game meta info, score info, matches,
	 * media, officials and team game positions. Each returned type is its own interface from the
	 * modification subpackage.
	 */
	IUpdateEventDateModification createUpdateEventDateModification();

	IUpdateEventFollowupEventIdModification createUpdateEventFollowupEventIdModification();

	IUpdateEventGameStateModification createUpdateEventGameStateModification();

	IUpdateEventHeadlineModification createUpdateEventHeadlineModification();

	IUpdateEventHighlightModification createUpdateEventHighlightModification();

	IUpdateEventIsStickyModification createUpdateEventIsStickyModification();

	IUpdateEventPublishAtModification createUpdateEventPublishAtModification();

	IUpdateEventReferenceModification createUpdateEventReferenceModification();

	IUpdateEventSourceEventIdModification createUpdateEventSourceEventIdModification();

	IUpdateEventStatusModification createUpdateEventStatusModification();

	IUpdateGameMarketplaceInfoModification createUpdateGameMarketplaceInfoModification();

	IUpdateGameMetaInfoAllowCommentsModification createUpdateGameMetaInfoAllowCommentsModification();

	IUpdateGameMetaInfoEditorialPublishingModification createUpdateGameMetaInfoEditorialPublishingModification();

	IUpdateGameMetaInfoGameIdsModification createUpdateGameMetaInfoGameIdsModification();

	IUpdateGameMetaInfoLocationModification createUpdateGameMetaInfoLocationModification();

	IUpdateGameMetaInfoModification createUpdateGameMetaInfoModification();

	IUpdateGameMetaInfoStartsAtModification createUpdateGameMetaInfoStartsAtModification();

	IUpdateGameMetaInfoTeamsModification createUpdateGameMetaInfoTeamsModification();

	IUpdateGameMetaInfoTitleModification createUpdateGameMetaInfoTitleModification();

	IUpdateGameMetaInfoTournamentModification createUpdateGameMetaInfoTournamentModification();

	IUpdateGameOptionsModification createUpdateGameOptionsModification();

	IUpdateGameScoreInfoIndividualMatchPlayerModification createUpdateGameScoreInfoIndividualMatchPlayerModification();

	IUpdateGameScoreInfoIndividualMatchScoreModification createUpdateGameScoreInfoIndividualMatchScoreModification();

	IUpdateGameScoreInfoModification createUpdateGameScoreInfoModification();

	IUpdateGameSpectatorCountModification createUpdateGameSpectatorCountModification();

	IUpdateGameStateModification createUpdateGameStateModification();

	IUpdateGameStatusModification createUpdateGameStatusModification();

	IUpdateGameTagsModification createUpdateGameTagsModification();

	IUpdateIndividualMatchStateModification createUpdateIndividualMatchStateModification();

	IUpdateMatchStateModification createUpdateMatchStateModification();

	IUpdateMatchTagsModification createUpdateMatchTagsModification();

	IUpdateMediaModification createUpdateMediaModification();

	IUpdateMediaStatusModification createUpdateMediaStatusModification();

	IUpdateMediaUploadStatusModification createUpdateMediaUploadStatusModification();

	IUpdateOfficialsPositionsModification createUpdateOfficialsPositionsModification();

	IUpdateTeamGamePositionsModification createUpdateTeamGamePositionsModification();

	IUpsertEventInfoModification createUpsertEventInfoModification();

	IUpsertEventModification createUpsertEventModification();

	IUpsertPermissionModification createUpsertPermissionModification();

	IUserModification createUserModification();

	IValidationError createValidationError();

	IValidationErrorItem createValidationErrorItem();

	IWebEmbedRequest createWebEmbedRequest();

	/**
	 * IWriteModel is the supertype that IOrganization, IOrganizationAbilities and IPerson extend.
	 * Objects from those three methods can therefore also be used wherever an IWriteModel is
	 * expected.
	 */
	IWriteModel createWriteModel();

}
