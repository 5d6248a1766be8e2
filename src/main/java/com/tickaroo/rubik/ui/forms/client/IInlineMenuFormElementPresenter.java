/*
 * Creates a flat inline menu in a group; the returned element is a marker, and the delegate
 * receives selections.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;

@JsType
public interface IInlineMenuFormElementPresenter {

	IInlineMenuFormElement createInlineMenuFormElement(IFormFieldGroup group, InlineMenuFormElementDescriptor descriptor, IInlineMenuFormElementDelegate delegate);
}
