package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.IValidatable;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;

/**
 * A form provider extension of the screen provider with additional form
 * specifics.
 *
 *
 * @param <FP>
 *            The form presenter
 * @param <SP>
 *            The screen action presenter
 */
@JsType
public abstract class AbstractFormProvider<FP extends IFormPresenter, SP extends IScreenActionPresenter>
		extends AbstractProvider<SP> implements IFormProvider<FP, SP> {

	private FP formPresenter;

    /**
     * Set once stopUpdatingForm() has asked for disposal. Disposal may be held back until
     * isDisposable is true again.
     */
    boolean shouldDispose = false;
    /**
     * While false, a stop request is only remembered and disposal waits for setIsDisposable(true).
     */
    boolean isDisposable = true;


    @Override
    public abstract void submit(ISubmitCallback submitCallback);

    @JsExport
	public AbstractFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment) {
		super(sportstypeManager, environment, true);
	}

	@Override
	public void startUpdatingForm(FP formPresenter, SP screenPresenter) {
		// Calls the super version directly, because this class's own startUpdatingScreen() always
		// throws.
		super.startUpdatingScreen(screenPresenter);
		this.formPresenter = formPresenter;
	}

	protected void willCreateForm() {
		formPresenter.willCreateForm();
	}

	protected void didCreateForm() {
		formPresenter.didCreateForm();
	}

	protected void executeChangeOperation(IChangeOperation changeOperation) {
		// No advanced manager logic required
		changeOperation.execute();
	}

    public void setIsDisposable(boolean isDisposable) {
        this.isDisposable = isDisposable;
        // Finishes a disposal that was held back, but only if stopUpdatingForm() already ran.
        if(isDisposable && shouldDispose) {
            dispose();
        }
    }

	@Override
	public void stopUpdatingForm() {
        // Record the request first, so a later setIsDisposable(true) can still dispose if disposal
        // is blocked now.
        shouldDispose = true;
        if(isDisposable) {
			dispose();
		}
    }

	@Override
	public void dispose() {
		super.dispose();
		// After disposal, withFormPresenter() no longer runs its callable.
		formPresenter = null;
	}

	public void withFormPresenter(CallableWithPresenter<FP> callable) {
		// Only execute if FormPresenter is still available
		if (formPresenter != null) {
			callable.call(formPresenter);
		}
	}

	/**
	 * This provider should not be started for a Screen
	 */
	@Override
	public void startUpdatingScreen(SP presenter) {
		// Form providers must be started through startUpdatingForm(), which also stores the form
		// presenter.
		throw new IllegalStateException("Must call startUpdatingForm() on IFormProvider");
	}

	/**
	 * This provider should not be stopped for a Screen
	 */
	@Override
	public void stopUpdatingScreen() {
		throw new IllegalStateException("Must call stopUpdatingForm() on IFormProvider");
	}

	/**
	 * Applies form validations on the validation instances. If all validations
	 * succeed true is returned. If at least one validation fails false is
	 * returned.
	 *
	 * @param validations
	 *            the validations instances of the form fields
	 *
	 * @return true if all validations were passed successfully, otherwise false
	 */
	protected boolean validate(IValidatable... validations) {
		boolean valid = true;
		// Null entries are skipped and count as passed, so an empty or all-null array returns
		// true. Every validation runs even after one fails.
		for (IValidatable validatable : validations) {
			// Proceed validations even if one failed previously
			if (validatable != null && !validatable.validate()) {
				valid = false;
			}
		}
		return valid;
	}

}
