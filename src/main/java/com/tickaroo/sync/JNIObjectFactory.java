/*
 * Builds every model object of the sync layer through one shared factory that implements
 * IObjectFactory. Each model type listed here gets a pair of methods: a tikCreate method that only
 * runs the constructor and returns the object widened to NativeObject, and a create method that
 * runs the constructor, calls setDefaults on the new object and returns it through the type's
 * interface. A private static field holds the shared factory. A static initializer fills it when
 * the class is loaded, instance() hands it out, and initialize() can replace it. The factory keeps
 * no other state, so its methods do not depend on call order or on which factory instance serves
 * them, and each call yields a new object.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.eventinfo.BasicEventInfo;
import com.tickaroo.sync.eventinfo.BudoEventInfo;
import com.tickaroo.sync.eventinfo.CommentEventInfo;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.eventinfo.IBudoEventInfo;
import com.tickaroo.sync.eventinfo.ICommentEventInfo;
import com.tickaroo.sync.eventinfo.ITeamGameEventInfo;
import com.tickaroo.sync.eventinfo.TeamGameEventInfo;
import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.TeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.TitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.BaseballGameStateInfo;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBaseballGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.RankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.TennisGameStateInfo;
import com.tickaroo.sync.gamestateinfo.TimeBasedGameStateInfo;
import com.tickaroo.sync.lineupinfo.BasicLineupInfo;
import com.tickaroo.sync.lineupinfo.IBasicLineupInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.lineupinfo.IOfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.ITeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.LineupPlayer;
import com.tickaroo.sync.lineupinfo.LineupPosition;
import com.tickaroo.sync.lineupinfo.OfficialsPositionInfo;
import com.tickaroo.sync.lineupinfo.TeamGameLineupInfo;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;
import com.tickaroo.sync.lineupinfo.teamgame.PositionInfo;
import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.matchmetainfo.BasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.DoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.SingleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.BasicMatchOptions;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.matchoptions.TennisMatchOptions;
import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.ChangeMatchUmpirePositionModification;
import com.tickaroo.sync.modification.ChangeOwnerModification;
import com.tickaroo.sync.modification.CreateGameModification;
import com.tickaroo.sync.modification.CreateMatchModification;
import com.tickaroo.sync.modification.CreateMediaModification;
import com.tickaroo.sync.modification.DeleteEventModification;
import com.tickaroo.sync.modification.DeleteGameModification;
import com.tickaroo.sync.modification.DeleteGameScoreInfoIndividualMatchModification;
import com.tickaroo.sync.modification.DeleteGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.DeleteGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.DeleteMatchModification;
import com.tickaroo.sync.modification.DeleteMediaModification;
import com.tickaroo.sync.modification.DeletePermissionModification;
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
import com.tickaroo.sync.modification.ReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.ReplaceGameScoreInfoIndividualMatchScoresModification;
import com.tickaroo.sync.modification.SetMatchCoinTossResultModification;
import com.tickaroo.sync.modification.TennisMatchAddMatchEventModification;
import com.tickaroo.sync.modification.TennisMatchBallChangeModification;
import com.tickaroo.sync.modification.TennisMatchSetServeModification;
import com.tickaroo.sync.modification.TennisMatchUpdatePointModification;
import com.tickaroo.sync.modification.UpdateEventDateModification;
import com.tickaroo.sync.modification.UpdateEventFollowupEventIdModification;
import com.tickaroo.sync.modification.UpdateEventGameStateModification;
import com.tickaroo.sync.modification.UpdateEventHeadlineModification;
import com.tickaroo.sync.modification.UpdateEventHighlightModification;
import com.tickaroo.sync.modification.UpdateEventIsStickyModification;
import com.tickaroo.sync.modification.UpdateEventPublishAtModification;
import com.tickaroo.sync.modification.UpdateEventReferenceModification;
import com.tickaroo.sync.modification.UpdateEventSourceEventIdModification;
import com.tickaroo.sync.modification.UpdateEventStatusModification;
import com.tickaroo.sync.modification.UpdateGameMarketplaceInfoModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoAllowCommentsModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoEditorialPublishingModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoGameIdsModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoTeamsModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.modification.UpdateGameMetaInfoTournamentModification;
import com.tickaroo.sync.modification.UpdateGameOptionsModification;
import com.tickaroo.sync.modification.UpdateGameScoreInfoIndividualMatchPlayerModification;
import com.tickaroo.sync.modification.UpdateGameScoreInfoIndividualMatchScoreModification;
import com.tickaroo.sync.modification.UpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.UpdateGameSpectatorCountModification;
import com.tickaroo.sync.modification.UpdateGameStateModification;
import com.tickaroo.sync.modification.UpdateGameStatusModification;
import com.tickaroo.sync.modification.UpdateGameTagsModification;
import com.tickaroo.sync.modification.UpdateIndividualMatchStateModification;
import com.tickaroo.sync.modification.UpdateMatchStateModification;
import com.tickaroo.sync.modification.UpdateMatchTagsModification;
import com.tickaroo.sync.modification.UpdateMediaModification;
import com.tickaroo.sync.modification.UpdateMediaStatusModification;
import com.tickaroo.sync.modification.UpdateMediaUploadStatusModification;
import com.tickaroo.sync.modification.UpdateOfficialsPositionsModification;
import com.tickaroo.sync.modification.UpdateTeamGamePositionsModification;
import com.tickaroo.sync.modification.UpsertEventInfoModification;
import com.tickaroo.sync.modification.UpsertEventModification;
import com.tickaroo.sync.modification.UpsertPermissionModification;
import com.tickaroo.sync.modification.UserModification;
import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;
import com.tickaroo.sync.options.TimedGameOptions;
import com.tickaroo.sync.scoreinfo.BaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.CoinToss;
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
import com.tickaroo.sync.scoreinfo.IndividualMatch;
import com.tickaroo.sync.scoreinfo.IndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.RankedScoreInfo;
import com.tickaroo.sync.scoreinfo.RankedStarter;
import com.tickaroo.sync.scoreinfo.Score;
import com.tickaroo.sync.scoreinfo.SetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.SingleScore;
import com.tickaroo.sync.scoreinfo.TeamGameScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation;
import com.tickaroo.sync.scoreinfo.TennisMatchEvent;
import com.tickaroo.sync.scoreinfo.TennisMatchGame;
import com.tickaroo.sync.scoreinfo.TennisMatchPoint;
import com.tickaroo.sync.scoreinfo.TennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.TennisMatchSet;
import com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation;
import com.tickaroo.sync.scoreinfo.TennisMatchTimeout;
import com.tickaroo.sync.upstream.AbstractUpstream;
import com.tickaroo.sync.upstream.IAbstractUpstream;
import com.tickaroo.sync.upstream.IMarketplaceUpstream;
import com.tickaroo.sync.upstream.MarketplaceUpstream;

/**
 * Central creation point for the model classes of this package and its subpackages (eventinfo,
 * gamemetainfo, gamestateinfo, lineupinfo, marketplaceinfo, matchmetainfo, matchoptions,
 * modification, options, scoreinfo, upstream). Types used here without an import, such as Person,
 * Game or Collection, resolve to classes in com.tickaroo.sync itself. Because each tikCreate
 * method returns its object as NativeObject, every class built here must be a NativeObject
 * subtype, or the file would not compile.
 */
public class JNIObjectFactory implements IObjectFactory{
	/**
	 * Written only by initialize(). The field initializer sets it to null before the static block
	 * below runs, because static initializers execute in textual order. If the block were moved
	 * above this declaration, this assignment to null would run second and overwrite the factory
	 * it had just created.
	 */
	private static JNIObjectFactory _instance = null;

 	static {
 		// Runs once, when the class is first initialized, so the shared factory exists before any
 		// static method of this class can be reached from outside.
 		initialize();
 	}

	/**
	 * Returns the shared factory. The static block has already called initialize() before any
	 * caller can get here, and initialize() is the only writer of the field and always assigns a
	 * new object, so the result is not null.
	 */
	public static JNIObjectFactory instance() {
		return _instance;
	}

	/**
	 * Replaces the shared factory with a new one on every call. A reference obtained earlier from
	 * instance() keeps pointing at the old object, but since the factory has no fields of its own,
	 * the old and new instances create identical objects.
	 */
	public static void initialize() {
		_instance = new JNIObjectFactory();
	}
	/**
	 * Constructor-only path. setDefaults is not called, so the WriteModel keeps whatever state its
	 * constructor leaves, and a caller must cast the NativeObject result to reach WriteModel
	 * members.
	 */
	public NativeObject tikCreateWriteModel() {
		return new WriteModel();
	}

	/**
	 * Defaulted counterpart of tikCreateWriteModel: the same constructor followed by setDefaults,
	 * returned as IWriteModel. Nothing is cached, so two calls give two independent objects.
	 */
	@Override
	public IWriteModel createWriteModel() {
		final WriteModel obj = new WriteModel();
		// setDefaults runs before the object escapes, so no caller of a create method sees it
		// without its defaults. This is the only difference from the tikCreate path, and every
		// create method below follows the same order.
		obj.setDefaults();
		return obj;
	}

	/**
	 * Person straight from its constructor, no defaults, widened to NativeObject.
	 */
	public NativeObject tikCreatePerson() {
		return new Person();
	}

