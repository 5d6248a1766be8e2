/*
 * Lists the separator row looks with their short codes and converts in both directions:
 * getInternalValue gives the code for a constant, fromInternalValue finds the constant for a code.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel")
public enum SeparatorRowAppearance
{
    Narrow ("n"),
    ContentColor ("cc"),
    Dark ("d");

    private String internalValue;
    SeparatorRowAppearance (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Case-sensitive lookup: "cc" gives ContentColor but "CC" gives null, as do null and any
    // unknown code.
    public static SeparatorRowAppearance fromInternalValue (String internalValue)
    {
        SeparatorRowAppearance enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "n":
                enumValue = SeparatorRowAppearance.Narrow;
                break;
            case "cc":
                enumValue = SeparatorRowAppearance.ContentColor;
                break;
            case "d":
                enumValue = SeparatorRowAppearance.Dark;
                break;
            }
        }
        return enumValue;
    }
}
