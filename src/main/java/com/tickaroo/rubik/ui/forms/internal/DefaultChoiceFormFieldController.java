package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

@JsType
public class DefaultChoiceFormFieldController extends AbstractFieldController<String, IChoiceFormField> {

    private final ChoiceFormFieldDescriptor choiceFormFieldDescriptor;
    private final FormFieldUpdateHandler<DefaultChoiceFormFieldController> updateHandler;



    /**
     * Creates a new instance of the DefaultChoiceFormFieldController and initializes the {@link IChoiceFormField}.
     *
     * @param environment       The {@link IRubikEnvironment} for the controller.
     * @param formPresenter     The rubik form presenter used to create the form field.
     * @param formFieldGroup    The form field group where the form field gets attached.
     * @param formFieldDescriptor The descriptor for the form field.
     */
    @JsExport
    public DefaultChoiceFormFieldController(IRubikEnvironment environment,
                                            IChoiceFormFieldPresenter formPresenter, IFormFieldGroup formFieldGroup,
                                            ChoiceFormFieldDescriptor formFieldDescriptor,
                                            FormFieldUpdateHandler<DefaultChoiceFormFieldController> updateHandler) {
        // Choice fields pass no sportstypeId, so sportstypeId stays null.
        super(environment, null);
        // The field is created before the descriptor and handler are stored. Any change reported
        // during creation runs while both are still unset.
        formField = formPresenter.createChoiceFormField(formFieldGroup, formFieldDescriptor, this);
        choiceFormFieldDescriptor = formFieldDescriptor;
        this.updateHandler = updateHandler;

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
        if (formField.getValue() != null && !formField.getValue().isEmpty() || !choiceFormFieldDescriptor.isRequired()) {
            setError(null);
            return true;
        } else {
            // On failure the error goes straight to the field. On success it is cleared through
            // setError, which tolerates a detached field.
            formField.setError(environment.locale().general().formFieldErrorBlank());
            return false;
        }
    }

    @Override
    public void formFieldValueChanged() {
        // The handler is notified after validation on every change, whether or not the value is
        // valid.
        super.formFieldValueChanged();
        if (updateHandler != null) {
            updateHandler.update(this);
        }
    }
}
