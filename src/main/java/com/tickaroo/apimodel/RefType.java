/*
 * Maps each reference kind to the lowercase string it carries in the API data and back;
 * getInternalValue gives the string for a constant and fromInternalValue turns a string into the
 * constant.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel")
public enum RefType
{
    Ticker ("ticker"),
    User ("user"),
    Team ("team"),
    Organization ("organization"),
    Tournament ("tournament"),
    Location ("location");

    private String internalValue;
    RefType (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Matches the exact, case-sensitive string, so "Ticker" or " ticker" falls through every case;
    // null and any unlisted string both return null, so callers must check the result.
    public static RefType fromInternalValue (String internalValue)
    {
        RefType enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "ticker":
                enumValue = RefType.Ticker;
                break;
            case "user":
                enumValue = RefType.User;
                break;
            case "team":
                enumValue = RefType.Team;
                break;
            case "organization":
                enumValue = RefType.Organization;
                break;
            case "tournament":
                enumValue = RefType.Tournament;
                break;
            case "location":
                enumValue = RefType.Location;
                break;
            }
        }
        return enumValue;
    }
}
