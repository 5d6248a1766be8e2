/*
 * Builds the widgets of a popover form by turning each descriptor and delegate pair into a
 * concrete Tik field, appending it to the given group and returning it to the caller. Some
 * builders first call the inherited createFormModelIfEmpty, and the date-time builder also keeps
 * the field it made. When the form is finished, didCreateForm either defers to the parent or, if
 * setChangeDateEvent(true) was called beforehand, passes only that date-time field to the popover
 * callback. Action updates go to the same callback, and confirmation dialogs are built with
 * MaterialDialog on the weakly held context.
 */
package com.tickaroo.rubik.mvp.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.mvp.form.TikAutoCompleteFormField;
import com.tickaroo.rubik.mvp.form.TikCheckBoxFormField;
import com.tickaroo.rubik.mvp.form.TikChoiceFormField;
import com.tickaroo.rubik.mvp.form.TikDateTimeFormField;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikInlineGroupedMenuFormElement;
import com.tickaroo.rubik.mvp.form.TikInlineMenuFormElement;
import com.tickaroo.rubik.mvp.form.TikItemListFormField;
import com.tickaroo.rubik.mvp.form.TikMapFormField;
import com.tickaroo.rubik.mvp.form.TikScoreEditFormField;
import com.tickaroo.rubik.mvp.form.TikSegmentSwitchFormField;
import com.tickaroo.rubik.mvp.form.TikStringFormField;
import com.tickaroo.rubik.mvp.form.TikTableFormField;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.rubik.ui.create.AutoCompleteFieldDescriptor;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.IAutoCompleteFormFieldDelegate;
import com.tickaroo.rubik.ui.create.MapFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.IMapFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.TableFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IInlineGroupedMenuFormElement;
import com.tickaroo.rubik.ui.forms.client.IInlineMenuFormElement;
import com.tickaroo.rubik.ui.forms.client.IItemListFormField;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormField;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldDelegate;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.rubik.ui.write.internal.ScoreEditFormFieldDescriptor;

/**
 * Popover variant of the form presenter: every builder casts the group it receives to
 * TikFormGroup, so a group of any other type makes the cast throw ClassCastException before the
 * field is added.
 */
public class TikPopoverFormPresenter extends TikFormPresenter implements IPopoverFormPresenter {

    /**
     * Selects the didCreateForm branch. It is false by default, so the parent's handling runs
     * unless setChangeDateEvent(true) is called first. didCreateForm never resets it, so once set
     * it stays in effect for every later form until it is set again.
     */
    private boolean changeDateEvent = false;
    /**
     * Holds only the latest date-time field created. If a form has several, only the last one is
     * handed over in didCreateForm. If it has none, the value is null.
     */
    private TikDateTimeFormField dateTimeFormField;

    /**
     * The callback may be null. Both methods in this class that use it, updateActions and
     * didCreateForm, check for null first, so without a callback fields are still built but
     * nothing is reported.
     */
    public TikPopoverFormPresenter(@Nullable ITikPopoverFormPresenterCallback callback) {
        super(callback);
    }

    @Override
    public IStringFormField createStringFormField(IFormFieldGroup group, StringFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        // This builder does not call createFormModelIfEmpty; only the item list, grouped menu,
        // map, table, date-time and auto-complete builders do.
        Log.d(TAG, "createStringFormField: ");
        TikStringFormField stringFormField = new TikStringFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(stringFormField);
        return stringFormField;
    }

    @Override
    public IChoiceFormField createChoiceFormField(IFormFieldGroup group, ChoiceFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createChoiceFormField: ");
        TikChoiceFormField choiceFormField = new TikChoiceFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(choiceFormField);
        return choiceFormField;
    }

