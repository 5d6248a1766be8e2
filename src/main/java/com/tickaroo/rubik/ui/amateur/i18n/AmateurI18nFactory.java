/*
 * Returns the amateur text set for a locale code by exact, case-sensitive match: "de" yields
 * German, while "en" and any other code yield English, so "de-AT" or "DE" gets English.
 */
package com.tickaroo.rubik.ui.amateur.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsExport
@JsType
public final class AmateurI18nFactory {

    private AmateurI18n create__default(String locale) {
        // A switch on a null String throws NullPointerException, so callers must pass a non-null
        // locale code.
        switch (locale) {
            case "de":
                return new AmateurI18n_de();
            case "en":
                return new AmateurI18n_en();
            default:
                return new AmateurI18n_en();
        }
    }

    /**
     * method for building a translator in the specific locale
     */
    public AmateurI18n create(String scope, String locale) {
        return create__default(locale);
    }
}
