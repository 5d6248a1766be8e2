/*
 * Lists the kinds of load, init, refresh and more, and converts between each constant and its
 * lowercase string code.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel.analytics")
public enum LoadType
{
    Init ("init"),
    Refresh ("refresh"),
    More ("more");

    // Code written for this constant; fixed at construction.
    private String internalValue;
    LoadType (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Exact, case-sensitive lookup; null or an unknown string such as "reload" yields null rather
    // than an exception.
    public static LoadType fromInternalValue (String internalValue)
    {
        LoadType enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "init":
                enumValue = LoadType.Init;
                break;
            case "refresh":
                enumValue = LoadType.Refresh;
                break;
            case "more":
                enumValue = LoadType.More;
                break;
            }
        }
        return enumValue;
    }
}
