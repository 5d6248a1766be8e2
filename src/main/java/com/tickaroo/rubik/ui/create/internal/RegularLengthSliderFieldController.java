/*
 * Wraps a slider for the regular phase length, converting between Integer and IIntValue and
 * calling a handler each time the value changes. The slider starts at the options' regular phase
 * length, or 90 without options. Its label combines the current value with a phase count that
 * callers can change later.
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

public class RegularLengthSliderFieldController extends AbstractFieldController<Integer, ISliderFormField> implements ISliderFormFieldDelegate
{
	private int numberOfPhases;
	private final Handler<RegularLengthSliderFieldController> handler;

	public RegularLengthSliderFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup detailGroup, String sportstypeId,
			ITimedGameOptions timedGameOptions, boolean isEnabled, int numberOfPhases, Handler<RegularLengthSliderFieldController> handler)
	{
		super(environment, sportstypeId);
		this.numberOfPhases = numberOfPhases;
		this.handler = handler;

		IIntValue defaultValue = environment.getApiFactory().createIntValue();
		if (timedGameOptions != null)
		{
			defaultValue.setValue(timedGameOptions.getRegularPhaseLength());
		}
		else
		{
			defaultValue.setValue(90);
		}

		SliderFormFieldDescriptor descriptor = new SliderFormFieldDescriptor(locale.formCreateRegularLengthTitle(), locale.formCreateRegularLengthAltText(),
				defaultValue, isEnabled, 1, 120);
		// The controller passes itself as delegate, so the slider calls back into
		// formatCurrentValue and formFieldValueChanged.
		formField = presenter.createSliderFormField(detailGroup, descriptor, this);
	}

	@Override
	public void setValue(Integer value)
	{
		IIntValue newValue = environment.getApiFactory().createIntValue();
		newValue.setValue(value);
		formField.setValue(newValue);
	}

	@Override
	public Integer getValue()
	{
		// Unboxes the slider's current IIntValue.
		return formField.getValue().getValue();
	}

	@Override
	public boolean validate()
	{
		// Every slider value is accepted.
		return true;
	}

	/**
	 * Formats the current value together with the number of phases
	 * 
	 * @return the formatted string
	 */
	@Override
	public String formatCurrentValue()
	{
		int currentValue = getValue();
		return locale.formCreateRegularLengthValueFormat(numberOfPhases, currentValue);
	}

	public void setNumberOfPhases(int numberOfPhases)
	{
		// Takes effect the next time the slider formats its value; the value itself is not
		// changed.
		this.numberOfPhases = numberOfPhases;
	}

	@Override
	public void formFieldValueChanged()
	{
		// The base class handling runs first, then the handler receives this controller so it can
		// read the new value.
		super.formFieldValueChanged();
		handler.handle(this);
	}
}