	/**
	 * Person after setDefaults, exposed as IPerson. Person, Official and Player each have their
	 * own pair, and no method here chooses among them.
	 */
	@Override
	public IPerson createPerson() {
		final Person obj = new Person();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Bare Official. Any value setDefaults would assign is absent from this result.
	 */
	public NativeObject tikCreateOfficial() {
		return new Official();
	}

	/**
	 * Official with defaults applied, returned through IOfficial.
	 */
	@Override
	public IOfficial createOfficial() {
		final Official obj = new Official();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Player from its constructor only, typed NativeObject.
	 */
	public NativeObject tikCreatePlayer() {
		return new Player();
	}

	/**
	 * Defaulted Player returned as IPlayer. The lineup entry type is built separately by
	 * createLineupPlayer.
	 */
	@Override
	public IPlayer createPlayer() {
		final Player obj = new Player();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ValidationErrorItem without defaults. The enclosing ValidationError type has its own pair
	 * further down.
	 */
	public NativeObject tikCreateValidationErrorItem() {
		return new ValidationErrorItem();
	}

	/**
	 * ValidationErrorItem with setDefaults run, exposed as IValidationErrorItem.
	 */
	@Override
	public IValidationErrorItem createValidationErrorItem() {
		final ValidationErrorItem obj = new ValidationErrorItem();
		obj.setDefaults();
		return obj;
	}

	/**
	 * OrganizationAbilities as it comes out of its constructor.
	 */
	public NativeObject tikCreateOrganizationAbilities() {
		return new OrganizationAbilities();
	}

	/**
	 * Defaulted OrganizationAbilities through IOrganizationAbilities. Organization itself comes
	 * from createOrganization.
	 */
	@Override
	public IOrganizationAbilities createOrganizationAbilities() {
		final OrganizationAbilities obj = new OrganizationAbilities();
		obj.setDefaults();
		return obj;
	}

	/**
	 * LineupPlayer here is the imported lineupinfo class. This variant skips setDefaults.
	 */
	public NativeObject tikCreateLineupPlayer() {
		return new LineupPlayer();
	}

	/**
	 * LineupPlayer after setDefaults, typed ILineupPlayer.
	 */
	@Override
	public ILineupPlayer createLineupPlayer() {
		final LineupPlayer obj = new LineupPlayer();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Bare LineupPosition from the lineupinfo package, widened to NativeObject.
	 */
	public NativeObject tikCreateLineupPosition() {
		return new LineupPosition();
	}

	/**
	 * LineupPosition with defaults, returned through ILineupPosition.
	 */
	@Override
	public ILineupPosition createLineupPosition() {
		final LineupPosition obj = new LineupPosition();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ApiSuccess from its constructor alone.
	 */
	public NativeObject tikCreateApiSuccess() {
		return new ApiSuccess();
	}

	/**
	 * ApiSuccess after setDefaults as IApiSuccess. ApiError is produced by the next pair, not by
	 * this method.
	 */
	@Override
	public IApiSuccess createApiSuccess() {
		final ApiSuccess obj = new ApiSuccess();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ApiError without defaults applied.
	 */
	public NativeObject tikCreateApiError() {
		return new ApiError();
	}

	/**
	 * Defaulted ApiError exposed through IApiError.
	 */
	@Override
	public IApiError createApiError() {
		final ApiError obj = new ApiError();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicMatchOptions from the matchoptions package, constructor only.
	 */
	public NativeObject tikCreateBasicMatchOptions() {
		return new BasicMatchOptions();
	}

	/**
	 * Always builds the basic options type, never the tennis one. A caller that needs
	 * TennisMatchOptions must call createTennisMatchOptions, because nothing here selects a
	 * subtype.
	 */
	@Override
	public IBasicMatchOptions createBasicMatchOptions() {
		final BasicMatchOptions obj = new BasicMatchOptions();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchOptions without setDefaults, typed NativeObject.
	 */
	public NativeObject tikCreateTennisMatchOptions() {
		return new TennisMatchOptions();
	}

	/**
	 * TennisMatchOptions after setDefaults, returned as ITennisMatchOptions.
	 */
	@Override
	public ITennisMatchOptions createTennisMatchOptions() {
		final TennisMatchOptions obj = new TennisMatchOptions();
		obj.setDefaults();
		return obj;
	}

	/**
	 * EditorRole with constructor state only.
	 */
	public NativeObject tikCreateEditorRole() {
		return new EditorRole();
	}

	/**
	 * Defaulted EditorRole via IEditorRole. Editor has its own pair further on.
	 */
	@Override
	public IEditorRole createEditorRole() {
		final EditorRole obj = new EditorRole();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ValidationError straight from its constructor.
	 */
	public NativeObject tikCreateValidationError() {
		return new ValidationError();
	}

	/**
	 * ValidationError after setDefaults, typed IValidationError.
	 */
	@Override
	public IValidationError createValidationError() {
		final ValidationError obj = new ValidationError();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Comment here is the same-package class. CommentEventInfo from eventinfo is a different class
	 * with its own pair.
	 */
	public NativeObject tikCreateComment() {
		return new Comment();
	}

	/**
	 * Defaulted Comment returned as IComment.
	 */
	@Override
	public IComment createComment() {
		final Comment obj = new Comment();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicModel with no defaults set.
	 */
	public NativeObject tikCreateBasicModel() {
		return new BasicModel();
	}

	/**
	 * BasicModel after setDefaults, exposed through IBasicModel.
	 */
	@Override
	public IBasicModel createBasicModel() {
		final BasicModel obj = new BasicModel();
		obj.setDefaults();
		return obj;
	}

	/**
	 * OrganizationMarketplaceInfo from its constructor only.
	 */
	public NativeObject tikCreateOrganizationMarketplaceInfo() {
		return new OrganizationMarketplaceInfo();
	}

	/**
	 * Returns a defaulted OrganizationMarketplaceInfo. BasicMarketplaceInfo from the
	 * marketplaceinfo package is a separate class built by createBasicMarketplaceInfo.
	 */
	@Override
	public IOrganizationMarketplaceInfo createOrganizationMarketplaceInfo() {
		final OrganizationMarketplaceInfo obj = new OrganizationMarketplaceInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Media without defaults, widened to NativeObject.
	 */
	public NativeObject tikCreateMedia() {
		return new Media();
	}

	/**
	 * Media after setDefaults as IMedia. The upload task and upload state types have their own
	 * pairs near the end.
	 */
	@Override
	public IMedia createMedia() {
		final Media obj = new Media();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Game from its constructor alone.
	 */
	public NativeObject tikCreateGame() {
		return new Game();
	}

	/**
	 * Defaulted Game returned as IGame.
	 */
	@Override
	public IGame createGame() {
		final Game obj = new Game();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Match without setDefaults.
	 */
	public NativeObject tikCreateMatch() {
		return new Match();
	}

	/**
	 * Match after setDefaults, typed IMatch. IndividualMatch from scoreinfo is a separate class.
	 */
	@Override
	public IMatch createMatch() {
		final Match obj = new Match();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicLineupInfo from lineupinfo, constructor only.
	 */
	public NativeObject tikCreateBasicLineupInfo() {
		return new BasicLineupInfo();
	}

	/**
	 * BasicLineupInfo with defaults via IBasicLineupInfo. The team-game variant is built only by
	 * the next pair.
	 */
	@Override
	public IBasicLineupInfo createBasicLineupInfo() {
		final BasicLineupInfo obj = new BasicLineupInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TeamGameLineupInfo without defaults.
	 */
	public NativeObject tikCreateTeamGameLineupInfo() {
		return new TeamGameLineupInfo();
	}

	/**
	 * Defaulted TeamGameLineupInfo as ITeamGameLineupInfo.
	 */
	@Override
	public ITeamGameLineupInfo createTeamGameLineupInfo() {
		final TeamGameLineupInfo obj = new TeamGameLineupInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Event straight from its constructor, typed NativeObject.
	 */
	public NativeObject tikCreateEvent() {
		return new Event();
	}

	/**
	 * Event after setDefaults, returned as IEvent. The per-sport event-info objects come from the
	 * eventinfo pairs below.
	 */
	@Override
	public IEvent createEvent() {
		final Event obj = new Event();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Editor with constructor state only.
	 */
	public NativeObject tikCreateEditor() {
		return new Editor();
	}

	/**
	 * Defaulted Editor through IEditor.
	 */
	@Override
	public IEditor createEditor() {
		final Editor obj = new Editor();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ReporterMetaInfos without defaults.
	 */
	public NativeObject tikCreateReporterMetaInfos() {
		return new ReporterMetaInfos();
	}

	/**
	 * ReporterMetaInfos after setDefaults as IReporterMetaInfos.
	 */
	@Override
	public IReporterMetaInfos createReporterMetaInfos() {
		final ReporterMetaInfos obj = new ReporterMetaInfos();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicMatchMetaInfo from matchmetainfo, constructor only.
	 */
	public NativeObject tikCreateBasicMatchMetaInfo() {
		return new BasicMatchMetaInfo();
	}

	/**
	 * Always the basic match meta info. The single and double variants each have their own pair.
	 */
	@Override
	public IBasicMatchMetaInfo createBasicMatchMetaInfo() {
		final BasicMatchMetaInfo obj = new BasicMatchMetaInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * SingleMatchMetaInfo without setDefaults.
	 */
	public NativeObject tikCreateSingleMatchMetaInfo() {
		return new SingleMatchMetaInfo();
	}

	/**
	 * Defaulted SingleMatchMetaInfo as ISingleMatchMetaInfo.
	 */
	@Override
	public ISingleMatchMetaInfo createSingleMatchMetaInfo() {
		final SingleMatchMetaInfo obj = new SingleMatchMetaInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DoubleMatchMetaInfo from its constructor alone.
	 */
	public NativeObject tikCreateDoubleMatchMetaInfo() {
		return new DoubleMatchMetaInfo();
	}

	/**
	 * DoubleMatchMetaInfo after setDefaults, typed IDoubleMatchMetaInfo.
	 */
	@Override
	public IDoubleMatchMetaInfo createDoubleMatchMetaInfo() {
		final DoubleMatchMetaInfo obj = new DoubleMatchMetaInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * SingleScore from scoreinfo, no defaults.
	 */
	public NativeObject tikCreateSingleScore() {
		return new SingleScore();
	}

	/**
	 * Defaulted SingleScore returned as ISingleScore. Score and GamestateScore are built by other
	 * pairs.
	 */
	@Override
	public ISingleScore createSingleScore() {
		final SingleScore obj = new SingleScore();
		obj.setDefaults();
		return obj;
	}

	/**
	 * CoinToss with constructor state only.
	 */
	public NativeObject tikCreateCoinToss() {
		return new CoinToss();
	}

	/**
	 * CoinToss after setDefaults through ICoinToss.
	 */
	@Override
	public ICoinToss createCoinToss() {
		final CoinToss obj = new CoinToss();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BatchList without defaults.
	 */
	public NativeObject tikCreateBatchList() {
		return new BatchList();
	}

	/**
	 * Defaulted BatchList as IBatchList. Batch itself comes from createBatch.
	 */
	@Override
	public IBatchList createBatchList() {
		final BatchList obj = new BatchList();
		obj.setDefaults();
		return obj;
	}

	/**
	 * PositionInfo is the lineupinfo.teamgame class, not OfficialsPositionInfo. This variant skips
	 * setDefaults.
	 */
	public NativeObject tikCreatePositionInfo() {
		return new PositionInfo();
	}

	/**
	 * PositionInfo after setDefaults, exposed as IPositionInfo.
	 */
	@Override
	public IPositionInfo createPositionInfo() {
		final PositionInfo obj = new PositionInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * IndividualMatch from scoreinfo, constructor only.
	 */
	public NativeObject tikCreateIndividualMatch() {
		return new IndividualMatch();
	}

	/**
	 * Defaulted IndividualMatch returned as IIndividualMatch.
	 */
	@Override
	public IIndividualMatch createIndividualMatch() {
		final IndividualMatch obj = new IndividualMatch();
		obj.setDefaults();
		return obj;
	}

	/**
	 * The `new` expression compiles only because AbstractUpstream is a concrete class. Defaults
	 * are not applied here.
	 */
	public NativeObject tikCreateAbstractUpstream() {
		return new AbstractUpstream();
	}

	/**
	 * AbstractUpstream after setDefaults, typed IAbstractUpstream. MarketplaceUpstream is never
	 * produced by this method.
	 */
	@Override
	public IAbstractUpstream createAbstractUpstream() {
		final AbstractUpstream obj = new AbstractUpstream();
		obj.setDefaults();
		return obj;
	}

	/**
	 * MarketplaceUpstream straight from its constructor.
	 */
	public NativeObject tikCreateMarketplaceUpstream() {
		return new MarketplaceUpstream();
	}

	/**
	 * Defaulted MarketplaceUpstream through IMarketplaceUpstream.
	 */
	@Override
	public IMarketplaceUpstream createMarketplaceUpstream() {
		final MarketplaceUpstream obj = new MarketplaceUpstream();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicEventInfo from eventinfo without defaults.
	 */
	public NativeObject tikCreateBasicEventInfo() {
		return new BasicEventInfo();
	}

	/**
	 * Always the basic event info. The team-game, budo and comment variants each need their own
	 * create call.
	 */
	@Override
	public IBasicEventInfo createBasicEventInfo() {
		final BasicEventInfo obj = new BasicEventInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TeamGameEventInfo with constructor state only.
	 */
	public NativeObject tikCreateTeamGameEventInfo() {
		return new TeamGameEventInfo();
	}

	/**
	 * TeamGameEventInfo after setDefaults as ITeamGameEventInfo.
	 */
	@Override
	public ITeamGameEventInfo createTeamGameEventInfo() {
		final TeamGameEventInfo obj = new TeamGameEventInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BudoEventInfo without setDefaults.
	 */
	public NativeObject tikCreateBudoEventInfo() {
		return new BudoEventInfo();
	}

	/**
	 * Defaulted BudoEventInfo returned through IBudoEventInfo.
	 */
	@Override
	public IBudoEventInfo createBudoEventInfo() {
		final BudoEventInfo obj = new BudoEventInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * CommentEventInfo from its constructor alone.
	 */
	public NativeObject tikCreateCommentEventInfo() {
		return new CommentEventInfo();
	}

	/**
	 * CommentEventInfo after setDefaults, typed ICommentEventInfo.
	 */
	@Override
	public ICommentEventInfo createCommentEventInfo() {
		final CommentEventInfo obj = new CommentEventInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchEvent from scoreinfo, no defaults.
	 */
	public NativeObject tikCreateTennisMatchEvent() {
		return new TennisMatchEvent();
	}

	/**
	 * Defaulted TennisMatchEvent as ITennisMatchEvent. The violation and timeout types below are
	 * built by their own methods.
	 */
	@Override
	public ITennisMatchEvent createTennisMatchEvent() {
		final TennisMatchEvent obj = new TennisMatchEvent();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchCodeViolation without defaults.
	 */
	public NativeObject tikCreateTennisMatchCodeViolation() {
		return new TennisMatchCodeViolation();
	}

	/**
	 * TennisMatchCodeViolation after setDefaults via ITennisMatchCodeViolation.
	 */
	@Override
	public ITennisMatchCodeViolation createTennisMatchCodeViolation() {
		final TennisMatchCodeViolation obj = new TennisMatchCodeViolation();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchTimeViolation from its constructor only.
	 */
	public NativeObject tikCreateTennisMatchTimeViolation() {
		return new TennisMatchTimeViolation();
	}

	/**
	 * Defaulted TennisMatchTimeViolation returned as ITennisMatchTimeViolation.
	 */
	@Override
	public ITennisMatchTimeViolation createTennisMatchTimeViolation() {
		final TennisMatchTimeViolation obj = new TennisMatchTimeViolation();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchTimeout without setDefaults.
	 */
	public NativeObject tikCreateTennisMatchTimeout() {
		return new TennisMatchTimeout();
	}

	/**
	 * TennisMatchTimeout after setDefaults, exposed as ITennisMatchTimeout.
	 */
	@Override
	public ITennisMatchTimeout createTennisMatchTimeout() {
		final TennisMatchTimeout obj = new TennisMatchTimeout();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Owner with constructor state only.
	 */
	public NativeObject tikCreateOwner() {
		return new Owner();
	}

	/**
	 * Defaulted Owner through IOwner.
	 */
	@Override
	public IOwner createOwner() {
		final Owner obj = new Owner();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ChangeSet without defaults.
	 */
	public NativeObject tikCreateChangeSet() {
		return new ChangeSet();
	}

	/**
	 * ChangeSet after setDefaults as IChangeSet.
	 */
	@Override
	public IChangeSet createChangeSet() {
		final ChangeSet obj = new ChangeSet();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Organization from its constructor alone.
	 */
	public NativeObject tikCreateOrganization() {
		return new Organization();
	}

	/**
	 * Defaulted Organization returned as IOrganization.
	 */
	@Override
	public IOrganization createOrganization() {
		final Organization obj = new Organization();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Tournament without defaults.
	 */
	public NativeObject tikCreateTournament() {
		return new Tournament();
	}

	/**
	 * Tournament after setDefaults, typed ITournament. Its phases, transitions and participants
	 * come from the pairs further down.
	 */
	@Override
	public ITournament createTournament() {
		final Tournament obj = new Tournament();
		obj.setDefaults();
		return obj;
	}

	/**
	 * GameInvitation from its constructor only.
	 */
	public NativeObject tikCreateGameInvitation() {
		return new GameInvitation();
	}

	/**
	 * Defaulted GameInvitation through IGameInvitation.
	 */
	@Override
	public IGameInvitation createGameInvitation() {
		final GameInvitation obj = new GameInvitation();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicModification from the modification package, no defaults. The modification pairs that
	 * follow all share this shape.
	 */
	public NativeObject tikCreateBasicModification() {
		return new BasicModification();
	}

	/**
	 * Always builds BasicModification itself. Each specific modification kind below has its own
	 * method, and nothing here maps a kind to a class.
	 */
	@Override
	public IBasicModification createBasicModification() {
		final BasicModification obj = new BasicModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UserModification with constructor state only.
	 */
	public NativeObject tikCreateUserModification() {
		return new UserModification();
	}

	/**
	 * UserModification after setDefaults, typed IUserModification.
	 */
	@Override
	public IUserModification createUserModification() {
		final UserModification obj = new UserModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventFollowupEventIdModification without defaults.
	 */
	public NativeObject tikCreateUpdateEventFollowupEventIdModification() {
		return new UpdateEventFollowupEventIdModification();
	}

	/**
	 * Defaulted UpdateEventFollowupEventIdModification returned through its interface.
	 */
	@Override
	public IUpdateEventFollowupEventIdModification createUpdateEventFollowupEventIdModification() {
		final UpdateEventFollowupEventIdModification obj = new UpdateEventFollowupEventIdModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMarketplaceInfoModification from its constructor alone.
	 */
	public NativeObject tikCreateUpdateGameMarketplaceInfoModification() {
		return new UpdateGameMarketplaceInfoModification();
	}

	/**
	 * UpdateGameMarketplaceInfoModification after setDefaults as
	 * IUpdateGameMarketplaceInfoModification.
	 */
	@Override
	public IUpdateGameMarketplaceInfoModification createUpdateGameMarketplaceInfoModification() {
		final UpdateGameMarketplaceInfoModification obj = new UpdateGameMarketplaceInfoModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameScoreInfoIndividualMatchScoreModification without setDefaults.
	 */
	public NativeObject tikCreateUpdateGameScoreInfoIndividualMatchScoreModification() {
		return new UpdateGameScoreInfoIndividualMatchScoreModification();
	}

	/**
	 * Defaulted UpdateGameScoreInfoIndividualMatchScoreModification. The player variant of this
	 * modification is built separately.
	 */
	@Override
	public IUpdateGameScoreInfoIndividualMatchScoreModification createUpdateGameScoreInfoIndividualMatchScoreModification() {
		final UpdateGameScoreInfoIndividualMatchScoreModification obj = new UpdateGameScoreInfoIndividualMatchScoreModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameTagsModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateGameTagsModification() {
		return new UpdateGameTagsModification();
	}

	/**
	 * UpdateGameTagsModification after setDefaults. The match tag modification comes from
	 * createUpdateMatchTagsModification.
	 */
	@Override
	public IUpdateGameTagsModification createUpdateGameTagsModification() {
		final UpdateGameTagsModification obj = new UpdateGameTagsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventDateModification, no defaults.
	 */
	public NativeObject tikCreateUpdateEventDateModification() {
		return new UpdateEventDateModification();
	}

	/**
	 * Defaulted UpdateEventDateModification typed IUpdateEventDateModification.
	 */
	@Override
	public IUpdateEventDateModification createUpdateEventDateModification() {
		final UpdateEventDateModification obj = new UpdateEventDateModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameScoreInfoModification from its constructor alone.
	 */
	public NativeObject tikCreateUpdateGameScoreInfoModification() {
		return new UpdateGameScoreInfoModification();
	}

	/**
	 * UpdateGameScoreInfoModification after setDefaults through its interface.
	 */
	@Override
	public IUpdateGameScoreInfoModification createUpdateGameScoreInfoModification() {
		final UpdateGameScoreInfoModification obj = new UpdateGameScoreInfoModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameScoreInfoIndividualMatchPlayerModification without defaults.
	 */
	public NativeObject tikCreateUpdateGameScoreInfoIndividualMatchPlayerModification() {
		return new UpdateGameScoreInfoIndividualMatchPlayerModification();
	}

	/**
	 * Defaulted UpdateGameScoreInfoIndividualMatchPlayerModification returned as its interface
	 * type.
	 */
	@Override
	public IUpdateGameScoreInfoIndividualMatchPlayerModification createUpdateGameScoreInfoIndividualMatchPlayerModification() {
		final UpdateGameScoreInfoIndividualMatchPlayerModification obj = new UpdateGameScoreInfoIndividualMatchPlayerModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeletePermissionModification with constructor state only.
	 */
	public NativeObject tikCreateDeletePermissionModification() {
		return new DeletePermissionModification();
	}

	/**
	 * DeletePermissionModification after setDefaults. Its upsert counterpart is built by
	 * createUpsertPermissionModification.
	 */
	@Override
	public IDeletePermissionModification createDeletePermissionModification() {
		final DeletePermissionModification obj = new DeletePermissionModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeleteGameScoreInfoIndividualMatchScoreModification, no setDefaults.
	 */
	public NativeObject tikCreateDeleteGameScoreInfoIndividualMatchScoreModification() {
		return new DeleteGameScoreInfoIndividualMatchScoreModification();
	}

	/**
	 * Defaulted DeleteGameScoreInfoIndividualMatchScoreModification through its interface.
	 */
	@Override
	public IDeleteGameScoreInfoIndividualMatchScoreModification createDeleteGameScoreInfoIndividualMatchScoreModification() {
		final DeleteGameScoreInfoIndividualMatchScoreModification obj = new DeleteGameScoreInfoIndividualMatchScoreModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpsertEventModification from its constructor only.
	 */
	public NativeObject tikCreateUpsertEventModification() {
		return new UpsertEventModification();
	}

	/**
	 * UpsertEventModification after setDefaults as IUpsertEventModification.
	 */
	@Override
	public IUpsertEventModification createUpsertEventModification() {
		final UpsertEventModification obj = new UpsertEventModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * CreateGameModification without defaults.
	 */
	public NativeObject tikCreateCreateGameModification() {
		return new CreateGameModification();
	}

	/**
	 * Defaulted CreateGameModification typed ICreateGameModification.
	 */
	@Override
	public ICreateGameModification createCreateGameModification() {
		final CreateGameModification obj = new CreateGameModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameSpectatorCountModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateGameSpectatorCountModification() {
		return new UpdateGameSpectatorCountModification();
	}

	/**
	 * UpdateGameSpectatorCountModification after setDefaults through its interface.
	 */
	@Override
	public IUpdateGameSpectatorCountModification createUpdateGameSpectatorCountModification() {
		final UpdateGameSpectatorCountModification obj = new UpdateGameSpectatorCountModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoTitleModification, no defaults.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoTitleModification() {
		return new UpdateGameMetaInfoTitleModification();
	}

	/**
	 * Defaulted UpdateGameMetaInfoTitleModification. The other meta-info modification kinds each
	 * have their own pair.
	 */
	@Override
	public IUpdateGameMetaInfoTitleModification createUpdateGameMetaInfoTitleModification() {
		final UpdateGameMetaInfoTitleModification obj = new UpdateGameMetaInfoTitleModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ReplaceGameScoreInfoIndividualMatchScoresModification from its constructor alone.
	 */
	public NativeObject tikCreateReplaceGameScoreInfoIndividualMatchScoresModification() {
		return new ReplaceGameScoreInfoIndividualMatchScoresModification();
	}

	/**
	 * ReplaceGameScoreInfoIndividualMatchScoresModification after setDefaults as its interface.
	 */
	@Override
	public IReplaceGameScoreInfoIndividualMatchScoresModification createReplaceGameScoreInfoIndividualMatchScoresModification() {
		final ReplaceGameScoreInfoIndividualMatchScoresModification obj = new ReplaceGameScoreInfoIndividualMatchScoresModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventReferenceModification without setDefaults.
	 */
	public NativeObject tikCreateUpdateEventReferenceModification() {
		return new UpdateEventReferenceModification();
	}

	/**
	 * Defaulted UpdateEventReferenceModification typed IUpdateEventReferenceModification.
	 */
	@Override
	public IUpdateEventReferenceModification createUpdateEventReferenceModification() {
		final UpdateEventReferenceModification obj = new UpdateEventReferenceModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventGameStateModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateEventGameStateModification() {
		return new UpdateEventGameStateModification();
	}

	/**
	 * UpdateEventGameStateModification after setDefaults. The game-level state modification is a
	 * different class built by createUpdateGameStateModification.
	 */
	@Override
	public IUpdateEventGameStateModification createUpdateEventGameStateModification() {
		final UpdateEventGameStateModification obj = new UpdateEventGameStateModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameStatusModification, no defaults.
	 */
	public NativeObject tikCreateUpdateGameStatusModification() {
		return new UpdateGameStatusModification();
	}

	/**
	 * Defaulted UpdateGameStatusModification through its interface.
	 */
	@Override
	public IUpdateGameStatusModification createUpdateGameStatusModification() {
		final UpdateGameStatusModification obj = new UpdateGameStatusModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeleteGameModification from its constructor alone.
	 */
	public NativeObject tikCreateDeleteGameModification() {
		return new DeleteGameModification();
	}

	/**
	 * DeleteGameModification after setDefaults as IDeleteGameModification.
	 */
	@Override
	public IDeleteGameModification createDeleteGameModification() {
		final DeleteGameModification obj = new DeleteGameModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateMediaModification without defaults.
	 */
	public NativeObject tikCreateUpdateMediaModification() {
		return new UpdateMediaModification();
	}

	/**
	 * Defaulted UpdateMediaModification. The status and upload-status variants are separate
	 * classes.
	 */
	@Override
	public IUpdateMediaModification createUpdateMediaModification() {
		final UpdateMediaModification obj = new UpdateMediaModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateMatchTagsModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateMatchTagsModification() {
		return new UpdateMatchTagsModification();
	}

	/**
	 * UpdateMatchTagsModification after setDefaults, typed IUpdateMatchTagsModification.
	 */
	@Override
	public IUpdateMatchTagsModification createUpdateMatchTagsModification() {
		final UpdateMatchTagsModification obj = new UpdateMatchTagsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * SetMatchCoinTossResultModification, no setDefaults.
	 */
	public NativeObject tikCreateSetMatchCoinTossResultModification() {
		return new SetMatchCoinTossResultModification();
	}

	/**
	 * Defaulted SetMatchCoinTossResultModification through its interface.
	 */
	@Override
	public ISetMatchCoinTossResultModification createSetMatchCoinTossResultModification() {
		final SetMatchCoinTossResultModification obj = new SetMatchCoinTossResultModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchSetServeModification from its constructor alone.
	 */
	public NativeObject tikCreateTennisMatchSetServeModification() {
		return new TennisMatchSetServeModification();
	}

	/**
	 * TennisMatchSetServeModification after setDefaults as ITennisMatchSetServeModification.
	 */
	@Override
	public ITennisMatchSetServeModification createTennisMatchSetServeModification() {
		final TennisMatchSetServeModification obj = new TennisMatchSetServeModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchBallChangeModification without defaults.
	 */
	public NativeObject tikCreateTennisMatchBallChangeModification() {
		return new TennisMatchBallChangeModification();
	}

	/**
	 * Defaulted TennisMatchBallChangeModification typed by its interface.
	 */
	@Override
	public ITennisMatchBallChangeModification createTennisMatchBallChangeModification() {
		final TennisMatchBallChangeModification obj = new TennisMatchBallChangeModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * CreateMatchModification with constructor state only.
	 */
	public NativeObject tikCreateCreateMatchModification() {
		return new CreateMatchModification();
	}

	/**
	 * CreateMatchModification after setDefaults, exposed as ICreateMatchModification.
	 */
	@Override
	public ICreateMatchModification createCreateMatchModification() {
		final CreateMatchModification obj = new CreateMatchModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ChangeMatchUmpirePositionModification, no defaults.
	 */
	public NativeObject tikCreateChangeMatchUmpirePositionModification() {
		return new ChangeMatchUmpirePositionModification();
	}

	/**
	 * Defaulted ChangeMatchUmpirePositionModification through its interface.
	 */
	@Override
	public IChangeMatchUmpirePositionModification createChangeMatchUmpirePositionModification() {
		final ChangeMatchUmpirePositionModification obj = new ChangeMatchUmpirePositionModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpsertEventInfoModification from its constructor alone.
	 */
	public NativeObject tikCreateUpsertEventInfoModification() {
		return new UpsertEventInfoModification();
	}

	/**
	 * UpsertEventInfoModification after setDefaults, typed IUpsertEventInfoModification.
	 */
	@Override
	public IUpsertEventInfoModification createUpsertEventInfoModification() {
		final UpsertEventInfoModification obj = new UpsertEventInfoModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateOfficialsPositionsModification without setDefaults.
	 */
	public NativeObject tikCreateUpdateOfficialsPositionsModification() {
		return new UpdateOfficialsPositionsModification();
	}

	/**
	 * Defaulted UpdateOfficialsPositionsModification. The team-game positions modification is
	 * built by its own pair.
	 */
	@Override
	public IUpdateOfficialsPositionsModification createUpdateOfficialsPositionsModification() {
		final UpdateOfficialsPositionsModification obj = new UpdateOfficialsPositionsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventIsStickyModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateEventIsStickyModification() {
		return new UpdateEventIsStickyModification();
	}

	/**
	 * UpdateEventIsStickyModification after setDefaults through its interface.
	 */
	@Override
	public IUpdateEventIsStickyModification createUpdateEventIsStickyModification() {
		final UpdateEventIsStickyModification obj = new UpdateEventIsStickyModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoModification, no defaults.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoModification() {
		return new UpdateGameMetaInfoModification();
	}

	/**
	 * Defaulted UpdateGameMetaInfoModification, a separate class from the field-specific meta-info
	 * modifications around it.
	 */
	@Override
	public IUpdateGameMetaInfoModification createUpdateGameMetaInfoModification() {
		final UpdateGameMetaInfoModification obj = new UpdateGameMetaInfoModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeleteMatchModification from its constructor alone.
	 */
	public NativeObject tikCreateDeleteMatchModification() {
		return new DeleteMatchModification();
	}

	/**
	 * DeleteMatchModification after setDefaults as IDeleteMatchModification.
	 */
	@Override
	public IDeleteMatchModification createDeleteMatchModification() {
		final DeleteMatchModification obj = new DeleteMatchModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventSourceEventIdModification without defaults.
	 */
	public NativeObject tikCreateUpdateEventSourceEventIdModification() {
		return new UpdateEventSourceEventIdModification();
	}

	/**
	 * Defaulted UpdateEventSourceEventIdModification typed by its interface.
	 */
	@Override
	public IUpdateEventSourceEventIdModification createUpdateEventSourceEventIdModification() {
		final UpdateEventSourceEventIdModification obj = new UpdateEventSourceEventIdModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchUpdatePointModification with constructor state only.
	 */
	public NativeObject tikCreateTennisMatchUpdatePointModification() {
		return new TennisMatchUpdatePointModification();
	}

	/**
	 * TennisMatchUpdatePointModification after setDefaults, returned as
	 * ITennisMatchUpdatePointModification.
	 */
	@Override
	public ITennisMatchUpdatePointModification createTennisMatchUpdatePointModification() {
		final TennisMatchUpdatePointModification obj = new TennisMatchUpdatePointModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchAddMatchEventModification, no setDefaults.
	 */
	public NativeObject tikCreateTennisMatchAddMatchEventModification() {
		return new TennisMatchAddMatchEventModification();
	}

	/**
	 * Defaulted TennisMatchAddMatchEventModification through its interface.
	 */
	@Override
	public ITennisMatchAddMatchEventModification createTennisMatchAddMatchEventModification() {
		final TennisMatchAddMatchEventModification obj = new TennisMatchAddMatchEventModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoTeamsModification from its constructor alone.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoTeamsModification() {
		return new UpdateGameMetaInfoTeamsModification();
	}

	/**
	 * UpdateGameMetaInfoTeamsModification after setDefaults as its interface type.
	 */
	@Override
	public IUpdateGameMetaInfoTeamsModification createUpdateGameMetaInfoTeamsModification() {
		final UpdateGameMetaInfoTeamsModification obj = new UpdateGameMetaInfoTeamsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventHeadlineModification without defaults.
	 */
	public NativeObject tikCreateUpdateEventHeadlineModification() {
		return new UpdateEventHeadlineModification();
	}

	/**
	 * Defaulted UpdateEventHeadlineModification typed IUpdateEventHeadlineModification.
	 */
	@Override
	public IUpdateEventHeadlineModification createUpdateEventHeadlineModification() {
		final UpdateEventHeadlineModification obj = new UpdateEventHeadlineModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateMediaUploadStatusModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateMediaUploadStatusModification() {
		return new UpdateMediaUploadStatusModification();
	}

	/**
	 * UpdateMediaUploadStatusModification after setDefaults through its interface.
	 */
	@Override
	public IUpdateMediaUploadStatusModification createUpdateMediaUploadStatusModification() {
		final UpdateMediaUploadStatusModification obj = new UpdateMediaUploadStatusModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * CreateMediaModification, no defaults.
	 */
	public NativeObject tikCreateCreateMediaModification() {
		return new CreateMediaModification();
	}

	/**
	 * Defaulted CreateMediaModification as ICreateMediaModification.
	 */
	@Override
	public ICreateMediaModification createCreateMediaModification() {
		final CreateMediaModification obj = new CreateMediaModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ReplaceGameScoreInfoIndividualMatchLineupModification from its constructor alone.
	 */
	public NativeObject tikCreateReplaceGameScoreInfoIndividualMatchLineupModification() {
		return new ReplaceGameScoreInfoIndividualMatchLineupModification();
	}

	/**
	 * ReplaceGameScoreInfoIndividualMatchLineupModification after setDefaults. The scores variant
	 * is built by its own pair.
	 */
	@Override
	public IReplaceGameScoreInfoIndividualMatchLineupModification createReplaceGameScoreInfoIndividualMatchLineupModification() {
		final ReplaceGameScoreInfoIndividualMatchLineupModification obj = new ReplaceGameScoreInfoIndividualMatchLineupModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventStatusModification without setDefaults.
	 */
	public NativeObject tikCreateUpdateEventStatusModification() {
		return new UpdateEventStatusModification();
	}

	/**
	 * Defaulted UpdateEventStatusModification through IUpdateEventStatusModification.
	 */
	@Override
	public IUpdateEventStatusModification createUpdateEventStatusModification() {
		final UpdateEventStatusModification obj = new UpdateEventStatusModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeleteEventModification with constructor state only.
	 */
	public NativeObject tikCreateDeleteEventModification() {
		return new DeleteEventModification();
	}

	/**
	 * DeleteEventModification after setDefaults, typed IDeleteEventModification.
	 */
	@Override
	public IDeleteEventModification createDeleteEventModification() {
		final DeleteEventModification obj = new DeleteEventModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventHighlightModification, no defaults.
	 */
	public NativeObject tikCreateUpdateEventHighlightModification() {
		return new UpdateEventHighlightModification();
	}

	/**
	 * Defaulted UpdateEventHighlightModification through its interface.
	 */
	@Override
	public IUpdateEventHighlightModification createUpdateEventHighlightModification() {
		final UpdateEventHighlightModification obj = new UpdateEventHighlightModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoGameIdsModification from its constructor alone.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoGameIdsModification() {
		return new UpdateGameMetaInfoGameIdsModification();
	}

	/**
	 * UpdateGameMetaInfoGameIdsModification after setDefaults as its interface.
	 */
	@Override
	public IUpdateGameMetaInfoGameIdsModification createUpdateGameMetaInfoGameIdsModification() {
		final UpdateGameMetaInfoGameIdsModification obj = new UpdateGameMetaInfoGameIdsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoEditorialPublishingModification without defaults.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoEditorialPublishingModification() {
		return new UpdateGameMetaInfoEditorialPublishingModification();
	}

	/**
	 * Defaulted UpdateGameMetaInfoEditorialPublishingModification typed by its interface.
	 */
	@Override
	public IUpdateGameMetaInfoEditorialPublishingModification createUpdateGameMetaInfoEditorialPublishingModification() {
		final UpdateGameMetaInfoEditorialPublishingModification obj = new UpdateGameMetaInfoEditorialPublishingModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateTeamGamePositionsModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateTeamGamePositionsModification() {
		return new UpdateTeamGamePositionsModification();
	}

	/**
	 * UpdateTeamGamePositionsModification after setDefaults, returned as
	 * IUpdateTeamGamePositionsModification.
	 */
	@Override
	public IUpdateTeamGamePositionsModification createUpdateTeamGamePositionsModification() {
		final UpdateTeamGamePositionsModification obj = new UpdateTeamGamePositionsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoAllowCommentsModification, no setDefaults.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoAllowCommentsModification() {
		return new UpdateGameMetaInfoAllowCommentsModification();
	}

	/**
	 * Defaulted UpdateGameMetaInfoAllowCommentsModification through its interface.
	 */
	@Override
	public IUpdateGameMetaInfoAllowCommentsModification createUpdateGameMetaInfoAllowCommentsModification() {
		final UpdateGameMetaInfoAllowCommentsModification obj = new UpdateGameMetaInfoAllowCommentsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateMatchStateModification from its constructor alone.
	 */
	public NativeObject tikCreateUpdateMatchStateModification() {
		return new UpdateMatchStateModification();
	}

	/**
	 * UpdateMatchStateModification after setDefaults. The individual-match variant is a different
	 * class.
	 */
	@Override
	public IUpdateMatchStateModification createUpdateMatchStateModification() {
		final UpdateMatchStateModification obj = new UpdateMatchStateModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpsertPermissionModification without defaults.
	 */
	public NativeObject tikCreateUpsertPermissionModification() {
		return new UpsertPermissionModification();
	}

	/**
	 * Defaulted UpsertPermissionModification typed IUpsertPermissionModification.
	 */
	@Override
	public IUpsertPermissionModification createUpsertPermissionModification() {
		final UpsertPermissionModification obj = new UpsertPermissionModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoStartsAtModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoStartsAtModification() {
		return new UpdateGameMetaInfoStartsAtModification();
	}

	/**
	 * UpdateGameMetaInfoStartsAtModification after setDefaults through its interface.
	 */
	@Override
	public IUpdateGameMetaInfoStartsAtModification createUpdateGameMetaInfoStartsAtModification() {
		final UpdateGameMetaInfoStartsAtModification obj = new UpdateGameMetaInfoStartsAtModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoTournamentModification, no defaults.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoTournamentModification() {
		return new UpdateGameMetaInfoTournamentModification();
	}

	/**
	 * Defaulted UpdateGameMetaInfoTournamentModification as its interface type.
	 */
	@Override
	public IUpdateGameMetaInfoTournamentModification createUpdateGameMetaInfoTournamentModification() {
		final UpdateGameMetaInfoTournamentModification obj = new UpdateGameMetaInfoTournamentModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeleteGameScoreInfoIndividualMatchPlayerModification from its constructor alone.
	 */
	public NativeObject tikCreateDeleteGameScoreInfoIndividualMatchPlayerModification() {
		return new DeleteGameScoreInfoIndividualMatchPlayerModification();
	}

	/**
	 * DeleteGameScoreInfoIndividualMatchPlayerModification after setDefaults through its
	 * interface.
	 */
	@Override
	public IDeleteGameScoreInfoIndividualMatchPlayerModification createDeleteGameScoreInfoIndividualMatchPlayerModification() {
		final DeleteGameScoreInfoIndividualMatchPlayerModification obj = new DeleteGameScoreInfoIndividualMatchPlayerModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameOptionsModification without setDefaults.
	 */
	public NativeObject tikCreateUpdateGameOptionsModification() {
		return new UpdateGameOptionsModification();
	}

	/**
	 * Defaulted UpdateGameOptionsModification typed IUpdateGameOptionsModification.
	 */
	@Override
	public IUpdateGameOptionsModification createUpdateGameOptionsModification() {
		final UpdateGameOptionsModification obj = new UpdateGameOptionsModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateMediaStatusModification with constructor state only.
	 */
	public NativeObject tikCreateUpdateMediaStatusModification() {
		return new UpdateMediaStatusModification();
	}

	/**
	 * UpdateMediaStatusModification after setDefaults, exposed through its interface.
	 */
	@Override
	public IUpdateMediaStatusModification createUpdateMediaStatusModification() {
		final UpdateMediaStatusModification obj = new UpdateMediaStatusModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeleteMediaModification, no defaults.
	 */
	public NativeObject tikCreateDeleteMediaModification() {
		return new DeleteMediaModification();
	}

	/**
	 * Defaulted DeleteMediaModification as IDeleteMediaModification.
	 */
	@Override
	public IDeleteMediaModification createDeleteMediaModification() {
		final DeleteMediaModification obj = new DeleteMediaModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * DeleteGameScoreInfoIndividualMatchModification from its constructor alone.
	 */
	public NativeObject tikCreateDeleteGameScoreInfoIndividualMatchModification() {
		return new DeleteGameScoreInfoIndividualMatchModification();
	}

	/**
	 * DeleteGameScoreInfoIndividualMatchModification after setDefaults. The score and player
	 * deletions are separate classes.
	 */
	@Override
	public IDeleteGameScoreInfoIndividualMatchModification createDeleteGameScoreInfoIndividualMatchModification() {
		final DeleteGameScoreInfoIndividualMatchModification obj = new DeleteGameScoreInfoIndividualMatchModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameStateModification without defaults.
	 */
	public NativeObject tikCreateUpdateGameStateModification() {
		return new UpdateGameStateModification();
	}

	/**
	 * Defaulted UpdateGameStateModification typed IUpdateGameStateModification.
	 */
	@Override
	public IUpdateGameStateModification createUpdateGameStateModification() {
		final UpdateGameStateModification obj = new UpdateGameStateModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ChangeOwnerModification with constructor state only.
	 */
	public NativeObject tikCreateChangeOwnerModification() {
		return new ChangeOwnerModification();
	}

	/**
	 * ChangeOwnerModification after setDefaults through IChangeOwnerModification.
	 */
	@Override
	public IChangeOwnerModification createChangeOwnerModification() {
		final ChangeOwnerModification obj = new ChangeOwnerModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateGameMetaInfoLocationModification, no setDefaults.
	 */
	public NativeObject tikCreateUpdateGameMetaInfoLocationModification() {
		return new UpdateGameMetaInfoLocationModification();
	}

	/**
	 * Defaulted UpdateGameMetaInfoLocationModification through its interface.
	 */
	@Override
	public IUpdateGameMetaInfoLocationModification createUpdateGameMetaInfoLocationModification() {
		final UpdateGameMetaInfoLocationModification obj = new UpdateGameMetaInfoLocationModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateEventPublishAtModification from its constructor alone.
	 */
	public NativeObject tikCreateUpdateEventPublishAtModification() {
		return new UpdateEventPublishAtModification();
	}

	/**
	 * UpdateEventPublishAtModification after setDefaults as its interface.
	 */
	@Override
	public IUpdateEventPublishAtModification createUpdateEventPublishAtModification() {
		final UpdateEventPublishAtModification obj = new UpdateEventPublishAtModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * UpdateIndividualMatchStateModification without defaults. It is the last modification pair in
	 * this file.
	 */
	public NativeObject tikCreateUpdateIndividualMatchStateModification() {
		return new UpdateIndividualMatchStateModification();
	}

	/**
	 * Defaulted UpdateIndividualMatchStateModification typed by its interface.
	 */
	@Override
	public IUpdateIndividualMatchStateModification createUpdateIndividualMatchStateModification() {
		final UpdateIndividualMatchStateModification obj = new UpdateIndividualMatchStateModification();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Concrete AbstractTournamentPhase, since `new` compiles on it, returned without defaults.
	 */
	public NativeObject tikCreateAbstractTournamentPhase() {
		return new AbstractTournamentPhase();
	}

	/**
	 * Always the base phase type. The elimination, group, registration and done phases need their
	 * own create calls.
	 */
	@Override
	public IAbstractTournamentPhase createAbstractTournamentPhase() {
		final AbstractTournamentPhase obj = new AbstractTournamentPhase();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TournamentEliminationPhase with constructor state only.
	 */
	public NativeObject tikCreateTournamentEliminationPhase() {
		return new TournamentEliminationPhase();
	}

	/**
	 * TournamentEliminationPhase after setDefaults. Its rounds come from
	 * createTournamentEliminationPhaseRound.
	 */
	@Override
	public ITournamentEliminationPhase createTournamentEliminationPhase() {
		final TournamentEliminationPhase obj = new TournamentEliminationPhase();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TournamentGroupPhase, no defaults.
	 */
	public NativeObject tikCreateTournamentGroupPhase() {
		return new TournamentGroupPhase();
	}

	/**
	 * Defaulted TournamentGroupPhase as ITournamentGroupPhase. Its groups come from
	 * createTournamentGroupPhaseGroup.
	 */
	@Override
	public ITournamentGroupPhase createTournamentGroupPhase() {
		final TournamentGroupPhase obj = new TournamentGroupPhase();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TournamentRegistrationPhase from its constructor alone.
	 */
	public NativeObject tikCreateTournamentRegistrationPhase() {
		return new TournamentRegistrationPhase();
	}

	/**
	 * TournamentRegistrationPhase after setDefaults through its interface.
	 */
	@Override
	public ITournamentRegistrationPhase createTournamentRegistrationPhase() {
		final TournamentRegistrationPhase obj = new TournamentRegistrationPhase();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TournamentEliminationPhaseRound without setDefaults.
	 */
	public NativeObject tikCreateTournamentEliminationPhaseRound() {
		return new TournamentEliminationPhaseRound();
	}

	/**
	 * Defaulted TournamentEliminationPhaseRound typed ITournamentEliminationPhaseRound.
	 */
	@Override
	public ITournamentEliminationPhaseRound createTournamentEliminationPhaseRound() {
		final TournamentEliminationPhaseRound obj = new TournamentEliminationPhaseRound();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TournamentGroupPhaseGroup with constructor state only.
	 */
	public NativeObject tikCreateTournamentGroupPhaseGroup() {
		return new TournamentGroupPhaseGroup();
	}

	/**
	 * TournamentGroupPhaseGroup after setDefaults through its interface.
	 */
	@Override
	public ITournamentGroupPhaseGroup createTournamentGroupPhaseGroup() {
		final TournamentGroupPhaseGroup obj = new TournamentGroupPhaseGroup();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TournamentDonePhase, no defaults.
	 */
	public NativeObject tikCreateTournamentDonePhase() {
		return new TournamentDonePhase();
	}

	/**
	 * Defaulted TournamentDonePhase as ITournamentDonePhase.
	 */
	@Override
	public ITournamentDonePhase createTournamentDonePhase() {
		final TournamentDonePhase obj = new TournamentDonePhase();
		obj.setDefaults();
		return obj;
	}

	/**
	 * AbstractTournamentPhaseTransition is instantiable here, so it is concrete; this variant
	 * skips defaults.
	 */
	public NativeObject tikCreateAbstractTournamentPhaseTransition() {
		return new AbstractTournamentPhaseTransition();
	}

	/**
	 * Always the base transition. The simple-active, ranking and group transitions each have their
	 * own pair.
	 */
	@Override
	public IAbstractTournamentPhaseTransition createAbstractTournamentPhaseTransition() {
		final AbstractTournamentPhaseTransition obj = new AbstractTournamentPhaseTransition();
		obj.setDefaults();
		return obj;
	}

	/**
	 * SimpleActivePhaseTransition from its constructor alone.
	 */
	public NativeObject tikCreateSimpleActivePhaseTransition() {
		return new SimpleActivePhaseTransition();
	}

	/**
	 * SimpleActivePhaseTransition after setDefaults, typed ISimpleActivePhaseTransition.
	 */
	@Override
	public ISimpleActivePhaseTransition createSimpleActivePhaseTransition() {
		final SimpleActivePhaseTransition obj = new SimpleActivePhaseTransition();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TournamentRankingTransition without defaults.
	 */
	public NativeObject tikCreateTournamentRankingTransition() {
		return new TournamentRankingTransition();
	}

	/**
	 * Defaulted TournamentRankingTransition through its interface.
	 */
	@Override
	public ITournamentRankingTransition createTournamentRankingTransition() {
		final TournamentRankingTransition obj = new TournamentRankingTransition();
		obj.setDefaults();
		return obj;
	}

	/**
	 * GroupPhaseTransition with constructor state only.
	 */
	public NativeObject tikCreateGroupPhaseTransition() {
		return new GroupPhaseTransition();
	}

	/**
	 * GroupPhaseTransition after setDefaults as IGroupPhaseTransition.
	 */
	@Override
	public IGroupPhaseTransition createGroupPhaseTransition() {
		final GroupPhaseTransition obj = new GroupPhaseTransition();
		obj.setDefaults();
		return obj;
	}

	/**
	 * OfficialsPositionInfo from lineupinfo, no defaults. It is distinct from the teamgame
	 * PositionInfo.
	 */
	public NativeObject tikCreateOfficialsPositionInfo() {
		return new OfficialsPositionInfo();
	}

	/**
	 * Defaulted OfficialsPositionInfo typed IOfficialsPositionInfo.
	 */
	@Override
	public IOfficialsPositionInfo createOfficialsPositionInfo() {
		final OfficialsPositionInfo obj = new OfficialsPositionInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchSet from its constructor alone.
	 */
	public NativeObject tikCreateTennisMatchSet() {
		return new TennisMatchSet();
	}

	/**
	 * TennisMatchSet after setDefaults. Games and points inside it are built by the
	 * TennisMatchGame and TennisMatchPoint pairs.
	 */
	@Override
	public ITennisMatchSet createTennisMatchSet() {
		final TennisMatchSet obj = new TennisMatchSet();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchGame without setDefaults.
	 */
	public NativeObject tikCreateTennisMatchGame() {
		return new TennisMatchGame();
	}

	/**
	 * Defaulted TennisMatchGame as ITennisMatchGame.
	 */
	@Override
	public ITennisMatchGame createTennisMatchGame() {
		final TennisMatchGame obj = new TennisMatchGame();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Pricing with constructor state only.
	 */
	public NativeObject tikCreatePricing() {
		return new Pricing();
	}

	/**
	 * Pricing after setDefaults through IPricing.
	 */
	@Override
	public IPricing createPricing() {
		final Pricing obj = new Pricing();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Tag, no defaults.
	 */
	public NativeObject tikCreateTag() {
		return new Tag();
	}

	/**
	 * Defaulted Tag returned as ITag.
	 */
	@Override
	public ITag createTag() {
		final Tag obj = new Tag();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Batch from its constructor alone.
	 */
	public NativeObject tikCreateBatch() {
		return new Batch();
	}

	/**
	 * Batch after setDefaults, typed IBatch. BatchList has its own pair near the top.
	 */
	@Override
	public IBatch createBatch() {
		final Batch obj = new Batch();
		obj.setDefaults();
		return obj;
	}

	/**
	 * GameDefaults without defaults applied by setDefaults.
	 */
	public NativeObject tikCreateGameDefaults() {
		return new GameDefaults();
	}

	/**
	 * Defaulted GameDefaults through IGameDefaults.
	 */
	@Override
	public IGameDefaults createGameDefaults() {
		final GameDefaults obj = new GameDefaults();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Concrete AbstractTournamentParticipant, constructor state only.
	 */
	public NativeObject tikCreateAbstractTournamentParticipant() {
		return new AbstractTournamentParticipant();
	}

	/**
	 * Always the base participant type. Team-starters, player and team participants each need
	 * their own create call.
	 */
	@Override
	public IAbstractTournamentParticipant createAbstractTournamentParticipant() {
		final AbstractTournamentParticipant obj = new AbstractTournamentParticipant();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TeamStartersTournamentParticipant, no defaults.
	 */
	public NativeObject tikCreateTeamStartersTournamentParticipant() {
		return new TeamStartersTournamentParticipant();
	}

	/**
	 * Defaulted TeamStartersTournamentParticipant through its interface.
	 */
	@Override
	public ITeamStartersTournamentParticipant createTeamStartersTournamentParticipant() {
		final TeamStartersTournamentParticipant obj = new TeamStartersTournamentParticipant();
		obj.setDefaults();
		return obj;
	}

	/**
	 * PlayerTournamentParticipant from its constructor alone.
	 */
	public NativeObject tikCreatePlayerTournamentParticipant() {
		return new PlayerTournamentParticipant();
	}

	/**
	 * PlayerTournamentParticipant after setDefaults as IPlayerTournamentParticipant.
	 */
	@Override
	public IPlayerTournamentParticipant createPlayerTournamentParticipant() {
		final PlayerTournamentParticipant obj = new PlayerTournamentParticipant();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TeamTournamentParticipant without setDefaults.
	 */
	public NativeObject tikCreateTeamTournamentParticipant() {
		return new TeamTournamentParticipant();
	}

	/**
	 * Defaulted TeamTournamentParticipant typed ITeamTournamentParticipant.
	 */
	@Override
	public ITeamTournamentParticipant createTeamTournamentParticipant() {
		final TeamTournamentParticipant obj = new TeamTournamentParticipant();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Sportstype with constructor state only.
	 */
	public NativeObject tikCreateSportstype() {
		return new Sportstype();
	}

	/**
	 * Sportstype after setDefaults. SportstypeDescriptor is built by its own pair near the end.
	 */
	@Override
	public ISportstype createSportstype() {
		final Sportstype obj = new Sportstype();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicGameStateInfo from gamestateinfo, no defaults.
	 */
	public NativeObject tikCreateBasicGameStateInfo() {
		return new BasicGameStateInfo();
	}

	/**
	 * Always the basic game state. The tennis, ranked, time-based and baseball variants each have
	 * their own pair.
	 */
	@Override
	public IBasicGameStateInfo createBasicGameStateInfo() {
		final BasicGameStateInfo obj = new BasicGameStateInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisGameStateInfo from its constructor alone.
	 */
	public NativeObject tikCreateTennisGameStateInfo() {
		return new TennisGameStateInfo();
	}

	/**
	 * TennisGameStateInfo after setDefaults as ITennisGameStateInfo.
	 */
	@Override
	public ITennisGameStateInfo createTennisGameStateInfo() {
		final TennisGameStateInfo obj = new TennisGameStateInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * RankedGameStateInfo without defaults.
	 */
	public NativeObject tikCreateRankedGameStateInfo() {
		return new RankedGameStateInfo();
	}

	/**
	 * Defaulted RankedGameStateInfo through its interface.
	 */
	@Override
	public IRankedGameStateInfo createRankedGameStateInfo() {
		final RankedGameStateInfo obj = new RankedGameStateInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TimeBasedGameStateInfo with constructor state only.
	 */
	public NativeObject tikCreateTimeBasedGameStateInfo() {
		return new TimeBasedGameStateInfo();
	}

	/**
	 * TimeBasedGameStateInfo after setDefaults, typed ITimeBasedGameStateInfo.
	 */
	@Override
	public ITimeBasedGameStateInfo createTimeBasedGameStateInfo() {
		final TimeBasedGameStateInfo obj = new TimeBasedGameStateInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BaseballGameStateInfo, no setDefaults.
	 */
	public NativeObject tikCreateBaseballGameStateInfo() {
		return new BaseballGameStateInfo();
	}

	/**
	 * Defaulted BaseballGameStateInfo as IBaseballGameStateInfo.
	 */
	@Override
	public IBaseballGameStateInfo createBaseballGameStateInfo() {
		final BaseballGameStateInfo obj = new BaseballGameStateInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * WebEmbedRequest from its constructor alone.
	 */
	public NativeObject tikCreateWebEmbedRequest() {
		return new WebEmbedRequest();
	}

	/**
	 * WebEmbedRequest after setDefaults through IWebEmbedRequest.
	 */
	@Override
	public IWebEmbedRequest createWebEmbedRequest() {
		final WebEmbedRequest obj = new WebEmbedRequest();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Archive without defaults.
	 */
	public NativeObject tikCreateArchive() {
		return new Archive();
	}

	/**
	 * Defaulted Archive typed IArchive.
	 */
	@Override
	public IArchive createArchive() {
		final Archive obj = new Archive();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicScoreInfo from scoreinfo with constructor state only.
	 */
	public NativeObject tikCreateBasicScoreInfo() {
		return new BasicScoreInfo();
	}

	/**
	 * Always the basic score info. The tennis, set-based, ranked, team-game, baseball and
	 * individual-matches variants each need their own create call.
	 */
	@Override
	public IBasicScoreInfo createBasicScoreInfo() {
		final BasicScoreInfo obj = new BasicScoreInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchScoreInfo, no defaults.
	 */
	public NativeObject tikCreateTennisMatchScoreInfo() {
		return new TennisMatchScoreInfo();
	}

	/**
	 * TennisMatchScoreInfo after setDefaults as ITennisMatchScoreInfo.
	 */
	@Override
	public ITennisMatchScoreInfo createTennisMatchScoreInfo() {
		final TennisMatchScoreInfo obj = new TennisMatchScoreInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * SetBasedScoreInfo from its constructor alone.
	 */
	public NativeObject tikCreateSetBasedScoreInfo() {
		return new SetBasedScoreInfo();
	}

	/**
	 * Defaulted SetBasedScoreInfo through its interface.
	 */
	@Override
	public ISetBasedScoreInfo createSetBasedScoreInfo() {
		final SetBasedScoreInfo obj = new SetBasedScoreInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * RankedScoreInfo without setDefaults.
	 */
	public NativeObject tikCreateRankedScoreInfo() {
		return new RankedScoreInfo();
	}

	/**
	 * RankedScoreInfo after setDefaults. Ranked starters come from createRankedStarter.
	 */
	@Override
	public IRankedScoreInfo createRankedScoreInfo() {
		final RankedScoreInfo obj = new RankedScoreInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TeamGameScoreInfo with constructor state only.
	 */
	public NativeObject tikCreateTeamGameScoreInfo() {
		return new TeamGameScoreInfo();
	}

	/**
	 * Defaulted TeamGameScoreInfo typed ITeamGameScoreInfo.
	 */
	@Override
	public ITeamGameScoreInfo createTeamGameScoreInfo() {
		final TeamGameScoreInfo obj = new TeamGameScoreInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BaseballScoreInfo, no defaults.
	 */
	public NativeObject tikCreateBaseballScoreInfo() {
		return new BaseballScoreInfo();
	}

	/**
	 * BaseballScoreInfo after setDefaults through IBaseballScoreInfo.
	 */
	@Override
	public IBaseballScoreInfo createBaseballScoreInfo() {
		final BaseballScoreInfo obj = new BaseballScoreInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * IndividualMatchesScoreInfo from its constructor alone.
	 */
	public NativeObject tikCreateIndividualMatchesScoreInfo() {
		return new IndividualMatchesScoreInfo();
	}

	/**
	 * Defaulted IndividualMatchesScoreInfo. Its entries are IndividualMatch objects, made by
	 * createIndividualMatch.
	 */
	@Override
	public IIndividualMatchesScoreInfo createIndividualMatchesScoreInfo() {
		final IndividualMatchesScoreInfo obj = new IndividualMatchesScoreInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Permission without defaults.
	 */
	public NativeObject tikCreatePermission() {
		return new Permission();
	}

	/**
	 * Permission after setDefaults as IPermission. SharedPermission is a separate class with the
	 * next pair.
	 */
	@Override
	public IPermission createPermission() {
		final Permission obj = new Permission();
		obj.setDefaults();
		return obj;
	}

	/**
	 * SharedPermission with constructor state only.
	 */
	public NativeObject tikCreateSharedPermission() {
		return new SharedPermission();
	}

	/**
	 * Defaulted SharedPermission through ISharedPermission.
	 */
	@Override
	public ISharedPermission createSharedPermission() {
		final SharedPermission obj = new SharedPermission();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Collection resolves to the same-package class, because java.util.Collection is not imported.
	 * Adding a single-type import of java.util.Collection would shadow it and break these lines.
	 */
	public NativeObject tikCreateCollection() {
		return new Collection();
	}

	/**
	 * Collection after setDefaults, typed ICollection.
	 */
	@Override
	public ICollection createCollection() {
		final Collection obj = new Collection();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicMarketplaceInfo from marketplaceinfo, no defaults.
	 */
	public NativeObject tikCreateBasicMarketplaceInfo() {
		return new BasicMarketplaceInfo();
	}

	/**
	 * Defaulted BasicMarketplaceInfo through IBasicMarketplaceInfo.
	 */
	@Override
	public IBasicMarketplaceInfo createBasicMarketplaceInfo() {
		final BasicMarketplaceInfo obj = new BasicMarketplaceInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Team from its constructor alone.
	 */
	public NativeObject tikCreateTeam() {
		return new Team();
	}

	/**
	 * Team after setDefaults. PlayersTeam is built only by the following pair.
	 */
	@Override
	public ITeam createTeam() {
		final Team obj = new Team();
		obj.setDefaults();
		return obj;
	}

	/**
	 * PlayersTeam without setDefaults.
	 */
	public NativeObject tikCreatePlayersTeam() {
		return new PlayersTeam();
	}

	/**
	 * Defaulted PlayersTeam typed IPlayersTeam.
	 */
	@Override
	public IPlayersTeam createPlayersTeam() {
		final PlayersTeam obj = new PlayersTeam();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicGameMetaInfo from gamemetainfo with constructor state only.
	 */
	public NativeObject tikCreateBasicGameMetaInfo() {
		return new BasicGameMetaInfo();
	}

	/**
	 * Always the basic game meta info. The team-game, title and conference variants each have
	 * their own pair.
	 */
	@Override
	public IBasicGameMetaInfo createBasicGameMetaInfo() {
		final BasicGameMetaInfo obj = new BasicGameMetaInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TeamGameMetaInfo, no defaults.
	 */
	public NativeObject tikCreateTeamGameMetaInfo() {
		return new TeamGameMetaInfo();
	}

	/**
	 * TeamGameMetaInfo after setDefaults as ITeamGameMetaInfo.
	 */
	@Override
	public ITeamGameMetaInfo createTeamGameMetaInfo() {
		final TeamGameMetaInfo obj = new TeamGameMetaInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TitleGameMetaInfo from its constructor alone.
	 */
	public NativeObject tikCreateTitleGameMetaInfo() {
		return new TitleGameMetaInfo();
	}

	/**
	 * Defaulted TitleGameMetaInfo through its interface.
	 */
	@Override
	public ITitleGameMetaInfo createTitleGameMetaInfo() {
		final TitleGameMetaInfo obj = new TitleGameMetaInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * ConferenceGameMetaInfo without defaults.
	 */
	public NativeObject tikCreateConferenceGameMetaInfo() {
		return new ConferenceGameMetaInfo();
	}

	/**
	 * ConferenceGameMetaInfo after setDefaults, typed IConferenceGameMetaInfo.
	 */
	@Override
	public IConferenceGameMetaInfo createConferenceGameMetaInfo() {
		final ConferenceGameMetaInfo obj = new ConferenceGameMetaInfo();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Score here is the imported scoreinfo class, not GamestateScore from this package.
	 * Constructor state only.
	 */
	public NativeObject tikCreateScore() {
		return new Score();
	}

	/**
	 * Defaulted Score returned as IScore.
	 */
	@Override
	public IScore createScore() {
		final Score obj = new Score();
		obj.setDefaults();
		return obj;
	}

	/**
	 * GamestateScore from the same package, no setDefaults.
	 */
	public NativeObject tikCreateGamestateScore() {
		return new GamestateScore();
	}

	/**
	 * GamestateScore after setDefaults through IGamestateScore.
	 */
	@Override
	public IGamestateScore createGamestateScore() {
		final GamestateScore obj = new GamestateScore();
		obj.setDefaults();
		return obj;
	}

	/**
	 * BasicGameOptions from the options package, without defaults. It is distinct from
	 * BasicMatchOptions.
	 */
	public NativeObject tikCreateBasicGameOptions() {
		return new BasicGameOptions();
	}

	/**
	 * Always the basic game options. Timed options come only from createTimedGameOptions.
	 */
	@Override
	public IBasicGameOptions createBasicGameOptions() {
		final BasicGameOptions obj = new BasicGameOptions();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TimedGameOptions with constructor state only.
	 */
	public NativeObject tikCreateTimedGameOptions() {
		return new TimedGameOptions();
	}

	/**
	 * Defaulted TimedGameOptions as ITimedGameOptions.
	 */
	@Override
	public ITimedGameOptions createTimedGameOptions() {
		final TimedGameOptions obj = new TimedGameOptions();
		obj.setDefaults();
		return obj;
	}

	/**
	 * MediaUploadTask straight from its constructor, typed NativeObject.
	 */
	public NativeObject tikCreateMediaUploadTask() {
		return new MediaUploadTask();
	}

	/**
	 * MediaUploadTask after setDefaults, returned through IMediaUploadTask.
	 */
	public IMediaUploadTask createMediaUploadTask() {
		final MediaUploadTask obj = new MediaUploadTask();
		obj.setDefaults();
		return obj;
	}

	/**
	 * RankedStarter from scoreinfo, no defaults.
	 */
	public NativeObject tikCreateRankedStarter() {
		return new RankedStarter();
	}

	/**
	 * Defaulted RankedStarter typed IRankedStarter.
	 */
	@Override
	public IRankedStarter createRankedStarter() {
		final RankedStarter obj = new RankedStarter();
		obj.setDefaults();
		return obj;
	}

	/**
	 * MediaUploadState from its constructor alone.
	 */
	public NativeObject tikCreateMediaUploadState() {
		return new MediaUploadState();
	}

	/**
	 * MediaUploadState after setDefaults through IMediaUploadState.
	 */
	@Override
	public IMediaUploadState createMediaUploadState() {
		final MediaUploadState obj = new MediaUploadState();
		obj.setDefaults();
		return obj;
	}

	/**
	 * Location without setDefaults.
	 */
	public NativeObject tikCreateLocation() {
		return new Location();
	}

	/**
	 * Defaulted Location as ILocation.
	 */
	@Override
	public ILocation createLocation() {
		final Location obj = new Location();
		obj.setDefaults();
		return obj;
	}

	/**
	 * SportstypeDescriptor with constructor state only.
	 */
	public NativeObject tikCreateSportstypeDescriptor() {
		return new SportstypeDescriptor();
	}

	/**
	 * SportstypeDescriptor after setDefaults, typed ISportstypeDescriptor.
	 */
	@Override
	public ISportstypeDescriptor createSportstypeDescriptor() {
		final SportstypeDescriptor obj = new SportstypeDescriptor();
		obj.setDefaults();
		return obj;
	}

	/**
	 * TennisMatchPoint from scoreinfo, no defaults. It is the last raw constructor in the factory.
	 */
	public NativeObject tikCreateTennisMatchPoint() {
		return new TennisMatchPoint();
	}

	/**
	 * Defaulted TennisMatchPoint returned through ITennisMatchPoint. Like every create method
	 * here, it returns a new object on each call and touches no shared state.
	 */
	@Override
	public ITennisMatchPoint createTennisMatchPoint() {
		final TennisMatchPoint obj = new TennisMatchPoint();
		obj.setDefaults();
		return obj;
	}


}
