/*
 * Picks a GeneralI18n implementation by language code: "de" yields GeneralI18n_de, while "en" or
 * any other code falls back to GeneralI18n_en.
 */
package com.tickaroo.rubik.i18n;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;

@JsType
@JsExport
public final class GeneralI18nFactory {
  private com.tickaroo.rubik.i18n.GeneralI18n create__default(String language) {
    switch (language) {
      case "en":
        return new com.tickaroo.rubik.i18n.GeneralI18n_en();

      case "de":
        return new com.tickaroo.rubik.i18n.GeneralI18n_de();

      default:
        return new com.tickaroo.rubik.i18n.GeneralI18n_en();
    }
  }

  /**
   * The category argument is ignored, so only the language decides the result.
   */
  public com.tickaroo.rubik.i18n.GeneralI18n create(String category, String language) {
    return create__default(language);
  }
}
