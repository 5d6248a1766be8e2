/*
 * Shows a popover form for editing the starters of a ranked game: a table of participants, then a
 * save and a cancel button. The constructor only stores its inputs; startUpdatingForm builds the
 * table controller between willCreateForm and didCreateForm. Pressing save reaches
 * onFormButtonClicked, which calls submit; submit validates the table and hands the edited
 * starters to the caller's handler. Submit reads the controller, so it only works after
 * startUpdatingForm and before stopUpdatingForm.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.create.internal.RankedParticipantsTableFieldController;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

import java.util.List;

/**
 * This popover form provider is for editing the starters of a ranked sportstype.
 */
@JsType
public class EditRankedParticipantsFormProvider
    extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
    implements IPopoverFormProvider, IFormButtonDelegate {

  // --- components --- //

  private RankedParticipantsTableFieldController rankedTableFieldController;

  /**
   * Receives the edited starters together with the submit callback, so it decides how the submit
   * ends.
   */
  private final SubmitHandler<IRankedStarter[]> handler;

  // --- data --- //

  private IRankedStarter[] starters;

  /**
   * Passed unchanged to the table controller along with the current starters.
   */
  private List<IRankedStarter> previousStarters;

  private IOrganization organization;

  private String teamId;

  private final AbstractRankedSportstype matchSportstype;

  @JsExport
  public EditRankedParticipantsFormProvider(
      IRubikSportstypeManager sportstypeManager,
      IRubikEnvironment environment,
      IGame game,
      IOrganization organization,
      IRankedStarter[] starters,
      List<IRankedStarter> previousStarters,
      String teamId,
      SubmitHandler<IRankedStarter[]> handler) {
    super(sportstypeManager, environment);
    this.handler = handler;
    this.starters = starters;
    this.previousStarters = previousStarters;
    this.organization = organization;
    this.teamId = teamId;

    // The cast throws ClassCastException if the game's sportstype is not an
    // AbstractRankedSportstype, so this form suits ranked games only.
    matchSportstype = (AbstractRankedSportstype) sportstypeManager.findSportstype(game.getSportstype());
  }

  @Override
  public void startUpdatingForm(
      IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
    super.startUpdatingForm(formPresenter, screenPresenter);

    // --- start generating the form --- //

    formPresenter.willCreateForm();

    // --- participants table --- //

    FormFieldGroupDescriptor homeGroupDesc =
        new FormFieldGroupDescriptor("", FormGroupArea.SecondaryArea, true);
    IFormFieldGroup homeGroup = formPresenter.createFormGroup(homeGroupDesc);
    // The controller owns the edited table state; submit later reads validation and starters from
    // it.
    rankedTableFieldController =
        new RankedParticipantsTableFieldController(
            environment,
            formPresenter,
            homeGroup,
            this.starters,
            this.previousStarters,
            this.matchSportstype,
            this.organization,
            this.teamId);

    IFormFieldGroup auxGroup =
        formPresenter.createFormGroup(
            new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
    FormButtonDescriptor formButtonDescriptor =
        new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
    // Passing this as delegate routes clicks on the save button to onFormButtonClicked.
    formPresenter.createFormButton(auxGroup, formButtonDescriptor, this);
    formPresenter.createCancelButton(environment.locale().general().cancel());

    // --- done --- //

    formPresenter.didCreateForm();
  }

  /**
   * Releases the field controller when the form is closed.
   */
  @Override
  public void stopUpdatingForm() {
    super.stopUpdatingForm();

    // After this, submit would fail on the null controller, so no submit may follow closing.
    this.rankedTableFieldController = null;
  }

  @Override
  public void submit(ISubmitCallback callback) {
    IRankedStarter[] newStarters = null;
    // On failed validation the handler is never called and the callback reports a validation error
    // instead.
    if (!rankedTableFieldController.validate()) {
      callback.submitFailedWithValidationError();
    } else {
      newStarters = rankedTableFieldController.getStarters();
      // Completing or failing the callback is left to the handler.
      handler.handle(newStarters, callback);
    }
  }

  @Override
  public void onFormButtonClicked() {
    // The save button submits with a DefaultPopoverSubmitCallback built around this provider.
    submit(new DefaultPopoverSubmitCallback(this));
  }
}
