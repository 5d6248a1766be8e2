/*
 * Maps each submit outcome onto the popover form presenter of the provider it was built with. A
 * successful submit finishes the form with the next reference, and an error is shown through an
 * error callable. A validation failure does nothing here.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

class DefaultPopoverSubmitCallback implements ISubmitCallback {

    private AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> formProvider;

    public DefaultPopoverSubmitCallback(AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> formProvider) {
        this.formProvider = formProvider;
    }

    @Override
    public void submitSucceeded(String localId, IAbstractRef nextRef) {
        // withFormPresenter hands the provider's current presenter to the callable, which finishes
        // the form with nextRef; localId is not used.
        formProvider.withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(nextRef));
    }

    @Override
    public void submitFailedWithValidationError() {
        //Nothing to do.
    }

    @Override
    public void submitFailedWithError(String error) {
        // The error text is passed on unchanged to the error callable.
        formProvider.withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(error));
    }
}
