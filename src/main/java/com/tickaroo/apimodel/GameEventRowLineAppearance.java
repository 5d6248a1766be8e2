/*
 * Two line options for game event rows, each stored as a two-letter code and exported to
 * JavaScript by GWT.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum GameEventRowLineAppearance {
  SkipTop("st"),
  SkipBottom("sb");

  private java.lang.String internalValue;

  GameEventRowLineAppearance(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * Returns SkipTop for "st", SkipBottom for "sb", and null for null or any other string, so an
   * absent code and an unknown one look the same.
   */
  public static GameEventRowLineAppearance fromInternalValue(java.lang.String internalValue) {
    GameEventRowLineAppearance result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "st":
        result = SkipTop;
        break;
      case "sb":
        result = SkipBottom;
        break;
    }
    return result;
  }
}
