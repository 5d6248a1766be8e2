/*
 * Handle to a created simple panel; updateDescriptor swaps its content, setVisible shows or hides
 * it.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;

@JsType
public interface ISimpleActionPanel {

	void updateDescriptor(SimpleActionPanelDescriptor descriptor);

	void setVisible(boolean visible);
}
