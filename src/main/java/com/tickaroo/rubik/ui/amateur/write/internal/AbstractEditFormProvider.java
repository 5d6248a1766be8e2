/*
 * Drives an edit form for one server object named by editRef. Starting the form sends a GET. When
 * the object arrives, the subclass hook loadForm builds the fields, and the base then adds Save,
 * Cancel and, unless isNew, a destructive remove button. Save validates every field handler,
 * copies field values into the loaded write model and POSTs it. Remove asks for confirmation, then
 * POSTs to the delete endpoint and goes back two screens. All requests share currentRequest, which
 * stopUpdatingForm cancels along with disposing the handlers. Subclasses must override the three
 * endpoint methods, because the base versions return null and are dereferenced.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IBackRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.amateur.write.IDefaultFormProvider;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sync.IWriteModel;

import java.util.ArrayList;

public class AbstractEditFormProvider extends AbstractFormProvider<ICreateFormPresenter, IScreenPresenter> implements IDefaultFormProvider {

    /**
     * Reference sent as the parameter of every load, update and delete request.
     */
    private IAbstractEditRef editRef;

    public IAbstractEditRef getEditRef() {
        return editRef;
    }

    public IRubikAmateurEnvironment getEnvironment() {
        return environment;
    }

    public IWriteModel getWriteObject() {
        return formWriteObject;
    }

    public IWriteModel getUpdatedWriteObject() {
        return updatedWriteObject;
    }

    private final IRubikAmateurEnvironment environment;

    /**
     * Holds only the latest request. Each new request overwrites it, each completion clears it to
     * null, and stopUpdatingForm cancels whatever is still pending.
     */
    private Cancellable currentRequest;
    /**
     * Filled by loadForm and rebuilt on every successful load. It is null before the first load
     * and after stopUpdatingForm, so submit may only run while the form is built.
     */
    private ArrayList<FormFieldHandler> formFieldHandlers;
    /**
     * The model returned by the GET. Handlers write into it through callUpdate, and the same
     * instance is sent as the POST body.
     */
    private IWriteModel formWriteObject;
    /**
     * The entity returned by a successful update. It stays null until one succeeds.
     */
    private IWriteModel updatedWriteObject;

    @JsExport
    public AbstractEditFormProvider(IRubikSportstypeManager sportstypeManager, IRubikAmateurEnvironment environment,
                                    IAbstractEditRef editRef) {
        super(sportstypeManager, environment);
        this.editRef = editRef;
        this.environment = environment;
    }

    /**
     * The form is built only inside the load callback, so nothing is shown until the GET returns
     * 200. Any other status shows a fatal error with the localized communication message instead.
     */
    @Override
    public void startUpdatingForm(final ICreateFormPresenter formPresenter, IScreenPresenter presenter) {
        super.startUpdatingForm(formPresenter, presenter);
        loadObject(new ObjectListener<IWriteModel>() {
            @Override
            public void onObjectLoad(IWriteModel object) {
                formWriteObject = object;
                // A fresh list per load keeps handlers from an earlier build out of validation and
                // submit.
                formFieldHandlers = new ArrayList<FormFieldHandler>();
                formPresenter.willCreateForm();
                loadForm(formPresenter, formFieldHandlers);
                // Save and the optional remove button share this auxiliary group.
                IFormFieldGroup auxGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));

                FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
                formPresenter.createFormButton(auxGroup, formButtonDescriptor, new IFormButtonDelegate() {

                    @Override
                    public void onFormButtonClicked() {
                        submit(new ISubmitCallback() {

                            @Override
                            public void submitSucceeded(String errorState, IAbstractRef ref) {
                                // On success the form finishes with finishRef() evaluated again,
                                // not with the ref passed to this callback.
                                withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(finishRef()));
                            }

                            @Override
                            public void submitFailedWithValidationError() {

                            }

                            @Override
                            public void submitFailedWithError(String error) {
                                withFormPresenter(new DefaultErrorCallableWithPresenter<>(error));
                            }
                        });
                    }

                });
                formPresenter.createCancelButton(environment.locale().general().cancel());
                // isNew defaults to false, so the remove button appears unless a subclass
                // overrides it.
                if (!isNew()) {
                    FormButtonDescriptor formButtonDescriptor1 = new FormButtonDescriptor(environment.amateurLocale().removeFromTeamButton(), FormButtonType.Destructive);
                    formPresenter.createFormButton(auxGroup, formButtonDescriptor1, new IFormButtonDelegate() {
                        @Override
                        public void onFormButtonClicked() {
                            deleteClicked();
                        }
                    });
                }

                formPresenter.didCreateForm();
            }

            @Override
            public void onError(String msg) {
                formPresenter.showFatalError(msg);
            }

        });

    }

    /**
     * ovverride this method and afterwards call super
     */
    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        // Cancelling first keeps a late response from running its callback against a form whose
        // handlers are being disposed.
        if (currentRequest != null) currentRequest.cancel();

        if (formFieldHandlers != null) {
            for (FormFieldHandler formField : formFieldHandlers) {
                formField.dispose();
            }
            formFieldHandlers.clear();
            formFieldHandlers = null;
        }

    }

    /**
     * Precondition: the object has loaded and the form is built, since formFieldHandlers is
     * iterated without a null check.
     */
    @Override
    public void submit(ISubmitCallback submitCallback) {

        boolean validationFailed = false;
        // The loop does not stop at the first failure, so validate runs on every field. For
        // example, with fields A invalid and B valid, both are validated and the result is a
        // validation failure.
        for (FormFieldHandler formField : formFieldHandlers) {
            if (!formField.validate()) validationFailed = true;
        }

        if (!validationFailed) {
            // Values are written into formWriteObject only after all fields pass, so a rejected
            // submit leaves the model untouched.
            for (FormFieldHandler formField : formFieldHandlers) {
                formField.callUpdate();
            }
            updateObject(submitCallback);
        } else {
            submitCallback.submitFailedWithValidationError();
        }

    }

    /**
     * override this method to initialize the desired fields
     *
     * @param formPresenter    use this object to register your inputfields with
     * @param formFieldHandler you need to collect references to all of your FieldController objects
     */
    protected void loadForm(ICreateFormPresenter formPresenter, ArrayList<FormFieldHandler> formFieldHandler) {}

    /**
     * Base returns null; loadObject dereferences the result, so a subclass must supply an endpoint
     * before startUpdatingForm.
     */
    protected ApiEndpoint loadObjectEndpoint() {
        return null;
    }

    protected ApiEndpoint updateObjectEndpoint() {
        return null;
    }

    protected ApiEndpoint deleteObjectEndpoint() {
        return null;
    }

    /**
     * Default destination is a back reference, used both for the submit result and for finishing
     * the form.
     */
    protected IAbstractRef finishRef() {
        return environment.getApiFactory().createBackRef();
    }

    protected boolean isNew() {
        return false;
    }

    private void loadObject(final ObjectListener<IWriteModel> listener) {
        // The edit reference is the only path parameter and the GET has no body.
        currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.GET, loadObjectEndpoint().getEndpointPathWithParams(new ParamsBuilder().addParam(editRef)), null,
                new HttpResponseCallback<IWriteModel>() {

                    @Override
                    public void onRequestComplete(HttpResponse<IWriteModel> response) {
                        currentRequest = null;
                        if (response.getStatus() == 200) {
                            listener.onObjectLoad(response.getEntity());
                        } else {
                            listener.onError(environment.locale().general().errorCommunication());
                        }
                    }
                });
    }

    protected void updateObject(final ISubmitCallback submitCallback) {
        // Sends the whole formWriteObject, already updated by the handlers, to the update endpoint
        // with editRef as the parameter.
        currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.POST, updateObjectEndpoint().getEndpointPathWithParams(new ParamsBuilder().addParam(editRef)), formWriteObject, new HttpResponseCallback<IWriteModel>() {

            @Override
            public void onRequestComplete(HttpResponse<IWriteModel> response) {
                currentRequest = null;
                if (response.getStatus() == 200) {
                    updatedWriteObject = response.getEntity();
                    // Passes null as the error state; only status 200 counts as success, and any
                    // other status reports the localized communication error.
                    submitCallback.submitSucceeded(null, finishRef());
                } else {
                    submitCallback.submitFailedWithError(environment.locale().general().errorCommunication());
                }
            }
        });
    }

    /**
     * Nothing is sent until the user confirms; cancelPressed does nothing.
     */
    protected void deleteClicked() {
        withFormPresenter(new CallableWithPresenter<ICreateFormPresenter>() {

            @Override
            public void call(ICreateFormPresenter presenter) {
                IDialogDescriptor dialog = new DeleteDialogDescriptor(environment, environment.amateurLocale().removeFromTeamTitle(), environment.amateurLocale().removeFromTeamMessage());
                presenter.showDialog(dialog, new IDialogPresenterCallback() {

                    @Override
                    public void okPressed() {

                        // The delete call uses POST with no body, addressed only by editRef
                        // through deleteObjectEndpoint.
                        currentRequest = environment.makeWriteApiRequest(HttpRequestMethod.POST, deleteObjectEndpoint().getEndpointPathWithParams(new ParamsBuilder().addParam(editRef)), null,
                                new HttpResponseCallback<IWriteModel>() {

                                    @Override
                                    public void onRequestComplete(HttpResponse<IWriteModel> response) {
                                        currentRequest = null;
                                        if (response.getStatus() == 200) {
                                            // go back past the edit screen as well
                                            IBackRef previousRev = environment.getApiFactory().createBackRef();
                                            previousRev.setSteps(2);
                                            withFormPresenter(new DefaultFinishFormCallableWithPresenter<>(previousRev));
                                        } else {
                                            // Failure is shown on the screen presenter, not on the
                                            // form presenter.
                                            withPresenter(new CallableWithPresenter<IScreenPresenter>() {

                                                @Override
                                                public void call(IScreenPresenter presenter) {
                                                    presenter.showFatalError("Something went wrong");
                                                }
                                            });
                                        }

                                    }
                                });

                    }

                    @Override
                    public void cancelPressed() {}
                });

            }

        });

    }
}
