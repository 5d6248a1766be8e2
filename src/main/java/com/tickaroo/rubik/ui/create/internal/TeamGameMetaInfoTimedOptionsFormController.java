/*
 * Builds the create and edit form for team games with timed options. The parent supplies the main
 * and secondary areas, and then a collapsible rules group holds four option controllers: phase
 * count, timing type, regular length and overtime length. Their change handlers rewrite the
 * group's summary title and show or hide the length sliders. When options are not available, the
 * rules group shows only an explanatory paragraph and the four controllers stay null. validate,
 * constructOptions and makeRulesDescription read the same controller fields, so presentForm must
 * run before them.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.FormTextParagraphDescriptor;
import com.tickaroo.rubik.ui.forms.FormTextParagraphType;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.TikEnums.TikModelGameOptionsTimingType;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.options.ITimedGameOptions;

public class TeamGameMetaInfoTimedOptionsFormController extends TeamGameMetaInfoNoOptionsFormController {

  /**
   * The option controllers are created only when optionsAvailable is true, and stopUpdatingForm
   * clears them. Each one forwards its value changes to a handler built in presentForm.
   */
  private TimingTypeChoiceFieldController timingTypeChoiceFieldController;
  private NumberOfPhasesChoiceFieldController numberOfPhasesChoiceFieldController;
  private RegularLengthSliderFieldController regularPhaseLengthFieldController;
  private OvertimeLengthSliderFieldController overtimePhaseLengthFieldController;
  /**
   * Collapsible rules group; updateRulesGroup rewrites its title and description whenever a rules
   * field changes.
   */
  private IFormFieldGroup rulesGroup;

  @JsExport
  public TeamGameMetaInfoTimedOptionsFormController(IRubikSportstypeManager sportstypeManager,
      IRubikEnvironment environment,
      String sportstypeId,
      String gameId,
      IGame game,
      IOrganization organization) {
    super(sportstypeManager, environment, sportstypeId, gameId, game, organization);
  }

  @Override public void presentForm(ICreateFormPresenter presenter) {
    presenter.willCreateForm();

    // Meta info and options are cast to the team and timed interfaces through Helpers.nativeCast,
    // so this controller expects a game whose stored data has those shapes.
    ITeamGameMetaInfo teamGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
    ITimedGameOptions timedGameOptions = Helpers.nativeCast(environment, game.getOptions(), ITimedGameOptions.class);

    presentMainAndSecondary(presenter, teamGameMetaInfo);

    // The first description is built from the stored options because the field controllers do not
    // exist yet; later updates read the live field values instead.
    rulesGroup = presenter.createFormGroup(
        new FormFieldGroupDescriptor(locale.formCreateRulesAreaTitle(), makeRulesDescription(timedGameOptions),
            FormGroupArea.CollapsableArea, true));

    if (optionsAvailable) {
      // A phase-count change passes the new count to the regular-length slider, writes the
      // slider's current length back to it, and then refreshes the summary. This handler uses
      // regularPhaseLengthFieldController, which is assigned later in this block.
      numberOfPhasesChoiceFieldController = new NumberOfPhasesChoiceFieldController(environment, presenter, rulesGroup,
          sportstypeId, timedGameOptions, editEnabled(), new Handler<NumberOfPhasesChoiceFieldController>() {
        @Override public void handle(NumberOfPhasesChoiceFieldController result) {
          regularPhaseLengthFieldController.setNumberOfPhases(result.getValue());
          Integer phaseLength = regularPhaseLengthFieldController.getValue();
          regularPhaseLengthFieldController.setValue(phaseLength);
          updateRulesGroup();
        }
      });

      // A timing-type change refreshes the summary first and then shows or hides both length
      // sliders.
      timingTypeChoiceFieldController = new TimingTypeChoiceFieldController(environment, presenter, rulesGroup,
          sportstypeId, timedGameOptions, editEnabled(), new Handler<TimingTypeChoiceFieldController>() {
        @Override public void handle(TimingTypeChoiceFieldController result) {
          updateRulesGroup();
          updateTimingType();
        }
      });

      // The regular-length slider also receives the stored number of regular phases, and the
      // phase-count handler keeps it in step afterwards.
      regularPhaseLengthFieldController = new RegularLengthSliderFieldController(environment, presenter, rulesGroup,
          sportstypeId, timedGameOptions, editEnabled(), timedGameOptions.getNumRegularPhases(), new Handler<RegularLengthSliderFieldController>() {
        @Override public void handle(RegularLengthSliderFieldController result) {
          updateRulesGroup();
        }
      });

      overtimePhaseLengthFieldController = new OvertimeLengthSliderFieldController(environment, presenter, rulesGroup,
          sportstypeId, timedGameOptions, editEnabled(), new Handler<OvertimeLengthSliderFieldController>() {
        @Override public void handle(OvertimeLengthSliderFieldController result) {
          updateRulesGroup();
        }
      });

      // Sets the sliders' starting visibility from the stored timing type before any user change;
      // for example, a stored None hides both sliders.
      updateTimingType(timedGameOptions.getTimingType());
    } else {
      presenter.createTextParagraph(rulesGroup,
          new FormTextParagraphDescriptor(FormTextParagraphType.Default, locale.formCreateOptionsUnavailable()));
    }

    // Assigns the optionsGroup field inherited from the parent, which createProOptions then fills.
    optionsGroup = presenter.createFormGroup(
        new FormFieldGroupDescriptor(locale.formCreateOptionsAreaTitle(), FormGroupArea.CollapsableArea));
    createProOptions(optionsGroup);

    createMarketplaceGroup();

    createSubmitButton();

    presenter.didCreateForm();
  }

  /**
   * Reads the live timing-type choice, so it works only once the choice controller exists.
   */
  private void updateTimingType() {
    updateTimingType(timingTypeChoiceFieldController.getValue());
  }

  /**
   * Both length sliders are visible unless the value equals None's internal value, so any other
   * string, including one matching no known type, shows them. A null timingType throws
   * NullPointerException on equals.
   */
  private void updateTimingType(String timingType) {
    if (timingType.equals(TikModelGameOptionsTimingType.None.getInternalValue())) {
      regularPhaseLengthFieldController.setVisible(false);
      overtimePhaseLengthFieldController.setVisible(false);
    } else {
      regularPhaseLengthFieldController.setVisible(true);
      overtimePhaseLengthFieldController.setVisible(true);
    }
  }

  /**
   * Package-private; rebuilds the rules title and description from the current field values.
   */
  void updateRulesGroup() {
    rulesGroup.updateTitle(locale.formCreateRulesAreaTitle(), makeRulesDescription());
  }

  private String makeRulesDescription(ITimedGameOptions timedGameOptions) {
    String timingType = timedGameOptions.getTimingType();
    TikModelGameOptionsTimingType type = TikModelGameOptionsTimingType.fromInternalValue(timingType);
    String typeName = TimingTypeChoiceFieldController.titleForType(environment, type);
    return environment.locale()
        .general()
        .formCreateRulesDescripion(timedGameOptions.getNumRegularPhases(), timedGameOptions.getRegularPhaseLength(),
            timedGameOptions.getOvertimePhaseLength(), typeName);
  }

  /**
   * Produces the same text as the options-based overload but from live controller values. It needs
   * all four controllers, so it works only when optionsAvailable was true.
   */
  private String makeRulesDescription() {
    String timingType = timingTypeChoiceFieldController.getValue();
    TikModelGameOptionsTimingType type = TikModelGameOptionsTimingType.fromInternalValue(timingType);
    String typeName = TimingTypeChoiceFieldController.titleForType(environment, type);
    return environment.locale()
        .general()
        .formCreateRulesDescripion(numberOfPhasesChoiceFieldController.getValue(), regularPhaseLengthFieldController.getValue(),
            overtimePhaseLengthFieldController.getValue(), typeName);
  }

  /**
   * The parent check runs first and the field checks run afterwards without short-circuiting, so
   * every field gets its error shown; the result is false if either part fails.
   */
  @Override public boolean validate() {
    boolean valid = super.validate();

    if (!validate(homeTeamController,
        awayTeamController,
        startsAtController,
        tournamentFieldController,
        numberOfPhasesChoiceFieldController,
        timingTypeChoiceFieldController,
        regularPhaseLengthFieldController,
        overtimePhaseLengthFieldController)) {

      valid = false;
    }

    return valid;
  }

  /**
   * Returns null when options are not available; otherwise it copies the four live field values
   * into a new timed-options object.
   */
  @Override protected IBasicGameOptions constructOptions() {
    ITimedGameOptions options = null;

    if (optionsAvailable) {
      options = environment.getWriteFactory().createTimedGameOptions();
      options.setNumRegularPhases(numberOfPhasesChoiceFieldController.getValue());
      options.setRegularPhaseLength(regularPhaseLengthFieldController.getValue());
      options.setOvertimePhaseLength(overtimePhaseLengthFieldController.getValue());
      options.setTimingType(timingTypeChoiceFieldController.getValue());
    }

    return options;
  }

  /**
   * Drops the references to the option controllers after the parent stops updating, so no method
   * that needs them should run afterwards.
   */
  @Override public void stopUpdatingForm() {
    super.stopUpdatingForm();

    timingTypeChoiceFieldController = null;
    numberOfPhasesChoiceFieldController = null;
    regularPhaseLengthFieldController = null;
    overtimePhaseLengthFieldController = null;
  }
}
