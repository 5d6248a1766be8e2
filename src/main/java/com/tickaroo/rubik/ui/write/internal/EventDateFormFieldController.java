/*
 * Controls a date-time form field that holds an event's timestamp as an IIntValue. It builds the
 * field with a default time. It rejects values at or below a fixed cutoff in validate and passes
 * each changed value to a handler.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.DateTimeFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormField;
import com.tickaroo.rubik.ui.forms.client.IDateTimeFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;

@JsType
public class EventDateFormFieldController extends AbstractFieldController<IIntValue, IDateTimeFormField> {

    /**
     * Receives the field's current value after every change.
     */
    private final Handler<IIntValue> callback;

    public EventDateFormFieldController(final IRubikEnvironment environment, final IDateTimeFormFieldPresenter presenter,
      final IFormFieldGroup group,
      final String sportstypeId, final IEvent event, final Handler<IIntValue> callback) {
        // Uses the event's createdAt as the default unless the event is null or createdAt is 0, in
        // which case Helpers.now() is used. So 0 counts as unset.
        this(environment, presenter, group, sportstypeId, event != null && event.getCreatedAt() != 0 ? event.getCreatedAt() : Helpers.now(), callback);
    }

    @JsExport public EventDateFormFieldController(final IRubikEnvironment environment, final IDateTimeFormFieldPresenter presenter,
      final IFormFieldGroup group,
      final String sportstypeId, final int value, final Handler<IIntValue> callback) {
        super(environment, sportstypeId);
        this.callback = callback;
        final IIntValue defaultValue = environment.getApiFactory().createIntValue();
        defaultValue.setValue(value);
        // Passing this as the listener is what makes the presenter call formFieldValueChanged.
        formField = presenter.createDateTimeFormField(group, new DateTimeFormFieldDescriptor(locale.formCreateStartsAtTtile(), locale.formCreateStartsAtAltText(), defaultValue), this);
    }

    @Override public void setValue(final IIntValue value) {
        this.formField.setValue(value);
    }

    @Override public IIntValue getValue() {
        return this.formField.getValue();
    }

    @Override public boolean validate() {
        // timestamps (seconds) at or before this cutoff are treated as implausible
        if (formField.getValue().getValue() <= 1293836400) {
            formField.setError(environment.locale().general().formEditEventDateImplausibleDate());
            return false;
        } else {
            setError(null);
            return true;
        }
    }

    @Override public void formFieldValueChanged() {
        // The base handling runs first, then the handler receives the current value.
        super.formFieldValueChanged();
        callback.handle(getValue());
    }
}
