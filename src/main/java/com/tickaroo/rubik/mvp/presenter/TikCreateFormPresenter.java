/*
 * Builds a client-side form model from the field factory calls that the form logic makes. Nearly
 * every create method makes sure a model exists, builds the matching Tik*FormField from its group,
 * descriptor and delegate, and appends it to that group. Popover forms are routed to a single
 * TikPopoverFormPresenter owned by this class, which reports back through this object as its
 * callback. The active popover provider is kept until didFinishForm stops it. Confirmation dialogs
 * are built with MaterialDialog only while a live Context is attached through the inherited weak
 * reference.
 */
package com.tickaroo.rubik.mvp.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.rubik.mvp.form.TikAutoCompleteFormField;
import com.tickaroo.rubik.mvp.form.TikCheckBoxFormField;
import com.tickaroo.rubik.mvp.form.TikChoiceFormField;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikFormModel;
import com.tickaroo.rubik.mvp.form.TikItemListFormField;
import com.tickaroo.rubik.mvp.form.TikSegmentSwitchFormField;
import com.tickaroo.rubik.mvp.form.TikSliderFormField;
import com.tickaroo.rubik.mvp.form.TikStringFormField;
import com.tickaroo.rubik.mvp.form.TikTableFormField;
import com.tickaroo.rubik.mvp.form.TikTagListFormField;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.LocationFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.ILocationFormField;
import com.tickaroo.rubik.ui.create.client.ISliderFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ITagListFormField;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;

/**
 * Inherits the model, weak context and view callback from TikFormPresenter, and also serves as the
 * popover presenter's callback because the constructor passes itself in.
 */
public class TikCreateFormPresenter extends TikFormPresenter implements ICreateFormPresenter, TikPopoverFormPresenter.ITikPopoverFormPresenterCallback {

	protected static final String TAG = TikCreateFormPresenter.class.getCanonicalName();
	/**
	 * Created once per presenter and reused for every popover, so any per-popover state on it must
	 * be reset before each use (see showPopoverForm).
	 */
	private TikPopoverFormPresenter popoverFormPresenter;
	/**
	 * Non-null only between showPopoverForm and didFinishForm; it marks a provider that is still
	 * pushing updates and must be stopped.
	 */
	private IPopoverFormProvider popoverFormProvider;

	public TikCreateFormPresenter(@Nullable ITikFormPresenterCallback callback) {
		super(callback);
		// Handing over this makes the popover presenter report its results through the overrides
		// in this class, such as didCreateForm(TikFormModel).
		popoverFormPresenter = new TikPopoverFormPresenter(this);
	}

	@Override
	public void onDateTimeFormFieldCreated(TikDateTimeFormField dateTimeFormField) {

	}

	@Override
	public void updatePopoverActions(IRubikAction[] actions) {

	}

	/**
	 * Takes a ready model as an argument and passes it straight to the attached callback; unlike
	 * the no-argument base version it never looks at this presenter's own formModel field.
	 */
	@Override
	public void didCreateForm(final TikFormModel formModel) {
		Log.d(TAG, "didCreateForm: ");
		if (callback != null) {
			callback.didCreateForm(formModel);
		}
	}

	@Override
	public void didFinishForm(IAbstractRef abstractRef) {
		// The base method notifies the view callback first; only afterwards is the popover
		// provider told to stop updating.
		super.didFinishForm(abstractRef);
		if (popoverFormProvider != null) {
			popoverFormProvider.stopUpdatingForm();
		}
		// Clearing the field means a second didFinishForm does not call stopUpdatingForm again on
		// the same provider.
		popoverFormProvider = null;
	}

	/***
	 * controls
	 */
	@Override
	public IAutoCompleteFormField createAutoCompleteFormField(IFormFieldGroup group, final AutoCompleteFieldDescriptor descriptor, IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> delegate) {
		// Autocomplete differs from the other factories here only in turning on toolbar animation
		// for the new field.
		Log.d(TAG, "createAutoCompleteFormField: ");
		// Guarantees formModel is non-null even if willCreateForm never ran, so later
		// didCreateForm or submit/cancel button setup has a model; the field itself goes into the
		// group, not directly into the model.
		createFormModelIfEmpty();
		// The group passed in must really be a TikFormGroup (createFormGroup returns one); any
		// other IFormFieldGroup makes the addFormItem cast throw ClassCastException.
		TikAutoCompleteFormField autoCompleteFormField = new TikAutoCompleteFormField(group, descriptor, delegate);
		autoCompleteFormField.setAnimateToolbar(true);
		((TikFormGroup) group).addFormItem(autoCompleteFormField);
		return autoCompleteFormField;
	}

	@Override
	public ILocationFormField createLocationFormField(IFormFieldGroup group, LocationFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		Log.d(TAG, "createLocationFormField: ");
		return null;
	}

	@Override
	public ICheckBoxFormField createCheckBoxFormField(IFormFieldGroup group, CheckBoxFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		Log.d(TAG, "createCheckBoxFormField: ");
		createFormModelIfEmpty();
		// Same three-step pattern as the other factories: ensure the model, construct the field,
		// append it to the group so it appears in that group's insertion order.
		TikCheckBoxFormField checkBoxFormField = new TikCheckBoxFormField(group, descriptor, delegate);
		((TikFormGroup) group).addFormItem(checkBoxFormField);
		return checkBoxFormField;
	}

