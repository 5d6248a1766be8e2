/*
 * Holds the one score row look, Highlight, stored as the code "h", and converts between the
 * constant and that code.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel")
public enum ScoreRowAppearance
{
    Highlight ("h");

    private String internalValue;
    ScoreRowAppearance (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Returns Highlight only for exactly "h"; null or any other string gives null.
    public static ScoreRowAppearance fromInternalValue (String internalValue)
    {
        ScoreRowAppearance enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "h":
                enumValue = ScoreRowAppearance.Highlight;
                break;
            }
        }
        return enumValue;
    }
}
