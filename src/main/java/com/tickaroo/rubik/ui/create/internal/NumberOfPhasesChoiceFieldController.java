/*
 * Presents the number of regular phases as a fixed choice of one to four. The choice ids "1" to
 * "4" carry the number, and setValue and getValue convert between them and Integer. The default
 * comes from the timed-game options when given, and otherwise is "2". On every change the base
 * handling runs first, then the handler receives this controller so dependent fields can react.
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
import com.tickaroo.sync.options.ITimedGameOptions;

public class NumberOfPhasesChoiceFieldController extends AbstractFieldController<Integer, IChoiceFormField>
{

	private final Handler<NumberOfPhasesChoiceFieldController> handler;

	public NumberOfPhasesChoiceFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter,
			IFormFieldGroup group, String sportstypeId, ITimedGameOptions options, boolean isEnabled,
			Handler<NumberOfPhasesChoiceFieldController> handler)
	{
		super(environment, sportstypeId);
		this.handler = handler;

		ISuggestionList choices = environment.getApiFactory().createSuggestionList();

		ISuggestionItem choiceOne = environment.getApiFactory().createSuggestionItem();
		// The id is the decimal form of the phase count, which getValue parses back.
		choiceOne.set_id("1");
		choiceOne.setTitle(locale.formCreateNumberOfPhasesOne());

		ISuggestionItem choiceTwo = environment.getApiFactory().createSuggestionItem();
		choiceTwo.set_id("2");
		choiceTwo.setTitle(locale.formCreateNumberOfPhasesTwo());

		ISuggestionItem choiceThree = environment.getApiFactory().createSuggestionItem();
		choiceThree.set_id("3");
		choiceThree.setTitle(locale.formCreateNumberOfPhasesThree());

		ISuggestionItem choiceFour = environment.getApiFactory().createSuggestionItem();
		choiceFour.set_id("4");
		choiceFour.setTitle(locale.formCreateNumberOfPhasesFour());

		choices.setItems(Helpers.array(choiceOne, choiceTwo, choiceThree, choiceFour));

		String defaultValue;
		// For example, options with three regular phases preselect "3". The count is used as
		// given, even outside one to four.
		if (options != null) {
			defaultValue = Integer.toString(options.getNumRegularPhases());
		} else {
			defaultValue = "2";
		}

		ChoiceFormFieldDescriptor descriptor = new ChoiceFormFieldDescriptor(locale.formCreateNumberOfPhasesTitle(), locale
				.formCreateNumberOfPhasesAltText(), defaultValue, isEnabled, choices);

		formField = presenter.createChoiceFormField(group, descriptor, this);
	}

	@Override
	public void setValue(Integer value)
	{
		// The value must not be null, since toString is called on it directly.
		formField.setValue(value.toString());
	}

	@Override
	public Integer getValue()
	{
		// The field value must be a decimal string; anything else, null included, makes
		// Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(formField.getValue());
	}

	@Override
	public boolean validate()
	{
		boolean valid = true;

		int value = getValue();
		// The accepted range matches the four choice ids built in the constructor.
		if (value < 1 || value > 4)
		{
			formField.setError(locale.formCreateNumberOfPhasesIsInvalid());
			valid = false;
		}
		else
		{
			setError(null);
		}

		return valid;
	}

	@Override
	public void formFieldValueChanged()
	{
		// Runs the base change handling before notifying the handler, so the handler sees the
		// updated state.
		super.formFieldValueChanged();

		handler.handle(NumberOfPhasesChoiceFieldController.this);
	}

}