	@Override
	public IStringFormField createStringFormField(IFormFieldGroup group, final StringFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		Log.d(TAG, "createStringFormField: ");
		createFormModelIfEmpty();
		TikStringFormField stringFormField = new TikStringFormField(group, descriptor, delegate);
		((TikFormGroup) group).addFormItem(stringFormField);
		return stringFormField;
	}

	@Override
	public IChoiceFormField createChoiceFormField(IFormFieldGroup group, final ChoiceFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		Log.d(TAG, "createChoiceFormField: ");
		createFormModelIfEmpty();
		TikChoiceFormField choiceFormField = new TikChoiceFormField(group, descriptor, delegate);
		((TikFormGroup) group).addFormItem(choiceFormField);
		return choiceFormField;
	}

	@Override
	public ISliderFormField createSliderFormField(IFormFieldGroup group, SliderFormFieldDescriptor descriptor, ISliderFormFieldDelegate delegate) {
		Log.d(TAG, "createSliderFormField: ");
		createFormModelIfEmpty();
		// The slider takes its own delegate type, ISliderFormFieldDelegate, rather than the plain
		// IFormFieldDelegate the other simple fields use.
		TikSliderFormField sliderFormField = new TikSliderFormField(group, descriptor, delegate);
		((TikFormGroup) group).addFormItem(sliderFormField);
		return sliderFormField;
	}

	@Override
	public IDateTimeFormField createDateTimeFormField(final IFormFieldGroup group, DateTimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		Log.d(TAG, "createDateTimeFormField: ");
		createFormModelIfEmpty();
		TikDateTimeFormField dateTimeFormField = new TikDateTimeFormField(group, descriptor, delegate);
		((TikFormGroup) group).addFormItem(dateTimeFormField);
		return dateTimeFormField;
	}

	@Override
	public void showPopoverForm(IPopoverFormProvider formProvider) {
		Log.d(TAG, "showPopoverForm: ");
		// Stored before updates start so that didFinishForm can find and stop this provider later.
		this.popoverFormProvider = formProvider;
		// The presenter instance is shared across popovers, so the change-date flag is reset to
		// false each time to avoid carrying over a value from an earlier popover.
		popoverFormPresenter.setChangeDateEvent(false);
		// The provider drives popoverFormPresenter, not this presenter, so popover fields are
		// built into a separate model instead of being added to the main form.
		formProvider.startUpdatingForm(popoverFormPresenter, null);
		//track
		if (TikTrackConfig.getTrackCallback() != null) {
			TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm", false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
		}

	}

	/**
	 * dialogs
	 */
	@Override
	public void showDialog(final IDialogDescriptor dialogDescriptor, final IDialogPresenterCallback dialogPresenterCallback) {
		Log.d(TAG, "showDialog: ");
		// If the view was detached or the Context was collected, no dialog is shown and neither
		// okPressed nor cancelPressed is called.
		if (weakContext != null && weakContext.get() != null) {
			// The descriptor supplies title, message and both button labels; the positive button
			// maps to okPressed and the negative button to cancelPressed.
			new MaterialDialog.Builder(weakContext.get())
					.title(dialogDescriptor.getTitle())
					.content(dialogDescriptor.getMessage())
					.positiveText(dialogDescriptor.getOkButtonTitle())
					.negativeText(dialogDescriptor.getCancelButtonTitle())
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							dialogPresenterCallback.okPressed();
						}
					})
					.onNegative(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							dialogPresenterCallback.cancelPressed();
						}
					})
					.show();
		}
	}

	/**
	 * for list
	 */
	@Override
	public IItemListFormField createItemListFormField(IFormFieldGroup group, ItemListFormFieldDescriptor itemListFormFieldDescriptor, IItemListFormFieldDelegate delegate) {
		Log.d(TAG, "createItemListFormField: ");
		createFormModelIfEmpty();
		// Note the argument order: this constructor takes the delegate before the descriptor,
		// unlike most other field types.
		TikItemListFormField itemListFormField = new TikItemListFormField(group, delegate, itemListFormFieldDescriptor);
		((TikFormGroup) group).addFormItem(itemListFormField);
		return itemListFormField;
	}

	@Override
	public ISegmentSwitchFormField createSegementSwitchFormField(IFormFieldGroup group, SegmentSwitchFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
		Log.d(TAG, "createSegmentSwitchFormField: ");
		createFormModelIfEmpty();
		TikSegmentSwitchFormField segmentSwitchFormField = new TikSegmentSwitchFormField(group, descriptor, delegate);
		((TikFormGroup) group).addFormItem(segmentSwitchFormField);
		return segmentSwitchFormField;
	}

	@Override
	public ITagListFormField createTagListFormField(IFormFieldGroup group, TagListFormFieldDescriptor descriptor, ITagListFormFieldDelegate delegate) {
		Log.d(TAG, "createTagListFormField: ");
		createFormModelIfEmpty();
		// As with the item list, the tag list constructor takes the delegate before the
		// descriptor.
		TikTagListFormField tagListFormField = new TikTagListFormField(group, delegate, descriptor);
		((TikFormGroup) group).addFormItem(tagListFormField);
		return tagListFormField;
	}

	@Override
	public ITableFormField createTableFormField(IFormFieldGroup group, TableFormFieldDescriptor descriptor, ITableFormFieldDelegate delegate) {
		Log.d(TAG, "createTableFormField: ");
		createFormModelIfEmpty();
		// The table field follows the usual order again (group, descriptor, delegate).
		TikTableFormField tableFormField = new TikTableFormField(group, descriptor, delegate);
		((TikFormGroup) group).addFormItem(tableFormField);
		return tableFormField;
	}

}
