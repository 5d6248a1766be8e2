/*
 * Wraps a slider form field for the overtime phase length. The constructor takes the default from
 * the timed game options, or 15 when none are given, and registers itself as the slider's
 * delegate. Values cross the field as IIntValue wrappers made by the API factory: getValue unwraps
 * them and setValue wraps new ones. Each change notification runs the base class handling first
 * and then passes this controller to the handler given at construction.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.sync.options.ITimedGameOptions;

public class OvertimeLengthSliderFieldController extends AbstractFieldController<Integer, ISliderFormField> implements
		ISliderFormFieldDelegate {

	/**
	 * Gets this controller after every slider change; it is set once in the constructor.
	 */
	private final Handler<OvertimeLengthSliderFieldController> handler;

	public OvertimeLengthSliderFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter,
			IFormFieldGroup detailGroup, String sportstypeId, ITimedGameOptions timedGameOptions, boolean isEnabled,
			Handler<OvertimeLengthSliderFieldController> handler) {
		super(environment, sportstypeId);
		
		this.handler = handler;
		
		IIntValue defaultValue = environment.getApiFactory().createIntValue();
		
		if (timedGameOptions != null) {
			defaultValue.setValue(timedGameOptions.getOvertimePhaseLength());
		} else {
			// Fallback length when no game options are given
			defaultValue.setValue(15);
		}
		
		// Besides the localized texts, the descriptor gets the default value, the enabled flag,
		// and 0 and 30.
		SliderFormFieldDescriptor descriptor = new SliderFormFieldDescriptor(locale.formCreateOvertimeLengthTitle(), locale.formCreateOvertimeLengthAltText(), defaultValue, isEnabled, 0, 30);
		// formField is inherited and must be set here, because getValue and setValue dereference
		// it.
		formField = presenter.createSliderFormField(detailGroup, descriptor, this);
	}

	@Override
	public void setValue(Integer value) {
		// A fresh wrapper is created for each call, so no IIntValue instance is shared between
		// calls.
		IIntValue newValue = environment.getApiFactory().createIntValue();
		newValue.setValue(value);
		formField.setValue(newValue);
	}

	@Override
	public Integer getValue() {
		return formField.getValue().getValue();
	}

	@Override
	public boolean validate() {
		// The slider value is accepted as is; no check is made here.
		return true;
	}

	@Override
	public String formatCurrentValue() {
		// Unboxes the field's value, e.g. a slider at 15 passes 15 to the locale format.
		int currentValue = getValue();
		return locale.formCreateOvertimeLengthValueFormat(currentValue);
	}

	@Override
	public void formFieldValueChanged() {
		// The base class handling runs before the handler sees this controller.
		super.formFieldValueChanged();
		handler.handle(this);
	}

}
