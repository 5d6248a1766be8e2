/*
 * Horizontal alignment keyed by single letters and exported to JavaScript by GWT. getInternalValue
 * and fromInternalValue map between a constant and its letter.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum Gravity {
  Left("l"),
  Right("r"),
  Center("c");

  private java.lang.String internalValue;

  Gravity(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * Matching is exact and lowercase: "c" gives Center, while "C" or null gives null.
   */
  public static Gravity fromInternalValue(java.lang.String internalValue) {
    Gravity result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "l":
        result = Left;
        break;
      case "r":
        result = Right;
        break;
      case "c":
        result = Center;
        break;
    }
    return result;
  }
}
