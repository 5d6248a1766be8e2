/*
 * Lists how a table column may be shown, each with its code, and converts between constant and
 * code; Default uses the full word "default" while the others use one letter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel")
public enum TableColumnVisibility
{
    Default ("default"),
    Compact ("c"),
    Truncate ("t"),
    Optional ("o");

    private String internalValue;
    TableColumnVisibility (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Returns null for null or any unlisted code, so "d" does not map to Default; only the exact
    // word "default" does.
    public static TableColumnVisibility fromInternalValue (String internalValue)
    {
        TableColumnVisibility enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "default":
                enumValue = TableColumnVisibility.Default;
                break;
            case "c":
                enumValue = TableColumnVisibility.Compact;
                break;
            case "t":
                enumValue = TableColumnVisibility.Truncate;
                break;
            case "o":
                enumValue = TableColumnVisibility.Optional;
                break;
            }
        }
        return enumValue;
    }
}
