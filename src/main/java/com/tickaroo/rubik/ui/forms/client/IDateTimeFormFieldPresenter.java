package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;

/**
 * A RubikPresenter for creating {@link IDateTimeFormField}s.
 */
@JsType
public interface IDateTimeFormFieldPresenter {
    /**
     * Creates a DateTimeFormField.
     *
     * @param formFieldGroup     The formFieldGroup where the DateFormField will be added.
     * @param formFieldDescriptor The {@link DateTimeFormFieldDescriptor} that contains the configuration.
     * @param delegate           The {@link IFormFieldDelegate} that will get the value updates.
     * @return the created DateTimeFormField
     */
    IDateTimeFormField createDateTimeFormField(IFormFieldGroup formFieldGroup,
                                               DateTimeFormFieldDescriptor formFieldDescriptor,
                                               IFormFieldDelegate delegate);

}
