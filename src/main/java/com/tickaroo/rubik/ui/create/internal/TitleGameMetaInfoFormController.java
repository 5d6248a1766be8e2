/*
 * Builds and submits the form for games described only by a title, a start time and a location,
 * with no options. presentForm creates the main, location and options groups along with their
 * field controllers. validate checks those controllers, and constructMetaInfo builds new meta info
 * from them. For an existing game, addUpdateModifications turns each changed field into its own
 * modification. A handler on the location field keeps a map preview in step with the chosen
 * location.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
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

import java.util.List;

@JsType
public class TitleGameMetaInfoFormController extends AbstractGameMetaInfoFormController implements ICreateFormController {

  private IFormFieldGroup mainGroup;
  protected IFormFieldGroup locationGroup;
  private IFormFieldGroup secodaryGroup;
  private IFormFieldGroup optionsGroup;

  private TitleFieldController titleController;
  private StartsAtFieldController startsAtController;
  private ILocationPreviewElement locationPreview;
  private LocationFieldController locationFieldController;

  /**
   * Exported to JavaScript; passes every argument to the parent unchanged.
   */
  @JsExport
  public TitleGameMetaInfoFormController(IRubikSportstypeManager sportstypeManager,
      IRubikEnvironment environment,
      String sportstypeId,
      String gameId,
      IGame game,
      IOrganization organization) {
    super(sportstypeManager, environment, sportstypeId, gameId, game, organization);
  }

  @Override public void presentForm(ICreateFormPresenter presenter) {
    presenter.willCreateForm();

    // Meta info is read through Helpers.nativeCast and game is dereferenced directly, so
    // presentForm needs an existing game object.
    ITitleGameMetaInfo titleGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class);

    mainGroup = presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));

    titleController = new TitleFieldController(environment, presenter, mainGroup, sportstypeId, titleGameMetaInfo,
        editEnabled());

    startsAtController = new StartsAtFieldController(environment, presenter, mainGroup, sportstypeId, titleGameMetaInfo,
        editEnabled());

    locationGroup =
        presenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.SecondaryArea, true));

    // The handler pushes the location's display lines and coordinates into the preview and shows
    // it, or hides it when the location is null. It does nothing while locationPreview is still
    // null, because the preview is created after this controller.
    locationFieldController = new LocationFieldController(environment, presenter, locationGroup, sportstypeId,
        game.getMetaInfo().getLocation(), editEnabled(), new FormFieldUpdateHandler<LocationFieldController>() {
      @Override public void update(LocationFieldController fieldController) {
        ILocation location = fieldController.getValue();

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

    locationPreview = presenter.createLocationPreview(locationGroup,
        new FormLocationPreviewDescriptor(game.getMetaInfo().getLocation(), environment));
    // The preview starts hidden and is shown only through the update handler, once a non-null
    // location is reported.
    locationPreview.setVisible(false);
    // The stored location is applied to the field only after the preview exists.
    locationFieldController.setValue(game.getMetaInfo().getLocation());

    optionsGroup = presenter.createFormGroup(
        new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea, true));
    createProOptions(optionsGroup);

    createMarketplaceGroup();
    createSubmitButton();

    presenter.didCreateForm();
  }

  /**
   * The parent check runs first and the three field checks run afterwards; both parts always run,
   * so all errors appear.
   */
  @Override public boolean validate() {
    boolean valid = super.validate();

    if (!validate(titleController, startsAtController, locationFieldController)) {
      valid = false;
    }

    return valid;
  }

  /**
   * Adds nothing for a game without meta info. Otherwise each changed field adds one modification
   * with a fresh GUID and the game's current version as base; for example, changing only the title
   * adds exactly one title modification.
   */
  @Override protected void addUpdateModifications(List<IBasicModification> modifications) {
    if (game.getMetaInfo() != null) {
      ITitleGameMetaInfo metaInfo = (ITitleGameMetaInfo) game.getMetaInfo();

      // The stored start time is compared with != against the value inside the field controller's
      // result.
      if (metaInfo.getStartsAt() != startsAtController.getValue().getValue()) {
        IUpdateGameMetaInfoStartsAtModification startsAtModification =
            environment.getWriteFactory().createUpdateGameMetaInfoStartsAtModification();
        startsAtModification.set_id(UniqueIdGenerator.generateGUID(environment));
        startsAtModification.setStartsAt(startsAtController.getValue().getValue());
        startsAtModification.setBase(game.getVersion());
        modifications.add(startsAtModification);
      }

      // compare title contents, not references
      String newTitle = titleController.getValue();
      // Null-safe content check: a stored null title with a non-null new title counts as a change,
      // and equal strings produce no modification.
      if (metaInfo.getTitle() == null ? newTitle != null : !metaInfo.getTitle().equals(newTitle)) {
        IUpdateGameMetaInfoTitleModification titleModification =
            environment.getWriteFactory().createUpdateGameMetaInfoTitleModification();
        titleModification.set_id(UniqueIdGenerator.generateGUID(environment));
        titleModification.setBase(game.getVersion());
        titleModification.setTitle(titleController.getValue());
        modifications.add(titleModification);
      }

      // Locations are compared by identity with !=, so any different object counts as a change
      // even when its contents are equal.
      if (metaInfo.getLocation() != locationFieldController.getValue()) {
        IUpdateGameMetaInfoLocationModification locationModification =
            environment.getWriteFactory().createUpdateGameMetaInfoLocationModification();
        locationModification.set_id(UniqueIdGenerator.generateGUID(environment));
        locationModification.setBase(game.getVersion());
        locationModification.setLocation(locationFieldController.getValue());
        modifications.add(locationModification);
      }
    }
  }

  /**
   * Used for new games, with all three values taken straight from the field controllers.
   */
  @Override protected IBasicGameMetaInfo constructMetaInfo() {
    ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createTitleGameMetaInfo();
    metaInfo.setTitle(titleController.getValue());
    metaInfo.setStartsAt(startsAtController.getValue().getValue());
    metaInfo.setLocation(locationFieldController.getValue());
    return metaInfo;
  }

  /**
   * Title games carry no options.
   */
  @Override protected IBasicGameOptions constructOptions() {
    return null;
  }

  /**
   * Keeps an existing game's score info and creates a new basic score info only when there is no
   * game.
   */
  @Override protected IBasicScoreInfo constructScoreInfo() {
    return game != null ? game.getScoreInfo() : environment.getWriteFactory().createBasicScoreInfo();
  }
}
