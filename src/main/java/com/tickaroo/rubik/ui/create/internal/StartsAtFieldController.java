package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;

/**
 * Controller for the field containing the starting date/time of a game,<br>
 * handles drawing of the field itself <br>
 * and holds the resulting (form)field to validate/fill the field with api values
 */
public class StartsAtFieldController extends AbstractFieldController<IIntValue, IDateTimeFormField> {

	/**
	 * The rubik Environment, see {@link AbstractFieldController}
	 */
	private IRubikEnvironment environment;

	/**
	 * Is true if a Game is being edited with a StartsAt other than zero
	 */
	boolean preExisting = false;

	/**
	 * Allows set up of FormField with environment, the GWT presenter, a form group
	 * descriptor, a meta info about a game and whether the field is enabled, see
	 * {@link AbstractFieldController} for interface implementation abstractions
	 * 
	 * @param environment
	 *            allows access to raw api, default values and locale
	 * @param presenter
	 *            gwt supplied presenter to create (form labels/fields)
	 * @param group
	 *            the group the formField is a member of
	 * @param sportstypeId
	 *            the game belongs to, see {@link AbstractFieldController}
	 * @param metaInfo
	 *            meta information about the game the form controls
	 * @param isEnabled
	 *            make the field editable
	 */
	public StartsAtFieldController(IRubikEnvironment environment, ICreateFormPresenter presenter, IFormFieldGroup group, String sportstypeId, IBasicGameMetaInfo metaInfo, boolean isEnabled) {
		super(environment, sportstypeId);

		IIntValue startsAtDefaultValue = environment.getApiFactory().createIntValue();
		// A startsAt of 0 counts as unset. Only a non-zero value marks the game as pre-existing,
		// and that relaxes the lower bound in validate.
		if (metaInfo != null && metaInfo.getStartsAt() != 0) {
			preExisting = true;
			startsAtDefaultValue.setValue(metaInfo.getStartsAt());
		} else {
			preExisting = false;
			// New games default to the next full hour.
			startsAtDefaultValue.setValue(Helpers.nextFullHour());
		}

		/** setting formField inherited from AbstractFieldController */
		formField = presenter.createDateTimeFormField(group, new DateTimeFormFieldDescriptor(locale.formCreateStartsAtTtile(), locale.formCreateStartsAtAltText(), startsAtDefaultValue, isEnabled), this);

	}

	/**
	 * simple values setter for AbstractFieldController
	 */
	@Override
	public void setValue(IIntValue value) {
		formField.setValue(value);
	}

	/**
	 * simple values getter for AbstractFieldController
	 */
	@Override
	public IIntValue getValue() {
		// The value is in seconds, matching the bounds computed in validate.
		return formField.getValue();
	}

	/**
	 * Validation of StartsAt field if not empty and plausible (existing games not
	 * before 2011, new games not older than a year, at most 5 years from now)
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public boolean validate() {
		int tsValue = formField.getValue().getValue();

		/** if preexisting use a fixed lower limit */
		int minValue = 1293836400;

		/** if new create use one year ago as min */
		if (!preExisting) {
			// One year is 365 * 24 * 60 * 60 = 31,536,000 seconds, and leap days are ignored.
			minValue = (int) (System.currentTimeMillis() / 1000) - (365 * 24 * 60 * 60);
		}

		/** default 5-year end */
		int maxValue = (int) (System.currentTimeMillis() / 1000) + (5 * 365 * 24 * 60 * 60);
		boolean valid;

		/** startsAt is 0/undefined */
		if (tsValue == 0) {
			// 0 is checked before the range, so an unset value gets its own message rather than
			// the out-of-range one.
			formField.setError("No start date set");
			valid = false;
		}
		/** StartsAt is less than minValue calculated before */
		else if (tsValue < minValue) {
			formField.setError("Implausible Date");
			valid = false;
		}
		/** StartsAt is bigger than maxValue calculated before */
		else if (tsValue > maxValue) {
			formField.setError("Implausible Date");
			valid = false;
		} else {
			/** meaning no error && success */
			setError(null);
			valid = true;
		}
		return valid;
	}

}
