/*
 * Holds the two time row looks, Headline as "h" and SubHeadline as "sh", with conversion each way.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel")
public enum TimeRowAppearance
{
    Headline ("h"),
    SubHeadline ("sh");

    private String internalValue;
    TimeRowAppearance (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Exact match only: "sh" gives SubHeadline, while "s" or "SH" gives null, as does a null
    // argument.
    public static TimeRowAppearance fromInternalValue (String internalValue)
    {
        TimeRowAppearance enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "h":
                enumValue = TimeRowAppearance.Headline;
                break;
            case "sh":
                enumValue = TimeRowAppearance.SubHeadline;
                break;
            }
        }
        return enumValue;
    }
}
