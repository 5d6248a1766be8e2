/*
 * Describes a text field rendered as an IStringFormField, with a String default, a keyboard type
 * hint and a multiline flag. Every constructor chains to the exported one, filling in required
 * false and enabled true, and the shortest also fills in KeyboardType.Text. No constructor sets
 * multiline, so it starts false until setMultiline is called.
 */
package com.tickaroo.rubik.ui.create;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.create.client.IStringFormField;

@JsType
public class StringFormFieldDescriptor extends AbstractFormFieldDescriptor<String, IStringFormField> {

    /**
     * Mutable, unlike the base fields; only setMultiline changes it.
     */
    private boolean multiline;
    private KeyboardType keyboardType;

    @JsExport
    public StringFormFieldDescriptor(String title, String altText, String defaultValue, KeyboardType keyboardType, boolean isRequired, boolean isEnabled) {
        // The arguments arrive as required then enabled, but the base takes enabled then required,
        // so the order is swapped here.
        super(IStringFormField.class, title, altText, defaultValue, isEnabled, isRequired);
        this.keyboardType = keyboardType;
    }

    public StringFormFieldDescriptor(String title, String altText, String defaultValue, KeyboardType keyboardType, boolean isRequired) {
        this(title, altText, defaultValue, keyboardType, isRequired, true);
    }


    public StringFormFieldDescriptor(String title, String altText, String defaultValue, KeyboardType keyboardType) {
        this(title, altText, defaultValue, keyboardType, false, true);
    }

    public StringFormFieldDescriptor(String title, String altText, String defaultValue) {
        this(title, altText, defaultValue, KeyboardType.Text, false, true);
    }

    public void setMultiline(boolean value){
        multiline = value;
    }

    public KeyboardType getKeyboardType(){
        return keyboardType;
    }

    public boolean isMultiline(){
        return multiline;
    }

    public static enum KeyboardType {
        Text, Number, NumberAndPunctuation, Phone, Email, Url
    }
}
