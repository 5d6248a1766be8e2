package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormLocationPreviewDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ILocationPreviewElement;
import com.tickaroo.rubik.ui.forms.internal.FormFieldUpdateHandler;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTeamsModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTournamentModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.List;

/**
 * Class containing fields for a team game WITHOUT options, constructor plus
 * some methods are exported to js
 */
@JsType
public class TeamGameMetaInfoNoOptionsFormController extends AbstractGameMetaInfoFormController {

	protected IFormFieldGroup mainGroup;
	protected IFormFieldGroup secodaryGroup;
	protected IFormFieldGroup locationGroup;
	protected IFormFieldGroup optionsGroup;

	/**
	 * Controller for home team field
	 */
	protected ITeamFieldController homeTeamController;
	/**
	 * Controller for away team field
	 */
	protected ITeamFieldController awayTeamController;
	/**
	 * Controller for startsAt field
	 */
	protected StartsAtFieldController startsAtController;
	/**
	 * Preview element for the selected location
	 */
	private ILocationPreviewElement locationPreview;

	/**
	 * Controller for tournament field
	 */
	protected TournamentFieldController tournamentFieldController;

	/**
	 * field controller for locations
	 */
	private LocationFieldController locationFieldController;

	/**
	 * Constructor to call base constructor
	 * 
	 * @param sportstypeManager
	 *            The sportstypeManager of the current user, See
	 *            {@link AbstractFormController}
	 * @param environment
	 *            See {@link AbstractFormController}
	 * @param sportstypeId
	 *            The sportstype of the game
	 * @param gameId
	 *            The Id of the game
	 * @param game
	 *            The game object
	 * @param organization
	 *            Organization linked to the game (if any)
	 */
	@JsExport
	public TeamGameMetaInfoNoOptionsFormController(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String sportstypeId, String gameId, IGame game,
			IOrganization organization) {
		super(sportstypeManager, environment, sportstypeId, gameId, game, organization);
	}

