/*
 * Handle to a created split panel; updateDescriptor swaps headlines and actions, setVisible shows
 * or hides it.
 */
package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;

@JsType
public interface ISplitActionPanel {

	void updateDescriptor(SplitActionPanelDescriptor descriptor);

	void setVisible(boolean visible);
}
