/*
 * Joins the form presenter with the factories for each field kind and with dialog and popover
 * support, so one presenter can render every field a create form uses. A form provider calls a
 * factory to add a field to a group, passing a descriptor with the field's initial settings and a
 * delegate that is meant to learn of the field and of the user's changes. Location and slider
 * fields are the two kinds whose factories are declared directly here rather than in a separate
 * presenter interface.
 */
package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.ISliderFormFieldDelegate;
import com.tickaroo.rubik.ui.create.LocationFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.SliderFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IAutoCompleteFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ICheckboxFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IPopoverFormParent;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IStringFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ITableFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldPresenter;
import com.tickaroo.rubik.ui.screen.client.IDialogPresenter;

/**
 * The presenter of the create and edit forms (tickers, players, ticker summaries).
 */
@JsType
public interface ICreateFormPresenter extends IFormPresenter,
        IChoiceFormFieldPresenter,
        IStringFormFieldPresenter,
        IAutoCompleteFormFieldPresenter,
        ICheckboxFormFieldPresenter,
        ITagListFormFieldPresenter,
        IDateTimeFormFieldPresenter,
        IItemListFormFieldPresenter,
        ISegmentSwitchFormFieldPresenter,
        ITableFormFieldPresenter,
        IDialogPresenter,
        IPopoverFormParent {

    /**
     * The delegate uses the raw IFormFieldDelegate type, so no field type is fixed for location
     * fields.
     */
    ILocationFormField createLocationFormField(IFormFieldGroup group, LocationFormFieldDescriptor descriptor, IFormFieldDelegate delegate);

    /**
     * The slider delegate is typed to ISliderFormField and also formats the value the slider
     * currently shows.
     */
    ISliderFormField createSliderFormField(IFormFieldGroup group, SliderFormFieldDescriptor descriptor, ISliderFormFieldDelegate delegate);
}
