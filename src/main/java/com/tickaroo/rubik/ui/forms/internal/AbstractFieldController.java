package com.tickaroo.rubik.ui.forms.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.i18n.GeneralI18n;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormField;

/**
 * Abstract base class for all default field controllers used by the rubik create form.
 *
 * @param <T> The Type of the form field value.
 * @param <V> The Type of the form field.
 */
@JsType
public abstract class AbstractFieldController<T, V extends IFormField> implements IFormField<T>, IValidatable, IFormFieldDelegate<V> {

    /**
     * Null until a subclass constructor or setFormField assigns it, and again after dispose.
     * setError, setVisible and formFieldValueChanged check for that, but getFormField can return
     * null.
     */
    protected V formField;
    protected final IRubikEnvironment environment;
    protected final String sportstypeId;
    protected final GeneralI18n locale;
    /**
     * Starts false and changes only through setWasSaved.
     */
    protected boolean wasSaved;

    /**
     * Basic constructor of the AbstractFieldController.
     *
     * Child classes MUST call this constructor in order to ensure the env, sportstypeId and locale vars are set.
     *
     * @param environment The {@link IRubikEnvironment}.
     * @param sportstypeId The sportstype of this controller.
     */
    protected AbstractFieldController(IRubikEnvironment environment, String sportstypeId) {
        this.environment = environment;
        this.sportstypeId = sportstypeId;
        // The locale is read once here, so the environment must already be non-null and have its
        // locale set up when a controller is built.
        locale = environment.locale().general();
        wasSaved = false;
    }

    /**
     * Returns the rendered {@link IFormField} by this controller.
     *
     * @return The rendered form field by the controller.
     */
    public V getFormField() {
        return formField;
    }

    /**
     * Sets the rendered {@link IFormField} that is associated with this controller.
     *
     * @param formField The rendered form field.
     */
    @Override
    public void setFormField(V formField) {
        this.formField = formField;
    }

    @Override
    public void formFieldValueChanged() {
        // Skips validation when no field is attached, before creation or after dispose, because
        // the subclass validate methods use formField without a null check.
        if(formField != null) {
            validate();
        }
    }

    @Override
    public void setError(String errorMessage) {
        if(formField != null) {
            formField.setError(errorMessage);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if(formField != null) {
            formField.setVisible(visible);
        }
    }

    @Override
    public abstract void setValue(T value);

    @Override
    public abstract T getValue();

    @Override
    public abstract boolean validate();

    public void dispose () {
        // Sets the formField to null
        formField = null;
    }

    public void setWasSaved (boolean wasSaved) {
        this.wasSaved = wasSaved;
    }
}
