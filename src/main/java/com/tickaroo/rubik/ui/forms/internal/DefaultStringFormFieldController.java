package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

/**
 * The DefaultStringFormFieldController.
 */
@JsType
public class DefaultStringFormFieldController extends AbstractFieldController<String, IStringFormField> {
    private final StringFormFieldDescriptor stringFormFieldDescriptor;

    /**
     * Creates a new instance of the DefaultStringFormFieldController and initializes the {@link IStringFormField}.
     *
     * @param environment       The {@link IRubikEnvironment} for the controller.
     * @param formPresenter     The rubik form presenter used to create the form field.
     * @param formFieldGroup    The form field group where the form field gets attached.
     * @param formFieldDescriptor The descriptor for the form field.
     */
    @JsExport
    public DefaultStringFormFieldController(IRubikEnvironment environment,
                                            ICreateFormPresenter formPresenter, IFormFieldGroup formFieldGroup, StringFormFieldDescriptor formFieldDescriptor) {
        // The sportstypeId is fixed to "soccer" whatever the descriptor says.
        super(environment, "soccer");
        // The descriptor is stored before the field is created, so validate can read it if the
        // field reports a change during creation.
        this.stringFormFieldDescriptor = formFieldDescriptor;
        this.formField = formPresenter.createStringFormField(formFieldGroup, formFieldDescriptor, this);
    }



    @Override
    public void setValue(String value) {
        formField.setValue(value);
    }


    @Override
    public String getValue() {
        return formField.getValue();
    }

    @Override
    public boolean validate() {

        // Parsed as (value non-null and non-empty) or not required. For example, a required field
        // with "" fails, and an optional field with null passes.
        if (formField.getValue() != null && !formField.getValue().isEmpty() || !stringFormFieldDescriptor.isRequired()) {
            setError(null);
            return true;
        } else {
            // On failure the error is set on the field directly. Success clears it through
            // setError.
            formField.setError(environment.locale().general().formFieldErrorBlank());
            return false;
        }
    }

    @Override
    public void formFieldValueChanged() {
        // Only validates. String fields have no update handler to notify.
        super.formFieldValueChanged();
    }
}
