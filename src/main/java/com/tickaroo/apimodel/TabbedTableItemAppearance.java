/*
 * Names the two states a tabbed table item can show, Selected and Disabled, and converts each to
 * and from its three-letter code.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel")
public enum TabbedTableItemAppearance
{
    Selected ("sel"),
    Disabled ("dis");

    private String internalValue;
    TabbedTableItemAppearance (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Returns null for null or any code other than exactly "sel" or "dis", so an unknown state
    // reads as no state.
    public static TabbedTableItemAppearance fromInternalValue (String internalValue)
    {
        TabbedTableItemAppearance enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "sel":
                enumValue = TabbedTableItemAppearance.Selected;
                break;
            case "dis":
                enumValue = TabbedTableItemAppearance.Disabled;
                break;
            }
        }
        return enumValue;
    }
}
