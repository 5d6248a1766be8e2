package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IShareData;

/**
 * A presenter that can show the platform's share form.
 */
@JsType
public interface IShareFormParent {

	void showShareForm(IShareData shareData);
}
