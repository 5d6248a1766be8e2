/*
 * Field controller for choosing a game's timing type. It builds a fixed list of five choices whose
 * ids are the enum's internal values and preselects the stored type, or AggregatingCountUp when
 * there are no options. Every value change reaches a caller-supplied handler after the base class
 * has handled it. A static helper maps an enum constant to its localized title for use by other
 * controllers.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.TikEnums.TikModelGameOptionsTimingType;
import com.tickaroo.sync.options.ITimedGameOptions;

public class TimingTypeChoiceFieldController extends AbstractFieldController<String, IChoiceFormField> {

  /**
   * Called on each value change; the form controller uses it to refresh its rules summary and
   * slider visibility.
   */
  private final Handler<TimingTypeChoiceFieldController> handler;

  public TimingTypeChoiceFieldController(IRubikEnvironment environment,
      ICreateFormPresenter presenter,
      IFormFieldGroup detailGroup,
      String sportstypeId,
      ITimedGameOptions options,
      boolean isEnabled,
      Handler<TimingTypeChoiceFieldController> handler) {
    super(environment, sportstypeId);

    this.handler = handler;

    // Each item's id is the internal value stored in options, and its title is the localized name.
    ISuggestionList choices = environment.getApiFactory().createSuggestionList();

    ISuggestionItem choiceNone = environment.getApiFactory().createSuggestionItem();
    choiceNone.set_id(TikModelGameOptionsTimingType.None.getInternalValue());
    choiceNone.setTitle(locale.formCreateTimingTypeNone());

    ISuggestionItem choiceCountUp = environment.getApiFactory().createSuggestionItem();
    choiceCountUp.set_id(TikModelGameOptionsTimingType.CountUp.getInternalValue());
    choiceCountUp.setTitle(locale.formCreateTimingTypeCountUp());

    ISuggestionItem choiceCountDown = environment.getApiFactory().createSuggestionItem();
    choiceCountDown.set_id(TikModelGameOptionsTimingType.CountDown.getInternalValue());
    choiceCountDown.setTitle(locale.formCreateTimingTypeCountDown());

    ISuggestionItem choiceAggregatingCountUp = environment.getApiFactory().createSuggestionItem();
    choiceAggregatingCountUp.set_id(TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue());
    choiceAggregatingCountUp.setTitle(locale.formCreateTimingTypeAggregatingCountUp());

    ISuggestionItem choiceAggregatingCountUpWithInjury = environment.getApiFactory().createSuggestionItem();
    choiceAggregatingCountUpWithInjury
        .set_id(TikModelGameOptionsTimingType.AggregatingCountUpWithInjury.getInternalValue());
    choiceAggregatingCountUpWithInjury.setTitle(locale.formCreateTimingTypeAggregatingCountUpWithInjury());

    // Display order is None, CountDown, CountUp, AggregatingCountUp, AggregatingCountUpWithInjury,
    // which differs from the order the items are built in.
    choices.setItems(
        Helpers.array(new ISuggestionItem[] { choiceNone, choiceCountDown, choiceCountUp, choiceAggregatingCountUp,
            choiceAggregatingCountUpWithInjury }));

    // Without options the default is AggregatingCountUp; with options it is the stored string,
    // used unchanged.
    String defaultValue;
    if (options != null) {
      defaultValue = options.getTimingType();
    } else {
      defaultValue = TikModelGameOptionsTimingType.AggregatingCountUp.getInternalValue();
    }

    ChoiceFormFieldDescriptor descriptor =
        new ChoiceFormFieldDescriptor(locale.formCreateTimingTypeTitle(), locale.formCreateTimingTypeAltText(), defaultValue,
            isEnabled, choices);

    // Passing this registers the controller with the field, so formFieldValueChanged is called
    // when the user edits it.
    formField = presenter.createChoiceFormField(detailGroup, descriptor, this);
  }

  @Override public void setValue(String value) {
    formField.setValue(value);
  }

  @Override public String getValue() {
    return formField.getValue();
  }

  /**
   * Valid only when the current value maps back to an enum constant; an unknown id yields null and
   * sets the invalid-type error. The error is set on the form field but cleared through the
   * controller's own setError.
   */
  @Override public boolean validate() {
    TikModelGameOptionsTimingType timingType = TikModelGameOptionsTimingType.fromInternalValue(getValue());

    if (timingType == null) {
      formField.setError(locale.formCreateTimingTypeIsInvalid());
      return false;
    } else {
      setError(null);
      return true;
    }
  }

  /**
   * Returns the localized title for a type. The switch throws NullPointerException when type is
   * null, so callers must pass a value that fromInternalValue recognized.
   */
  public static String titleForType(IRubikEnvironment environment, TikModelGameOptionsTimingType type) {
    String rc = null;

    switch (type) {
      case None:
        rc = environment.locale().general().formCreateTimingTypeNone();
        break;
      case CountUp:
        rc = environment.locale().general().formCreateTimingTypeCountUp();
        break;
      case CountDown:
        rc = environment.locale().general().formCreateTimingTypeCountDown();
        break;
      case AggregatingCountUp:
        rc = environment.locale().general().formCreateTimingTypeAggregatingCountUp();
        break;
      case AggregatingCountUpWithInjury:
        rc = environment.locale().general().formCreateTimingTypeAggregatingCountUpWithInjury();
        break;
    }

    return rc;
  }

  /**
   * Base handling runs before the handler is notified.
   */
  @Override public void formFieldValueChanged() {
    super.formFieldValueChanged();

    handler.handle(this);
  }
}
