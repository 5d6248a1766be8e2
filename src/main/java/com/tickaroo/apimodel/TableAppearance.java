/*
 * Lists the table appearance options, each tied to a short code of one to three letters, and
 * converts between constants and codes. getInternalValue reads the code stored at construction;
 * fromInternalValue goes the other way with a switch whose cases repeat the codes given to the
 * constants, so a new constant needs both a constructor argument and a matching case.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace ("com.tickaroo.apimodel")
public enum TableAppearance
{
    HighlightBorderBottom ("hbb"),
    HighlightTop0 ("ht0"),
    HighlightTop1 ("ht1"),
    HighlightTop2 ("ht2"),
    HighlightBottom0 ("hb0"),
    HighlightBottom1 ("hb1"),
    HighlightSelf ("hs"),
    HighlightSelfInverted ("hsi"),
    AltBackground ("b1"),
    Strong ("s"),
    Right ("r"),
    Center ("c");

    // Code sent in the data for this constant; set once by the constructor.
    private String internalValue;
    TableAppearance (String value) { internalValue = value; }
    
    public String getInternalValue () { return internalValue; }
    
    // Whole-string, case-sensitive match: "hs" gives HighlightSelf and "hsi" gives
    // HighlightSelfInverted, with no prefix matching between them. Null and unlisted codes such as
    // "b2" return null.
    public static TableAppearance fromInternalValue (String internalValue)
    {
        TableAppearance enumValue = null;
        if (internalValue != null) {
            switch (internalValue) {
            case "hbb":
                enumValue = TableAppearance.HighlightBorderBottom;
                break;
            case "ht0":
                enumValue = TableAppearance.HighlightTop0;
                break;
            case "ht1":
                enumValue = TableAppearance.HighlightTop1;
                break;
            case "ht2":
                enumValue = TableAppearance.HighlightTop2;
                break;
            case "hb0":
                enumValue = TableAppearance.HighlightBottom0;
                break;
            case "hb1":
                enumValue = TableAppearance.HighlightBottom1;
                break;
            case "hs":
                enumValue = TableAppearance.HighlightSelf;
                break;
            case "hsi":
                enumValue = TableAppearance.HighlightSelfInverted;
                break;
            case "b1":
                enumValue = TableAppearance.AltBackground;
                break;
            case "s":
                enumValue = TableAppearance.Strong;
                break;
            case "r":
                enumValue = TableAppearance.Right;
                break;
            case "c":
                enumValue = TableAppearance.Center;
                break;
            }
        }
        return enumValue;
    }
}
