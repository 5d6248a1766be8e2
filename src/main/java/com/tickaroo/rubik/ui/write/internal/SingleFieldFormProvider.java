/*
 * Builds a popover form with one field plus Cancel and Save buttons, and turns a Save click into a
 * submit whose outcome either finishes the form or shows an error. Subclasses supply the field
 * through initializeFieldController and the saving through submit; startUpdatingForm calls the
 * first, and onFormButtonClicked calls the second. The controller built on start is kept in
 * fieldController so that submit can read it, and stopUpdatingForm disposes of it.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

/**
 * Base class for a class showing a single field, such as the number
 * of spectators.
 *
 */
public abstract class SingleFieldFormProvider<T extends AbstractFieldController> extends
		AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IFormButtonDelegate {
	/**
	 * Stored for subclasses; this class never reads it.
	 */
	protected final ITickerWriteMasterScreen masterScreen;
	/**
	 * Null until startUpdatingForm runs and again after stopUpdatingForm, so submit
	 * implementations that read it depend on the form having been started.
	 */
	protected T fieldController;

	@JsExport
	public SingleFieldFormProvider(IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment,
			ITickerWriteMasterScreen masterScreen) {
		super(sportstypeManager, environment);
		this.masterScreen = masterScreen;
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);

		// The willCreateForm and didCreateForm pair brackets every create call in this method, so
		// the presenter sees the whole form built between them.
		formPresenter.willCreateForm();

		//
		// Main group holding the single field
		//
		IFormFieldGroup mainGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
		// The subclass hook runs only after the main group exists, because it receives that group
		// to place its field in.
		fieldController = initializeFieldController(formPresenter, mainGroup);

		formPresenter.createCancelButton(environment.locale().general().cancel());

		// Empty group is used for buttons.
		IFormFieldGroup auxGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
		FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
		// Passing this as the button delegate routes the Save click to onFormButtonClicked.
		formPresenter.createFormButton(auxGroup, formButtonDescriptor, this);

		formPresenter.didCreateForm();
	}

	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();

		// The null check lets stop run before any start, or twice, without failing.
		if (fieldController != null) {
			fieldController.dispose();
			fieldController = null;
		}
	}


	@Override
	public void onFormButtonClicked() {

		submit(new ISubmitCallback() {

			@Override
			public void submitSucceeded(String localId, IAbstractRef nextRef) {
				// The next reference from the submit is handed on as is;
				// SpectatorCountFormFieldProvider passes null here.
				withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(nextRef));
			}

			@Override
			public void submitFailedWithValidationError() {

			}

			@Override
			public void submitFailedWithError(final String error) {
				// The error text from the submit is shown through the presenter, and the form is
				// not finished.
				withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(error));
			}
		});

	}



	//
	// Abstract Methods that need an implementation
	//


	protected abstract T initializeFieldController(IPopoverFormPresenter formPresenter, IFormFieldGroup mainGroup);

	@Override
	public abstract void submit(ISubmitCallback callback);
}