    @Override
    public ITimingFormField createTimingFormField(IFormFieldGroup group, TimingFormFieldDescriptor descriptor, ITimingFormFieldDelegate delegate) {
        Log.d(TAG, "createTimingFormField: ");
        // The first constructor argument is passed as null here; the group, descriptor and
        // delegate are forwarded unchanged as in the other builders.
        TikTimingFormField timingFormField = new TikTimingFormField(null, group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(timingFormField);
        return timingFormField;
    }

    @Override
    public IItemListFormField createItemListFormField(IFormFieldGroup group, ItemListFormFieldDescriptor descriptor, IItemListFormFieldDelegate delegate) {
        Log.d(TAG, "createItemListFormField: ");
        // Runs before the field is constructed, so whatever the inherited method prepares is in
        // place before the field joins the group; the same call comes first in the grouped menu,
        // map, table, date-time and auto-complete builders.
        createFormModelIfEmpty();
        TikItemListFormField itemListFormField = new TikItemListFormField(group, delegate, descriptor);
        ((TikFormGroup) group).addFormItem(itemListFormField);
        return itemListFormField;
    }

    @Override
    public IInlineGroupedMenuFormElement createInlineGroupedMenuFormElement(IFormFieldGroup group, InlineGroupedMenuFormElementDescriptor descriptor,
                                                                            IInlineMenuFormElementDelegate delegate) {
        Log.d(TAG, "createInlineGroupedMenuFormElement");
        createFormModelIfEmpty();
        TikInlineGroupedMenuFormElement inlineGroupedMenuFormElement = new TikInlineGroupedMenuFormElement(group, delegate, descriptor);
        ((TikFormGroup) group).addFormItem(inlineGroupedMenuFormElement);
        return inlineGroupedMenuFormElement;
    }

    @Override
    public IMapFormField createMapFormField(IFormFieldGroup group, MapFormFieldDescriptor descriptor, IFormFieldDelegate<IMapFormField> delegate) {
        Log.d(TAG, "createMapFormField");
        createFormModelIfEmpty();
        TikMapFormField mapFormField = new TikMapFormField(group, delegate, descriptor);
        ((TikFormGroup) group).addFormItem(mapFormField);
        return mapFormField;
    }

    @Override
    public ITableFormField createTableFormField(IFormFieldGroup group, TableFormFieldDescriptor descriptor, ITableFormFieldDelegate delegate) {
        Log.d(TAG, "createTableFormField: ");
        createFormModelIfEmpty();
        TikTableFormField tableFormField = new TikTableFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(tableFormField);
        return tableFormField;
    }

    /**
     * Takes effect only if it is set before didCreateForm runs for the form in question; the value
     * then holds for every later form as well.
     */
    public void setChangeDateEvent(boolean changeDateEvent) {
        this.changeDateEvent = changeDateEvent;
    }

    @Override
    public void updateActions(IRubikAction[] actions) {
        Log.d(TAG, "updateActions()");
        // With no callback the new actions are dropped silently; otherwise the array is passed on
        // unchanged, with no copy or filtering.
        if (callback != null) {
            ((ITikPopoverFormPresenterCallback) callback).updatePopoverActions(actions);
        }
    }

    @Override
    public IDateTimeFormField createDateTimeFormField(IFormFieldGroup group, DateTimeFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createDateTimeFormField: ");
        createFormModelIfEmpty();
        // Stored in the field as well as returned, so didCreateForm can reach it without searching
        // the groups; a second date-time field in the same form replaces the first.
        dateTimeFormField = new TikDateTimeFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(dateTimeFormField);
        return dateTimeFormField;
    }

    @Override
    public IInlineMenuFormElement createInlineMenuFormElement(IFormFieldGroup group, InlineMenuFormElementDescriptor descriptor,
                                                              IInlineMenuFormElementDelegate delegate) {
        Log.d(TAG, "createInlineMenuFormElement: ");
        // Like the string, choice, timing, score-edit, segment switch and checkbox builders, this
        // one skips createFormModelIfEmpty and only wraps the field, adds it and returns it.
        TikInlineMenuFormElement inlineMenuFormElement = new TikInlineMenuFormElement(group, delegate, descriptor);
        ((TikFormGroup) group).addFormItem(inlineMenuFormElement);
        return inlineMenuFormElement;
    }

    @Override
    public IScoreEditFormField createScoreEditFormField(IFormFieldGroup group, ScoreEditFormFieldDescriptor descriptor,
                                                        IScoreEditFormFieldDelegate delegate) {
        Log.d(TAG, "createScoreEditFormField: ");
        // Wraps the score-edit descriptor and delegate in the same way as the other builders, with
        // no extra setup.
        TikScoreEditFormField scoreEditFormField = new TikScoreEditFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(scoreEditFormField);
        return scoreEditFormField;
    }

    @Override
    public ISegmentSwitchFormField createSegementSwitchFormField(IFormFieldGroup group, SegmentSwitchFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createSegementSwitchFormField: ");
        // The method name is kept exactly as written because @Override requires it to match the
        // interface method.
        TikSegmentSwitchFormField segmentSwitchFormField = new TikSegmentSwitchFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(segmentSwitchFormField);
        return segmentSwitchFormField;
    }

    @Override
    public IAutoCompleteFormField createAutoCompleteFormField(IFormFieldGroup group,
                                                              AutoCompleteFieldDescriptor descriptor,
                                                              IAutoCompleteFormFieldDelegate<IAutoCompleteFormField> delegate) {
        Log.d(TAG, "createAutoCompleteFormField: ");
        createFormModelIfEmpty();
        TikAutoCompleteFormField autoCompleteFormField = new TikAutoCompleteFormField(group, descriptor, delegate);
        // Toolbar animation is switched off on every auto-complete field built here, and this is
        // set before the field is added to the group.
        autoCompleteFormField.setAnimateToolbar(false);
        ((TikFormGroup) group).addFormItem(autoCompleteFormField);
        return autoCompleteFormField;
    }

    @Override
    public void showDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback dialogPresenterCallback) {
        Log.d(TAG, "showDialog: ");
        // The context is held through a weak reference. If it has been cleared, no dialog is
        // shown, and neither okPressed nor cancelPressed is called, so the caller gets no answer
        // for that request.
        if (weakContext != null && weakContext.get() != null) {

            // Title, message and both button labels come straight from the descriptor. Only the
            // positive and negative buttons are wired, to okPressed and cancelPressed in that
            // order, so closing the dialog any other way reports nothing to
            // dialogPresenterCallback.
            new MaterialDialog.Builder(weakContext.get())
                    .title(dialogDescriptor.getTitle())
                    .content(dialogDescriptor.getMessage())
                    .positiveText(dialogDescriptor.getOkButtonTitle())
                    .negativeText(dialogDescriptor.getCancelButtonTitle())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            dialogPresenterCallback.okPressed();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            dialogPresenterCallback.cancelPressed();
                        }
                    })
                    .show();
        }
    }

    @Override
    public ICheckBoxFormField createCheckBoxFormField(IFormFieldGroup group, CheckBoxFormFieldDescriptor descriptor, IFormFieldDelegate delegate) {
        Log.d(TAG, "createCheckBoxFormField: ");
        // Built and added in the same way as the other fields that do not call
        // createFormModelIfEmpty first.
        TikCheckBoxFormField checkBoxFormField = new TikCheckBoxFormField(group, descriptor, delegate);
        ((TikFormGroup) group).addFormItem(checkBoxFormField);
        return checkBoxFormField;
    }

    @Override
    public void didCreateForm() {
        // Without a callback neither branch runs, but the stored date-time field is still cleared
        // below, so each call leaves the presenter in the same state.
        if (callback != null) {
            // When only the date is being changed, hand the date field to the callback instead of the whole form
            if (changeDateEvent) {
                ((ITikPopoverFormPresenterCallback) callback).onDateTimeFormFieldCreated(dateTimeFormField);
            } else {
                super.didCreateForm();
            }
        }
        // Cleared after every call, whichever branch ran. Without this, a later form in
        // date-change mode that builds no date-time field would hand the previous form's field to
        // the callback instead of null.
        dateTimeFormField = null;
    }

    @Override
    public void detachView() {
        // The parent detaches first; then the inherited form model is dropped, so a form built
        // after the view is attached again does not reuse the old model.
        super.detachView();
        formModel = null;
    }

    /**
     * Adds two popover events to the parent callback. The presenter casts its callback to this
     * type before calling either method, so the object passed to the constructor must implement
     * both.
     */
    public interface ITikPopoverFormPresenterCallback extends ITikFormPresenterCallback {

        /**
         * Called only from didCreateForm while changeDateEvent is true. The argument is the last
         * date-time field built for that form, or null if the form built none.
         */
        void onDateTimeFormFieldCreated(TikDateTimeFormField dateTimeFormField);

        /**
         * Receives the exact array given to updateActions, which may be null or empty if the
         * caller passes one.
         */
        void updatePopoverActions(IRubikAction[] actions);
    }
}
