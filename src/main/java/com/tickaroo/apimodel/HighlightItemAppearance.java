/*
 * Border placement for highlighted items, keyed by two-letter codes and exported to JavaScript by
 * GWT, with conversions in both directions.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum HighlightItemAppearance {
  BorderBottom("bb"),
  BorderTop("bt");

  private java.lang.String internalValue;

  HighlightItemAppearance(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * "bb" maps to BorderBottom and "bt" to BorderTop. Null or any other string returns null rather
   * than throwing.
   */
  public static HighlightItemAppearance fromInternalValue(java.lang.String internalValue) {
    HighlightItemAppearance result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "bb":
        result = BorderBottom;
        break;
      case "bt":
        result = BorderTop;
        break;
    }
    return result;
  }
}
