/*
 * Lists the stream watch event kinds, ping and playAttempt, and converts between each constant and
 * its string code.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel.analytics")
public enum StreamWatchEventType
{
    Ping ("ping"),
    PlayAttempt ("playAttempt");

    private String internalValue;
    StreamWatchEventType (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // The code "playAttempt" is camel-case and matched exactly, so "playattempt" returns null, as
    // do null and unknown codes.
    public static StreamWatchEventType fromInternalValue (String internalValue)
    {
        StreamWatchEventType enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "ping":
                enumValue = StreamWatchEventType.Ping;
                break;
            case "playAttempt":
                enumValue = StreamWatchEventType.PlayAttempt;
                break;
            }
        }
        return enumValue;
    }
}
