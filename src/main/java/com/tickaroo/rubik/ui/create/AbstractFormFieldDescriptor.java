/*
 * Holds in final fields the description of one form field: its id, title, alternative text,
 * default value of type S, the field interface class T it renders as, and enabled and required
 * flags. Every convenience constructor ends in the exported full constructor. Those without the
 * matching arguments fill in a generated id, a null default, enabled true and required false.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public abstract class AbstractFormFieldDescriptor<S, T extends IFormField<S>> {

    /**
     * Counter shared by every descriptor; each generated id uses up one value.
     */
    public static int autoId = 0;

    private final String id;
    private final String title;
    private final String altText;
    private final S defaultValue;
    private final Class<T> fieldType;
    private final boolean isEnabled;
    private final boolean isRequired;

    /**
     * Builds the id from the current counter and then increments it. With autoId at 0 it returns
     * "_rubikid0_search" and leaves autoId at 1.
     */
    public static String makeNextId() {
        return "_rubikid" + autoId++ + "_search";
    }

    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText) {
        this(fieldType, null, title, altText, null, true, false);
    }

    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, boolean isEnabled) {
        this(fieldType, null, title, altText, null, isEnabled, false);
    }

    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, S defaultValue) {
        this(fieldType, null, title, altText, defaultValue, true, false);
    }

    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, S defaultValue, boolean isEnabled) {
        this(fieldType, null, title, altText, defaultValue, isEnabled, false);
    }

    public AbstractFormFieldDescriptor(Class<T> fieldType, String title, String altText, S defaultValue, boolean isEnabled, boolean isRequired) {
        this(fieldType, null, title, altText, defaultValue, isEnabled, isRequired);
    }


    /**
     * Exported to JavaScript. It is the only constructor that takes an explicit id; every other
     * constructor passes null here.
     */
    @JsExport
    public AbstractFormFieldDescriptor(Class<T> fieldType, String id, String title, String altText, S defaultValue, boolean isEnabled, boolean isRequired) {
        // A null id draws a fresh one from makeNextId; any other id is kept as given.
        this.id = id != null ? id : makeNextId();
        this.title = title;
        this.altText = altText;
        this.defaultValue = defaultValue;
        this.fieldType = fieldType;
        this.isEnabled = isEnabled;
        this.isRequired = isRequired;

    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAltText() {
        return altText;
    }

    public S getDefaultValue() {
        return defaultValue;
    }

    public Class<T> getFieldType() {
        return fieldType;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isRequired() {
        return isRequired;
    }


}
