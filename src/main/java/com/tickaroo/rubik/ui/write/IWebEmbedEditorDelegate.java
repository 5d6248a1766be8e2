package com.tickaroo.rubik.ui.write;

import com.google.gwt.core.client.js.JsType;

/**
 * Checks links typed into a message and gives the texts of the link dialogs.
 */
@JsType
public interface IWebEmbedEditorDelegate {

	/**
	 * Returns the url with a scheme, or null if the text is not a single url.
	 */
	String normalizeWebEmbedURL(String url);

	IDialogDescriptor getAddLinkI18n();

	IDialogDescriptor getClipboardLinkI18n(String link);

	IDialogDescriptor getDeleteLinkI18n();
}
