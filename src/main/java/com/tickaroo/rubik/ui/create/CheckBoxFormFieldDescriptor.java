/*
 * Describes a check-box field whose value is an IBoolValue, fixing only the field type and leaving
 * the base to supply a generated id, enabled true and required false.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.rubik.ui.create.client.ICheckBoxFormField;

@JsType
public class CheckBoxFormFieldDescriptor extends AbstractFormFieldDescriptor<IBoolValue, ICheckBoxFormField> {

    @JsExport
    public CheckBoxFormFieldDescriptor(String title, String altText, IBoolValue defaultValue) {
        super(ICheckBoxFormField.class, title, altText, defaultValue);

    }

}
