/*
 * Holds the actions of a flat inline menu and the index of the selected action, for the presenter
 * that renders the menu.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;

import java.util.Arrays;
import java.util.List;

@JsType
public class InlineMenuFormElementDescriptor {

	private final List<IRubikMenuAction> menuActions;
	private final int selectedIndex;

	@JsExport
	public InlineMenuFormElementDescriptor(IRubikMenuAction[] menuActions, int selectedIndex) {
		// Arrays.asList gives a fixed-size view backed by the given array, not a copy.
		this.menuActions = Arrays.asList(menuActions);
		this.selectedIndex = selectedIndex;
	}

	public List<IRubikMenuAction> getMenuActions() {
		return menuActions;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
