package com.tickaroo.rubik.ui.forms.internal;

import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.CheckBoxFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;
import com.tickaroo.rubik.ui.forms.client.ICheckboxFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

/**
 * A field controller for the creation of {@link ICheckBoxFormField}s.
 */
public class DefaultCheckboxFieldController extends AbstractFieldController<IBoolValue, ICheckBoxFormField> {

    /**
     * Null means no handler, and formFieldValueChanged then only validates.
     */
    private FormFieldUpdateHandler<DefaultCheckboxFieldController> fieldUpdateHandler = null;

    /**
     * Creates a new instance of the DefaultCheckboxFormFieldController and initializes the {@link ICheckBoxFormField}.
     *
     * @param rubikEnvironment       The rubik environment to be usd by this controller.
     * @param checkboxFormPresenter     The rubik form presenter used to create the form field.
     * @param formFieldGroup         The form field group where the form field gets attached.
     * @param title                  The checkbox title
     * @param defaultValue           The checkbox default value
     */
    public DefaultCheckboxFieldController(IRubikEnvironment rubikEnvironment, ICheckboxFormFieldPresenter checkboxFormPresenter,
                                          IFormFieldGroup formFieldGroup, String sportstypeId, String title, boolean defaultValue) {
        super(rubikEnvironment, sportstypeId);
        // The descriptor takes an IBoolValue rather than a boolean, so the primitive default is
        // wrapped in a value object from the API factory first.
        IBoolValue idefaultValue = rubikEnvironment.getApiFactory().createBoolValue();
        idefaultValue.setValue(defaultValue);
        // The field is assigned directly rather than through setFormField, and this controller is
        // passed as its delegate so value changes come back to formFieldValueChanged.
        this.formField = checkboxFormPresenter.createCheckBoxFormField(formFieldGroup, new CheckBoxFormFieldDescriptor(title, "", idefaultValue), this);
    }

    /**
     * Creates a new instance of the DefaultCheckboxFormFieldController and initializes the {@link ICheckBoxFormField}.
     *
     * @param rubikEnvironment       The rubik environment to be usd by this controller.
     * @param checkboxFormPresenter     The rubik form presenter used to create the form field.
     * @param formFieldGroup         The form field group where the form field gets attached.
     * @param title                  The checkbox title
     * @param defaultValue           The checkbox default value
     * @param fieldUpdateHandler     The {@link FormFieldUpdateHandler} that will receive all value changes
     *                               of the {@link ICheckBoxFormField}
     */
    public DefaultCheckboxFieldController(IRubikEnvironment rubikEnvironment, ICheckboxFormFieldPresenter checkboxFormPresenter,
                                          IFormFieldGroup formFieldGroup, String sportstypeId, String title, boolean defaultValue,
                                          FormFieldUpdateHandler<DefaultCheckboxFieldController> fieldUpdateHandler) {
        this(rubikEnvironment, checkboxFormPresenter, formFieldGroup, sportstypeId, title, defaultValue);
        // The handler is stored only after the delegating constructor has created the field. A
        // value change the field reports while it is being created is therefore not forwarded.
        this.fieldUpdateHandler = fieldUpdateHandler;
    }

    @Override
    public void formFieldValueChanged() {
        // Validation runs before the handler is notified. For a checkbox it always passes.
        super.formFieldValueChanged();
        if(fieldUpdateHandler != null){
            fieldUpdateHandler.update(this);
        }
    }

    @Override
    public void setValue(IBoolValue value) {
        formField.setValue(value);
    }

    @Override
    public IBoolValue getValue() {
        // There is no null check, so this must not be called after dispose.
        return formField.getValue();
    }

    @Override
    public boolean validate() {
        // A checkbox is always valid. There is no required check and no error is ever set.
        return true;
    }
}
