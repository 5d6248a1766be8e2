/*
 * Extends the base environment with amateurLocale, which supplies the amateur UI's translated
 * texts.
 */
package com.tickaroo.rubik.ui.amateur;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.amateur.i18n.AmateurI18n;

@JsType
public interface IRubikAmateurEnvironment extends IRubikEnvironment {
	AmateurI18n amateurLocale();
}