	/**
	 * presents the form with main, secondary and options groups
	 * 
	 * @param presenter
	 *            to create groups/fields
	 */
	@Override
	public void presentForm(ICreateFormPresenter presenter) {
		// Everything between willCreateForm and didCreateForm is built in display order: main and
		// secondary groups, options, marketplace, and finally the submit button.
		presenter.willCreateForm();

		// The game's meta info is read as team meta info. Its teams, start, tournament and
		// location seed the fields.
		ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
		presentMainAndSecondary(presenter, teamGameMetaInfo);

		optionsGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea));
		createProOptions(optionsGroup);
		createMarketplaceGroup();
		createSubmitButton();
		presenter.didCreateForm();
	}

	/**
	 * Static method to create team field according to team given
	 * 
	 * @param environment
	 *            access to api & locale
	 * @param presenter
	 *            gwt specific thing
	 * @param group
	 *            which the field is a part of (see {@link IFormFieldGroup})
	 * @param sportstype
	 *            the game belongs to
	 * @param team
	 *            to create
	 * @param organization
	 *            organization linked to the game (if any)
	 * @param isHome
	 *            whether or not "team" is home team
	 * @param isEdit
	 *            edit mode?
	 * @param noTitle
	 *            don't show title?
	 * @param fieldUpdateHandler
	 *            called when a simple team field changes
	 * @return the created team field
	 */
	public static ITeamFieldController createTeamField(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, IRubikSportstype sportstype, ITeam team, IOrganization organization,
			boolean isHome, boolean isEdit, boolean noTitle, FormFieldUpdateHandler<SimpleTeamFieldController> fieldUpdateHandler) {
		// If the team cannot be cast to a players team, the cast yields null and a simple team
		// field is created. Only that kind of field receives the update handler.
		IPlayersTeam playersTeam = Helpers.nativeCast(environment, team, IPlayersTeam.class);
		return playersTeam != null ? new PlayersTeamFieldController(environment, presenter, group, sportstype, playersTeam, organization, isHome, isEdit, noTitle)
				: new SimpleTeamFieldController(environment, presenter, group, sportstype, team, organization, isHome, isEdit, noTitle, fieldUpdateHandler);
	}

	/**
	 * to be called from presentForm(), adds controllers etc. to the main and
	 * secondary groups
	 * 
	 * @param presenter
	 *            gwt specific thing
	 * @param teamGameMetaInfo
	 *            to update/define fields
	 */
	protected void presentMainAndSecondary(ICreateFormPresenter presenter, ITeamGameMetaInfo teamGameMetaInfo) {
		IRubikSportstype sportstype = sportstypeManager.findSportstype(sportstypeId);

		/* Main Group */

		mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea));

		// Every team change in a simple team field is forwarded to the location field, which needs
		// to know both teams.
		homeTeamController = createTeamField(environment, presenter, mainGroup, sportstype, teamGameMetaInfo.getHomeTeam(), organization, true, editEnabled(), false,
				new FormFieldUpdateHandler<SimpleTeamFieldController>() {
					@Override
					public void update(SimpleTeamFieldController fieldController) {
						setTeam(fieldController.getValue(), true);
					}
				});

		awayTeamController = createTeamField(environment, presenter, mainGroup, sportstype, teamGameMetaInfo.getAwayTeam(), organization, false, editEnabled(), false,
				new FormFieldUpdateHandler<SimpleTeamFieldController>() {
					@Override
					public void update(SimpleTeamFieldController fieldController) {
						setTeam(fieldController.getValue(), false);
					}
				});

		startsAtController = new StartsAtFieldController(environment, presenter, mainGroup, sportstypeId, teamGameMetaInfo, editEnabled());

		/* Secondary Group */

		secodaryGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea));

		// The tournament field receives both team controllers, so they must be created first.
		tournamentFieldController = new TournamentFieldController(environment, presenter, secodaryGroup, teamGameMetaInfo.getTournament(), sportstypeId, homeTeamController, awayTeamController, organization,
				editEnabled());

		locationGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea));

		// The location field must exist before the setTeam calls below, because setTeam
		// dereferences it.
		locationFieldController = new LocationFieldController(environment, presenter, locationGroup, sportstypeId, teamGameMetaInfo.getLocation(), editEnabled(),
				new FormFieldUpdateHandler<LocationFieldController>() {

					@Override
					public void update(LocationFieldController fieldController) {
						ILocation location = fieldController.getValue();
						// The handler can fire before the preview is created, so a null preview is
						// skipped. A null location hides the preview instead of updating it.
						if (locationPreview != null) {
							if (location != null) {
								locationPreview.updateValue(Helpers.getLocationArray(location, environment), location.getLatitude(), location.getLongitude());
								locationPreview.setVisible(true);
							} else {
								locationPreview.setVisible(false);
							}
						}
					}
				});

		/* pass the initial teams to the location field */

		setTeam(homeTeamController.getValue(), true);
		// Passes the initial teams because the handlers only fire on later changes.
		setTeam(awayTeamController.getValue(), false);

		locationPreview = presenter.createLocationPreview(locationGroup,
				new FormLocationPreviewDescriptor(teamGameMetaInfo.getLocation(), environment));

		/* hide the preview, then set the location again to refresh it */

		locationPreview.setVisible(false);
		locationFieldController.setValue(teamGameMetaInfo.getLocation());
	}

	/**
	 * Passes a team that may be selected to the location field controller
	 * 
	 * @param team
	 *            that might be selected
	 * @param isHome
	 *            whether team is home
	 */
	private void setTeam(ITeam team, boolean isHome) {
		locationFieldController.setTeam(team, isHome);
	}

	/**
	 * Validates the base form and all field controllers
	 */
	@Override
	public boolean validate() {
		// The base validation and the field validation both run, so all errors are shown together
		// instead of stopping at the first one.
		boolean valid = super.validate();

		if (!validate(homeTeamController, awayTeamController, startsAtController, tournamentFieldController, locationFieldController)) {
			valid = false;
		}

		return valid;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @param modifications
	 *            see {@link AbstractGameMetaInfoFormController}
	 */
	@Override
	protected void addUpdateModifications(List<IBasicModification> modifications) {
		// Only a game that already has meta info produces update modifications. Each changed
		// aspect becomes its own modification with a fresh id, based on the current game version.
		if (game.getMetaInfo() != null) {
			ITeamGameMetaInfo metaInfo = (ITeamGameMetaInfo) game.getMetaInfo();

			// StartsAt
			if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
				IUpdateGameMetaInfoStartsAtModification startsAtModification = environment.getWriteFactory().createUpdateGameMetaInfoStartsAtModification();
				startsAtModification.set_id(UniqueIdGenerator.generateGUID(environment));
				startsAtModification.setStartsAt(startsAtController.getValue().getValue());
				startsAtModification.setBase(game.getVersion());

				modifications.add(startsAtModification);
			}

			// Location
			if (metaInfo.getLocation() != locationFieldController.getValue()) {
				IUpdateGameMetaInfoLocationModification locationModification = environment.getWriteFactory().createUpdateGameMetaInfoLocationModification();
				locationModification.set_id(UniqueIdGenerator.generateGUID(environment));
				locationModification.setBase(game.getVersion());
				locationModification.setLocation(locationFieldController.getValue());

				modifications.add(locationModification);
			}

			// Tournament
			if (metaInfo.getTournament() != tournamentFieldController.getValue()) {
				IUpdateGameMetaInfoTournamentModification tournamentModification = environment.getWriteFactory().createUpdateGameMetaInfoTournamentModification();
				tournamentModification.set_id(UniqueIdGenerator.generateGUID(environment));
				tournamentModification.setBase(game.getVersion());
				tournamentModification.setTournament(tournamentFieldController.getValue());

				modifications.add(tournamentModification);
			}

			// Teams
			if ((metaInfo.getHomeTeam() != homeTeamController.getValue()) || (metaInfo.getAwayTeam() != awayTeamController.getValue())) {
				IUpdateGameMetaInfoTeamsModification teamsModification = environment.getWriteFactory().createUpdateGameMetaInfoTeamsModification();
				teamsModification.set_id(UniqueIdGenerator.generateGUID(environment));
				teamsModification.setBase(game.getVersion());
				teamsModification.setHomeTeam(homeTeamController.getValue());
				teamsModification.setAwayTeam(awayTeamController.getValue());

				modifications.add(teamsModification);
			}

		}
	}

	/**
	 * Constructs the metaInfo from the controller values
	 * 
	 * @return (new) metaInfo from the controller values
	 */
	@Override
	protected ITeamGameMetaInfo constructMetaInfo() {
		// Builds the meta info from scratch from the current field values, unlike
		// addUpdateModifications, which sends only the changes.
		ITeamGameMetaInfo metaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		metaInfo.setHomeTeam(homeTeamController.getValue());
		metaInfo.setAwayTeam(awayTeamController.getValue());
		metaInfo.setStartsAt(startsAtController.getValue().getValue());
		metaInfo.setTournament(tournamentFieldController.getValue());
		metaInfo.setLocation(locationFieldController.getValue());

		return metaInfo;
	}

	@Override
	protected IBasicGameOptions constructOptions() {
		// no options so far
		return null;
	}

	/**
	 * {@inheritDoc}
	 *
	 * nulling groups and controllers
	 */
	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();

		// Drops the groups and controllers once updating stops, so they have to be recreated by
		// presentForm.
		mainGroup = null;
		locationGroup = null;
		secodaryGroup = null;
		optionsGroup = null;

		homeTeamController = null;
		awayTeamController = null;
		startsAtController = null;
		tournamentFieldController = null;
	}

	@Override
	protected IBasicScoreInfo constructScoreInfo() {
		// An existing game keeps its own score info, and only a missing game gets a fresh basic
		// one.
		return game != null ? game.getScoreInfo() : environment.getWriteFactory().createBasicScoreInfo();
	}
}
