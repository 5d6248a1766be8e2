/*
 * Color roles keyed by short codes and exported to JavaScript by GWT. getInternalValue and
 * fromInternalValue are the two conversion directions.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ColorType {
  /**
   * White is stored as "s", not "w", so its code does not follow the constant's initial letter.
   */
  White("s"),
  Destructive("d"),
  Reporter("r"),
  Recording("rec"),
  Standard("n");

  private java.lang.String internalValue;

  ColorType(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * Matching is exact: "r" gives Reporter and "rec" gives Recording. Null or any other string
   * gives null.
   */
  public static ColorType fromInternalValue(java.lang.String internalValue) {
    ColorType result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "s":
        result = White;
        break;
      case "d":
        result = Destructive;
        break;
      case "r":
        result = Reporter;
        break;
      case "rec":
        result = Recording;
        break;
      case "n":
        result = Standard;
        break;
    }
    return result;
  }
}
