/*
 * Button styles keyed by one-letter codes and exported to JavaScript by GWT. getInternalValue and
 * fromInternalValue convert between a constant and its code.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ButtonType {
  Primary("p"),
  Secondary("s"),
  Destructive("d"),
  Standard("n");

  private java.lang.String internalValue;

  ButtonType(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * Returns null for null or unknown input. The code for Standard is "n", so "s" maps to
   * Secondary, not Standard.
   */
  public static ButtonType fromInternalValue(java.lang.String internalValue) {
    ButtonType result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "p":
        result = Primary;
        break;
      case "s":
        result = Secondary;
        break;
      case "d":
        result = Destructive;
        break;
      case "n":
        result = Standard;
        break;
    }
    return result;
  }
}
