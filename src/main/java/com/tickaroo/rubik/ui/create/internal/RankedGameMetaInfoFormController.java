/*
 * Drives the meta info form for ranked games. presentForm must run first: in this order it builds
 * the main group with title and start time, a secondary group with the location field and its map
 * preview, a second secondary group with the ranked table, a collapsible options group, then the
 * marketplace group and the submit button. The other methods read the controllers it stores.
 * validate checks them, addUpdateModifications emits one modification per changed field of an
 * existing game, and constructMetaInfo and constructScoreInfo build new objects from the fields,
 * while constructOptions supplies none.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.ICreateFormController;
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
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoLocationModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoStartsAtModification;
import com.tickaroo.sync.modification.IUpdateGameMetaInfoTitleModification;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.List;

@JsType
public class RankedGameMetaInfoFormController extends AbstractGameMetaInfoFormController implements ICreateFormController {

	/**
	 * These controllers are assigned only in presentForm and stay null until it runs.
	 */
	private TitleFieldController titleController;
	private StartsAtFieldController startsAtController;
	private LocationFieldController locationFieldController;
	private RankedTableFieldController rankedTableFieldController;
	private IFormFieldGroup mainGroup, optionsGroup;
	protected IFormFieldGroup locationGroup;

	/**
	 * Read by the location update handler, which checks for null because the location controller
	 * is built before the preview.
	 */
	private ILocationPreviewElement locationPreview;

	@JsExport
	public RankedGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, String sportstypeId, String gameId, IGame game, IOrganization organization) {
		super(sportstypeManager, environment, sportstypeId, gameId, game, organization);
	}

	@Override
	public void presentForm(ICreateFormPresenter presenter) {
		presenter.willCreateForm();

		// Converts the game's meta info and score info to the title and ranked types that the
		// field controllers expect.
		ITitleGameMetaInfo titleGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class);
		IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class);

		mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

		titleController = new TitleFieldController(environment, presenter, mainGroup, sportstypeId, titleGameMetaInfo, editEnabled());
		startsAtController = new StartsAtFieldController(environment, presenter, mainGroup, sportstypeId, titleGameMetaInfo, editEnabled());
		locationGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

		locationFieldController = new LocationFieldController(environment, presenter, locationGroup, sportstypeId,
				game.getMetaInfo().getLocation(), editEnabled(), new FormFieldUpdateHandler<LocationFieldController>() {
					@Override
					public void update(LocationFieldController object) {
						// When a location is chosen, the preview shows its address lines and
						// coordinates. When the location is cleared, the preview is hidden.
						ILocation location = object.getValue();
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
		// The preview starts hidden and is shown only once the handler receives a non-null
		// location.
		locationPreview = presenter.createLocationPreview(locationGroup, new FormLocationPreviewDescriptor(game.getMetaInfo().getLocation(), environment));
		locationPreview.setVisible(false);
		// The value is set only after the preview exists, so an update that reaches the handler at
		// this point finds a preview to change.
		locationFieldController.setValue(game.getMetaInfo().getLocation());

		IFormFieldGroup secondaryGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

		// The cast requires the game's sportstype to be an AbstractRankedSportstype; any other
		// type throws ClassCastException.
		rankedTableFieldController = new RankedTableFieldController(environment, presenter, secondaryGroup, game, scoreInfo,
				(AbstractRankedSportstype)sportstypeManager.findSportstype(game.getSportstype()));

		optionsGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea, true));
		createProOptions(optionsGroup);

		createMarketplaceGroup();
		createSubmitButton();

		presenter.didCreateForm();
	}

	@Override
	public boolean validate() {
		boolean validated = super.validate();
		// All four controllers are checked even when the base validation has already failed, so
		// each field runs its own validation.
		if (!validate(titleController, startsAtController, locationFieldController, rankedTableFieldController)) {
			validated = false;
		}
		// Because of && short-circuiting, the ranked table is checked again only when everything
		// before it passed.
		validated = validated && rankedTableFieldController.validate();

		return validated;
	}

	@Override
	protected void addUpdateModifications(List<IBasicModification> modifications) {
		// A game without meta info produces no update modifications.
		if (game.getMetaInfo() != null) {

			ITitleGameMetaInfo metaInfo = (ITitleGameMetaInfo) game.getMetaInfo();

			// Each changed field adds one modification with a fresh GUID and the game's current
			// version as its base.
			if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
				IUpdateGameMetaInfoStartsAtModification startsAtModification = environment.getWriteFactory().createUpdateGameMetaInfoStartsAtModification();
				startsAtModification.set_id(UniqueIdGenerator.generateGUID(environment));
				startsAtModification.setStartsAt(startsAtController.getValue().getValue());
				startsAtModification.setBase(game.getVersion());
				modifications.add(startsAtModification);
			}

			// Null-aware comparison: if the stored title is null, a change is recorded only when
			// the field has a title; otherwise equals is used, so "Final" against "Final" adds
			// nothing.
			if (metaInfo.getTitle() == null ? titleController.getValue() != null : !metaInfo.getTitle().equals(titleController.getValue())) {
				IUpdateGameMetaInfoTitleModification titleModification = environment.getWriteFactory().createUpdateGameMetaInfoTitleModification();
				titleModification.set_id(UniqueIdGenerator.generateGUID(environment));
				titleModification.setBase(game.getVersion());
				titleModification.setTitle(titleController.getValue());
				modifications.add(titleModification);
			}

			// Compares by reference, so a location object other than the stored one yields a
			// modification even if its contents match.
			if (metaInfo.getLocation() != locationFieldController.getValue()) {
				IUpdateGameMetaInfoLocationModification locationModification = environment.getWriteFactory().createUpdateGameMetaInfoLocationModification();
				locationModification.set_id(UniqueIdGenerator.generateGUID(environment));
				locationModification.setBase(game.getVersion());
				locationModification.setLocation(locationFieldController.getValue());
				modifications.add(locationModification);
			}
		}
	}

	@Override
	protected IBasicGameMetaInfo constructMetaInfo() {
		// A new game gets a fresh title meta info built only from the current field values.
		ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createTitleGameMetaInfo();

		metaInfo.setTitle(titleController.getValue());
		metaInfo.setStartsAt(startsAtController.getValue().getValue());
		metaInfo.setLocation(locationFieldController.getValue());

		return metaInfo;
	}

	@Override
	protected IBasicScoreInfo constructScoreInfo() {
		// The ranked table controller supplies the complete score info.
		return rankedTableFieldController.getScoreInfo();
	}

	@Override
	protected IBasicGameOptions constructOptions() {
		// No game options are built from this form, so null is returned.
		return null;
	}
}
