/*
 * Icon shapes for game event rows, keyed by two-letter codes and exported to JavaScript by GWT,
 * with conversions in both directions.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum GameEventRowIconAppearance {
  Hexagon("hx"),
  Circle("ci"),
  Clear("cl");

  private java.lang.String internalValue;

  GameEventRowIconAppearance(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * Null or unknown codes return null rather than throwing, so callers must handle null. For
   * example, "hx" gives Hexagon but "hex" gives null.
   */
  public static GameEventRowIconAppearance fromInternalValue(java.lang.String internalValue) {
    GameEventRowIconAppearance result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "hx":
        result = Hexagon;
        break;
      case "ci":
        result = Circle;
        break;
      case "cl":
        result = Clear;
        break;
    }
    return result;
  }
}
