/*
 * Base class for form providers shown in a popover, built on the generic form provider with a
 * popover presenter and a screen presenter. A subclass calls createDefaultSubmitButtons while it
 * builds its form. That adds a primary save button in the auxiliary area and a cancel button.
 * Clicking save runs the provider's own submit with a DefaultPopoverSubmitCallback bound to this
 * provider.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

public abstract class AbstractPopoverFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider {

    /**
     * Set by createDefaultSubmitButtons and cleared in stopUpdatingScreen, so it is null before
     * the buttons exist and after the screen stops updating.
     */
    private IFormButtonDelegate submitButtonDelegate;

    public AbstractPopoverFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment) {
        super(sportstypeManager, environment);
    }

    protected void createDefaultSubmitButtons(IPopoverFormPresenter formPresenter) {
        // The auxiliary group has no title and holds only the save button.
        IFormFieldGroup auxGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));

        submitButtonDelegate = new IFormButtonDelegate() {
            @Override
            public void onFormButtonClicked() {
                submit(new DefaultPopoverSubmitCallback(AbstractPopoverFormProvider.this));
            }
        };
        FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
        formPresenter.createFormButton(auxGroup, formButtonDescriptor, submitButtonDelegate);
        formPresenter.createCancelButton(environment.locale().general().cancel());
    }


    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
        submitButtonDelegate = null;
    }
}
