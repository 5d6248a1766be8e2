/*
 * Describes an auto-complete field whose value is an ISuggestionItem. It adds flags for creating
 * entries, deleting, needing an explicit change and having possible values. The shorter
 * constructor delegates with enabled set to true. The exported one hands title, alt text, default,
 * enabled and required to the base with IAutoCompleteFormField as field type, and keeps the other
 * flags itself.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.rubik.ui.create.client.IAutoCompleteFormField;

@JsType
public class AutoCompleteFieldDescriptor extends AbstractFormFieldDescriptor<ISuggestionItem, IAutoCompleteFormField> {

    private final boolean allowCreate;
    private final boolean isDeletable;
    private final boolean needsExplicitChange;
    private final boolean hasPossibleValues;
    /**
     * Own copy of the enabled flag, set from the same argument that goes to the base, so both
     * copies hold the same value.
     */
    private final boolean isEnabled;

    public AutoCompleteFieldDescriptor(
            String title,
            String altText,
            ISuggestionItem defaultValue,
            boolean allowCreate,
            boolean isRequired,
            boolean isDeletable,
            boolean needsExplicitChange,
            boolean hasPossibleValues) {
        this(title, altText, defaultValue, allowCreate, isRequired, isDeletable, needsExplicitChange, hasPossibleValues, true);
    }

    @JsExport
    public AutoCompleteFieldDescriptor(
            String title,
            String altText,
            ISuggestionItem defaultValue,
            boolean allowCreate,
            boolean isRequired,
            boolean isDeletable,
            boolean needsExplicitChange,
            boolean hasPossibleValues,
            boolean isEnabled) {

        // The base id is left null by this constructor, so each instance gets a generated id.
        super(IAutoCompleteFormField.class, title, altText, defaultValue, isEnabled, isRequired);

        this.allowCreate = allowCreate;
        this.isDeletable = isDeletable;
        this.needsExplicitChange = needsExplicitChange;
        this.hasPossibleValues = hasPossibleValues;
        this.isEnabled = isEnabled;

    }

    public boolean allowCreate() {
        return allowCreate;
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    public boolean needsExplicitChange() {
        return needsExplicitChange;
    }

    public boolean hasPossibleValues() {
        return hasPossibleValues;
    }

    /**
     * Returns this class's copy of the flag, which matches the value stored in the base.
     */
    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
