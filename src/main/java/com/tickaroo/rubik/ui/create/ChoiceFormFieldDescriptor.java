/*
 * Describes a choice field with a String default and the ISuggestionList of options to pick from,
 * rendered as an IChoiceFormField. The exported constructor takes the required flag; the shorter
 * one delegates with required false.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;

@JsType
public class ChoiceFormFieldDescriptor extends AbstractFormFieldDescriptor<String, IChoiceFormField> {

    /**
     * Options offered by the field, stored exactly as passed to the constructor.
     */
    private final ISuggestionList choices;

    @JsExport
    public ChoiceFormFieldDescriptor(String title, String altText, String defaultValue, boolean isEnabled, ISuggestionList choices, boolean isRequired) {
        super(IChoiceFormField.class, title, altText, defaultValue, isEnabled, isRequired);
        this.choices = choices;
    }

    public ChoiceFormFieldDescriptor(String title, String altText, String defaultValue, boolean isEnabled, ISuggestionList choices) {
        this(title, altText, defaultValue, isEnabled, choices, false);
    }

    public ISuggestionList getChoices() {
        return choices;
    }
}
