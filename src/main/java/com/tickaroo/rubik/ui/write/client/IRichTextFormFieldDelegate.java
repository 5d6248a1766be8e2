/*
 * Delegate of a rich text area that also answers the web embed editor's link checks and dialog
 * texts.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IWebEmbedEditorDelegate;

@JsType
public interface IRichTextFormFieldDelegate extends IFormFieldDelegate<IRichTextAreaFormField>, IWebEmbedEditorDelegate {
}
