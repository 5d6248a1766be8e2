/*
 * Lists why a load happened, init, auto or user, and converts between each constant and the
 * lowercase string that names it.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel.analytics")
public enum LoadReason
{
    Init ("init"),
    Auto ("auto"),
    User ("user");

    private String internalValue;
    LoadReason (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Returns null for null or any string that does not exactly equal one of the three codes; case
    // matters, so "Init" gives null.
    public static LoadReason fromInternalValue (String internalValue)
    {
        LoadReason enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "init":
                enumValue = LoadReason.Init;
                break;
            case "auto":
                enumValue = LoadReason.Auto;
                break;
            case "user":
                enumValue = LoadReason.User;
                break;
            }
        }
        return enumValue;
    }
}
