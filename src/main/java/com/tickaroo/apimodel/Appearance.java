/*
 * Pairs each display appearance with a one- or two-letter code and converts in both directions.
 * The enum is exported to JavaScript by GWT under the com.tickaroo.apimodel namespace.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum Appearance {
  Highlighted("h"),
  Unpublished("u"),
  Selected("s"),
  Important("i"),
  Light("li");

  private java.lang.String internalValue;

  Appearance(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * Null or any unlisted code yields null. Matching is exact, so "li" gives Light, while "l" or
   * "LI" gives null.
   */
  public static Appearance fromInternalValue(java.lang.String internalValue) {
    Appearance result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "h":
        result = Highlighted;
        break;
      case "u":
        result = Unpublished;
        break;
      case "s":
        result = Selected;
        break;
      case "i":
        result = Important;
        break;
      case "li":
        result = Light;
        break;
    }
    return result;
  }
}
