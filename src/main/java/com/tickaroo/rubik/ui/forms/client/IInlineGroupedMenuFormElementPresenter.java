/*
 * Creates a grouped inline menu in a group; the returned element is only a marker, and selections
 * reach the delegate as menu actions.
 */
package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor;

@JsType
public interface IInlineGroupedMenuFormElementPresenter {

	IInlineGroupedMenuFormElement createInlineGroupedMenuFormElement(IFormFieldGroup group, InlineGroupedMenuFormElementDescriptor descriptor, IInlineMenuFormElementDelegate delegate);
}
