package com.tickaroo.rubik.mvp.form;

import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

/**
 * Base of the form elements and fields: each belongs to the group it was created in.
 */
public abstract class TikForm implements ITikFormItem, IFormElement {

    protected final IFormFieldGroup formFieldGroup;

    public TikForm(IFormFieldGroup formFieldGroup) {
        this.formFieldGroup = formFieldGroup;
    }
}
