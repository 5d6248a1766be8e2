package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

/**
 * The DefaultDateTimeFormFieldController.
 */
@JsType
public class DefaultDateTimeFormFieldController extends AbstractFieldController<IIntValue, IDateTimeFormField> {

    private final DateTimeFormFieldDescriptor dateTimeFormFieldDescriptor;

    /**
     * Creates a new instance of the DefaultDateTimeFormFieldController.
     *  @param environment The {@link IRubikEnvironment} used to get access to the rubikmodules.
     * @param formPresenter The rubik form presenter used to create the form field.
     * @param formFieldGroup The form field group where the form field gets attached.
     * @param formFieldDescriptor The descriptor for the form field.
     */
    @JsExport
    public DefaultDateTimeFormFieldController(IRubikEnvironment environment,
                                              ICreateFormPresenter formPresenter, IFormFieldGroup formFieldGroup, DateTimeFormFieldDescriptor formFieldDescriptor) {
        super(environment, null);
        // The descriptor is stored before the field is created, so validate can read it if the
        // field reports a change during creation.
        this.dateTimeFormFieldDescriptor = formFieldDescriptor;
        this.formField = formPresenter.createDateTimeFormField(formFieldGroup, formFieldDescriptor, this);
    }

    @Override
    public void setValue(IIntValue value) {
        formField.setValue(value);
    }

    @Override
    public IIntValue getValue() {
        return formField.getValue();
    }

    @Override
    public boolean validate() {
        // An optional field with no value passes and clears any error.
        if (dateTimeFormFieldDescriptor.isRequired() || formField.getValue() != null) {
            // A required field with no value is reported with the implausible-date message, not
            // the blank-field message used by the other controllers.
            if (dateTimeFormFieldDescriptor.isRequired() && formField.getValue() == null) {
                setError(environment.locale().general().formEditEventDateImplausibleDate());
                return false;
            }
            int ts = formField.getValue().getValue();

            // A zero timestamp is treated as 1. Since the only check below is ts > today, this
            // does not change the result.
            if (ts == 0) {
                ts = 1;
            }

            if (dateTimeFormFieldDescriptor.allowOnlyPast()) {
                // The timestamp is compared as whole seconds since the epoch. The int cast holds
                // values only up to 2147483647.
                int today = (int) (System.currentTimeMillis() / 1000);
                // Strictly later than now fails. A timestamp equal to the current second still
                // passes.
                if (ts > today) {
                    formField.setError(environment.locale().general().formEditEventDateImplausibleDate());
                    return false;
                }
            }
            setError(null);
            return true;
        } else {
            setError(null);
            return true;
        }

    }

}
