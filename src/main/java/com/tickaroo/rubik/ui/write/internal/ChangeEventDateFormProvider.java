/*
 * Popover form that edits an event's date and, when the scheduled-publish feature is on, whether
 * the event is published automatically at that date. startUpdatingForm builds the date field, the
 * optional checkbox and the buttons. Each date change re-runs setFieldVisibility, which shows the
 * checkbox only for future dates. submit validates the date and hands the new date and publish
 * time to the caller's SubmitHandler. stopUpdatingForm disposes the fields and must follow
 * startUpdatingForm.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultCheckboxFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;

@JsType
public class ChangeEventDateFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

    private final IGame game;
    private final int eventCreatedAt;
    private final int eventPublishAt;
    private final SubmitHandler<ChangeEventDateFormResult> submitHandler;
    /**
     * Records whether the form itself has turned auto publish on, independent of the checkbox
     * value. It stops setFieldVisibility from re-checking the box on every future date change.
     */
    private boolean autoPublishOn = false;


    private EventDateFormFieldController eventDateField;
    /**
     * Null unless the scheduled-publish feature is on, and each use checks for that.
     */
    private DefaultCheckboxFieldController autoPublishField;

    @JsExport
    public ChangeEventDateFormProvider(final IRubikSportstypeManager sportstypeManager, final IRubikEnvironment environment, IGame game, int eventCreatedAt, int eventPublishAt, SubmitHandler<ChangeEventDateFormResult> submitHandler) {
        super(sportstypeManager, environment);
        this.game = game;
        this.eventCreatedAt = eventCreatedAt;
        this.eventPublishAt = eventPublishAt;
        this.submitHandler = submitHandler;
    }


    @Override
    public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);
        formPresenter.willCreateForm();

        FormFieldGroupDescriptor descriptor = new FormFieldGroupDescriptor("", FormGroupArea.MainArea, true);
        IFormFieldGroup mainGroup = formPresenter.createFormGroup(descriptor);

        String sportstypeId = game.getSportstype();
        // A creation time of zero falls back to the current time, so the date field then opens at
        // now.
        int defaultCreatedAt = (eventCreatedAt | 0);
        if (defaultCreatedAt == 0) {
            defaultCreatedAt = Helpers.now();
        }

        eventDateField = new EventDateFormFieldController(environment, formPresenter, mainGroup, sportstypeId, defaultCreatedAt, new Handler<IIntValue>() {
            @Override
            public void handle(IIntValue result) {
                setFieldVisibility();
            }
        });
        if (sportstypeManager.featureScheduledPublish()) {
            // The box starts checked only when a publish time exists, and it is shown when the
            // event lies in the future or a publish time exists. E.g. creation tomorrow with
            // publishAt 0 shows an unchecked box.
            autoPublishField = new DefaultCheckboxFieldController(environment, formPresenter, mainGroup, sportstypeId, environment.locale().general().formEditEventDateAutoPublish(), eventPublishAt > 0);
            autoPublishOn = eventCreatedAt > Helpers.now() || eventPublishAt > 0;
            autoPublishField.setVisible(autoPublishOn);
        }

        // With the feature on, save is a plain form button delegating to onFormButtonClicked;
        // without it the presenter's own submit button is used.
        if (sportstypeManager.featureScheduledPublish()) {
            IFormFieldGroup auxGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
            FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
            formPresenter.createFormButton(auxGroup, formButtonDescriptor, ChangeEventDateFormProvider.this);
        } else {
            formPresenter.createSubmitButton(environment.locale().general().save());
        }

        formPresenter.createCancelButton(environment.locale().general().cancel());

        formPresenter.didCreateForm();

    }

    private void setFieldVisibility() {
        if (autoPublishField != null) {
            // only a date in the future can be published automatically
            if (eventDateField.getValue().getValue() > Helpers.now()) {
                autoPublishField.setVisible(true);
                // The box is checked automatically only on the first move into the future, so a
                // user who unchecks it keeps that choice. Moving the date back to the past resets
                // autoPublishOn.
                if (!autoPublishOn) {
                    autoPublishOn = true;
                    IBoolValue newValue = environment.getApiFactory().createBoolValue();
                    newValue.setValue(true);
                    autoPublishField.setValue(newValue);
                }
            } else {
                autoPublishField.setVisible(false);
                autoPublishOn = false;
            }
        }
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        // eventDateField is used without a null check, so this relies on startUpdatingForm having
        // created it.
        eventDateField.dispose();
        eventDateField = null;
        if (autoPublishField != null) {
            autoPublishField.dispose();
            autoPublishField = null;
        }

    }

    @Override
    public void submit(ISubmitCallback callback) {
        if (eventDateField.validate()) {

            int newDate = eventDateField.getValue().getValue();
            int publishAt = 0;
            // A publish time needs the checkbox present and checked and the date in the future.
            // E.g. a date one hour ahead with the box checked gives publishAt equal to that date;
            // a past date gives 0 even when checked.
            if (autoPublishField != null && autoPublishField.getValue().getValue() && newDate > Helpers.now()) {
                publishAt = eventDateField.getValue().getValue();
            }
            ChangeEventDateFormResult result = new ChangeEventDateFormResult(newDate, publishAt);
            submitHandler.handle(result, callback);
        } else {
            // Invalid dates never reach the submit handler.
            callback.submitFailedWithValidationError();
        }

    }

    @Override
    public void onFormButtonClicked() {
        // On success the form finishes with the returned reference, and errors are shown through
        // the form presenter. Validation failures need nothing further here.
        submit(new ISubmitCallback() {
            @Override
            public void submitSucceeded(String localId, IAbstractRef nextRef) {
                withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(nextRef));
            }

            @Override
            public void submitFailedWithValidationError() {

            }

            @Override
            public void submitFailedWithError(String error) {
                withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(error));
            }
        });

    }

    /**
     * Value passed to the submit handler, where publishAt is 0 unless automatic publication was
     * chosen for a future date.
     */
    public class ChangeEventDateFormResult {

        private final int newDate;
        private final int publishAt;

        public ChangeEventDateFormResult(int newDate, int publishAt) {

            this.newDate = newDate;
            this.publishAt = publishAt;
        }

        public int getNewDate() {
            return newDate;
        }

        public int getPublishAt() {
            return publishAt;
        }
    }
}
