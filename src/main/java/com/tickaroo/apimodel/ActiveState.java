/*
 * Maps each lifecycle state to a short string and back. The enum is exported to JavaScript by GWT
 * under the com.tickaroo.apimodel namespace. getInternalValue gives the string for a constant, and
 * fromInternalValue turns a string back into a constant.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;

@JsExport
@JsNamespace("com.tickaroo.apimodel")
public enum ActiveState {
  Pre("pre"),
  Running("running"),
  Post("post"),
  Canceled("canceled"),
  Rescheduled("rescheduled");

  private java.lang.String internalValue;

  ActiveState(java.lang.String internalValue) {
    this.internalValue = internalValue;
  }

  public java.lang.String getInternalValue() {
    return this.internalValue;
  }

  /**
   * Matching is exact and case-sensitive. Null input and any unlisted string, such as "Pre", both
   * return null rather than throwing.
   */
  public static ActiveState fromInternalValue(java.lang.String internalValue) {
    ActiveState result = null;
    if (internalValue == null) {
      return null;
    }
    switch (internalValue) {
      case "pre":
        result = Pre;
        break;
      case "running":
        result = Running;
        break;
      case "post":
        result = Post;
        break;
      case "canceled":
        result = Canceled;
        break;
      case "rescheduled":
        result = Rescheduled;
        break;
    }
    return result;
  }
}
