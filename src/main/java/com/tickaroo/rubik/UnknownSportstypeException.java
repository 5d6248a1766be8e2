/*
 * Unchecked exception carrying only a message; the no-argument constructor supplies a fixed
 * default one.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
public class UnknownSportstypeException extends RuntimeException {

    public UnknownSportstypeException() {
        this("Unknown SportstypeI18n");
    }

    @JsExport
    public UnknownSportstypeException(String message) {
        super(message);
    }

}
